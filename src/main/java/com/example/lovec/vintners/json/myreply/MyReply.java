package com.example.lovec.vintners.json.myreply;

import com.example.lovec.vintners.json.Result;

/**
 * Result envelope of one page of my replies.
 */
public class MyReply extends Result<MyReplyContent> {
}
