/*
 * Extends MoreFragment to bind its widgets and click handling. onCreate registers this object with
 * a private notifier, onCreateView inflates fragment_more unless the parent already gave a view,
 * and onViewCreated fires that notifier so onViewChanged looks up each widget, wires the left
 * button to back() and then calls initViews. findViewById searches only the stored content view,
 * and onDestroyView drops that view and every bound widget reference. builder() returns a
 * FragmentBuilder_ whose build() creates this subclass and attaches the builder's arguments
 * bundle.
 */
package com.evronia.sample;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.lovec.vintners.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MoreFragment_
        extends MoreFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must wrap init_ so that registerOnViewChangedListener targets this fragment's
        // own notifier. Restoring the previous notifier afterwards keeps later registrations
        // elsewhere from landing here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups made at those times
        // give null instead of searching a stale hierarchy.
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the parent wins; the layout is inflated with attachToRoot false
        // because the fragment host attaches the returned view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_more, container, false);
        }
        return contentView_;
    }

    private View contentView_;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these keeps the destroyed view hierarchy from being held until the fragment is
        // released; onViewChanged assigns them again on the next view creation.
        contentView_ = null;
        logout = null;
        more1 = null;
        more2 = null;
        more3 = null;
        more4 = null;
        clearCacheView = null;
        tv_log = null;
        soundCheckBox = null;
        vibrationCheckBox = null;
        quietCheckBox = null;
        cacheSizeView = null;
        getBlackList = null;
        soundRelativeLayout = null;
        vibrationRelativeLayout = null;
        quietRelativeLayout = null;
        iv_user_head = null;
        tv_user_number = null;
        tv_user_name = null;
        iv_user_code = null;
        rv_code = null;
        mGrayLayout = null;
        test = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow super.onViewCreated and the assignment of contentView_, because the notifier
        // calls onViewChanged with this, and its findViewById reads contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MoreFragment_.FragmentBuilder_ builder() {
        return new MoreFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        logout = hasViews.findViewById(R.id.more_logout);
        more1 = hasViews.findViewById(R.id.more1);
        more2 = hasViews.findViewById(R.id.more2);
        more3 = hasViews.findViewById(R.id.more3);
        more4 = hasViews.findViewById(R.id.more4);
        clearCacheView = hasViews.findViewById(R.id.clear_cache_layout);
        tv_log = ((TextView) hasViews.findViewById(R.id.more_upload_log));
        soundCheckBox = ((CheckBox) hasViews.findViewById(R.id.setting_sound_check));
        vibrationCheckBox = ((CheckBox) hasViews.findViewById(R.id.setting_vibration_check));
        quietCheckBox = ((CheckBox) hasViews.findViewById(R.id.setting_quiet_check));
        cacheSizeView = ((TextView) hasViews.findViewById(R.id.cache_size));
        getBlackList = ((TextView) hasViews.findViewById(R.id.sync_black_list));
        soundRelativeLayout = ((View) hasViews.findViewById(R.id.setting_sound_layout));
        vibrationRelativeLayout = ((View) hasViews.findViewById(R.id.setting_vibration_layout));
        quietRelativeLayout = ((View) hasViews.findViewById(R.id.setting_quiet_layout));
        iv_user_head = ((RoundImageView) hasViews.findViewById(R.id.user_head));
        tv_user_number = ((TextView) hasViews.findViewById(R.id.user_number));
        // This id is taken from a different R class than the other lookups.
        tv_user_name = ((TextView) hasViews.findViewById(com.example.brirerix.R.id.user_name));
        iv_user_code = ((ImageView) hasViews.findViewById(R.id.user_code));
        rv_code = ((RippleView) hasViews.findViewById(R.id.user_code_rv));
        mGrayLayout = ((View) hasViews.findViewById(R.id.gray_layout));
        test = ((TextView) hasViews.findViewById(R.id.more_test_multi_account));
        {
            // The id comes from the IM library's R class, and a listener is set only when such a
            // view exists in the inflated layout.
            View view = hasViews.findViewById(com.alibaba.mobileim.R.id.left_button);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        back();
                    }
                });
            }
        }
        // Runs last so initViews sees every field already assigned.
        initViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<MoreFragment_.FragmentBuilder_, MoreFragment> {


        @Override
        public MoreFragment build() {
            MoreFragment_ fragment_ = new MoreFragment_();
            // args is the bundle the FragmentBuilder base class collects before build is called.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
