/*
 * Searches contacts by keyword and lists the results in a pull-to-refresh list. Requests run on a
 * background thread through the REST client, and results are applied on the UI thread. The fields
 * keyword, page, size and rf link the search box, refresh and load-more callbacks. A search or
 * refresh sets page to 0 and rf to true; load-more raises page and sets rf to false. The result
 * handler reads rf to finish the matching list indicator. Users lacking real-name or business auth
 * are limited to 100 loaded items, and a banner leads to the authentication screen.
 */
package com.evronia.contact;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.velrivex.activity.CircleAuthenticationActivity_;
import com.velrivex.utils.UrlUtils;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.user.UserInformationContent;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.control_library.csstextview.CSSTextView;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.myinterface.CirleClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evronia.adapter.ContactsCircleAdapter;
import com.evronia.json.Contacts.Contacts;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

@EActivity(R.layout.activity_contacts_circle)
public class ContactsCircleActivity extends Activity implements XRecyclerView.LoadingListener, RippleView.OnRippleCompleteListener {

    @ViewById(R.id.contacts_circle_List)
    XRecyclerView xRecyclerView;
    @ViewById(R.id.rippleView_cancel)
    RippleView rv_cancel;
    @ViewById(R.id.contact_search_content)
    EditText et_content;
    ContactsCircleAdapter adapter;
    /**
     * Last submitted search; refresh and load-more send no request while it is empty.
     */
    String keyword;
    /**
     * Zero-based page of the latest request, rolled back when a request fails.
     */
    int page = 0;
    /**
     * Number of items received since the last reset, compared against the 100-item limit.
     */
    Integer size = 0;
    /**
     * Null until first use; every path that calls getContactsList sets it first, so the handler
     * can unbox it.
     */
    Boolean rf;
    @ViewById(R.id.perfectInformation)
    CSSTextView perfectInformation;

    UserInformationContent informationContent;
    /**
     * True only when both auth flags are present and true.
     */
    Boolean authFt = false;

    @Pref
    Token_ token;

    @RestService
    CirleClient cirleClient;

    @AfterViews
    void initViews() {
        //判断是否已经认证
        informationContent = UserInformation.getInstance().getUserInformationContent();

        // Each Boolean is null-checked before unboxing; any missing flag counts as not
        // authenticated.
        if (informationContent != null && informationContent.getExtData() != null
                && informationContent.getExtData().getIsrealauth() != null
                && informationContent.getExtData().getIsrealauth()
                && informationContent.getExtData().getIsbusinessauth() != null
                && informationContent.getExtData().getIsbusinessauth()) {
            authFt = true;
            perfectInformation.setVisibility(View.GONE);
        } else {
            authFt = false;
            perfectInformation.setText(UrlUtils.formatUrlStringNoClick("已经为你显示100条数据，请完善资料"));
            perfectInformation.setTextArrColor("请完善资料", Color.parseColor("#cc0000"));
        }

        perfectInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CircleAuthenticationActivity_.intent(ContactsCircleActivity.this).start();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setHasFixedSize(true);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        xRecyclerView.setArrowImageView(com.example.src_library.R.drawable.iconfont_downgrey);
        xRecyclerView.setLoadingListener(this);
        adapter = new ContactsCircleAdapter();
        xRecyclerView.setAdapter(adapter);
        rv_cancel.setOnRippleCompleteListener(this);

        et_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only on key release, so one Enter press starts one search; returning
                // false lets the event continue to other handlers.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    //隐藏输入法
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                    // Empty input shows a toast and leaves the previous keyword and paging
                    // untouched.
                    if (!TextUtils.isEmpty(et_content.getText().toString())) {
                        keyword = et_content.getText().toString();
                        // A new search restarts paging and the item count, and marks the request
                        // as a refresh.
                        page = 0;
                        size = 0;
                        rf = true;
                        SVProgressHUD.showWithStatus(ContactsCircleActivity.this, "搜索中... ...");
                        getContactsList(page, keyword);
                    } else {
                        Toast.makeText(ContactsCircleActivity.this, "请输入内容后再试", Toast.LENGTH_LONG).show();
                    }

                }
                return false;
            }
        });
    }

    @Background
    void getContactsList(int page, String keyword) {
        try {
            // Sends the stored access token as a bearer token, or an empty string if none is
            // saved.
            cirleClient.setBearerAuth(token.accessToken().getOr(""));
            Contacts contacts = cirleClient.getContact(page, keyword);
            contactsListThread(contacts);
        } catch (Exception e) {
            e.printStackTrace();
            contactsListThread(null);
        }
    }


    @UiThread
    void contactsListThread(Contacts contacts) {
        SVProgressHUD.dismiss(this);
        if (contacts == null) {
            // Uses the field, not the background method's parameter: if load-more from page 2 to 3
            // fails, page returns to 2 and the next load-more asks for 3 again.
            if (page > 0) {
                page = page - 1;
            }
            if (rf) {
                xRecyclerView.refreshComplete();
            } else {
                xRecyclerView.loadMoreComplete();
            }
        } else {

            // A missing or empty result marks the list as exhausted only on load-more; after a
            // refresh the user can still pull again.
            if (contacts.getContent() != null) {
                if (contacts.getContent().getContent() != null) {
                    if (contacts.getContent().getContent().size() > 0) {
                        adapter.setContactsContentLists(contacts.getContent().getContent());
                        // Counts received items; for example, five pages of 20 give 100, after
                        // which an unauthenticated user's next load-more is refused.
                        size = size + contacts.getContent().getContent().size();
                    } else {
                        if (!rf) {
                            xRecyclerView.setNoMore(true);
                        }
                    }
                } else {
                    if (!rf) {
                        xRecyclerView.setNoMore(true);
                    }
                }
            } else {
                if (!rf) {
                    xRecyclerView.setNoMore(true);
                }
            }

            if (rf) {
                xRecyclerView.refreshComplete();
            } else {
                xRecyclerView.loadMoreComplete();
            }
        }
    }

    @Override
    public void onRefresh() {
        rf = true;
        page = 0;
        // Without a keyword nothing is fetched and the refresh spinner is closed at once.
        if (!TextUtils.isEmpty(keyword)) {
            size = 0;
            // Clears shown results and the count before requesting page 0 again.
            adapter.cleanList();
            getContactsList(page, keyword);
        } else {
            xRecyclerView.refreshComplete();
        }
    }

    @Override
    public void onLoadMore() {
        // Same as authFt || size < 100: authenticated users load without limit, others until 100
        // items are counted.
        if ((!authFt && size < 100) || authFt) {
            rf = false;
            page = page + 1;
            // The page is raised even when keyword is empty, but then no request is sent.
            if (!TextUtils.isEmpty(keyword)) {
                getContactsList(page, keyword);
            }
        } else {
            xRecyclerView.loadMoreComplete();
            Toast.makeText(ContactsCircleActivity.this, "查看更多请认证后再试", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * The cancel ripple first clears typed text; a tap on an empty box closes the activity, and
     * keyword is kept either way.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        if (!TextUtils.isEmpty(et_content.getText().toString())) {
            et_content.setText("");
        } else {
            finish();
        }
    }
}
