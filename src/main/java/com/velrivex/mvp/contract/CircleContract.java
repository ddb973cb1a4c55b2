package com.velrivex.mvp.contract;

import com.velrivex.bean.CommentConfig;
import com.velrivex.json.circle.Content;
import com.velrivex.json.circle.Postpulishitems;
import com.velrivex.json.circle.Touser;

import java.util.ArrayList;

/**
 * Contract between a circle feed screen and its presenter.
 */
public interface CircleContract {

    interface View extends BaseView {
        void update2DeleteCircle(String circleId);

        void update2AddFavorite(int circlePosition, Touser addItem);

        void update2DeleteFavort(int circlePosition, String favortId);

        void update2AddComment(int circlePosition, Postpulishitems addItem);

        void update2DeleteComment(int circlePosition, String commentId);

        void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig);

        void update2loadData(int loadType, ArrayList<Content> contents);
    }

    interface Presenter extends BasePresenter {
        void loadData(int loadType, ArrayList<Content> contents);

        void deleteCircle(String circleId);

        void addFavort(int circlePosition);

        void deleteFavort(int circlePosition, String favortId);

        void deleteComment(int circlePosition, String commentId);

        void showEditTextBody(CommentConfig commentConfig);
    }
}
