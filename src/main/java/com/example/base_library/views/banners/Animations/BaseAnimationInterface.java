/*
 * Four View callbacks: preparing the current item to leave and the next item to show, and reacting
 * as the current item disappears and the next appears.
 */
package com.example.base_library.views.banners.Animations;

import android.view.View;

public interface BaseAnimationInterface {
    public void onPrepareCurrentItemLeaveScreen(View current);

    public void onPrepareNextItemShowInScreen(View next);

    public void onCurrentItemDisappear(View view);

    public void onNextItemAppear(View view);
}
