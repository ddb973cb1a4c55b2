package com.velrivex.mvp.presenter;

import com.velrivex.bean.CommentConfig;
import com.velrivex.json.circle.Content;
import com.velrivex.json.circle.Postpulishitems;
import com.velrivex.json.circle.Touser;
import com.velrivex.mvp.contract.CircleContract;

import java.util.ArrayList;

/**
 * Presenter of a circle feed: passes loaded posts, likes, comments and deletions from the list
 * and the network helper to the screen. recycle() drops the screen so late answers are ignored.
 */
public class CirclePresenter implements CircleContract.Presenter {
    private CircleContract.View view;

    public CirclePresenter(CircleContract.View view) {
        this.view = view;
    }

    @Override
    public void loadData(int loadType, ArrayList<Content> contents) {
        if (view != null) {
            view.update2loadData(loadType, contents == null ? new ArrayList<Content>() : contents);
        }
    }

    @Override
    public void deleteCircle(String circleId) {
        if (view != null) {
            view.update2DeleteCircle(circleId);
        }
    }

    @Override
    public void addFavort(int circlePosition) {
        if (view != null) {
            view.update2AddFavorite(circlePosition, new Touser());
        }
    }

    @Override
    public void deleteFavort(int circlePosition, String favortId) {
        if (view != null) {
            view.update2DeleteFavort(circlePosition, favortId);
        }
    }

    /**
     * Builds the comment (or the reply, when config is a REPLY) written by the signed-in member
     * and hands it to the screen.
     */
    public void addComment(String content, CommentConfig config, Content item, Integer uid, String username) {
        if (view == null || config == null || item == null) {
            return;
        }
        Postpulishitems comment = new Postpulishitems();
        comment.setTid(item.getTid());
        comment.setPid(item.getPid());
        comment.setFid(item.getFid());
        comment.setUid(uid == null ? null : uid.longValue());
        comment.setAuthor(username);
        comment.setMessage(content);
        comment.setDateline(System.currentTimeMillis() / 1000);
        if (config.commentType == CommentConfig.Type.REPLY) {
            comment.setTouid(config.replyUid);
            comment.setTousername(config.replyName);
        }
        if (item.getPostpulishitems() == null) {
            item.setPostpulishitems(new ArrayList<Postpulishitems>());
        }
        view.update2AddComment(config.circlePosition, comment);
    }

    @Override
    public void deleteComment(int circlePosition, String commentId) {
        if (view != null) {
            view.update2DeleteComment(circlePosition, commentId);
        }
    }

    @Override
    public void showEditTextBody(CommentConfig commentConfig) {
        if (view != null) {
            view.updateEditTextBodyVisible(android.view.View.VISIBLE, commentConfig);
        }
    }

    public void recycle() {
        view = null;
    }
}
