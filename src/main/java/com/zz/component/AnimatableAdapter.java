/*
 * Declares a ListAdapter that plays add and remove animations at an item position and is given
 * another AnimatableAdapter and the AbsListView it works on.
 */
package com.zz.component;

import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

public interface AnimatableAdapter extends ListAdapter {
    public void playAddAnimation(int pos, BaseAdapter adapter);
    public void playRemoveAnimation(int pos, BaseAdapter adapter);
    public void setAnimatableAdapter(AnimatableAdapter animatableAdapter);
    public void setAbsListView(AbsListView mListView);
}
