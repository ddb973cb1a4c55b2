package com.example.lovec.vintners.json.replyresumelist;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of employers' replies to the user's applications (/api/job/replyresumelist).
 */
public class Replyresumelist implements Serializable {
    private ArrayList<ReplyresumelistContent> content;

    public ArrayList<ReplyresumelistContent> getContent() {
        return content;
    }

    public void setContent(ArrayList<ReplyresumelistContent> content) {
        this.content = content;
    }
}
