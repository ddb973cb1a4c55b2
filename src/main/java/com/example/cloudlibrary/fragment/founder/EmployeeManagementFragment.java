/*
 * Shows the users of one department in a pull-to-refresh list and reports navigation to a
 * ContactListFragmentMsg listener. The two-argument constructor puts the department id in the
 * arguments bundle, and initAfter reads it back, builds the list and loads its rows at once
 * through GetContactList. Tapping a row that carries department info sends "start" with that
 * department's id, and the back row pops this fragment off the back stack and sends "stop".
 * Refresh and load-more only close their spinners; neither sets new rows on the adapter.
 */
package com.example.cloudlibrary.fragment.founder;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.andexert.library.RippleView;
import com.example.base_library.BaseFragment;
import com.example.cloudlibrary.R;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.im.adapter.ContactListAdapter;
import com.im.bean.ContactItem;
import com.im.bean.ContactListFragmentMsg;
import com.im.fragment.service.GetContactList;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 联系人界面
 */
public class EmployeeManagementFragment extends BaseFragment implements  XRecyclerView.LoadingListener, ContactListAdapter.ContactListItem {

    public XRecyclerView mXRecyclerView;
    public LoadingPage mLoadingPage;
    ContactListAdapter listAdapter;
    Activity activity;
    LinearLayout return_next;
    /**
     * Department id whose users are listed; it stays 0 until initAfter copies it from the
     * arguments.
     */
    int pid=0;
    /**
     * Gets "start" with a department id on row taps and "stop" with 0 when the back row is
     * pressed.
     */
    public ContactListFragmentMsg fragmentMsg;

    public EmployeeManagementFragment(){
    }

    /**
     * Stores pid under the "pid" key that initAfter reads back; fragmentMsg is kept only in the
     * field, not in the bundle.
     */
    public EmployeeManagementFragment(int pid,ContactListFragmentMsg fragmentMsg){
        Bundle arguments=new Bundle();
        arguments.putInt("pid",pid);
        setArguments(arguments);
        this.fragmentMsg=fragmentMsg;
    }
    @Override
    public  void onAttach(Activity activity){
        super.onAttach(activity);
        this.activity=activity;
    }
    @Override
    public int getLayoutResource() {
        return R.layout.fragment_contact_list;
    }

    @Override
    protected void lazyLoad() {

    }
    @Override
    public void initAfter(Bundle savedInstanceState) {
        // Needs arguments that hold "pid"; getArguments is null when the no-argument constructor
        // was used and nothing set them.
        pid=getArguments().getInt("pid");
        mXRecyclerView=getView(R.id.mXRecyclerView);
        mXRecyclerView.setLayoutManager(MyLayoutManager.getLayoutManager(getActivity(),LinearLayoutManager.VERTICAL));
        mXRecyclerView.setHasFixedSize(true);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mXRecyclerView.setLoadingListener(this);
        mLoadingPage=getView(R.id.mLoadingPage);
        mLoadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView loadAgainLoadinPageBack) {
            }
        });
        listAdapter=new ContactListAdapter(getActivity(),R.layout.contact_list_item);
        mXRecyclerView.setAdapter(listAdapter);
        // Flowable.just takes an already computed value, so the department lookup runs here on the
        // calling thread before subscribe, and the consumer then runs synchronously.
        Flowable.just(GetContactList.getInstance().getDepartmenUserInfo(pid,getActivity()))
                .subscribe(new Consumer<List<ContactItem>>() {
                    @Override
                    public void accept(List<ContactItem> contactItemList) throws Exception {
                        // A null or empty result leaves the adapter without data and shows the
                        // loading page with image state 1 in place of rows.
                        if(contactItemList!=null&&contactItemList.size()>0){
                            listAdapter.setDatas(contactItemList);
                        }else{
                            mLoadingPage.setLodingImg(1);
                            mLoadingPage.setVisibility(View.VISIBLE);
                        }
                    }
                });
        // Registers this fragment so the adapter's row taps reach myOnClick.
        listAdapter.setContactListItem(this);
        return_next=getView(R.id.return_next);
        return_next.setVisibility(View.VISIBLE);
        return_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the fragment first, then tells the listener "stop" with 0.
                getFragmentManager().popBackStack();
                fragmentMsg.callbackMsg("stop",0);
            }
        });
    }
    @Override
    public void onRefresh() {
        // Asks GetContactList for company data but does not reload this adapter; the spinner
        // closes as soon as the call returns.
        GetContactList.getInstance().getCompanyData(getActivity());
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // No paging here: load-more ends at once.
        mXRecyclerView.loadMoreComplete();
    }

    @Override
    public void myOnClick(int position,ContactItem contactItem){
        // Rows without department info are ignored; other rows send "start" with their
        // department's id.
        if(contactItem.getDepartmentInfo()!=null){
            fragmentMsg.callbackMsg("start",contactItem.getDepartmentInfo().getId());
        }
    }
    public boolean onBackPressed(){
        return super.onBackPressed();
    }
}
