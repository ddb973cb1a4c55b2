/*
 * Shows each OfferComment as a text chip in a RecyclerView, one row per entry, inflated from
 * offer_comment_itme. Each row's styling depends on the entry's getFt flag. Taps go back through
 * MyClickListener with the row's index, so the owner decides what a tap does. The list given to
 * the constructor is kept by reference, so changes to it only appear after the owner notifies the
 * adapter.
 */
package com.example.lovec.vintners.adapter.offer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.offer.OfferComment;

import java.util.ArrayList;

public class CommentAdapter  extends RecyclerView.Adapter<CommentAdapter.MyViewHolder> {
    ArrayList<OfferComment> arrayList;
    Context context;
    MyClickListener myClickListener;
    /**
     * Callback the owner implements; it receives the tapped row view and the adapter position that
     * row was bound at.
     */
    public  interface  MyClickListener{
        void onItemClick(View view,int pos);
    }
    public CommentAdapter(Context context,ArrayList<OfferComment> arrayList,MyClickListener myClickListener){
        this.arrayList=arrayList;
        this.context=context;
        this.myClickListener=myClickListener;
    }
    @Override
    public  CommentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,int viewtype)
    {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_comment_itme,parent,false));
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)
    {

        // A false flag gives the grey rounded style with 666666 text, and true gives the yellow
        // variant with ff9900 text. Both branches set background and colour because a recycled
        // holder keeps the previous row's styling.
        if(arrayList.get(position).getFt()==false){
            holder.tv_text.setBackgroundResource(R.drawable.textview_style10_radius_arc);
            holder.tv_text.setTextColor(context.getResources().getColor(R.color.c666666));
        }
        else{
            holder.tv_text.setBackgroundResource(R.drawable.textview_style10_radius_arc_yellow);
            holder.tv_text.setTextColor(context.getResources().getColor(R.color.ff9900));

        }

        holder.tv_text.setText(arrayList.get(position).getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound.
                myClickListener.onItemClick(v,position);
            }
        });

    }
    @Override
    public int getItemCount()
    {
        return arrayList.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_text;


        public MyViewHolder(View itemView) {
            super(itemView);
            tv_text=(TextView)itemView.findViewById(R.id.comment_text);
        }
    }

}
