/*
 * Opens a news-detail screen and wires it to the AndroidAnnotations runtime. The IntentBuilder_
 * puts an id, titles, url, imgs and title into the Intent as string extras, and injectExtras_
 * copies them back into the ActivityNewsDetailed fields. onCreate creates the token and REST
 * client and reads the extras, then sets the layout, which calls onViewChanged to bind views,
 * attach click handlers and finally call initViews. The data-loading overrides (initDatas,
 * initData, getRelevant, getNewsComment, submitComments) run the parent's method on a
 * BackgroundExecutor thread. The refresh overrides (refreshContent, relevant, refreshComment,
 * refresh) hand the parent's method to the UI thread, so background results can update views.
 */
package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.Page;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.newlist.NewsComment;
import com.example.lovec.vintners.json.newsdetails.NewsDateils;
import com.example.lovec.vintners.json.relevant.NewsRelevant;
import com.example.lovec.vintners.myinterface.RestClient_;
import com.example.lovec.vintners.myinterface.Token_;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of ActivityNewsDetailed; the parent's fields and methods are reached through super, so
 * its behaviour stays in the parent while this class chooses the thread each call runs on.
 */
public final class ActivityNewsDetailed_
    extends ActivityNewsDetailed
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by the IntentBuilder_ setters and injectExtras_; renaming one on only one
     * side makes that value arrive as the field's previous value.
     */
    public static final String ID_EXTRA = "id";
    public static final String IMGS_EXTRA = "imgs";
    public static final String TITLES_EXTRA = "titles";
    public static final String TITLE_EXTRA = "title";
    public static final String URL_EXTRA = "url";
    /**
     * One notifier per instance; it collects the listeners registered during init_ and is fired by
     * each setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the static current one, so registerOnViewChangedListener
        // in init_ adds this activity to onViewChangedNotifier_ and not to another screen's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so token, restClient and the extra fields are already set if
        // the parent's onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores whatever notifier was current before, so later registrations elsewhere are not
        // added to this screen.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires notifyViewChanged, which runs onViewChanged; views and
        // initViews are therefore ready only after this line.
        setContentView(R.layout.activity_news_detailed);
    }

    private void init_(Bundle savedInstanceState) {
        // Token_ and RestClient_ are created per activity with this as context.
        token = new Token_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        restClient = new RestClient_(this);
    }

    /**
     * Each setContentView overload calls super first and then notifies, so onViewChanged always
     * sees the new view hierarchy; calling setContentView again re-binds views and re-adds click
     * listeners.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry points for opening this screen; chain the extra setters and then start the builder.
     */
    public static ActivityNewsDetailed_.IntentBuilder_ intent(Context context) {
        return new ActivityNewsDetailed_.IntentBuilder_(context);
    }

    public static ActivityNewsDetailed_.IntentBuilder_ intent(Fragment fragment) {
        return new ActivityNewsDetailed_.IntentBuilder_(fragment);
    }

    public static ActivityNewsDetailed_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ActivityNewsDetailed_.IntentBuilder_(supportFragment);
    }

    /**
     * Binds the views by id, sets a click handler on each clickable view, then calls initViews
     * once the fields are set.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        xRecyclerView = ((XRecyclerView) hasViews.findViewById(R.id.XRecyclerView));
        mLoadingView = ((UniversalLoadingView) hasViews.findViewById(R.id.UniversalLoadingView));
        ib_collection = ((ImageButton) hasViews.findViewById(R.id.myNavigation1Collection));
        tv_title = ((TextView) hasViews.findViewById(R.id.myNavigation1Title));
        news_comment_more = ((TextView) hasViews.findViewById(R.id.news_comment_more));
        tv_commentNum = ((TextView) hasViews.findViewById(R.id.mybottomnavigation_Number));
        // These four views are kept only long enough to attach click handlers and are not stored
        // in fields.
        View view_myNavigation1Back = hasViews.findViewById(R.id.myNavigation1Back);
        View view_mybottomnavigation_Numberimg = hasViews.findViewById(R.id.mybottomnavigation_Numberimg);
        View view_mybottomnavigation_Content = hasViews.findViewById(R.id.mybottomnavigation_Content);
        View view_mybottomnavigation_fx = hasViews.findViewById(R.id.mybottomnavigation_fx);
        // Each handler is attached only when findViewById found the view, so a layout without that
        // id skips the handler and does not crash.
        if (view_myNavigation1Back!= null) {
            view_myNavigation1Back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ActivityNewsDetailed_.this.back();
                }

            });
        }
        if (view_mybottomnavigation_Numberimg!= null) {
            view_mybottomnavigation_Numberimg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ActivityNewsDetailed_.this.comment();
                }

            });
        }
        // news_comment_more is a stored field, so its null check also protects the listener; the
        // field stays null if the layout lacks the view.
        if (news_comment_more!= null) {
            news_comment_more.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ActivityNewsDetailed_.this.onClickMorea();
                }

            });
        }
        if (ib_collection!= null) {
            ib_collection.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ActivityNewsDetailed_.this.clivkCollection();
                }

            });
        }
        if (view_mybottomnavigation_Content!= null) {
            view_mybottomnavigation_Content.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ActivityNewsDetailed_.this.clickContent();
                }

            });
        }
        if (view_mybottomnavigation_fx!= null) {
            view_mybottomnavigation_fx.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ActivityNewsDetailed_.this.clickShare();
                }

            });
        }
        // Runs after every field above is bound, so initViews can use them.
        initViews();
    }

    /**
     * A field is overwritten only when its key is present; a missing key leaves the field at its
     * current value, and a null extras Bundle changes nothing.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(ID_EXTRA)) {
                id = extras_.getString(ID_EXTRA);
            }
            if (extras_.containsKey(TITLES_EXTRA)) {
                titles = extras_.getString(TITLES_EXTRA);
            }
            if (extras_.containsKey(URL_EXTRA)) {
                url = extras_.getString(URL_EXTRA);
            }
            if (extras_.containsKey(IMGS_EXTRA)) {
                imgs = extras_.getString(IMGS_EXTRA);
            }
            if (extras_.containsKey(TITLE_EXTRA)) {
                title = extras_.getString(TITLE_EXTRA);
            }
        }
    }

    /**
     * Re-reads the extras when the Intent is replaced, so the fields follow the new Intent; keys
     * absent from it keep the old values.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    void refreshContent(final NewsDateils dateils) {
        // Wraps the parent call in a Runnable for UiThreadExecutor so it runs on the UI thread
        // even when called from a background task; the delay of 0 adds no wait.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ActivityNewsDetailed_.super.refreshContent(dateils);
            }
        }, 0L);
    }

    @Override
    void relevant(final NewsRelevant newsRelevant) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ActivityNewsDetailed_.super.relevant(newsRelevant);
            }
        }, 0L);
    }

    @Override
    void refreshComment(final Result<Page<NewsComment>> result, final Boolean ft) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ActivityNewsDetailed_.super.refreshComment(result, ft);
            }
        }, 0L);
    }

    @Override
    void refresh(final Result<String> result, final String message) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ActivityNewsDetailed_.super.refresh(result, message);
            }
        }, 0L);
    }

    /**
     * Runs the parent's loading code on a BackgroundExecutor thread, so the network call does not
     * block the UI; the parent reports results through the UI-thread refresh methods above.
     */
    @Override
    void initDatas(final String id) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ActivityNewsDetailed_.super.initDatas(id);
                } catch (Throwable e) {
                    // Any Throwable from the background call is passed to the default uncaught
                    // exception handler, so a failure is reported as for an uncaught exception
                    // instead of being lost in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    void initData(final String id) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ActivityNewsDetailed_.super.initData(id);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    void getRelevant(final String id) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ActivityNewsDetailed_.super.getRelevant(id);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    void getNewsComment(final String id, final Integer page, final Boolean ft) {
        // page and ft are passed through unchanged to the parent's getNewsComment on the
        // background thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ActivityNewsDetailed_.super.getNewsComment(id, page, ft);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    void submitComments(final HashMap<String, String> map) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ActivityNewsDetailed_.super.submitComments(map);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Fluent builder for the Intent that opens this activity; which constructor was used decides
     * how startForResult launches it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActivityNewsDetailed_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActivityNewsDetailed_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the Intent context and keeps the fragment so
            // results are delivered to it.
            super(fragment.getActivity(), ActivityNewsDetailed_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ActivityNewsDetailed_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ == null) {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        // ActivityCompat passes the request code and the last set options to the
                        // Activity.
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the screen
                        // is started with a plain startActivity and the request code is dropped.
                        context.startActivity(intent, lastOptions);
                    }
                } else {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                }
            }
            // Returned so the caller can chain a follow-up step on the same context.
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores its string under the matching *_EXTRA key and returns this builder
         * cast back to IntentBuilder_ for chaining.
         */
        public ActivityNewsDetailed_.IntentBuilder_ id(String id) {
            return ((ActivityNewsDetailed_.IntentBuilder_) super.extra(ID_EXTRA, id));
        }

        public ActivityNewsDetailed_.IntentBuilder_ titles(String titles) {
            return ((ActivityNewsDetailed_.IntentBuilder_) super.extra(TITLES_EXTRA, titles));
        }

        public ActivityNewsDetailed_.IntentBuilder_ url(String url) {
            return ((ActivityNewsDetailed_.IntentBuilder_) super.extra(URL_EXTRA, url));
        }

        public ActivityNewsDetailed_.IntentBuilder_ imgs(String imgs) {
            return ((ActivityNewsDetailed_.IntentBuilder_) super.extra(IMGS_EXTRA, imgs));
        }

        public ActivityNewsDetailed_.IntentBuilder_ title(String title) {
            return ((ActivityNewsDetailed_.IntentBuilder_) super.extra(TITLE_EXTRA, title));
        }

    }

}
