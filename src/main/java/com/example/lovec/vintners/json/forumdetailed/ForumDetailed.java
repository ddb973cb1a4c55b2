package com.example.lovec.vintners.json.forumdetailed;

import com.example.lovec.vintners.json.Page;
import com.example.lovec.vintners.json.Result;

/**
 * Result envelope of one page of a thread's posts (GET /api/forum/thread/{tid}?page=).
 */
public class ForumDetailed extends Result<Page<ForumDetailedContents>> {
}
