/*
 * Declares one comment-submission callback that receives an isAll flag.
 */
package com.example.lovec.vintners.myinterface;

public interface CommentInterface {
    void Submitcomment(boolean isAll);
}
