package com.velrivex.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrivex.json.circle.Postpulishitems;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments under a circle post, one line each: "author: message", or
 * "author 回复 tousername: message" for a reply. Tapping a line reports its position.
 */
public class CommentListView extends LinearLayout {
    private List<Postpulishitems> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public CommentListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<Postpulishitems> getDatas() {
        return datas;
    }

    public void setDatas(List<Postpulishitems> datas) {
        this.datas = datas == null ? new ArrayList<Postpulishitems>() : datas;
        removeAllViews();
        for (int i = 0; i < this.datas.size(); i++) {
            addView(line(i, this.datas.get(i)));
        }
    }

    private View line(final int position, Postpulishitems item) {
        TextView textView = new TextView(getContext());
        StringBuilder text = new StringBuilder();
        text.append(item.getAuthor() == null ? "" : item.getAuthor());
        if (item.getTousername() != null && item.getTousername().length() > 0) {
            text.append(" 回复 ").append(item.getTousername());
        }
        text.append(": ").append(item.getMessage() == null ? "" : item.getMessage());
        textView.setText(text.toString());
        textView.setTextColor(Color.rgb(0x44, 0x44, 0x44));
        textView.setPadding(0, 4, 0, 4);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return textView;
    }
}
