package com.example.lovec.vintners.myinterface;

import android.support.design.widget.AppBarLayout;

import com.example.lovec.vintners.ui.State;

/**
 * App bar offset listener that reports only changes of state: expanded (offset 0), collapsed
 * (offset equals the total scroll range) or in between.
 */
public abstract class MyOnOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {

    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
