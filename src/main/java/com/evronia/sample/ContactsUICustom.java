/*
 * Shows the home contact list. Contacts are read from the IM SDK's local cache, given a sort
 * letter from the pinyin of their display name, sorted, and shown in an XRecyclerView behind two
 * fixed head rows. A letter side bar scrolls the list to the first row of the touched letter. The
 * search box rebuilds the adapter with either the contacts whose show name contains the query or,
 * when the query is empty, the full sorted list. Tapping a contact opens its chat, tapping a head
 * row opens one of two fixed pages, and a long press offers black-list, delete and remark actions.
 * The shared state is contactList and the adapter field: filledData refills both lists, and the
 * click handlers index into whichever list the current adapter holds.
 */
package com.evronia.sample;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWDBContact;
import com.alibaba.mobileim.contact.YWContactManager;
import com.alibaba.mobileim.fundamental.widget.WxAlertDialog;
import com.alibaba.mobileim.lib.model.contact.Contact;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.andexert.library.RippleView;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velrivex.activity.TopicFocusActivity_;
import com.example.base_library.RecyclerItemClickListener;
import com.example.base_library.httprequest.MyVolleyError;
import com.example.base_library.httprequest.SingleVolleyRequestQueue;
import com.example.control_library.sortlistview.CharacterParser;
import com.example.control_library.sortlistview.SideBar;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.ui.ScanQRCodeActivity_;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evronia.adapter.ContactsUICustomAdapter;
import com.evronia.adapter.MyIYWDBContact;
import com.evronia.common.ContactsPinyinComparator;
import com.evronia.contact.ContactProfileActivity_;
import com.evronia.contact.FindContactActivity;
import com.evronia.tribe.InviteTribeMemberActivity;
import com.evronia.view.PopUpModifyRemarks;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 首页联系人列表
 */
@EFragment(R.layout.fragment_contacts_ui_custom)
public class ContactsUICustom extends Fragment implements XRecyclerView.LoadingListener {
    @ViewById(R.id.user_name_list2)
    XRecyclerView recyclerView2;
    @ViewById(R.id.edit_autosearch)
    EditText mSearchEdit;
    /**
     * Set by getManager and handed to the adapter when the side bar scrolls, so getManager must
     * run before any side bar touch.
     */
    LinearLayoutManager layoutManager;
    private CharacterParser characterParser;
    private ContactsPinyinComparator pinyinComparator;
    ContactsUICustomAdapter adapter;
    @ViewById(R.id.product_managment_Sidrbar)
    SideBar sideBar;
    @ViewById(R.id.product_managment_Dialog)
    TextView tv_dialog;//A  B  这种
    @ViewById(com.alibaba.mobileim.R.id.title_button)
    RippleView rv_button;
    /**
     * Cached contacts without the head rows, kept in cache order. search filters this list, so
     * filtered results keep cache order rather than letter order.
     */
    List<MyIYWDBContact> contactList = new ArrayList<MyIYWDBContact>();
    /**
     * Rebuilt on every press of the title button, so each press shows a new menu instance.
     */
    TopRightMenu mTopRightMenu;

    /**
     * Runs once after view injection and wires the list, title menu, side bar, search box and
     * click handlers to the adapter created here.
     */
    @AfterViews
    void initView() {
        recyclerView2.setLayoutManager(getManager());
        recyclerView2.setHasFixedSize(true);
        //设置刷新样式
        recyclerView2.setRefreshProgressStyle(22);
        //设置加载样式
        recyclerView2.setLoadingMoreProgressStyle(7);
        recyclerView2.setArrowImageView(com.example.src_library.R.drawable.iconfont_downgrey);
        // Pull-to-refresh and load-more events come back to onRefresh and onLoadMore below.
        recyclerView2.setLoadingListener(this);
        rv_button.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The order of these three items fixes the positions tested in onMenuItemClick: 0
                // is 创建组, 1 is 加好友 and 2 is 扫一扫.
                List<MenuItem> menuItems = new ArrayList<MenuItem>();
                menuItems.add(new MenuItem("创建组"));
                menuItems.add(new MenuItem("加好友"));
                menuItems.add(new MenuItem("扫一扫"));
                mTopRightMenu = new TopRightMenu(getActivity());
                mTopRightMenu
                        .setHeight(300)     //高度
                        .setWidth(320)      //宽度
                        .showIcon(false)     //不显示菜单图标
                        .dimBackground(true)        //背景变暗
                        .needAnimationStyle(true)   //显示动画
                        .setAnimationStyle(com.example.brirerix.R.style.TRM_ANIM_STYLE)
                        .addMenuList(menuItems)
                        .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                            @Override
                            public void onMenuItemClick(int position) {
                                if (1 == position) {//加好友
                                    Intent intent = new Intent().setClass(getContext(), FindContactActivity.class);
                                    startActivity(intent);
                                } else if (2 == position) {//扫一扫
                                    ScanQRCodeActivity_.intent(getContext()).status(3).start();
                                } else if (position == 0) {//添加群
                                    Intent intent = new Intent(getActivity(), InviteTribeMemberActivity.class);
                                    intent.putExtra("tribe_id", -1);
                                    getActivity().startActivity(intent);

                                }
                            }
                        })
                        .showAsDropDown(rv_button, -205, 0);
            }
        });
        // Lets the side bar show the touched letter in tv_dialog.
        sideBar.setTextView(tv_dialog);
        // characterParser and pinyinComparator are set before filledData runs a few lines below,
        // because filledData converts names with the first and sorts with the second.
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new ContactsPinyinComparator();

        adapter = new ContactsUICustomAdapter(getActivity());
        // The initial list is a snapshot of the cache at this moment. After this, it is rebuilt
        // only when the search text changes.
        adapter.setIywdbContacts(filledData());
        recyclerView2.setAdapter(adapter);

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 marks a letter with no row. For example, touching "Q" when no contact sorts
                // under Q leaves the list where it is.
                if (position != -1) {
                    // Scrolls using the layoutManager stored by getManager.
                    adapter.MoveToPosition(layoutManager, recyclerView2, position);
                }

            }
        });
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every text change, so each keystroke replaces the adapter through
                // search.
                String input = s.toString();
                // Empty input restores the full list with its head rows.
                search(input);
            }
        });
        //添加点击事件
        recyclerView2.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView2, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 of the XRecyclerView is its refresh header, so subtracting one maps
                // position 1 to index 0 of the adapter's list.
                int item = position - 1;
                // Keeps the lookup within whichever list the adapter holds. That is either the
                // full list, whose indexes 0 and 1 are the head rows, or search results, which
                // have no head rows.
                if (adapter.getIywdbContacts().size() > 0 && item < adapter.getIywdbContacts().size()) {
                    IYWContact contact = adapter.getIywdbContacts().get(item).getIywdbContact();
                    // A row that carries an SDK contact opens its chat. The intent comes from the
                    // IM kit, and nothing starts if it is null.
                    if (contact != null) {
                        Intent intent = LoginSampleHelper.getInstance().getIMKit()
                                .getChattingActivityIntent(contact.getUserId(), contact.getAppKey());
                        if (intent != null) {
                            getActivity().startActivity(intent);
                        }
                    } else if (item == 0) {//新朋友
                        ContactProfileActivity_.intent(getActivity()).type("TribeFragment").start();
                    } else if (1 == item) {
                        TopicFocusActivity_.intent(getActivity()).start();
                    }
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

                int item = position - 1;
                // Long click acts only on real contacts (not the head rows) that lie within the list
                // bounds.
                if (item >= 0 && adapter.getIywdbContacts().size() >= 1 && item<=(adapter.getIywdbContacts().size()-1)
                        && adapter.getIywdbContacts().get(item).getIywdbContact() != null) {
                    // Example: position 3 in the full list gives index 2, the first sorted
                    // contact, and its action dialog opens.
                    onListItemLongClick(adapter.getIywdbContacts().get(item).getIywdbContact());
                }


            }

        }));
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the full display list. Each cached contact is wrapped with a sort letter and ft set
     * to false, the wrappers are sorted by pinyinComparator, and two head rows with ft set to true
     * are put in front. It also refills contactList with the same wrappers, left unsorted.
     */
    private List<MyIYWDBContact> filledData() {
        List<MyIYWDBContact> mSortList = new ArrayList<MyIYWDBContact>();
        // Cleared first so that repeated calls, one for each empty search, do not duplicate
        // entries.
        contactList.clear();
        // 获取联系人服务
        IYWContactService contactService = LoginSampleHelper.getInstance().getIMKit().getContactService();
        // 获取所有联系人(页面无进度，从缓存读出)
        List<IYWDBContact> list = contactService.getContactsFromCache();
        // A null cache gives a list holding only the two head rows.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                MyIYWDBContact sortModel = new MyIYWDBContact();
                // The cast to the SDK's Contact class is needed for the profile name, user name
                // and first-char getters used below.
                Contact mContact = ((Contact) list.get(i));
                sortModel.setIywdbContact(list.get(i));
                //汉字转换成拼音
                String pinyin = "";
                // Name source priority: a non-empty profile name, otherwise the user name. If that
                // is also null or empty, the contact's first char is used as is, without pinyin
                // conversion.
                if (mContact.getUserProfileName() != null && !mContact.getUserProfileName().equals("")) {
                    pinyin = mContact.getUserProfileName();
                } else {
                    pinyin = mContact.getUserName();
                }
                if (pinyin != null && !pinyin.equals("")) {
                    pinyin = characterParser.getSelling(pinyin);
                } else {
                    pinyin = mContact.getFirstChar();
                }

                // Only the first character counts. A converted name starting with "z" gives "Z",
                // which matches [A-Z]; one starting with "3" stays "3" and falls into the # group.
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }
                // ft set to false marks an ordinary contact row; the head rows below get true.
                sortModel.setFt(false);

                mSortList.add(sortModel);
                // The same wrapper goes into both lists, so contactList entries are the very
                // objects shown in the full list.
                contactList.add(sortModel);
            }

        }

        // 根据a-z进行排序源数据
        Collections.sort(mSortList, pinyinComparator);

            // 列表顶部的两个特殊项
            MyIYWDBContact sortModel = new MyIYWDBContact();
            // The sort runs before the head rows are added, so they stay at index 0 and 1 whatever
            // the comparator does. Both inserts add this one object, so the two head rows share a
            // single wrapper while the list grows by two.
            sortModel.setFt(true);
            mSortList.add(0, sortModel);
            mSortList.add(0, sortModel);

        return mSortList;
    }

    /**
     * Ends the pull-to-refresh at once without reloading contacts. The list changes only through
     * search or when the fragment's views are built again.
     */
    @Override
    public void onRefresh() {
        recyclerView2.refreshComplete();
    }

    /**
     * Reports that nothing more can be loaded.
     */
    @Override
    public void onLoadMore() {
        recyclerView2.setNoMore(true);
    }

    /**
     * Creates a new manager on each call and stores it in layoutManager, which the side bar scroll
     * depends on.
     */
    public LinearLayoutManager getManager() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    /**
     * Builds a new adapter on each call. A non-empty query keeps the contactList entries whose
     * show name contains it as a case-sensitive substring, with no head rows: "Li" matches "Li
     * Wei" but not "li wei". An empty query rebuilds the full list from the cache through
     * filledData.
     */
    void search(String name) {
        adapter = new ContactsUICustomAdapter(getActivity());
        if (!TextUtils.isEmpty(name)) {
            ArrayList<MyIYWDBContact> hovels = new ArrayList<MyIYWDBContact>();
            for (MyIYWDBContact entry : contactList) {
                String realName = entry.getIywdbContact().getShowName();
                if (realName.contains(name)) {
                    hovels.add(entry);
                }
            }
            adapter.setIywdbContacts(hovels);
        } else {
            adapter.setIywdbContacts(filledData());
        }
        // The adapter field now points at the new adapter. The click handlers and side bar read
        // that field, so they follow the list shown.
        recyclerView2.setAdapter(adapter);
    }

    /**
     * Shows an action dialog for one contact. The first label depends on the black-list state read
     * when the dialog opens. The click handler tells actions apart by comparing labels, so these
     * labels and the ones tested below must stay identical.
     */
    public void onListItemLongClick(final IYWContact contact) {
        FragmentActivity mContext = getActivity();
        final IYWContactService contactService = LoginSampleHelper.getInstance().getIMKit().getContactService();
        final String[] items = new String[3];
        boolean isBlocked = contactService.isBlackContact(contact.getUserId(), contact.getAppKey());
        if (isBlocked) {
            items[0] = "移除黑名单";
        } else {
            items[0] = "加入黑名单";
        }
        items[1] = "删除好友";
        items[2] = "修改备注";
        // Black-list support is switched on here, if it is off, before the dialog can make any
        // black-list call.
        if (!YWContactManager.isBlackListEnable()) {
            YWContactManager.enableBlackList();
        }
        new WxAlertDialog.Builder(mContext)
                .setTitle(
                        contact.getShowName())
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        if (items[which].equals("加入黑名单")) {
                            contactService.addBlackContact(contact.getUserId(),
                                    contact.getAppKey(), new IWxCallback() {
                                        @Override
                                        public void onSuccess(Object... result) {
                                            // The toast names the contact that the SDK returns in
                                            // result[0]; this local variable shadows the outer
                                            // contact.
                                            IYWContact contact = (IYWContact) result[0];
                                            IMNotificationUtils.getInstance().showToast(mContext,
                                                    contact.getShowName() + "加入黑名单成功");
                                        }

                                        @Override
                                        public void onProgress(int progress) {

                                        }

                                        @Override
                                        public void onError(int code, String info) {
                                            IMNotificationUtils.getInstance().showToast(mContext,
                                                    "加入黑名单失败");
                                        }
                                    });
                        } else if (items[which].equals("移除黑名单")) {
                            contactService.removeBlackContact(contact.getUserId(),
                                    contact.getAppKey(), new IWxCallback() {
                                        @Override
                                        public void onSuccess(Object... result) {
                                            IYWContact contact = (IYWContact) result[0];
                                            IMNotificationUtils.getInstance().showToast(mContext,
                                                    "移除黑名单成功");
                                        }

                                        @Override
                                        public void onProgress(int progress) {

                                        }

                                        @Override
                                        public void onError(int code, String info) {
                                            IMNotificationUtils.getInstance().showToast(mContext,
                                                    "移除黑名单失败");
                                        }
                                    });
                        } else if (items[which].equals("删除好友")) {

                            // Deletion has two steps: the IM contact is removed first, and only
                            // when that succeeds is a request sent to the app server.
                            contactService.delContact(contact.getUserId(),
                                    contact.getAppKey(), new IWxCallback() {
                                        @Override
                                        public void onSuccess(Object... result) {
                                            IYWContact deletedContact = (IYWContact) result[0];
                                            IMNotificationUtils.getInstance().showToast(mContext,
                                                    "删除好友成功");


                                            // 从用户ID中取出数字部分
                                            String regEx = "[^0-9]";
                                            Pattern p = Pattern.compile(regEx);
                                            // The outer contact's user id is used here. For
                                            // example, an id of "ab123" becomes "123" once every
                                            // non-digit is removed.
                                            Matcher m = p.matcher(contact.getUserId());

                                            // The response is only logged, and the IM deletion
                                            // stays in place whatever this request returns.
                                            StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.winetrade.example/api/user/removefriends?uid=" + m.replaceAll("").trim(),
                                                    new Response.Listener<String>() {
                                                        @Override
                                                        public void onResponse(String response) {
                                                            Log.e("用户的信息", response.toString());
                                                        }
                                                    }, new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                    MyVolleyError.getVolleyError(getActivity(),error);
                                                }
                                            }) {

                                                @Override
                                                public Map<String, String> getHeaders() throws AuthFailureError {
                                                    Map<String, String> headers = new HashMap<String, String>();
                                                    Map<String, String> mapToken = MyApplication.getInstance().getMapToken();
                                                    headers.put("Authorization", "bearer " + mapToken.get("access_token"));
                                                    return headers;
                                                }
                                            };

                                            // Queued on the shared request queue, which is built
                                            // from the application context rather than this
                                            // fragment's activity.
                                            SingleVolleyRequestQueue.getInstance(MyApplication.getInstance().getContext()).
                                                    addToRequestQueue(stringRequest);

                                        }

                                        @Override
                                        public void onProgress(int progress) {

                                        }

                                        @Override
                                        public void onError(int code, String info) {
                                            IMNotificationUtils.getInstance().showToast(mContext,
                                                    "删除好友失败");
                                        }
                                    });
                        } else if (items[which].equals("修改备注")) {

                            // Remark editing is handed to PopUpModifyRemarks, which receives the
                            // contact service and the contact's user id and app key.
                            PopUpModifyRemarks popUpModifyRemarks = new PopUpModifyRemarks();
                            popUpModifyRemarks.showGoodsDlg(mContext, contactService,contact.getUserId(), contact.getAppKey());
                        }
                    }

                })
                .setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Closes the dialog without taking any action.
                                dialog.cancel();
                            }
                        }).create().show();
    }
}
