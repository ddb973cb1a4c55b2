/*
 * Implements the annotation behaviour of CompanyProfileFragment as a subclass. During onCreate it
 * creates the preference and REST client instances and registers itself for view binding. Once the
 * view exists, it looks up every annotated view by id and then calls initViews. It also overrides
 * getCompanyInformation to run on the background executor and companyInformationUiThread to run on
 * the UI thread. That pairing makes the base class's fetch-then-display sequence cross threads
 * correctly.
 */
package com.evronia.contact;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.data_library.staff.oa.CompanyInformation;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.myinterface.BRIRERIXClient_;
import com.example.lovec.vintners.myinterface.Token_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyProfileFragment_ extends CompanyProfileFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    public CompanyProfileFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in so that registering in init_ targets this instance's
        // notifier rather than another fragment's. It is restored afterwards, so fragments created
        // at the same time do not receive each other's view callbacks.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView and after onDestroyView. The view bindings in onViewChanged
     * depend on the content view being set first.
     */
    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A plain Fragment returns null from onCreateView, so the annotated layout is inflated
        // here without attaching it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_company_profile, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view references are dropped when the view is destroyed, so the fragment does not
        // keep the old hierarchy. They remain null until onViewChanged binds them again.
        contentView_ = null;
        rv_application = null;
        company_log = null;
        tv_company_name = null;
        tv_company_id = null;
        tv_company_detail = null;
        tv_company_registration_name = null;
        tv_company_phone = null;
        tv_company_address = null;
        rv_company_consultation = null;
        back = null;
        loolAddress = null;
        company_profile_im = null;
        company_phone_dial = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Runs before super.onCreate, so token and brirerixClient exist before any view callback.
        token = new Token_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        brirerixClient = new BRIRERIXClient_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View binding and initViews run only after the view hierarchy exists. That order lets
        // initViews use every bound field.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up in this fragment's content view through findViewById above. A
        // missing id leaves the field null, and a view of the wrong type throws
        // ClassCastException.
        rv_application = ((RecyclerView) hasViews.findViewById(R.id.company_application));
        company_log = ((RoundImageView) hasViews.findViewById(com.example.brirerix.R.id.company_log));
        tv_company_name = ((TextView) hasViews.findViewById(com.example.brirerix.R.id.company_name));
        tv_company_id = ((TextView) hasViews.findViewById(R.id.company_id));
        tv_company_detail = ((TextView) hasViews.findViewById(R.id.company_detail));
        tv_company_registration_name = ((TextView) hasViews.findViewById(R.id.company_registration_name));
        tv_company_phone = ((TextView) hasViews.findViewById(R.id.company_phone));
        tv_company_address = ((TextView) hasViews.findViewById(com.example.brirerix.R.id.company_address));
        rv_company_consultation = ((RippleView) hasViews.findViewById(com.example.brirerix.R.id.company_consultation));
        back = ((RippleView) hasViews.findViewById(R.id.company_profile_back));
        loolAddress = ((RippleView) hasViews.findViewById(R.id.company_profile_look));
        company_profile_im = ((RippleView) hasViews.findViewById(R.id.company_profile_im));
        company_phone_dial = ((RippleView) hasViews.findViewById(R.id.company_phone_dial));
        // initViews is called last, after all fields are assigned, because it registers listeners
        // on them and starts the data load.
        initViews();
    }

    @Override
    void companyInformationUiThread(final CompanyInformation companyInformation) {
        // Posts the base implementation to the main thread with no delay, so the view updates are
        // safe to make even though the caller is the background task.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CompanyProfileFragment_.super.companyInformationUiThread(companyInformation);
            }
        }, 0L);
    }

    @Override
    void getCompanyInformation() {
        // Runs the base network fetch on the shared background executor, which keeps the blocking
        // request off the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    CompanyProfileFragment_.super.getCompanyInformation();
                } catch (Throwable e) {
                    // The base method already catches Exception, so only other throwables reach
                    // here. Those are passed to the default uncaught-exception handler instead of
                    // being swallowed.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CompanyProfileFragment>
    {


        @Override
        public CompanyProfileFragment build() {
            CompanyProfileFragment_ fragment_ = new CompanyProfileFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
