/*
 * RelativeLayout subclass whose only constructor hands context and XML attributes to the parent,
 * adding no behavior of its own.
 */
package com.example.base_library.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class NavigationWeb extends RelativeLayout {
    public NavigationWeb(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
