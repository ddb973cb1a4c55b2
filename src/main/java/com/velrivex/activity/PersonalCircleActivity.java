/*
 * Shows one user's circle posts in a pull-to-refresh list with load-more paging, and lets the
 * signed-in user like, unlike and comment on them. Loads go through GetCircleData, using a URL
 * built from the uid extra and the shared page counter. Results come back through the
 * CircleContract.View callbacks, which replace or extend the adapter data. Likes and comments are
 * applied to the list at once, and then sent on background threads. Failed likes are rolled back
 * on the UI thread. A global layout listener measures the soft keyboard and scrolls the list so
 * the item being commented on stays above the input bar.
 */
package com.velrivex.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.multidex.MultiDex;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.velrivex.adapter.CircleAdapter;
import com.velrivex.bean.CommentConfig;
import com.velrivex.json.circle.Content;
import com.velrivex.json.circle.Postpulishitems;
import com.velrivex.json.circle.Touser;
import com.velrivex.mvp.contract.CircleContract;
import com.velrivex.mvp.presenter.CirclePresenter;
import com.velrivex.mvp.presenter.GetCircleData;
import com.velrivex.myinterface.CircleInterface;
import com.velrivex.utils.CommonUtils;
import com.velrivex.widgets.CommentListView;
import com.velrivex.widgets.dialog.UpLoadDialog;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.user.UserInformationContent;
import com.example.data_library.JudgeSignIn;
import com.example.data_library.PromptLogin;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.myinterface.RestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

@EActivity(R.layout.personal_circle)
public class PersonalCircleActivity extends Activity implements CircleContract.View {
    /**
     * Created in initView and also called directly from initAfter, so initView must run before the
     * posted first refresh.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Zero-based page number placed in the list URL; refresh resets it to 0, each load-more raises
     * it by one, and a failed load-more lowers it again.
     */
    int page;
    /**
     * Load type passed to GetCircleData and back into update2loadData: 1 replaces the list, 2
     * appends to it.
     */
    private final static int TYPE_PULLREFRESH = 1;
    private final static int TYPE_UPLOADREFRESH = 2;
    @RestService
    RestClient restClient;
    @Pref
    Token_ token;
    String pages = "page=";
    String url = "https://api.circle.example/api/forum/post/selfjiushangquan?uid=";

    GetCircleData cData;
    @Extra
    String uid; // 个人主页uid
    @ViewById(R.id.personal_circle_title)
    RelativeLayout topics_title;
    @ViewById(R.id.personal_circle_back)
    RippleView back;
    @Extra
    String name; // 个人主页用户名
    Context mContext;
    long mLastTime=0;
    long mCurTime=0;
    private SuperRecyclerView recyclerViews;
    private CircleAdapter circleAdapter;
    private LinearLayoutManager layoutManager;

    private CommentConfig commentConfig;
    private LinearLayout edittextbody;
    private EditText editText;
    private ImageView sendIv;

    /**
     * Stays true after a pull refresh and becomes false once the more listener first fires, so the
     * scroll-to-bottom check loads pages only after that point.
     */
    private   boolean ft=true;


    private CirclePresenter presenter;
    private UpLoadDialog uploadDialog;
    /**
     * The next four fields are filled by the layout listener and by the measuring step;
     * getListviewOffset combines them into a scroll offset.
     */
    private int screenHeight;
    private int editTextBodyHeight;
    private int currentKeyboardH;
    private int selectCircleItemH;
    private int selectCommentItemOffset;
    public static final int RESULT_OK = 0xFFFFFFFF;  // -1

    UserInformationContent informationContent;
    @Override
    public void onDestroy() {
        if (presenter != null)
        {
            presenter.recycle();
        }
        super.onDestroy();
    }

    /**
     * Passed to GetCircleData; on a failed append it takes back the page increment, so the next
     * try asks for the same page again.
     */
    CircleInterface circleInterface = new CircleInterface() {
        @Override
        public void errorHandling(int error) {
            // 网络连接出错处理
            if (error == TYPE_UPLOADREFRESH && page > 0) page--;
        }
    };
    @AfterViews
    void initViews(){
        mContext=this;
        informationContent = UserInformation.getInstance().getUserInformationContent();
        back.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                finish();
            }
        });
        page = 0;
        // initAfter builds the presenter and data loader that the scroll, refresh and send
        // handlers use, so page must be set first.
        initAfter();
    }


    public void initAfter()
    {
        MultiDex.install(this);
        presenter = new CirclePresenter(this); // 初始化控制层，passing: 视图接口
        cData = new GetCircleData(presenter,this,circleInterface); // passing:控制器接口
        initView();
        // Posting waits until the swipe view is attached; the listener is then called directly
        // because setRefreshing only shows the spinner and does not start a load.
        recyclerViews.getSwipeToRefresh().post(new Runnable() {
            @Override
            public void run() {
                recyclerViews.setRefreshing(true);
                refreshListener.onRefresh();
            }
        });
    }

    private void initView() {
        initUploadDialog();
        recyclerViews = (SuperRecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerViews.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        recyclerViews.setLayoutManager(layoutManager);
        recyclerViews.getMoreProgressView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        // While the comment bar is open, the first touch on the list only closes it and is
        // consumed, so the list does not scroll or click.
        recyclerViews.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (edittextbody.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE, null);
                    return true;
                }
                return false;
            }
        });
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerViews.setLoadingMore(false);
                myResult();
            }
        };

        recyclerViews.setRefreshListener(refreshListener);
        recyclerViews.setOnScrollListener(new RecyclerView.OnScrollListener() {
            int mScrollThreshold;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 判断是否滚动到底部
                if (isSlideToBottom(recyclerView) && recyclerViews.isLoadingMore() == false && ft == false ) {
                    page++;
                    cData.circleData(getInterface(), "1", token.accessToken().getOr(""), new HashMap<String, String>(), TYPE_UPLOADREFRESH, recyclerViews);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Requests through MyApplication are paused while the list moves and resumed once
                // it is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    MyApplication.resumeRequests(mContext);
                } else
                    MyApplication.pauseRequests(mContext);
            }
        });
        circleAdapter = new CircleAdapter(this,0,uid,name,false,false);
        circleAdapter.setBgItem(new CircleAdapter.OnBgItemClickListener() {
            @Override
            public void onBgItemClick() {
            }
        });
        circleAdapter.setCirclePresenter(presenter);
        recyclerViews.setAdapter(circleAdapter);
        edittextbody = (LinearLayout) findViewById(R.id.editTextBodyLl);
        editText = (EditText) findViewById(R.id.circleEt);
        sendIv = (ImageView) findViewById(R.id.sendIv);
        sendIv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                informationContent = UserInformation.getInstance().getUserInformationContent();
                // The user is read again on each send, because the sign-in state may have changed
                // since the activity opened.
                if (JudgeSignIn.judge() && informationContent != null) {
                    if (presenter != null) {
                        String content = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            Toast.makeText(PersonalCircleActivity.this, "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // commentConfig comes from the last updateEditTextBodyVisible call that
                        // opened the bar, and it picks the post whose data is passed along.
                        presenter.addComment(content, commentConfig,circleAdapter.getDatas().get(commentConfig.circlePosition),informationContent.getUid(),informationContent.getUsername());
                    }
                    updateEditTextBodyVisible(View.GONE, null);
                }
                else
                {
                    PromptLogin.popUpLoding(PersonalCircleActivity.this);
                }
            }
        });
        setViewTreeObserver();
    }
    /**
     * True when the visible extent plus the scroll offset reaches the total range, e.g. 800 + 1200
     * >= 2000; a list shorter than the screen also counts as at the bottom.
     */
    public boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    private void initUploadDialog() {
        uploadDialog = new UpLoadDialog(this);
    }

    @Click(R.id.personal_circle_title)
    void initTitle(){
        // Two taps within 300 ms, e.g. at 1000 ms and 1250 ms, scroll the list to the top; both
        // times are then zeroed so a third tap starts a new pair.
        mLastTime = mCurTime;
        mCurTime = System.currentTimeMillis();
        if (mCurTime - mLastTime < 300) {
            mCurTime=0;
            mLastTime=0;
            // 说明是双击，双击时你要做的事情
            circleAdapter.MoveToPosition(layoutManager,recyclerViews.getRecyclerView(),0);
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
    }

    void myResult()
    {
        // Resetting ft stops scroll-triggered loading until the more listener fires again after
        // this refresh.
        ft=true;
        page = 0;
        cData.circleData(getInterface(),"1", token.accessToken().getOr(""), new HashMap<>(), TYPE_PULLREFRESH,recyclerViews);
    }

    /**
     * 刷新之后的处理交给Presenter控制
     *
     * @param loadType
     * @param contents
     */
    @Override
    public void update2loadData(int loadType, ArrayList<Content> contents) {

        // Type 1 replaces all data and stops the spinner; type 2 appends to the adapter's own
        // list.
        if (loadType == TYPE_PULLREFRESH) {
            // 下拉刷新
            recyclerViews.setRefreshing(Boolean.valueOf(false));
            circleAdapter.setDatas(contents);

        }
        else if (loadType == TYPE_UPLOADREFRESH) {
            circleAdapter.getDatas().addAll(contents);
        }
        if (contents.size()<=0&&(page!=1)){Toast.makeText(this,"没有数据了",Toast.LENGTH_LONG).show();}
        circleAdapter.notifyDataSetChanged();

        // A new more listener is set after each load; its threshold of 1 asks for more when the
        // last item is close to the bottom.
        OnMoreListener listener = new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // 上拉刷新
                ft = false;
                page++;
                cData.circleData(getInterface(),"1", token.accessToken().getOr(""), new HashMap<>(), TYPE_UPLOADREFRESH,recyclerViews);
            }
        };
        recyclerViews.setupMoreListener(listener,1);
    }

    /**
     * 删除动态之后的操作
     *
     * @param circleId 动态的Id
     */
    @Override
    public void update2DeleteCircle(String circleId)
    {
        // This local url hides the list URL field; the post id is appended to it as the tid
        // parameter.
        String url = "https://api.circle.example/api/forum/jsq/delete?tid=";
        cData.circleData(url+circleId,"2",token.accessToken().getOr(""),TYPE_PULLREFRESH,recyclerViews,circleAdapter, circleId);
    }

    String getInterface()
    {
        // Joins the list URL, the uid extra and "&page=" with the current page, e.g. uid 42 on
        // page 3 ends in "uid=42&page=3".
        return (url+uid+"&"+pages+page);
    }

    @Override
    public void update2AddFavorite(int circlePosition, Touser addItem)
    {
        informationContent = UserInformation.getInstance().getUserInformationContent();
        if (JudgeSignIn.judge() && informationContent != null) {
            // The like is added to the data at once and sent afterwards;
            // refreshInterfaceClickALike takes it back if the request fails.
            Content item = circleAdapter.getDatas().get(circlePosition);
            Touser touser = new Touser();
            touser.setUsreid(Long.parseLong(String.valueOf(informationContent.getUid())));
            touser.setUsername(informationContent.getUsername());
            if (item.getAgreeusers() == null) {
                ArrayList<Touser> arrayList = new ArrayList<>();
                arrayList.add(touser);
                item.setAgreeusers(arrayList);
            } else {
                item.getAgreeusers().add(touser);
            }
            // Adapter rows are one ahead of the data indices, the same +1 used for scrolling and
            // measuring in this class.
            circleAdapter.notifyItemChanged(circlePosition + 1);
            clickALike(String.valueOf(item.getTid()), String.valueOf(item.getPid()), circlePosition);
        }
        else {
            PromptLogin.popUpLoding(this);
        }
    }

    /**
     * 删除点赞之后的操作
     *
     * @param circlePosition 动态的位置
     * @param favortId       点赞Id
     */
    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {
        informationContent = UserInformation.getInstance().getUserInformationContent();
        if (JudgeSignIn.judge() && informationContent != null) {
            Content item = circleAdapter.getDatas().get(circlePosition);
            if (item.getAgreeusers() != null) {
                ArrayList<Touser> items = item.getAgreeusers();
                // Only the first entry whose id matches the current uid as text is removed; then
                // the same like request as in update2AddFavorite is sent.
                for (int i = 0; i < items.size(); i++) {
                    if (String.valueOf(informationContent.getUid()).equals(String.valueOf(items.get(i).getUsreid()))) {
                        items.remove(i);
                        circleAdapter.notifyDataSetChanged();
                        clickALike(String.valueOf(item.getTid()), String.valueOf(item.getPid()), circlePosition);
                        break;
                    }
                }
            }
        }
        else
        {
            PromptLogin.popUpLoding(this);
        }
    }

    @Background
    void clickALike(String tid, String pid, int positions)
    {
        // Only the post's tid is sent; pid is passed in but not used. The same request serves for
        // both like and unlike.
        HashMap<String, String> data = new HashMap<>();
        data.put("tid", tid);
        try {
            restClient.setBearerAuth(token.accessToken().getOr(""));
            // Any exception, including a failed request, is turned into a null result for the
            // UI-thread handler.
            Result<String> result = restClient.clickALike(data);
            refreshInterfaceClickALike(result,positions);
        } catch (Exception exception) {
            refreshInterfaceClickALike(null, positions);
        }
    }

    @UiThread
    void refreshInterfaceClickALike(Result<String> result, int positions)
    {
        // A null result means the request failed, so the like or unlike shown in the list is undone.
        if (result == null)
        {
            Content item = circleAdapter.getDatas().get(positions);
            ArrayList<Touser> items = item.getAgreeusers();
            if (items == null) {
                items = new ArrayList<>();
                item.setAgreeusers(items);
            }
            boolean removed = false;
            // The rollback toggles: if the current user is in the list they are removed, otherwise
            // they are added back, so it undoes either a like or an unlike.
            for (int i = 0; i < items.size(); i++) {
                if (String.valueOf(informationContent.getUid()).equals(String.valueOf(items.get(i).getUsreid()))) {
                    items.remove(i);
                    removed = true;
                    break;
                }
            }
            if (!removed) {
                Touser touser = new Touser();
                touser.setUsreid(Long.parseLong(String.valueOf(informationContent.getUid())));
                touser.setUsername(informationContent.getUsername());
                items.add(touser);
            }
            circleAdapter.notifyDataSetChanged();
            Toast.makeText(this, "操作失败，请检测网络以后再重试。", Toast.LENGTH_SHORT).show();
            return;
        }
        // For a response, a message is shown only when errCode is 0.
        if (result.getErrCode() == 0)
        {
            Toast.makeText(this, result.getMsg(),Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * 添加评论之后的操作
     *
     * @param circlePosition 动态的位置
     * @param addItem        评论实体
     */
    @Override
    public void update2AddComment(int circlePosition, Postpulishitems addItem) {
        if (JudgeSignIn.judge()) {
            Content item = circleAdapter.getDatas().get(circlePosition);
            // The comment is shown in the list before the server confirms it, and it is not
            // removed if submitComments fails.
            item.getPostpulishitems().add(addItem);
            circleAdapter.notifyDataSetChanged();
            HashMap<String, String> map = new HashMap<>();
            map.put("pid", String.valueOf(addItem.getPid()));
            map.put("tid", String.valueOf(addItem.getTid()));
            map.put("fid", String.valueOf(addItem.getFid()));
            map.put("message", addItem.getMessage());
            submitComments(map);
        }
        else {
            PromptLogin.popUpLoding(this);
        }
        // The input is cleared whether or not the user is signed in.
        editText.setText("");
    }

    /**
     * 删除评论之后的操作
     *
     * @param circlePosition 动态的位置
     * @param commentId      评论Id
     */
    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {

    }
    @Background
    void submitComments(HashMap<String, String> map)
    {
        // setBearerAuth runs outside the try, so only the request itself is turned into a null
        // result.
        restClient.setBearerAuth(token.accessToken().getOr(""));
        try {
            Result<String> result = restClient.submitReply(map);
            refreshInterface(result);
        } catch (Exception exception) {
            exception.printStackTrace();
            refreshInterface(null);
        }
    }
    @UiThread
    void refreshInterface(Result<String> result)
    {
        if(result==null){
            Toast.makeText(this,"评论失败，请检测网络以后再重试。",Toast.LENGTH_SHORT ).show();
        }else{
            Toast.makeText(this,result.getMsg(),Toast.LENGTH_SHORT ).show();}
    }

    /**
     * 更新 EidtText 状态
     *
     * @param visibility   EidtText 状态 show：GONE
     * @param commentConfig
     */
    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        // Hiding the bar passes null, which clears commentConfig and stops the keyboard listener
        // from scrolling.
        this.commentConfig = commentConfig;
        edittextbody.setVisibility(visibility);
        // Measuring happens before the keyboard opens, while the chosen item is still at its
        // current place on screen.
        measureCircleItemHighAndCommentItemOffset(commentConfig);
        if (View.VISIBLE == visibility) {
            editText.requestFocus();
            //弹出键盘
            CommonUtils.showSoftInput(editText.getContext(), editText);
        } else if (View.GONE == visibility) {
            //隐藏键盘
            CommonUtils.hideSoftInput(editText.getContext(), editText);
        }
    }

    private void setViewTreeObserver() {
        final RelativeLayout bodyLayout = (RelativeLayout) findViewById(R.id.bodyLayout);
        final ViewTreeObserver swipeRefreshLayoutVTO = bodyLayout.getViewTreeObserver();
        swipeRefreshLayoutVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                bodyLayout.getWindowVisibleDisplayFrame(r);
                int statusBarH = getStatusBarHeight();//状态栏高度
                int screenH = bodyLayout.getRootView().getHeight();
                // The top is forced to the status bar height, so the keyboard height is measured
                // from a fixed top edge.
                if (r.top != statusBarH) {
                    r.top = statusBarH;
                }
                // E.g. screen 1920, status bar 60, visible bottom 1100 gives 1920 - (1100 - 60) =
                // 880; with no keyboard, bottom 1920 gives 60.
                int keyboardH = screenH - (r.bottom - r.top);
                // The scroll below triggers another layout pass, so only a change in keyboard
                // height is acted on.
                if (keyboardH == currentKeyboardH) {//有变化时才处理，否则会陷入死循环
                    return;
                }
                currentKeyboardH = keyboardH;
                screenHeight = screenH;//应用屏幕的高度
                editTextBodyHeight = edittextbody.getHeight();
                // Under 150 px is taken to mean no keyboard, e.g. the 60 from the status bar
                // alone, and the comment bar is closed.
                if (keyboardH < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE, null);
                    return;
                }
                //偏移listview
                if (layoutManager != null && commentConfig != null) {
                    layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition + 1, getListviewOffset(commentConfig));
                }
            }
        });
    }

    /**
     * 获取状态栏高度
     * @return
     */
    private int getStatusBarHeight(){
        int result = 0;
        // Returns 0 when the platform has no status_bar_height dimension.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if(resourceId > 0){
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * listView 需要位移的距离
     * @param commentConfig
     * @return
     */
    private int getListviewOffset(CommentConfig commentConfig) {
        if (commentConfig == null) {
            return 0;
        }
        // The space left above keyboard, input bar and title once the item fits there, e.g. 1920 -
        // 500 - 880 - 120 - 150 = 270.
        int offset = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight - topics_title.getHeight();
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            //回复评论的情况
            offset = offset + selectCommentItemOffset;
        }
        return offset;
    }

    /**
     * 测量偏移量
     * @param commentConfig
     */
    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        if (commentConfig == null)
            return;
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        //只能返回当前可见区域（列表可滚动）的子项
        View selectCircleItem = layoutManager.getChildAt(commentConfig.circlePosition + 1 - firstPosition);
        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            //回复评论的情况
            CommentListView commentLv = (CommentListView) selectCircleItem.findViewById(R.id.commentList);
            if (commentLv != null) {
                //找到要回复的评论view,计算出该view距离所属动态底部的距离
                View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
                if (selectCommentItem != null) {
                    //选择的commentItem距选择的CircleItem底部的距离
                    selectCommentItemOffset = 0;
                    // Walks up from the comment, adding at each level the gap between the child's
                    // bottom and its parent's height, until it reaches the post row; e.g. 200 - 80
                    // plus 450 - 400 gives 170.
                    View parentView = selectCommentItem;
                    do {
                        int subItemBottom = parentView.getBottom();
                        parentView = (View) parentView.getParent();
                        if (parentView != null) {
                            selectCommentItemOffset += (parentView.getHeight() - subItemBottom);
                        }
                    } while (parentView != null && parentView != selectCircleItem);
                }
            }
        }
    }
}
