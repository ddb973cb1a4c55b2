/*
 * Header section placed first in FragmentFinishedForm's section adapter; it inflates
 * item_finished_type_head once in the constructor and returns that same view on every getView
 * call.
 */
package com.example.oa.activityscanfinishedform;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridetia.adapers.ItemRecycleAdapter;
import com.example.jswoa.R;

class AdapterHead extends ItemRecycleAdapter {
    private View root;
    public AdapterHead(Activity context) {
        super(context);
        root = LayoutInflater.from(context).inflate(R.layout.item_finished_type_head , null);
    }
    @Override
    public View getView(ViewGroup parent) {
        return root;
    }
}
