/*
 * Subclass that carries out what ContactsCircleGroup's annotations declare. The constructor runs
 * init_, which creates the token preferences and the REST client and registers for view binding.
 * build then calls onFinishInflate, which inflates the layout once and triggers onViewChanged;
 * that method looks up each child view by id into the parent's fields, so views exist before
 * initData runs. The two overrides run collectcontact on a background executor and myUiThread on
 * the main thread.
 */
package com.evronia.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.myinterface.CirleClient_;
import com.example.lovec.vintners.myinterface.Token_;
import com.evronia.json.AuthContact;
import com.evronia.json.Contacts.ContactsContentList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContactsCircleGroup_ extends ContactsCircleGroup implements HasViews, OnViewChangedListener {
    /**
     * Prevents a second inflation if onFinishInflate is called again after build has already
     * called it.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ContactsCircleGroup_(Context context) {
        super(context);
        init_();
    }

    public static ContactsCircleGroup build(Context context) {
        ContactsCircleGroup_ instance = new ContactsCircleGroup_(context);
        // A view created in code is not inflated from XML, so onFinishInflate is called here by
        // hand to inflate and bind the views.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates into this view, making the card the parent of the layout's children.
            inflate(getContext(), R.layout.contacts_circle_item, this);
            // Calls onViewChanged on this registered listener, which fills the view fields.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this instance's notifier so that the registration below targets it, then
        // restores the previous notifier so any view being built around this one keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        token = new Token_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        cirleClient = new CirleClient_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field takes whatever view has that id; the casts require the layout's views to be
        // of these types.
        contacts_details = (RippleView) hasViews.findViewById(R.id.contacts_details);
        headImg = (RoundImageView) hasViews.findViewById(R.id.user_head_img);
        tv_userName = (TextView) hasViews.findViewById(R.id.user_name_tv);
        isrealauth_img = (ImageView) hasViews.findViewById(R.id.isrealauth_img);
        tv_job = (TextView) hasViews.findViewById(R.id.user_job_tv);
        tv_company_name = (TextView) hasViews.findViewById(com.example.brirerix.R.id.company_name_tv);
        isbusinessauth_img = (ImageView) hasViews.findViewById(R.id.isbusinessauth_img);
        contacts_Collection = (RippleView) hasViews.findViewById(R.id.contacts_Collection);
        contacts_Complaint = (RippleView) hasViews.findViewById(R.id.contacts_Complaint);
        collection_img = (ImageView) hasViews.findViewById(R.id.collection_img);
        collection_tv = (TextView) hasViews.findViewById(R.id.collection_tv);
        contacts_Complaint_tv = (TextView) hasViews.findViewById(R.id.contacts_Complaint_tv);
    }

    @Override
    void myUiThread(final AuthContact authContact, final int position, final ContactsCircleAdapter circleAdapter, final int type) {
        // Posts the parent body to the main thread with no delay, so toasts, progress dismissal
        // and adapter updates run there.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ContactsCircleGroup_.super.myUiThread(authContact, position, circleAdapter, type);
            }
        }, 0L);
    }

    @Override
    void collectcontact(final ContactsContentList contacts, final int position, final ContactsCircleAdapter circleAdapter, final int type) {
        // Runs the parent body on the background executor. Anything thrown that the parent's own
        // catch does not handle goes to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ContactsCircleGroup_.super.collectcontact(contacts, position, circleAdapter, type);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
