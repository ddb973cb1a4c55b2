/*
 * Subclass that inflates the address row layout, looks up its views and attaches the click
 * handlers declared on AddressListItem. Construction registers the row with its own view-change
 * notifier. Inflation then fires that notifier, which calls onViewChanged to assign the view
 * fields and set the listeners. Code that builds rows in code should use build, which runs the
 * inflation step straight away.
 */
package com.example.lovec.vintners.view.offer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lovec.vintners.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddressListItem_
    extends AddressListItem
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops the layout from being inflated twice when onFinishInflate is reached both from build
     * and from the framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AddressListItem_(Context context) {
        super(context);
        init_();
    }

    public static AddressListItem build(Context context) {
        AddressListItem_ instance = new AddressListItem_(context);
        // A row built in code is not inflated from XML, so the framework does not call
        // onFinishInflate; calling it here fills in the views before the row is returned.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_address_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this row's notifier the current one for a moment so that the registration lands on
        // it. The previous notifier is then restored so that other objects being set up are
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvName = ((TextView) hasViews.findViewById(R.id.address_layout_userName));
        ivDefault = ((ImageView) hasViews.findViewById(R.id.address_layout_selectImg));
        tvPhone = ((TextView) hasViews.findViewById(R.id.address_layout_Phone));
        tvAddress = ((TextView) hasViews.findViewById(R.id.address_layout_Address));
        tvDefault = ((TextView) hasViews.findViewById(R.id.address_layout_selectText));
        View view_address_layout_edit = hasViews.findViewById(R.id.address_layout_edit);
        View view_address_layout_delete = hasViews.findViewById(R.id.address_layout_delete);
        View view_address_layout_select = hasViews.findViewById(R.id.address_layout_select);
        View view_address_layout_top = hasViews.findViewById(R.id.address_layout_top);
        // Each listener is attached only if the layout contains that view, so a missing id just
        // leaves that click unwired.
        if (view_address_layout_edit!= null) {
            view_address_layout_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editAddress();
                }
            });
        }
        if (view_address_layout_delete!= null) {
            view_address_layout_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteAddress();
                }
            });
        }
        if (view_address_layout_select!= null) {
            view_address_layout_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setDefault();
                }
            });
        }
        if (view_address_layout_top!= null) {
            view_address_layout_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setItemClick1();
                }
            });
        }
        // tvAddress was assigned above, so this check sees the looked-up view; its taps go to
        // setItemClick2.
        if (tvAddress!= null) {
            tvAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setItemClick2();
                }
            });
        }
    }

}
