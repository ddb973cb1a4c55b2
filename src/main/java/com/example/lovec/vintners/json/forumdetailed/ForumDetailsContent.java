/*
 * Two public, nullable Long counters with no accessors; callers must check for null before
 * unboxing.
 */
package com.example.lovec.vintners.json.forumdetailed;

public class ForumDetailsContent{
    public Long views;
    public Long replies;
}
