package com.velrivex.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.MyMenuItem;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.user.UserInformationContent;
import com.example.data_library.JudgeSignIn;
import com.example.data_library.PromptLogin;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.myinterface.RestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.sql.DatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.velrivex.adapter.CircleAdapter;
import com.velrivex.adapter.PopupMenuAdapter;
import com.velrivex.bean.CommentConfig;
import com.velrivex.json.circle.Content;
import com.velrivex.json.circle.Postpulishitems;
import com.velrivex.json.circle.Touser;
import com.velrivex.json.column.ColumnListContent;
import com.velrivex.mvp.contract.CircleContract;
import com.velrivex.mvp.presenter.CirclePresenter;
import com.velrivex.mvp.presenter.GetCircleData;
import com.velrivex.myinterface.CircleInterface;
import com.velrivex.utils.CommonUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.ormlite.annotations.OrmLiteDao;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.core.io.FileSystemResource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The circle feed (酒商圈) as a home tab: the posts of every member, or of one column (fid), page by
 * page, with like, comment, reply and delete; the header's cover picture can be changed, its
 * "publish" button opens the publish screen, and a post's avatar opens that member's circle page.
 * The "more" button filters by column. The feed reloads when a post was published
 * ("CircleFragment_refresh") or the member's verification changed ("CircleFragment_auth").
 * Args: parameter (set when shown as its own screen, which shows the back button) and fid.
 */
@EFragment
public class CircleFragment extends Fragment implements CircleContract.View {
    private static final int TYPE_PULLREFRESH = 1;
    private static final int TYPE_UPLOADREFRESH = 2;
    private static final int REQUEST_COVER = 301;
    private static final String FEED_URL = "https://api.circle.example/api/forum/post/jiushangquan?fid=";

    @Pref
    Token_ token;
    @RestService
    RestClient restClient;
    @OrmLiteDao(helper = DatabaseHelper.class)
    Dao<ColumnListContent, String> cDao;

    @FragmentArg
    String parameter;
    @FragmentArg
    String fid;

    @ViewById(R.id.title_tribe)
    TextView tv_title_tribe;
    @ViewById(R.id.title_img)
    ImageView title_img;
    @ViewById(R.id.auto_mark)
    ImageView auto_mark;
    @ViewById(R.id.rippleView_back)
    RippleView back;
    @ViewById(R.id.rippleView_more)
    RippleView more;
    @ViewById(R.id.topics_title)
    RelativeLayout topics_title;
    @ViewById(R.id.click_IM_radius)
    TextView tv_radius;
    @ViewById(R.id.back_head)
    RelativeLayout rl;
    @ViewById(R.id.rippleView_title_tribe)
    RippleView title_tribe;
    @ViewById(R.id.circle_search)
    RippleView circle_search;
    @ViewById(R.id.contacts_im)
    RippleView contacts_im;

    /**
     * Told which entry of the column menu was picked.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    View view;
    SuperRecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    CircleAdapter circleAdapter;
    CirclePresenter presenter;
    GetCircleData cData;
    LinearLayout edittextbody;
    EditText editText;
    CommentConfig commentConfig;
    LocalBroadcastManager broadcastManager;
    int page = 0;
    long mLastTime = 0;
    long mCurTime = 0;
    List<ColumnListContent> columns = new ArrayList<>();

    CircleInterface circleInterface = new CircleInterface() {
        @Override
        public void errorHandling(int error) {
            if (error == TYPE_UPLOADREFRESH && page > 0) {
                page--;
            }
        }
    };

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_circle, container, false);
        return view;
    }

    @AfterViews
    void initAfter() {
        back.setVisibility(parameter == null ? View.GONE : View.VISIBLE);
        back.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                getActivity().finish();
            }
        });
        auto_mark.setVisibility(View.GONE);
        tv_radius.setVisibility(View.GONE);
        // The circle has no search of its own; topics are searched from the publish screen.
        circle_search.setVisibility(View.GONE);
        contacts_im.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                try {
                    startActivity(new Intent().setClassName(getActivity(), "com.evronia.contact.ContactsCircleActivity_"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "暂不可用", Toast.LENGTH_SHORT).show();
                }
            }
        });
        more.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                showColumnMenu();
            }
        });
        tv_title_tribe.setText("酒商圈");
        try {
            columns = cDao.queryForAll();
            for (ColumnListContent c : columns) {
                if (c.getFid() != null && c.getFid().equals(fid)) {
                    tv_title_tribe.setText(c.getName());
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        presenter = new CirclePresenter(this);
        cData = new GetCircleData(presenter, getActivity(), circleInterface);
        recyclerView = (SuperRecyclerView) view.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, android.view.MotionEvent event) {
                if (edittextbody.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE, null);
                    return true;
                }
                return false;
            }
        });
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        circleAdapter = new CircleAdapter(getActivity(), 1, null, null, true, true);
        circleAdapter.setCirclePresenter(presenter);
        circleAdapter.setBgItem(new CircleAdapter.OnBgItemClickListener() {
            @Override
            public void onBgItemClick() {
                if (!JudgeSignIn.judge(getActivity())) {
                    PromptLogin.popUpLoding(getActivity());
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                try {
                    startActivityForResult(intent, REQUEST_COVER);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "没有可用的相册", Toast.LENGTH_SHORT).show();
                }
            }
        });
        recyclerView.setAdapter(circleAdapter);

        edittextbody = (LinearLayout) view.findViewById(R.id.editTextBodyLl);
        editText = (EditText) view.findViewById(R.id.circleEt);
        view.findViewById(R.id.sendIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInformationContent me = UserInformation.getInstance().getUserInformationContent();
                if (!JudgeSignIn.judge(getActivity()) || me == null) {
                    PromptLogin.popUpLoding(getActivity());
                    return;
                }
                String content = editText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(getActivity(), "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (commentConfig != null) {
                    presenter.addComment(content, commentConfig, circleAdapter.getDatas().get(commentConfig.circlePosition), me.getUid(), me.getUsername());
                }
                updateEditTextBodyVisible(View.GONE, null);
            }
        });

        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        broadcastManager.registerReceiver(refreshReceiver, new IntentFilter("CircleFragment_refresh"));
        broadcastManager.registerReceiver(refreshReceiver, new IntentFilter("CircleFragment_auth"));
        recyclerView.setRefreshing(true);
        refresh();
    }

    String getInterface() {
        return FEED_URL + (fid == null ? "" : fid) + "&page=" + page;
    }

    void refresh() {
        page = 0;
        cData.circleData(getInterface(), "1", token.accessToken().getOr(""), new HashMap<String, String>(), TYPE_PULLREFRESH, recyclerView);
    }

    /**
     * Double tap on the title bar scrolls back to the top.
     */
    @Click(R.id.back_head)
    void initTitle() {
        mLastTime = mCurTime;
        mCurTime = System.currentTimeMillis();
        if (mCurTime - mLastTime < 300) {
            mCurTime = 0;
            mLastTime = 0;
            circleAdapter.MoveToPosition(layoutManager, recyclerView.getRecyclerView(), 0);
        }
    }

    /**
     * The column menu: "全部" and every stored column; picking one reloads the feed for it.
     */
    void showColumnMenu() {
        final List<MyMenuItem> items = new ArrayList<>();
        MyMenuItem all = new MyMenuItem();
        all.setText("全部");
        items.add(all);
        for (ColumnListContent c : columns) {
            MyMenuItem item = new MyMenuItem();
            item.setText(c.getName());
            items.add(item);
        }
        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        PopupMenuAdapter menuAdapter = new PopupMenuAdapter(items);
        list.setAdapter(menuAdapter);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(list).create();
        menuAdapter.setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position) {
                dialog.dismiss();
                if (position == 0) {
                    fid = null;
                    tv_title_tribe.setText("酒商圈");
                } else {
                    fid = columns.get(position - 1).getFid();
                    tv_title_tribe.setText(columns.get(position - 1).getName());
                }
                recyclerView.setRefreshing(true);
                refresh();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COVER && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            File file = copyToCache(data.getData());
            if (file != null) {
                uploadUserHeadImgs(file);
            }
        }
    }

    File copyToCache(Uri uri) {
        try {
            File file = new File(getActivity().getCacheDir(), "circle_cover.jpg");
            InputStream in = getActivity().getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            OutputStream out = null;
            try {
                out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } finally {
                    in.close();
                }
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Background
    void uploadUserHeadImgs(File file) {
        try {
            restClient.setBearerAuth(token.accessToken().getOr(""));
            initHeadImg(restClient.uploadbackimg(new FileSystemResource(file)));
        } catch (Exception e) {
            e.printStackTrace();
            initHeadImg(null);
        }
    }

    @UiThread
    void initHeadImg(Result s) {
        if (s == null) {
            Toast.makeText(getActivity(), "上传失败，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(getActivity(), s.getMsg(), Toast.LENGTH_SHORT).show();
        if (s.getErrCode() == 0 && s.getContent() != null) {
            circleAdapter.setCoverUrl(String.valueOf(s.getContent()));
        }
    }

    @Override
    public void update2loadData(int loadType, ArrayList<Content> contents) {
        if (loadType == TYPE_PULLREFRESH) {
            recyclerView.setRefreshing(false);
            circleAdapter.setDatas(contents);
        } else {
            circleAdapter.getDatas().addAll(contents);
        }
        circleAdapter.notifyDataSetChanged();
        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                page++;
                cData.circleData(getInterface(), "1", token.accessToken().getOr(""), new HashMap<String, String>(), TYPE_UPLOADREFRESH, recyclerView);
            }
        }, 1);
    }

    @Override
    public void update2DeleteCircle(String circleId) {
        cData.circleData("https://api.circle.example/api/forum/jsq/delete?tid=" + circleId, "2", token.accessToken().getOr(""),
                TYPE_PULLREFRESH, recyclerView, circleAdapter, circleId);
    }

    @Override
    public void update2AddFavorite(int circlePosition, Touser addItem) {
        UserInformationContent me = UserInformation.getInstance().getUserInformationContent();
        if (!JudgeSignIn.judge(getActivity()) || me == null) {
            PromptLogin.popUpLoding(getActivity());
            return;
        }
        Content item = circleAdapter.getDatas().get(circlePosition);
        Touser touser = new Touser();
        touser.setUsreid(me.getUid() == null ? null : me.getUid().longValue());
        touser.setUsername(me.getUsername());
        if (item.getAgreeusers() == null) {
            item.setAgreeusers(new ArrayList<Touser>());
        }
        item.getAgreeusers().add(touser);
        circleAdapter.notifyItemChanged(circlePosition + 1);
        clickALike(String.valueOf(item.getTid()), String.valueOf(item.getPid()), circlePosition);
    }

    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {
        UserInformationContent me = UserInformation.getInstance().getUserInformationContent();
        if (!JudgeSignIn.judge(getActivity()) || me == null) {
            PromptLogin.popUpLoding(getActivity());
            return;
        }
        Content item = circleAdapter.getDatas().get(circlePosition);
        if (item.getAgreeusers() != null) {
            for (int i = 0; i < item.getAgreeusers().size(); i++) {
                if (String.valueOf(me.getUid()).equals(String.valueOf(item.getAgreeusers().get(i).getUsreid()))) {
                    item.getAgreeusers().remove(i);
                    circleAdapter.notifyItemChanged(circlePosition + 1);
                    // The same like request toggles the like off again.
                    clickALike(String.valueOf(item.getTid()), String.valueOf(item.getPid()), circlePosition);
                    break;
                }
            }
        }
    }

    @Background
    void clickALike(String tid, String pid, int positions) {
        HashMap<String, String> data = new HashMap<>();
        data.put("tid", tid);
        data.put("pid", pid);
        try {
            restClient.setBearerAuth(token.accessToken().getOr(""));
            refreshInterfaceClickALike(restClient.clickALike(data), positions);
        } catch (Exception e) {
            e.printStackTrace();
            refreshInterfaceClickALike(null, positions);
        }
    }

    @UiThread
    void refreshInterfaceClickALike(Result<String> typeResult, int positions) {
        if (typeResult == null) {
            // A null result means the request failed, so the like or unlike shown is undone.
            UserInformationContent me = UserInformation.getInstance().getUserInformationContent();
            Content item = circleAdapter.getDatas().get(positions);
            if (item.getAgreeusers() == null) {
                item.setAgreeusers(new ArrayList<Touser>());
            }
            boolean removed = false;
            for (int i = 0; i < item.getAgreeusers().size(); i++) {
                if (String.valueOf(me.getUid()).equals(String.valueOf(item.getAgreeusers().get(i).getUsreid()))) {
                    item.getAgreeusers().remove(i);
                    removed = true;
                    break;
                }
            }
            if (!removed) {
                Touser touser = new Touser();
                touser.setUsreid(me.getUid() == null ? null : me.getUid().longValue());
                touser.setUsername(me.getUsername());
                item.getAgreeusers().add(touser);
            }
            circleAdapter.notifyItemChanged(positions + 1);
            Toast.makeText(getActivity(), "服务器没有反应，请稍后再试.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), typeResult.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void update2AddComment(int circlePosition, Postpulishitems addItem) {
        Content item = circleAdapter.getDatas().get(circlePosition);
        item.getPostpulishitems().add(addItem);
        circleAdapter.notifyItemChanged(circlePosition + 1);
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", String.valueOf(addItem.getPid()));
        map.put("tid", String.valueOf(addItem.getTid()));
        map.put("fid", String.valueOf(addItem.getFid()));
        map.put("message", addItem.getMessage());
        if (addItem.getTouid() != null) {
            map.put("touid", String.valueOf(addItem.getTouid()));
        }
        submitComments(map);
        editText.setText("");
    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {
    }

    @Background
    void submitComments(HashMap<String, String> params_c) {
        try {
            restClient.setBearerAuth(token.accessToken().getOr(""));
            refreshInterface(restClient.submitReply(params_c));
        } catch (Exception e) {
            e.printStackTrace();
            refreshInterface(null);
        }
    }

    @UiThread
    void refreshInterface(Result<String> typeResult) {
        if (typeResult == null) {
            Toast.makeText(getActivity(), "评论失败，请检测网络以后再重试。", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), typeResult.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        if (visibility == View.VISIBLE && !JudgeSignIn.judge(getActivity())) {
            PromptLogin.popUpLoding(getActivity());
            return;
        }
        this.commentConfig = commentConfig;
        edittextbody.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            if (commentConfig != null && commentConfig.commentType == CommentConfig.Type.REPLY) {
                editText.setHint("回复 " + commentConfig.replyName);
            } else {
                editText.setHint("评论");
            }
            editText.requestFocus();
            CommonUtils.showSoftInput(editText.getContext(), editText);
            if (commentConfig != null) {
                layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition + 1, 0);
            }
        } else {
            CommonUtils.hideSoftInput(editText.getContext(), editText);
        }
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String errorMsg) {
        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(refreshReceiver);
        }
        if (presenter != null) {
            presenter.recycle();
        }
        super.onDestroy();
    }
}
