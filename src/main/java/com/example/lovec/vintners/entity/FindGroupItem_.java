/*
 * Adds layout inflation, view binding and thread switching to FindGroupItem through the
 * AndroidAnnotations runtime. The constructor runs init_, which creates the location, token and
 * REST client helpers and registers this view with its own notifier. Either build() or the layout
 * inflater then calls onFinishInflate. That method inflates find_group_item once and fires the
 * notifier, so onViewChanged binds the five child views. showAuthentication is posted to the main
 * thread and getAuthentication runs on a background executor, and both then delegate to the
 * superclass.
 */
package com.example.lovec.vintners.entity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.authority.authent.AuthenticationResult;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.method.FindItemContents;
import com.example.lovec.vintners.myinterface.LocationListener_;
import com.example.lovec.vintners.myinterface.OfferRestClient_;
import com.example.lovec.vintners.myinterface.Token_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FindGroupItem_
    extends FindGroupItem
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes inflation happen at most once, even when onFinishInflate is reached both from build()
     * and from the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FindGroupItem_(Context context) {
        super(context);
        init_();
    }

    /**
     * For creating the view in code: no inflater will call onFinishInflate, so it is called here
     * to inflate the layout and bind the child views before the instance is returned.
     */
    public static FindGroupItem build(Context context) {
        FindGroupItem_ instance = new FindGroupItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.find_group_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is swapped for this view's own notifier while the helpers are built,
        // so this view's listener registration attaches to it. The previous notifier is put back
        // at the end, so views built afterwards are not tied to this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        location = new LocationListener_(getContext());
        token = new Token_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        offerRestClient = new OfferRestClient_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Called once, from onFinishInflate after inflation; until then all five view fields are
        // null.
        img_icon = ((ImageView) hasViews.findViewById(R.id.item_icon));
        tv_title = ((TextView) hasViews.findViewById(R.id.item_title));
        tv_describe = ((TextView) hasViews.findViewById(R.id.item_describe));
        tv_detailed = ((TextView) hasViews.findViewById(R.id.item_detailed));
        linearLayout = ((RippleView) hasViews.findViewById(R.id.item_linearLayout_rl));
    }

    @Override
    void showAuthentication(final AuthenticationResult result) {
        // Runs the superclass method on the main thread with no delay, so it can update views even
        // when called from the background task below.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                FindGroupItem_.super.showAuthentication(result);
            }

        }
                , 0);
    }

    @Override
    void getAuthentication(final Fragment fragment, final FindItemContents findItemContents) {
        // Runs the superclass method off the main thread. Any Throwable is passed to the default
        // uncaught-exception handler, so it is not lost silently inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    FindGroupItem_.super.getAuthentication(fragment, findItemContents);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
