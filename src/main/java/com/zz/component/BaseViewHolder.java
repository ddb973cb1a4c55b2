package com.zz.component;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Row holder base; initThemeItemView gives the row the theme's touch feedback.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    protected void initThemeItemView() {
        TypedValue value = new TypedValue();
        if (itemView.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
            itemView.setBackgroundResource(value.resourceId);
        }
        itemView.setClickable(true);
    }
}
