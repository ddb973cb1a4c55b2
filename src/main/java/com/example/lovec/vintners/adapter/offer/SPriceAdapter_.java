/*
 * Creates SPriceAdapter instances that hold a Context: getInstance_ returns a new adapter on each
 * call, and rebind swaps the stored context and reruns the empty init_.
 */
package com.example.lovec.vintners.adapter.offer;

import android.content.Context;

public final class SPriceAdapter_ extends SPriceAdapter {

    private Context context_;

    private SPriceAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static SPriceAdapter_ getInstance_(Context context) {
        return new SPriceAdapter_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
