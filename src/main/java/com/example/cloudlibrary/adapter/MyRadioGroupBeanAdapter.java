/*
 * Renders radio-style options, each a text label with a selected or unselected marker drawn to its
 * left according to the option's select flag.
 */
package com.example.cloudlibrary.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.staff.MyRadioGroup;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyRadioGroupBeanAdapter extends CommonAdapter<MyRadioGroup> {
    public MyRadioGroupBeanAdapter(Context context, int layoutId, List<MyRadioGroup> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MyRadioGroup myRadioGroup, int position) {
        TextView mText = holder.getConvertView().findViewById(R.id.rg_text);
        Drawable drawable1;
        // getSelect picks the marker, so changing the flag takes effect only after the row is
        // bound again.
        if (myRadioGroup.getSelect()) {
            drawable1 = mContext.getResources().getDrawable(R.drawable.csr_tjyg_xz);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        }else {
            drawable1 = mContext.getResources().getDrawable(R.drawable.csr_tjyg_wxz);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        }
        // Only the left slot gets a drawable, and the other slots are cleared with null, so a
        // recycled row shows just one marker.
        mText.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
        holder.setText(R.id.rg_text,myRadioGroup.getTitle());
    }
}
