/*
 * Result wrapper whose payload is a single ForumListContent.
 */
package com.example.lovec.vintners.json.forum;

import com.example.lovec.vintners.json.Result;

public class ForumList extends Result<ForumListContent> {
}
