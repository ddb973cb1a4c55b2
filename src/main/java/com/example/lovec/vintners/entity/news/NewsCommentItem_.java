package com.example.lovec.vintners.entity.news;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.control_library.Iamgshape.widget.CircleImageView;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.news.NewsUserCommentBaseAdapter_;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.newsdetails.NewsLikes;
import com.example.lovec.vintners.myinterface.RestClient_;
import com.example.lovec.vintners.myinterface.Token_;

import java.util.HashMap;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that wires NewsCommentItem to AndroidAnnotations at run time. It creates the
 * preference, adapter and REST client objects, inflates the layout once, binds the view fields and
 * moves the annotated methods onto the right threads. init_ runs from the constructor before any
 * view exists, and onViewChanged fills the view fields once inflation sends its notice. build
 * creates an instance and inflates it immediately. onClickLikes and submitComments are handed to
 * the background executor, while refreshLikes and refresh are posted to the UI thread, each then
 * running the parent's body.
 */
public final class NewsCommentItem_ extends NewsCommentItem implements HasViews, OnViewChangedListener {

    /**
     * Guards inflation so that calling onFinishInflate more than once inflates the layout only on
     * the first call.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NewsCommentItem_(Context context) {
        super(context);
        init_();
    }

    public static NewsCommentItem build(Context context) {
        NewsCommentItem_ instance = new NewsCommentItem_(context);
        // Calling onFinishInflate here inflates the layout and binds the views, so a built item is
        // ready for initData right away.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates the layout into this view itself, then notifies so onViewChanged can look
            // up the child views.
            inflate(getContext(), R.layout.news_comment_itme, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier while listeners are registered, then restores the
        // previous one, so the registration is tied to this view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        token = new Token_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Dependencies are created here before any view exists; view fields are filled later in
        // onViewChanged.
        adapter = NewsUserCommentBaseAdapter_.getInstance_(getContext());
        restClient = new RestClient_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        user_img = ((CircleImageView) hasViews.findViewById(R.id.user_img));
        tv_userName = ((TextView) hasViews.findViewById(R.id.tv_userName));
        tv_recovery_time = ((TextView) hasViews.findViewById(R.id.tv_recovery_time));
        like = hasViews.findViewById(R.id.like);
        tv_like_num = ((TextView) hasViews.findViewById(R.id.tv_like_num));
        like_img = ((ImageView) hasViews.findViewById(R.id.like_img));
        tv_comment = ((TextView) hasViews.findViewById(R.id.tv_comment));
        listView = ((ListView) hasViews.findViewById(R.id.comment_list));
    }

    @Override
    void refreshLikes(final Result<NewsLikes> result, final int position, final int typePosition, final OnClickLikes onClickLikes) {
        // Posts the parent body to the UI thread with no delay, so a result from the background
        // REST call can update views safely on that thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                NewsCommentItem_.super.refreshLikes(result, position, typePosition, onClickLikes);
            }
        }, 0L);
    }

    @Override
    void refresh(final Result<String> result, final String message, final OnClickComment onClickComment, final int position, final int typePosition) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                NewsCommentItem_.super.refresh(result, message, onClickComment, position, typePosition);
            }
        }, 0L);
    }

    @Override
    void onClickLikes(final String aid, final int position, final int typePosition, final OnClickLikes onClickLikes) {
        // Runs the parent body on the background executor. Any Throwable escaping the parent's own
        // catch is handed to the thread's default uncaught handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    NewsCommentItem_.super.onClickLikes(aid, position, typePosition, onClickLikes);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void submitComments(final HashMap<String, String> map, final OnClickComment onClickComment, final int position, final int typePosition) {
        // Same background handoff as onClickLikes, used here for sending a reply.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    NewsCommentItem_.super.submitComments(map, onClickComment, position, typePosition);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
