/*
 * Sets up a city-picker screen: a vertical RecyclerView backed by a `CircleCityAdapter`, a letter
 * side bar that reports into a dialog text view, and a search box. `initView` runs once the views
 * are bound. It creates the pinyin parser and comparator, attaches the adapter, and wires the side
 * bar, search box and item-touch listeners. Each non-empty edit of the search text is passed to
 * `search`.
 */
package com.velrivex.activity;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.velrivex.adapter.CircleCityAdapter;
import com.velrivex.bean.CircleCity;
import com.example.base_library.RecyclerItemClickListener;
import com.example.control_library.sortlistview.CharacterParser;
import com.example.control_library.sortlistview.SideBar;
import com.example.lovec.vintners.R;
import com.evronia.common.ContactsPinyinComparator;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_circle_city_list)
public class CircleCityListActivity extends Activity {
    @ViewById(com.alibaba.mobileim.R.id.title_button)
    RippleView rv_button;
    @ViewById(R.id.product_managment_Dialog)
    TextView tv_dialog;
    @ViewById(R.id.product_managment_Sidrbar)
    SideBar sideBar;
    @ViewById(R.id.user_name_list2)
    RecyclerView recyclerView2;
    @ViewById(R.id.edit_autosearch)
    EditText mSearchEdit;
    LinearLayoutManager layoutManager;
    CircleCityAdapter mAdapter;
    /**
     * Starts empty; the adapter created in initView is never given this list.
     */
    List<CircleCity> contactList = new ArrayList<>();
    /**
     * characterParser and pinyinComparator stay null until initView runs.
     */
    private CharacterParser characterParser;
    private ContactsPinyinComparator pinyinComparator;

    @Click(R.id.back_iv)
    void back(){
        finish();
    }
    @AfterViews
    void initView() {

        // getManager must run before anything scrolls or measures the list.
        recyclerView2.setLayoutManager(getManager());
        // Passing tv_dialog lets the side bar show the touched letter in that view.
        sideBar.setTextView(tv_dialog);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new ContactsPinyinComparator();
        mAdapter=new CircleCityAdapter();
        recyclerView2.setAdapter(mAdapter);

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {

            }
        });


        mSearchEdit.addTextChangedListener(new TextWatcher() {

            // 当改变文本内容时回调此方法
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 获取输入框文本mSearchEdit的内容，即查询的内容
                String searchkey = s.toString();
                // Clearing the box, for example deleting the last character, makes the text empty
                // and so calls search not at all.
                if (!TextUtils.isEmpty(searchkey)) {
                    // 拼接数据查询
                    search(searchkey);
                }
            }
        });

        // 给分组列表设置条目的点击事件
        recyclerView2.addOnItemTouchListener(new RecyclerItemClickListener(CircleCityListActivity.this, recyclerView2, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    void getCityList(){

    }

    /**
     * 查询条目
     * @param str 查询的内容
     */
    void search(String str) {
        // search repeats the empty check, so direct callers are covered as well as the text
        // watcher.
        if (TextUtils.isEmpty(str))
            return;
        List<CircleCity> filterDateList = new ArrayList<>();
    }
    /**
     * Each call makes a new manager and overwrites the layoutManager field, so a second call would
     * detach it from the RecyclerView that already holds the first one.
     */
    public LinearLayoutManager getManager() {
        layoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the RecyclerView size itself from its items when its height wraps
        // content.
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }
}
