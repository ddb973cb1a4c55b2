/*
 * Shows a grid of single-choice options and notifies the screen's handler when one is picked. An
 * initDate overload must run first: each one sets the list, the RecyclerView and the type code,
 * then calls initViews, which builds the adapter from them. After that, getRadioGroupList returns
 * the adapter's rows with their selection flags.
 */
package com.example.cloudlibrary.bean;

import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.base_library.BaseActivitys;
import com.example.base_library.BaseDataBean;
import com.example.base_library.handle.MyHandler;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.MyRadioGroupBeanAdapter;
import com.example.cloudlibrary.json.staff.MyRadioGroup;
import com.example.control_library.MyLayoutManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyRadioGroupBean extends BaseDataBean<BaseActivitys> {

    List<MyRadioGroup> myRadioGroupList = new ArrayList<MyRadioGroup>();
    RecyclerView rg ;

    MyRadioGroupBeanAdapter adapter;
    BaseActivitys staffActivity;
    /**
     * Sent as msg.what on every pick: 2 for the built-in option lists, 1 for a caller-supplied
     * view and list.
     */
    int type = 0;
    public MyRadioGroupBean(BaseActivitys activity, MyHandler mHandler) {
        super(activity, mHandler);
        staffActivity = activity;
    }

    @Override
    public void initViews() {
        // rg must already be set, and every initDate overload sets it before calling this.
        rg.setLayoutManager(MyLayoutManager.getLayoutManager(3,staffActivity,2));
        adapter = new MyRadioGroupBeanAdapter(staffActivity,R.layout.my_radio_group_bean_item,myRadioGroupList);
        rg.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Exactly the clicked row ends up selected, so tapping row 1 while row 2 was
                // chosen clears row 2.
                for (int i = 0;i<adapter.getDatas().size();i++){
                     if (i == position){
                         adapter.getDatas().get(i).setSelect(true);
                     }else {
                         adapter.getDatas().get(i).setSelect(false);
                     }
                }
                adapter.notifyDataSetChanged();

                Message msg = new Message();
                msg.what = type;
                myHandler.sendMessage(msg);
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    /**获取数据*/
    public List<MyRadioGroup> getRadioGroupList(){
        if (adapter != null){
            return adapter.getDatas();
        }else {
            // Null until an initDate overload has built the adapter.
            return null;
        }
    }


    @Override
    public void initDate() {
        type = 2;
        myRadioGroupList.add(new MyRadioGroup(false,"暂不添加","0"));
        myRadioGroupList.add(new MyRadioGroup(false,"发送至手机邀请注册","2"));
        // The third option starts selected, so manual account entry is the default choice.
        myRadioGroupList.add(new MyRadioGroup(true,"手动添加账号","1"));
        rg = (RecyclerView)staffActivity.getView(R.id.rg_RecyclerView);
        initViews();
    }

    public void initDate(List<MyRadioGroup> myRadioGroupList){
        type = 2;
        // The caller's list is kept and the three options are appended to it, so calling this
        // twice with the same list leaves six entries.
        this.myRadioGroupList = myRadioGroupList;
        myRadioGroupList.add(new MyRadioGroup(false,"暂不添加","0"));
        myRadioGroupList.add(new MyRadioGroup(false,"发送至手机邀请注册","2"));
        myRadioGroupList.add(new MyRadioGroup(true,"手动添加账号","1"));
        rg = (RecyclerView)staffActivity.getView(R.id.rg_RecyclerView);
        initViews();
    }

    public void initDate(int resources, List<MyRadioGroup> myRadioGroupList){
        // Uses the caller's view id and list as given, with no options added.
        type = 1;
        rg = (RecyclerView)staffActivity.getView(resources);
        this.myRadioGroupList = myRadioGroupList;
        initViews();
    }

}
