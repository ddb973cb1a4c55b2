package com.velrivex.activity;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lovec.vintners.R;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 关注: the followed topics, opened from the "关注" head row of the IM contacts list.
 * The tree names no address for followed topics (velrivex.json.focus.RFocus/Focus hold no fields),
 * so this screen sends no request and lists none; the list shows its "暂无关注" empty text.
 */
@EActivity(R.layout.activity_topic_focus)
public class TopicFocusActivity extends Activity {
    @ViewById(R.id.topic_focus_list)
    ListView listView;
    @ViewById(R.id.topic_focus_empty)
    TextView tv_empty;

    @AfterViews
    void initViews() {
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>()));
        listView.setEmptyView(tv_empty);
    }

    @Click(R.id.back_iv)
    void back() {
        finish();
    }
}
