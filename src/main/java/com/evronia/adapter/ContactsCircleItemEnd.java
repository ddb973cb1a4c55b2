/*
 * Row holder whose root view is the TextView itself; initData sets its text and makes any tap on
 * it open CircleAuthenticationActivity_ through that generated class's intent builder.
 */
package com.evronia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velrivex.activity.CircleAuthenticationActivity_;

public class ContactsCircleItemEnd extends RecyclerView.ViewHolder {
    TextView textView;

    public ContactsCircleItemEnd(View itemView) {
        super(itemView);
        textView = (TextView) itemView;
    }

    public void initData(String contens, final Context mContext) {
        // Null or empty text keeps what the TextView already shows.
        if (!TextUtils.isEmpty(contens)) {
            textView.setText(contens);
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleAuthenticationActivity_.intent(mContext).start();
            }
        });

    }
}
