package com.example.lovec.vintners.entity.quotation_system;

import com.example.lovec.vintners.json.Result;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of GET /api/sd/comments/my-post?page= (and /api/sd/comments/me): one page of ratings;
 * totalElements counts all of them, so the list knows whether more pages exist.
 */
public class CommentHistoryResult extends Result<CommentHistoryResult.Content> {

    public static class Content implements Serializable {
        public List<CommentHistory> content;
        public int totalElements;

        public List<CommentHistory> getContent() {
            return content;
        }

        public void setContent(List<CommentHistory> content) {
            this.content = content;
        }
    }
}
