/*
 * Adds a "more" row that inflates its own layout and registers itself as the row's click listener.
 * onClick has no body, so a tap does nothing. setData adds no keys and returns the base result,
 * true, so the row never blocks the form.
 */
package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jswoa.R;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.itemselect.activitymanageflowcategories.CategoriesBean;

import org.json.JSONObject;

public class TypeMore extends CommenTypes implements View.OnClickListener{
    private TextView tvHint;
    private CategoriesBean bean = CategoriesBean.getNullCategoriesBean();
    public TypeMore(Fragment fragment) {
        super(fragment);
    }

    @Override
    public View getView(Activity activity, LinearLayout rootView) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.type_introduction_more, rootView, false);
        inflate.findViewById(R.id.llItem).setOnClickListener(this);
        return inflate;
    }

    @Override
    public boolean setData(JSONObject data) {
        return super.setData(data);
    }

    /**
     * The click reaches this instance but triggers no action.
     */
    @Override
    public void onClick(View v) {

    }
}
