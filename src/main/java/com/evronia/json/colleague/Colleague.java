/*
 * Result wrapper whose payload type is ColleagueContent; it adds no members.
 */
package com.evronia.json.colleague;

import com.example.lovec.vintners.json.Result;

public class Colleague extends Result<ColleagueContent> {
}
