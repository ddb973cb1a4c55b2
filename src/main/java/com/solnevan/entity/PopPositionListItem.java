/*
 * Binds one row in a popup list of positions. It shows the post title, styles the row as selected
 * or not from getFt(), and reports taps to PopPositionListAdapter.showList with the row position.
 */
package com.solnevan.entity;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.solnevan.adapter.PopPositionListAdapter;

public class PopPositionListItem extends RecyclerView.ViewHolder {

    TextView tv_position_name;
    ImageView iv_position_select;
    View itemViews;
    public PopPositionListItem(View itemView) {
        super(itemView);
        itemViews = itemView;
        tv_position_name = itemView.findViewById(R.id.position_name);
        iv_position_select = itemView.findViewById(R.id.position_select);
    }

    public void initDate(PopPositionListAdapter adapter, Context context, AboutfacesignpostContents contents,int position) {

        // The position is captured at bind time, so rows must be rebound when the list changes for
        // taps to report the right index.
        itemViews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.showList(position);
            }
        });

        tv_position_name.setText(contents.getContent().getPostTitle());

        // When getFt() is true the row gets the tick, the light green background and the first
        // text color. Otherwise it gets the light grey background and the other text color.
        if(contents.getFt()){
            iv_position_select.setVisibility(View.VISIBLE);
            itemView.setBackgroundResource(com.example.brirerix.R.drawable.textview_style10_radius_bg_light_green);
            tv_position_name.setTextColor(Color.parseColor("#23D292"));
        }else{
            iv_position_select.setVisibility(View.GONE);
            itemView.setBackgroundResource(com.example.brirerix.R.drawable.textview_style10_radius_bg_light_grey);
            tv_position_name.setTextColor(Color.parseColor("#333333"));
        }
    }
}
