/*
 * Shows a list of menu items that are fetched from the server and cached in a local ORMLite table.
 * Setup builds the list, then checks whether the table already has rows, records that in ftTitle,
 * and starts the menu request. The shared netWorkRequest callback parses the JSON reply and copies
 * each item into a FindItemContent row. When the table had rows, it first deletes them, so the
 * table ends up holding only this reply. It then hands the items to setItem, which splits the
 * first three from the rest and passes each group to the adapter. Pull-to-refresh and load-more
 * only close their indicators and fetch nothing.
 */
package com.example.lovec.vintners.frament;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;

import com.alibaba.fastjson.JSON;
import com.example.base_library.BaseFragments;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.control_library.TurnLayoutManager;
import com.example.data_library.InterfaceAddress;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.FindsFragmentAdapter;
import com.example.lovec.vintners.method.FindItemContent;
import com.example.lovec.vintners.method.FindItemContents;
import com.example.lovec.vintners.method.FindItems;
import com.example.lovec.vintners.sql.DatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

@EFragment
public class FindsFragment extends BaseFragments implements XRecyclerView.LoadingListener {
    XRecyclerView mXRecyclerView;
    /**
     * Injected by AndroidAnnotations' OrmLite support through DatabaseHelper. It is the only store
     * for cached menu rows, keyed by Integer.
     */
    @OrmLiteDao(helper = DatabaseHelper.class)
    Dao<FindItemContent, Integer> itemDao;
    FindsFragmentAdapter adapter;
    /**
     * Set by getFindItem before each request and read when the reply arrives, so a second request
     * sent before the first reply changes the branch taken for both replies.
     */
    Boolean ftTitle;//不存在是true  存在是false


    @Override
    public int getLayoutResource() {
        return R.layout.finds_fragment;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        mXRecyclerView = (XRecyclerView) getView(R.id.mXRecyclerView);
        // Vertical TurnLayoutManager anchored at the start edge; its numeric arguments are passed
        // through as given.
        TurnLayoutManager turnLayoutManager = new TurnLayoutManager(
                getActivity(), Gravity.START, LinearLayoutManager.VERTICAL, 982, 323, true);
        mXRecyclerView.setLayoutManager(turnLayoutManager);
        mXRecyclerView.setHasFixedSize(true);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mXRecyclerView.setLoadingListener(this);
        // The adapter is attached empty and is filled later by setItem, once a reply has been
        // stored.
        adapter=new FindsFragmentAdapter(getActivitys(),R.layout.finds_item_fragment);
        mXRecyclerView.setAdapter(adapter);
        // Runs synchronously inside initAfter, so the table query happens before this method
        // returns.
        getDaoBackground();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * 初始化后台&数据库查询是否存再标题栏
     */
    void getDaoBackground(){
        // queryForAll loads every stored row just to test whether any exist. If the query throws,
        // the exception is swallowed and no request is sent at all.
        try {
            List<FindItemContent > list=itemDao.queryForAll();
            if(list!=null && list.size()>0){
                getFindItem(false);
            }else{
                getFindItem(true);
            }
        }catch (Exception ex){
        }
    }



    /**
     * Built when the fragment object is built and shared by every menu request; accessFailure does
     * nothing, so a failed request leaves the list as it was.
     */
    NetWorkRequest netWorkRequest=new NetWorkRequest(getActivity(), new INetWorkData() {
        @Override
        public void success(String obj, int wat) {
            FindItems items= JSON.parseObject(obj, FindItems.class);
            // The reply's content wrapper and its inner list must both be non-null, or the reply
            // is ignored. An empty list passes this check; in the delete branch it then clears the
            // table and shows nothing new.
            if(items.getContent()!=null && items.getContent().getContent()!=null && items.getContent().getContent().size()>=0){
                List<FindItemContents> content=items.getContent().getContent();
                // true means the table was empty when checked, so the rows are inserted without
                // deleting anything first.
                if(ftTitle){
                    //说明没有标题栏插入数据库
                    try {
                        for (FindItemContents findItemContent : content) {
                            FindItemContent content1 = new FindItemContent();
                            content1.category_name = findItemContent.category_name;
                            content1.id = findItemContent.id;
                            content1.title = findItemContent.title;
                            content1.icon = findItemContent.icon;
                            content1.describe = findItemContent.describe;
                            content1.detailed = findItemContent.detailed;
                            content1.sort = findItemContent.sort;
                            content1.whereabouts = findItemContent.whereabouts;
                            content1.catid = findItemContent.catid;
                            content1.status = findItemContent.status;
                            content1.close_msg = findItemContent.close_msg;
                            content1.category_name = findItemContent.category_name;
                            content1.is_show = findItemContent.is_show;
                            content1.type = findItemContent.type;
                            if (findItemContent.getBootimage() != null) {
                                // Joins the image list with commas and no trailing comma. For
                                // example, ["a","b","c"] gives "a," at i=0, "a,b," at i=1 and
                                // "a,b,c" at i=2; ["a"] gives "a". An empty list leaves bootimage
                                // unset.
                                for (int i = 0; i < findItemContent.getBootimage().size(); i++) {
                                    if (i == 0) {
                                        content1.bootimage = findItemContent.getBootimage().get(i) + (findItemContent.getBootimage().size() > 1 ? "," : "");
                                    } else if (i == findItemContent.getBootimage().size() - 1) {
                                        content1.bootimage = content1.bootimage + findItemContent.getBootimage().get(i);
                                    } else {
                                        content1.bootimage=content1.bootimage+findItemContent.getBootimage().get(i)+",";
                                    }
                                }
                            }
                            // Each create inserts one row. A SQLException stops the loop, keeps
                            // the rows already inserted, and skips setItem.
                            itemDao.create(content1);
                        }
                        // The list is filled only after every row is stored.
                        setItem(content);
                    }catch (SQLException e) {
                        // The failure is only printed, so the adapter keeps whatever it showed
                        // before.
                        e.printStackTrace();
                    }
                }else{
                     try {
                         // Deleting first leaves the table holding only this reply's items. If a
                         // later create throws, the table is left partly filled and setItem is
                         // skipped.
                         itemDao.deleteBuilder().delete();
                           // 存在就删除以前的
                         for (FindItemContents findItemContent : content) {
                             // Same field-by-field copy as the insert-only branch.
                             FindItemContent content1 = new FindItemContent();
                             content1.category_name = findItemContent.category_name;
                             content1.id = findItemContent.id;
                             content1.title = findItemContent.title;
                             content1.icon = findItemContent.icon;
                             content1.describe = findItemContent.describe;
                             content1.detailed = findItemContent.detailed;
                             content1.sort = findItemContent.sort;
                             content1.whereabouts = findItemContent.whereabouts;
                             content1.catid = findItemContent.catid;
                             content1.status = findItemContent.status;
                             content1.close_msg = findItemContent.close_msg;
                             content1.category_name = findItemContent.category_name;
                             content1.is_show = findItemContent.is_show;
                             content1.type = findItemContent.type;
                             if (findItemContent.getBootimage() != null) {
                                 // Same comma join as the insert-only branch.
                                 for (int i = 0; i < findItemContent.getBootimage().size(); i++) {
                                     if (i == 0) {
                                         content1.bootimage = findItemContent.getBootimage().get(i) + (findItemContent.getBootimage().size() > 1 ? "," : "");
                                     } else if (i == findItemContent.getBootimage().size() - 1) {
                                         content1.bootimage = content1.bootimage + findItemContent.getBootimage().get(i);
                                     } else {
                                         content1.bootimage = content1.bootimage + findItemContent.getBootimage().get(i) + ",";
                                     }
                                 }
                             }
                             itemDao.create(content1);
                         }
                         // Reached only when the delete and every create succeed.
                         setItem(content);
                     }catch (SQLException e) {
                         e.printStackTrace();
                     }
                }
            }
        }
        @Override
        public void accessFailure(int wat) {

        }
    });

    /**
     * Records which branch the reply should take, then starts the request; the result comes back
     * through netWorkRequest.
     */
    void getFindItem(Boolean ft){
        ftTitle=ft;
        InterfaceAddress.getInstance().getFindsMenu(netWorkRequest);
    }

    /**
     * Items at indexes 0 to 2 go to the first group and all the rest to the second. For example,
     * five items give groups of three and two, and two items give only a first group. Each
     * non-empty group is passed to adapter.setList in turn, first group first; an empty list calls
     * neither.
     */
    void setItem(List<FindItemContents> content){
        List<FindItemContents> finrst=new ArrayList<>();
        List<FindItemContents> second=new ArrayList<>();
        for(int i=0;i<content.size();i++){
            if(i<3){
                finrst.add(content.get(i));
            }else{
                second.add(content.get(i));
            }
        }
        if(finrst.size()>0){
            adapter.setList(finrst);
        }
        if(second.size()>0){
            adapter.setList(second);
        }
    }

    @Override
    public void onRefresh() {

        // Closes the refresh indicator at once without reloading.
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {

        // Closes the load-more indicator at once; no further page is requested.
        mXRecyclerView.loadMoreComplete();
    }
}
