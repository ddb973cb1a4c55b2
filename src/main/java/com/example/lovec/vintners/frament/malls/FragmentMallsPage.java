/*
 * A mall category page fragment whose title and id are injected as fragment arguments by the
 * annotation framework; it adds no behaviour.
 */
package com.example.lovec.vintners.frament.malls;

import android.support.v4.app.Fragment;

import com.example.lovec.vintners.R;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment(R.layout.fragment_malls_page)
public class FragmentMallsPage extends Fragment {
    @FragmentArg
    public String title;
    @FragmentArg
    public String id;
}
