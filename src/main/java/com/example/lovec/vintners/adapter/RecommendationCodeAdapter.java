/*
 * Shows expandable ForumCircleGroup rows, each with a name, a number and a nested RecyclerView of
 * its child users drawn by RecommendationCode2Adapter. Whether a group is open comes from its isFt
 * flag: when true, the nested list is visible and the zhankai3x icon is shown; when false, the
 * list is hidden. A tap on a row goes to the MyClickListener passed to the constructor, with the
 * row view and position. The adapter never changes the flag itself, so the listener must update it
 * and refresh the adapter for a row to open or close.
 */
package com.example.lovec.vintners.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.ForumCircleGroup;

import java.util.List;

public class RecommendationCodeAdapter extends RecyclerView.Adapter<RecommendationCodeAdapter.MyViewHolder> {
    Context context;
    List<ForumCircleGroup> list1;
    MyClickListener myClickListener;
    public RecommendationCodeAdapter(Context context, List<ForumCircleGroup> list,MyClickListener myClickListener) {
        this.context=context;
        this.list1=list;
        this.myClickListener=myClickListener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activityrecommendationcode_itme1,parent,false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The listener captures the position at bind time, so after insertions or removals without
        // a rebind it reports the old position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onItemClick(holder.itemView,position);
            }
        });
        // Only the first row is white; the background is set in both branches because holders are
        // reused across positions.
        if(position==0){
            holder.bg_layout.setBackgroundResource(R.color.white);
        }else{
            holder.bg_layout.setBackgroundResource(R.color.eaeaea);
        }
        holder.tv_type.setText(list1.get(position).getName());
        holder.tv_number.setText(list1.get(position).getNumber()+"");
        // A new layout manager and child adapter are made on every bind, so a reused holder always
        // shows the current group's children.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recyclerView.setLayoutManager(linearLayoutManager2);
        RecommendationCode2Adapter recommendationCode2Adapter=new RecommendationCode2Adapter(context,list1.get(position).getChildList());
        holder.recyclerView.setAdapter(recommendationCode2Adapter);
        // The icon and the visibility are set together in both branches, so a recycled row never
        // keeps the previous group's open state.
        if(list1.get(position).isFt()){
            holder.iv_img.setImageResource(R.mipmap.zhankai3x);
            holder.recyclerView.setVisibility(View.VISIBLE);

        }else{
            holder.iv_img.setImageResource(R.mipmap.sh_back3x);
            holder.recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list1.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_type;
        TextView tv_number;
        ImageView iv_img;
        RecyclerView recyclerView;
        LinearLayout bg_layout;
        public MyViewHolder(View itemView) {
            super(itemView);
            bg_layout= (LinearLayout) itemView.findViewById(R.id.recommendationcode_bg_layout);
            tv_type= (TextView) itemView.findViewById(R.id.recommendationcodeItmeCode);
            tv_number= (TextView) itemView.findViewById(R.id.recommendationcodeItmeNumber);
            iv_img= (ImageView) itemView.findViewById(R.id.recommendationcodeItmeImg);
            recyclerView= (RecyclerView) itemView.findViewById(R.id.recommendationcodeItmeListView);
        }
    }
    /**
     * Callback for a tap on a whole group row, given the row's view and bound position.
     */
    public interface MyClickListener{
        void onItemClick( View vv,int position);
    }
}
