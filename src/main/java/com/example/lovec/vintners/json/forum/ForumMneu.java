/*
 * Result wrapper whose payload is a list of ForumMenuType entries.
 */
package com.example.lovec.vintners.json.forum;

import com.example.lovec.vintners.json.Result;

import java.util.List;

public class ForumMneu extends Result<List<ForumMenuType>> {
}
