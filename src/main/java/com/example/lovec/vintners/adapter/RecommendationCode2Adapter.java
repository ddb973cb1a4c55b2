/*
 * Binds ForumCircleUser entries to RecyclerView rows that show a user name and a creation date.
 * onCreateViewHolder inflates the row against the parent without attaching it. MyViewHolder looks
 * up the two text views once, so onBindViewHolder only sets text.
 */
package com.example.lovec.vintners.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.data_library.tool.StringUtils;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.ForumCircleUser;

import java.util.List;

public class RecommendationCode2Adapter extends RecyclerView.Adapter<RecommendationCode2Adapter.MyViewHolder>{
    Context context;
    List<ForumCircleUser> list1;
    public RecommendationCode2Adapter(Context context, List<ForumCircleUser> list) {
        this.context=context;
        this.list1=list;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activityrecommendationcode_itme2,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Appending "" turns a null name into the text "null" instead of passing null to setText.
        holder.tv_type.setText(list1.get(position).getUsername()+"");
        if (StringUtils.isNotEmpty(list1.get(position).getCreateTime())){
            // A time that splits into exactly two parts on spaces keeps only the first: "A B"
            // shows "A". Any other shape shows the whole string.
            String []dateArray = list1.get(position).getCreateTime().split(" ");
            if (dateArray!=null&&dateArray.length==2){
                holder.tv_Date.setText(dateArray[0]+"");
            }else {
                holder.tv_Date.setText(list1.get(position).getCreateTime()+"");
            }
        }else {
            // Reached when StringUtils.isNotEmpty rejects the time; a null time is shown as the
            // text "null".
            holder.tv_Date.setText(list1.get(position).getCreateTime()+"");
        }


    }

    @Override
    public int getItemCount() {
        return list1.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_type,tv_Date;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_type= (TextView) itemView.findViewById(R.id.recommendationcodeItme2Code);
            tv_Date= (TextView) itemView.findViewById(R.id.recommendationcodeItme2Date);
        }
    }
}
