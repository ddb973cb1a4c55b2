package com.solnevan.myinterface;

import com.solnevan.entity.Cityinfo;

/**
 * Reports the choice picked in a single-choice popup.
 */
public interface PopListener {
    void onClik(int position, Cityinfo select);
}
