package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.control_library.MyNavigation;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.menu.MenuContents;
import com.example.lovec.vintners.sql.DatabaseHelper;
import com.j256.ormlite.dao.Dao;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Orders the news channel tabs (extra type "news"): tapping a channel moves it to the front. The
 * new order is stored in the local menu table when leaving, and the local broadcast "newsSort"
 * tells the news tab to rebuild its tabs.
 */
@EActivity(R.layout.activity_news_sort)
public class ActivityNewsSort extends Activity {
    @Extra
    String type;

    @ViewById(R.id.news_sort_title)
    MyNavigation title;
    @ViewById(R.id.news_sort_list)
    ListView listView;
    @ViewById(R.id.news_sort_hint)
    TextView hint;

    @OrmLiteDao(helper = DatabaseHelper.class)
    Dao<MenuContents, Integer> menuContentDao;

    List<MenuContents> menus = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    ArrayAdapter<String> adapter;
    boolean changed = false;

    @AfterViews
    void initViews() {
        title.setTitle("频道排序");
        try {
            menus.addAll(menuContentDao.queryForAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        hint.setText(menus.size() > 0 ? "点击频道将其移到最前" : "暂无频道");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles);
        listView.setAdapter(adapter);
        refreshTitles();
    }

    void refreshTitles() {
        titles.clear();
        for (MenuContents m : menus) {
            titles.add(m.getTitle());
        }
        adapter.notifyDataSetChanged();
    }

    @ItemClick(R.id.news_sort_list)
    void moveToFront(int position) {
        if (position > 0 && position < menus.size()) {
            menus.add(0, menus.remove(position));
            changed = true;
            refreshTitles();
        }
    }

    /**
     * Rewrites the menu table in the new order (the news tab reads it back in insertion order).
     */
    void save() {
        try {
            menuContentDao.delete(menuContentDao.queryForAll());
            for (int i = 0; i < menus.size(); i++) {
                MenuContents m = menus.get(i);
                menuContentDao.create(new MenuContents(m.getTitle(), m.getType(), i, m.getSelected()));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        if (changed) {
            save();
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("newsSort"));
        }
        super.finish();
    }
}
