/*
 * Result wrapper whose payload is a list of ForumAllMenuContent items.
 */
package com.example.lovec.vintners.json.forum;

import com.example.lovec.vintners.json.Result;

import java.util.List;

public class ForumAllMenu extends Result<List<ForumAllMenuContent>>{
}
