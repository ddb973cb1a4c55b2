/*
 * Shows one level of the contact tree: the departments and users returned by GetContactList for
 * this page's pid, where pid 0 is the top level. The list is read from the GetContactList
 * singleton while the view is set up, and is read again whenever the singleton calls
 * contactRefresh. A tap on a department asks the host, through fragmentMsg, to open a deeper page.
 * A tap on a user opens ContactDetailsActivity. The return row sends a "backStack" local
 * broadcast, which the host ContactFragment handles.
 */
package com.im.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.andexert.library.RippleView;
import com.example.base_library.BaseFragment;
import com.example.base_library.sql.DepartmentInfoContent;
import com.example.base_library.sql.UserInfoContent;
import com.example.cloudlibrary.R;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.im.activity.ContactDetailsActivity;
import com.im.adapter.ContactListAdapter;
import com.im.bean.ContactItem;
import com.im.bean.ContactListFragmentMsg;
import com.im.fragment.service.ContactListInterFace;
import com.im.fragment.service.GetContactList;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 联系人列表显示界面
 */

public class ContactListFragment extends BaseFragment implements XRecyclerView.LoadingListener, ContactListAdapter.ContactListItem, View.OnClickListener, ContactListInterFace {
    public XRecyclerView mXRecyclerView;
    public LoadingPage mLoadingPage;
    ContactListAdapter listAdapter;
    LinearLayout return_next;
    Activity activity;
    /**
     * Set by the two-argument constructor, or set by the host in onAttachFragment when the system
     * recreates the page.
     */
    ContactListFragmentMsg fragmentMsg;
    LinearLayout group_mail;
    /**
     * The department id whose children this page lists; 0 means the top level.
     */
    int pid = 0;

    /**
     * Required for the system to recreate the fragment; pid then comes from the saved arguments.
     */
    public ContactListFragment() {
    }

    public ContactListFragment(int pid, ContactListFragmentMsg fragmentMsg) {
        Bundle arguments = new Bundle();
        // The pid is stored in the arguments rather than only in a field, so it survives
        // recreation; initAfter reads it back.
        arguments.putInt("pid", pid);
        setArguments(arguments);
        this.fragmentMsg = fragmentMsg;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_contact_list;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // getArguments() is null unless the arguments were set, which only the pid constructor
        // does here.
        pid = getArguments().getInt("pid");
        mXRecyclerView = (XRecyclerView) getView(R.id.mXRecyclerView);
        mXRecyclerView.setLayoutManager(MyLayoutManager.getLayoutManager(getActivity(), LinearLayoutManager.VERTICAL));
        mXRecyclerView.setHasFixedSize(true);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mXRecyclerView.setLoadingListener(this);

        mLoadingPage = (LoadingPage) getView(R.id.mLoadingPage);
        mLoadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {

            }
        });
        listAdapter = new ContactListAdapter(getActivity(), R.layout.contact_list_item);
        mXRecyclerView.setAdapter(listAdapter);
        // Flowable.just runs getDepartmenUserInfo right away, on the calling thread, and subscribe
        // with no scheduler calls accept synchronously on that same thread.
        Flowable.just(GetContactList.getInstance().getDepartmenUserInfo(pid, getActivity())).subscribe(new Consumer<List<ContactItem>>() {
            @Override
            public void accept(List<ContactItem> contactItems) throws Exception {
                // A null or empty result shows the loading page in its empty state instead of
                // rows.
                if (contactItems != null && contactItems.size() > 0) {
                    listAdapter.setDatas(contactItems);
                } else {
                    mLoadingPage.setLodingImg(1);
                    mLoadingPage.setVisibility(View.VISIBLE);
                }
            }
        });

        listAdapter.setContactListItem(this);
        return_next = (LinearLayout) getView(R.id.return_next);
        return_next.setOnClickListener(this);
        group_mail = (LinearLayout) getView(R.id.group_mail);
        // Only the top level hides the return row and shows the group mail row; every deeper page
        // shows the return row.
        if(pid == 0){
            return_next.setVisibility(View.GONE);
            group_mail.setVisibility(View.VISIBLE);
        }else {
            return_next.setVisibility(View.VISIBLE);
            group_mail.setVisibility(View.GONE);
        }
        // Registers this page for contactRefresh calls from the singleton.
        GetContactList.getInstance().setContactListInterFace(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onRefresh() {
        // Starts a company data request and ends the pull-to-refresh indicator at once; new rows
        // arrive later through contactRefresh.
        GetContactList.getInstance().getCompanyData(getActivity());
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // There is no paging, so the load-more indicator is ended at once.
        mXRecyclerView.loadMoreComplete();
    }

    @Override
    public void myOnClick(int positionm, ContactItem contactItem) {
        // A department pushes a new page for its id through the host; any other item is handed on
        // as a user under the extra key that ContactDetailsActivity reads.
        if (contactItem.getDepartmentInfo() != null) {
            fragmentMsg.callbackMsg("start",contactItem.getDepartmentInfo().getId());
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("UserInfoContent", contactItem.getUserInfo());
            openActivity(ContactDetailsActivity.class, bundle);
        }
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void contactRefresh(List<DepartmentInfoContent> department, List<UserInfoContent> staff) {
        // The parameters are ignored; the list for this page's pid is queried again from the
        // singleton.
        List<ContactItem> items = GetContactList.getInstance().getDepartmenUserInfo(pid, getActivity());
        // An empty result leaves the current rows and the loading page unchanged.
        if (items.size() > 0) {
            mLoadingPage.setVisibility(View.GONE);
            listAdapter.setDatas(items);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the return row uses this listener, so every click here means one level back.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        Intent intent = new Intent("backStack");
        broadcastManager.sendBroadcast(intent);
    }
}
