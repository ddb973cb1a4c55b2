/*
 * ListView adapter for the user's own replies. It builds each row from a FragmentMyReplyAttribute
 * and reuses recycled rows through a MyReply holder stored in the view tag. Only the first row
 * shows the tv_tv view. A reply whose ft flag is set hides its thread title and the v_ll view,
 * leaving the reply text, forum name, date and reply count.
 */
package com.example.lovec.vintners.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.FragmentMyReplyAttribute;
import com.example.lovec.vintners.tool.quotation_system.DateUtils;

import java.util.ArrayList;

public class FragmentMyReplyAttributeBaseAdapter extends BaseAdapter {

    Context context;
    ArrayList<FragmentMyReplyAttribute> attributes;

    public FragmentMyReplyAttributeBaseAdapter(Context context, ArrayList<FragmentMyReplyAttribute> attributes){
        this.context=context;
        this.attributes=attributes;
    }


    @Override
    public int getCount() {
        return attributes.size();
    }

    @Override
    public FragmentMyReplyAttribute getItem(int i) {
        return attributes.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id, so ids are not stable if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        MyReply myReply;

        // A recycled row always carries the MyReply tag set when it was first inflated below, so
        // the cast holds.
        if (view !=null){
            myReply= (MyReply) view.getTag();
        }else {
            myReply = new MyReply();
            // Inflating without a parent means the layout's root layout parameters are not applied
            // from a parent here.
            view= LayoutInflater.from(context).inflate(R.layout.fragmentmyrply_itme,null);

            myReply.tv_replyContent = (TextView) view.findViewById(R.id.fragmentmyrply_itme_replyContent);
            myReply.tv_date = (TextView) view.findViewById(R.id.fragmentmyrply_itme_date);
            myReply.tv_title = (TextView) view.findViewById(R.id.fragmentmyrply_itme_title);
            myReply.tv_source = (TextView) view.findViewById(R.id.fragmentmyrply_itme_source);
            myReply.tv_number = (TextView) view.findViewById(R.id.fragmentmyrply_itme_number);
            myReply.v_ll = view.findViewById(R.id.fragmentmyrply_itme_ll);
            myReply.tv_tv = (TextView) view.findViewById(R.id.fragmentmyrply_itme_tv);

            view.setTag(myReply);

        }

        // Only position 0 shows tv_tv. Both branches set visibility because a recycled row may
        // come from either case.
        if (i > 0){
            myReply.tv_tv.setVisibility(View.GONE);
        }else {
            myReply.tv_tv.setVisibility(View.VISIBLE);
        }

        FragmentMyReplyAttribute myReplyAttribute = getItem(i);

        // The reply text gets a "回复 ：" prefix, and tv_number below gets a "回帖" suffix.
        myReply.tv_replyContent.setText("回复 ："+ myReplyAttribute.getText());
        myReply.tv_title.setText(myReplyAttribute.getSubject());
        myReply.tv_source.setText(myReplyAttribute.getFname());
        // dateline is a Long in seconds, so the *1000 gives milliseconds as a long. For example,
        // 1500000000 s gives 1500000000000 ms, which would overflow an int.
        myReply.tv_date.setText(DateUtils.formatDate(myReplyAttribute.getDateline()*1000,"yyyy-MM-dd HH:mm:ss"));
        myReply.tv_number.setText(myReplyAttribute.getReplies() +"回帖");
        // When ft is true the title and v_ll are hidden; otherwise they are shown. Both states are
        // set because views are reused.
        if (myReplyAttribute.isFt()){
            myReply.v_ll.setVisibility(View.GONE);
            myReply.tv_title.setVisibility(View.GONE);
        }else {
            myReply.v_ll.setVisibility(View.VISIBLE);
            myReply.tv_title.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Static holder kept in each row's tag so that getView looks up the child views only when a
     * row is first inflated.
     */
    private static class MyReply {

        TextView tv_replyContent;
        TextView tv_title;
        TextView tv_source;
        TextView tv_date;
        TextView tv_number;
        View v_ll;
        TextView tv_tv;

    }
}
