/*
 * Backs a ListView of job postings from RecruitAttribute items. Each row shows the post, the
 * company name, information, salary and up to three welfare tags. getView inflates a row only when
 * none is recycled, keeps its child views in a Recruit holder stored as the view tag, and rebinds
 * all text on each call. salary() splits the welfare string on commas, and the parts are spread
 * across the three tag views.
 */
package com.example.lovec.vintners.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.RecruitAttribute;

import java.util.List;

public class RecruitAttributeBaseAdapter extends BaseAdapter {
    Context context;
    List<RecruitAttribute>list;

    public RecruitAttributeBaseAdapter(Context context, List<RecruitAttribute> list) {
        this.context = context;
        this.list = list;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<RecruitAttribute> getList() {
        return list;
    }

    public void setList(List<RecruitAttribute> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public RecruitAttribute getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not tied to items.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Recruit recruit;
        if(view!=null){
            recruit= (Recruit) view.getTag();
        }else{
            recruit=new Recruit();
            // Inflated without a parent, so the layout parameters of the layout file's root
            // element are not applied.
            view= LayoutInflater.from(context).inflate(R.layout.activityrecruit_itme,null);
            recruit.eImg= (ImageView) view.findViewById(R.id.recruitList_itme_eImg);
            recruit.ePostOffice= (TextView)view.findViewById(R.id.recruitList_itme_rPostOffice);
            recruit.eName= (TextView)view.findViewById(R.id.recruitList_itme_eName);
            recruit.rInformation= (TextView)view.findViewById(R.id.recruitList_itme_rInformation);
            recruit.rSalary= (TextView)view.findViewById(R.id.recruitList_itme_rSalary);
            recruit.eWelfare1= (TextView)view.findViewById(R.id.recruitList_itme_eWelfare1);
            recruit.eWelfare2= (TextView)view.findViewById(R.id.recruitList_itme_eWelfare2);
            recruit.eWelfare3= (TextView)view.findViewById(R.id.recruitList_itme_eWelfare3);
            view.setTag(recruit);
        }
        RecruitAttribute attribute=getItem(i);
        //图片的地址需要设置
        recruit.eImg.setImageResource(R.drawable.soucang);
        recruit.ePostOffice.setText(attribute.getePostOffice());
        recruit.eName.setText(attribute.geteName());
        recruit.rInformation.setText(attribute.getrInformation());
        recruit.rSalary.setText(attribute.getrSalary());
        // Only the first three comma-separated welfare parts are shown. For example "a,b,c,d"
        // fills three views and drops "d". Views past the last part are left empty.
        String []sources=salary(attribute.geteWelfare());
        // All three are cleared first because a recycled row still holds the previous item's tags,
        // which an item with fewer parts would otherwise leave on screen.
        recruit.eWelfare1.setText("");
        recruit.eWelfare2.setText("");
        recruit.eWelfare3.setText("");
        for (int j = 0; j < sources.length; j++) {
            if(j==0){
                recruit.eWelfare1.setText(sources[j]);
            }else if(1==j){
                recruit.eWelfare2.setText(sources[j]);
            }else if(2==j){
                recruit.eWelfare3.setText(sources[j]);
            }

        }

        return view;
    }
    private String [] salary(String str){
        // String.split drops trailing empty parts, so "a,b," gives two parts; an empty string
        // gives one empty part; a null welfare string throws NullPointerException here.
        String []str1=str.split(",");
        return str1;
    }
    /**
     * Holder kept as each row's tag, so the eight findViewById lookups run once per inflated row.
     */
    static class Recruit{
        ImageView eImg;
        TextView ePostOffice;
        TextView eName;
        TextView rInformation;
        TextView rSalary;
        TextView eWelfare1;
        TextView eWelfare2;
        TextView eWelfare3;
    }
}
