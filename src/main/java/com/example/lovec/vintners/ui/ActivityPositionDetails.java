package com.example.lovec.vintners.ui;

import android.app.Activity;

/**
 * Position details opened from the recruit search results; the results pass no position, so there
 * is nothing to show yet.
 */
public class ActivityPositionDetails extends Activity {
}
