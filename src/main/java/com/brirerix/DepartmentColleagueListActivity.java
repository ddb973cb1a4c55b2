/*
 * Shows a searchable, letter-indexed list of either departments or colleagues, chosen by the
 * "type" extra ("department" or "colleague"). On start it reads rows cached in ORMLite tables; if
 * any exist they are sorted and shown at once and a network request is still sent, while an empty
 * cache goes through onRefresh, which also shows a loading indicator. Replies reach
 * onHandleMessage, are parsed with Gson, then filtered, sorted by pinyin and written back to the
 * tables by filledData or filledDatas. The ft flag is shared state: onRefresh sets it and
 * onLoadMore clears it, and it decides whether a reply replaces the shown list and the search
 * hint. Each edit of the search box builds a new adapter filtered by name substring.
 */
package com.brirerix;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.RecyclerItemClickListener;
import com.example.base_library.token.MyToken;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.control_library.sortlistview.CharacterParser;
import com.example.control_library.sortlistview.SideBar;
import com.example.data_library.ColleagueContentList;
import com.example.data_library.staff.oa.Colleague;
import com.example.data_library.staff.oa.ColleagueContent;
import com.example.data_library.staff.oa.ContactsPinyinComparator;
import com.example.data_library.staff.oa.ContactsPinyinComparatorDepart;
import com.example.data_library.staff.oa.Department;
import com.example.data_library.staff.oa.DepartmentContent;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.sql.DatabaseHelper;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirerix.adapter.DCAdapter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

@EActivity
public class DepartmentColleagueListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    /**
     * 属性
     */
    @OrmLiteDao(helper = DatabaseHelper.class)
    Dao<ColleagueContentList, Integer> ccDao;
    /**
     * Every use of either DAO is guarded by a null check, so without an injected DAO nothing is
     * read from or written to that table.
     */
    @OrmLiteDao(helper = DatabaseHelper.class)
    Dao<DepartmentContent, Integer> cdDao;

    //数据基类
    List<ColleagueContentList> content = new ArrayList<>();
    /**
     * Full sorted lists kept as the source for search, because search filters these fields rather
     * than what the adapter currently holds.
     */
    List<DepartmentContent> departmentContents = new ArrayList<>();

    //控件
    XRecyclerView mXRecyclerView;
    EditText et_dcsearch;//搜索框
    SideBar sb_managment_Sidrbar;//右边滚动条式控件
    TextView tv_managment_Dialog;//中间的字母滚动过渡条
    //适配器
    DCAdapter dcAdapter;
    //拼音转换
    private CharacterParser characterParser;
    private ContactsPinyinComparator pinyinComparator;
    /**
     * The colleague and department lists each get their own comparator, used only by filledData
     * and filledDatas respectively.
     */
    private ContactsPinyinComparatorDepart pinyinComparatorDepart;

    /**
     * 数据库是否有存过数据
     */
    Boolean sqlData;

    /**
     * 数据请求
     */
    Boolean ft = false;

    /**
     * 客户端标题
     */
    TextView tv_Title;

    /**
     * 标题按钮
     */
    RippleView rv_title_button;
    /**
     * 部门或者同事
     */
    @Extra
    String type;

    /**
     * 请求添加token作为请求参数
     */
    String token;
    /**
     * Only the "access_token" entry of this map is used, as the parameter of both requests.
     */
    Map<String, String> tokenMap;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_dc_list;
    }

    /**
     * Wires the views, picks department or colleague mode from type, then fills the list from the
     * cache or from the network.
     */
    @Override
    public void initAfter(Bundle savedInstanceState) {
        /**
         * 初始化中文转拼音界面
         */
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new ContactsPinyinComparator();
        pinyinComparatorDepart= new ContactsPinyinComparatorDepart();

        /**
         * 获得Token,作为部门与同事各自的请求参数
         */
        tokenMap=MyToken.getInstance().getMapToken();
        // Read once here and reused by every later request from this screen.
        token = tokenMap.get("access_token");
        /**
         * 绑定控件
         */
        tv_Title = (TextView) findViewById(R.id.dc_Title);
        rv_title_button = (RippleView) findViewById(com.alibaba.mobileim.R.id.title_button);
        et_dcsearch = (EditText) findViewById(com.example.brirerix.R.id.edit_dcsearch);
        tv_managment_Dialog = (TextView) findViewById(com.example.brirerix.R.id.dc_managment_Dialog);
        sb_managment_Sidrbar = (SideBar) findViewById(com.example.brirerix.R.id.dc_managment_Sidrbar);
        mXRecyclerView = (XRecyclerView) findViewById(com.example.brirerix.R.id.dc_xRecyclerView);

        /**
         * 绑定适配器
         */
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(layoutManager);
        mXRecyclerView.setHasFixedSize(true);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(com.example.src_library.R.drawable.iconfont_downgrey);
        // Makes this activity receive the pull-to-refresh and load-more callbacks below.
        mXRecyclerView.setLoadingListener(this);
        /**
         * 绑定数据
         */
        sb_managment_Sidrbar.setTextView(tv_managment_Dialog);
        dcAdapter = new DCAdapter(this);
        mXRecyclerView.setAdapter(dcAdapter);

        // Type selects adapter mode "1" for departments or "2" for colleagues; any other value
        // leaves the title and mode unset, and the load step below also does nothing.
        if ("department".equals(type)) {
            dcAdapter.setType("1");
            tv_Title.setText("部门");
        } else if ("colleague".equals(type)) {
            dcAdapter.setType("2");
            tv_Title.setText("同事");

        }
        /**
         * *描述：设置右方触摸监听
         */
        sb_managment_Sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = dcAdapter.getPositionForSection(s.charAt(0));
                if (position != -1)
                    dcAdapter.MoveToPosition(layoutManager, mXRecyclerView, position);
            }
        });

        et_dcsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String result = editable.toString();
                if (!TextUtils.isEmpty(result)) {

                }
                // Runs on every edit, including when the box becomes empty, which brings back the
                // full list.
                search(result);
            }
        });
        /**
         * *描述：设置列表监听
         */
        mXRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, mXRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        /**
         *数据库取数据
         */
       try {
           // Cached path: with rows present the list shows at once, otherwise the screen waits for
           // the network.
           if ("department".equals(type) && cdDao!=null) {
               List<DepartmentContent> list =  cdDao.queryForAll();
               if (list.size() > 0) {
                   sqlData = true;
                   departmentContents = filledDatas(list);
                   dcAdapter.setDepartmentContents(departmentContents);
                   SpannableString s = new SpannableString("搜索部门,共" + list.size() + "个部门");
                   et_dcsearch.setHint(s);
                   // Here ft is still false, so the reply is parsed and cached but the list and
                   // hint keep showing the cached rows.
                   getUrl();//mStringRequest请求判断
               } else {
                   // Goes through onRefresh so ft becomes true and the reply will fill the empty
                   // list and the hint.
                   onRefresh();//数据库没有数据直接请求
                   sqlData = false;
               }
           } else if  ("colleague".equals(type) && ccDao!=null) {
               List<ColleagueContentList> list = ccDao.queryForAll();
               if (list.size() > 0) {
                   sqlData = true;
                   content = filledData(list);
                   SpannableString s = new SpannableString("搜索同事,共" + list.size() + "个同事");
                   et_dcsearch.setHint(s);
                   dcAdapter.setContent(content);
                   getUrl();//mStringRequest请求判断
               } else {
                   onRefresh();//数据库没有数据直接请求
                   sqlData = false;
               }
           }
       }catch (Exception e){
       }

    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        //-----------------------向web端发送请求数据--------------
        ft = true;
        getUrl();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // There is no paging: load-more clears ft, ends the footer at once and marks that no more
        // data exists.
        ft = false;
        mXRecyclerView.loadMoreComplete();
        mXRecyclerView.setNoMore(true);
    }


    /**
     * 同事填充排序加入数据库阶段
     */
    private List<ColleagueContentList> filledData(List<ColleagueContentList> arrayList) {
        // Keeps only items with a non-null name, inserts each through ccDao, then sorts; for
        // example three items where one has a null name give two items back and two inserts.
        List<ColleagueContentList> mSortList = new ArrayList<>();
        if (arrayList != null) {
            for (int i = 0; i < arrayList.size(); i++) {

                ColleagueContentList constant = arrayList.get(i);
                if (constant.getName() != null) {
                    mSortList.add(constant);
                    try {
                        if (ccDao!=null)
                            ccDao.create(constant);
                    } catch (SQLException e) {
                        // A failed insert is only printed and the loop goes on, so that row still
                        // appears in the list.
                        e.printStackTrace();
                    }
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(mSortList, pinyinComparator);
        return mSortList;

    }

    /**
     * 部门填充排序加入数据库阶段
     */
    private List<DepartmentContent> filledDatas(List<DepartmentContent> arrayList) {
        List<DepartmentContent> mSortList = new ArrayList<>();
        // Index of the user's own department, the item whose is_my prints as "1"; if several
        // match, the last one wins, and it is kept out of the sort.
        int postion = -1;
        if (arrayList != null) {
            for (int i = 0; i < arrayList.size(); i++) {
                DepartmentContent constant = arrayList.get(i);
                if (constant.getName() != null) {
                    if("1".equals(String.valueOf(constant.getIs_my()))){
                        postion = i;
                    }else {
                    mSortList.add(constant);
                        try {
                            if (cdDao!=null)
                                cdDao.create(constant);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(mSortList, pinyinComparatorDepart);
        // The own department is put first with initials "我的部门" so it heads the list as its own
        // section; for example [A, B(is_my 1), C] gives sorted [A, C], then [B, A, C].
        if(postion>=0){
            DepartmentContent constant = arrayList.get(postion);
            // Removes the item from the caller's list, which is the cache query result or the
            // reply content.
            arrayList.remove(postion);
            constant.setInitials("我的部门");
            mSortList.add(0,constant);
            try {
                if (cdDao!=null)
                    cdDao.create(constant);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return mSortList;

    }


    /**
     * 当搜索框改变时 实现模糊查询
     */
    void search(String search) {
        // A new adapter on every edit, swapped in at the end, so the field and the side bar jumps
        // now use the filtered list.
        dcAdapter = new DCAdapter(this);
        dcAdapter.clear();
        if ("department".equals(type)) {
            dcAdapter.setType("1");
            if (!TextUtils.isEmpty(search)) {
                List<DepartmentContent> searchList = new ArrayList<>();
                for (DepartmentContent colleagueContentList : departmentContents) {
                    {
                        // Case-sensitive substring match; names here are non-null because
                        // filledDatas dropped items without one.
                        if (colleagueContentList.getName().contains(search)) {
                            searchList.add(colleagueContentList);
                        }
                    }
                }
                dcAdapter.setDepartmentContents(searchList);
            } else {
                dcAdapter.setDepartmentContents(departmentContents);
            }
        } else if ("colleague".equals(type)) {
            dcAdapter.setType("2");
            if (!TextUtils.isEmpty(search)) {
                List<ColleagueContentList> searchList = new ArrayList<>();
                for (ColleagueContentList colleagueContentList : content) {
                    {
                        // Same matching rule for colleagues, over the content list built by
                        // filledData.
                        if (colleagueContentList.getName().contains(search)) {
                            searchList.add(colleagueContentList);
                        }
                    }
                }
                dcAdapter.setContent(searchList);
            } else {
                dcAdapter.setContent(content);
            }
        }
        mXRecyclerView.setAdapter(dcAdapter);
    }

    /**
     * 根据类型进而进行数据请求
     */
    void getUrl() {
        if ("department".equals(type)) {
            // The loading indicator appears only for a refresh; onHandleMessage dismisses it for
            // every message.
            if (ft) {
                SVProgressHUD.showWithStatus(this, "加载中... ...");//开始加载动画
            }
            String url = "https://dev.api.example/jsw_api/public/app/department";
            // The same token goes with both requests; onHandleMessage below reads msg.obj as the
            // JSON reply when what equals 1.
            myStringRequest(url,token);
        } else if ("colleague".equals(type)) {
            if (ft) {
                SVProgressHUD.showWithStatus(this, "加载中... ...");//开始加载动画
            }
            String url = "https://dev.api.example/jsw_api/public/app/colleague";
            myStringRequest(url,token);

        }
    }


    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Dismissed before checking what, so the indicator closes on success and on failure alike.
        SVProgressHUD.dismiss(this);//清除加载
        // A what of 1 is handled as a reply body; any other value only ends the refresh or
        // load-more indicator.
        if (1 == msg.what) {
            Gson gson = new Gson();
            if ("department".equals(type)) {
                dcAdapter.setType("1");
                Department department;
                try {
                    // A body that Gson cannot parse ends the refresh and returns without any
                    // toast.
                    department = gson.fromJson(msg.obj.toString(), Department.class);
                } catch (Exception e) {
                    mXRecyclerView.refreshComplete();
                    return;
                }
                // A missing or empty content list shows the server's msg as a toast instead of
                // changing the list.
                if ((department.getContent() != null) && department.getContent().size() > 0) {
                    if (ft) {
                        departmentContents.clear();
                        dcAdapter.clear();
                    }
                    mXRecyclerView.refreshComplete();
                    // Runs even when ft is false, so the cache is updated while the screen keeps
                    // its rows.
                    List<DepartmentContent> arrayList = filledDatas(department.getContent());
                    if (ft) {
                        // The count in the hint is the size after dropping null names, and it
                        // includes the own department.
                        SpannableString s = new SpannableString("搜索部门,共" + arrayList.size() + "个部门");
                        et_dcsearch.setHint(s);
                        departmentContents.addAll(arrayList);
                        dcAdapter.setDepartmentContents(arrayList);
                    }
                } else {
                    mXRecyclerView.refreshComplete();
                    Toast.makeText(this, department.getMsg(), Toast.LENGTH_LONG).show();
                }
            } else if ("colleague".equals(type)) {
                dcAdapter.setType("2");
                try {
                    // Colleague rows sit one level deeper than departments, in the content
                    // object's own content list.
                    Colleague colleague = gson.fromJson(msg.obj.toString(), Colleague.class);
                    if (colleague.getContent() != null && colleague.getContent().getContent().size() > 0) {
                        if (ft) {
                            dcAdapter.clear();
                            content.clear();
                        }
                        mXRecyclerView.refreshComplete();
                        List<ColleagueContentList> colleagueContentLists = filledData(colleague.getContent().getContent());
                        if (ft) {
                            SpannableString s = new SpannableString("搜索同事,共" + colleagueContentLists.size() + "个同事");
                            et_dcsearch.setHint(s);
                            content.addAll(colleagueContentLists);
                            // As with departments, the adapter and the search source get the new
                            // rows only after a refresh.
                            dcAdapter.setContent(colleagueContentLists);
                        }
                    } else {
                        mXRecyclerView.refreshComplete();
                        Toast.makeText(this, colleague.getMsg(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    mXRecyclerView.refreshComplete();
                    Toast.makeText(this, "你还不是员工", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            // Which indicator is ended follows ft: cleared after load-more and on the first cached
            // load, set after a refresh.
            if (!ft) {
                mXRecyclerView.loadMoreComplete();
            } else {
                mXRecyclerView.refreshComplete();
            }
        }
    }
}
