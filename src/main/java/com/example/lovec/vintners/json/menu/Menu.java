/*
 * Result wrapper whose payload is a list of MenuContent items.
 */
package com.example.lovec.vintners.json.menu;

import com.example.lovec.vintners.json.Result;

import java.util.List;

public class Menu extends Result<List<MenuContent>> {

}
