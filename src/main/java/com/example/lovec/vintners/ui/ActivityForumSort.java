package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.control_library.MyNavigation;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.ForumSortTitleAdapter;
import com.example.lovec.vintners.json.forum.ForumMenuTypes;
import com.example.lovec.vintners.sql.DatabaseHelper;
import com.j256.ormlite.dao.Dao;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Orders the forum section tabs (extra type "forum"): tapping a section moves it to the front and
 * marks it. The new order is stored in the local section table when leaving, and the local
 * broadcast "Forum" tells the forum screen to reload its title row.
 */
@EActivity(R.layout.activity_forum_sort)
public class ActivityForumSort extends Activity {
    @Extra
    String type;

    @ViewById(R.id.forum_sort_title)
    MyNavigation title;
    @ViewById(R.id.forum_sort_list)
    RecyclerView recyclerView;
    @ViewById(R.id.forum_sort_hint)
    TextView hint;

    @OrmLiteDao(helper = DatabaseHelper.class)
    Dao<ForumMenuTypes, Integer> forumDao;

    List<ForumMenuTypes> list = new ArrayList<>();
    ForumSortTitleAdapter adapter;
    boolean changed = false;

    @AfterViews
    void initViews() {
        title.setTitle("版块排序");
        try {
            list.addAll(forumDao.queryForAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        hint.setText(list.size() > 0 ? "点击版块将其移到最前" : "暂无版块");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new ForumSortTitleAdapter(list, new ForumSortTitleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                moveToFront(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    void moveToFront(int position) {
        if (position < 0 || position >= list.size()) {
            return;
        }
        ForumMenuTypes moved = list.remove(position);
        moved.setSelected(0);
        list.add(0, moved);
        changed = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * Rewrites the section table in the new order (the forum screen reads it back in insertion
     * order).
     */
    void save() {
        try {
            forumDao.delete(forumDao.queryForAll());
            for (int i = 0; i < list.size(); i++) {
                ForumMenuTypes t = list.get(i);
                forumDao.create(new ForumMenuTypes(t.getFid(), t.getName(), t.getPic(), t.getFav(), t.getPosts(), i, t.getSelected()));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        if (changed) {
            save();
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("Forum"));
        }
        super.finish();
    }
}
