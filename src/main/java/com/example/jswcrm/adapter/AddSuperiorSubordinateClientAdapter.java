/*
 * Lists companies from a search so the user can pick one, showing each name with the search text
 * highlighted, the operator name, start date and a status badge. Tapping a row puts that
 * ComapnyDetailsContent into a result intent under "content", sets result code 103 when types is
 * "1" and 102 otherwise, and finishes the activity given at construction. Results build up across
 * setArrayList calls until close empties the list.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.utils.TimeUtil;
import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.control_library.csstextview.CSSTextView;
import com.example.jswcrm.R;

import java.util.ArrayList;

public class AddSuperiorSubordinateClientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<ComapnyDetailsContent> arrayList = new ArrayList<>();
    /**
     * Replaced on every setArrayList call, so all rows, including those added earlier, use the
     * latest search text for highlighting.
     */
    String search;
    Activity mContext;
    String types;

    public AddSuperiorSubordinateClientAdapter(Activity context, String type) {
        mContext = context;
        this.types = type;
    }

    public ArrayList<ComapnyDetailsContent> getArrayList() {
        return arrayList;
    }

    /**
     * Appends the new results rather than replacing the old ones, and stores s as the search text
     * for every row.
     */
    public void setArrayList(ArrayList<ComapnyDetailsContent> arrayList, String s) {
        this.search = s;
        this.arrayList.addAll(arrayList);
        notifyDataSetChanged();
    }

    public void close() {
        if (arrayList != null) {
            arrayList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.add_client_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.initViews(arrayList.get(position), position, search, mContext, types);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Static, so the search text, activity and types reach the row only through initViews
     * arguments.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        //客户名称
        CSSTextView client_company_name;
        //负责人
        TextView client_legal_representative;
        //注册时间
        TextView client_date;
        // 标记
        TextView client_marked;
        //去客户描述
        RippleView client_company_details;

        public MyViewHolder(View itemView) {
            super(itemView);

            //客户名称
            client_company_name = (CSSTextView) itemView.findViewById(R.id.client_company_name);
            //负责人
            client_legal_representative = (TextView) itemView.findViewById(R.id.client_legal_representative);
            //注册时间
            client_date = (TextView) itemView.findViewById(R.id.client_date);
            // 标记
            client_marked = (TextView) itemView.findViewById(R.id.client_marked);
            //去客户描述
            client_company_details = (RippleView) itemView.findViewById(R.id.client_company_details);
        }

        public void initViews(ComapnyDetailsContent content, int position, String search, Activity mContext, String types) {

            client_company_name.setText(content.getName());
            // The search string and the highlight colour #F69600 are handed to the CSSTextView
            // after the name is set.
            client_company_name.setTextArrColor(search, Color.parseColor("#F69600"));
            // getCompany() must return a non-null company, since its operator name, start date and
            // status are read without checks.
            client_legal_representative.setText(content.getCompany().getOperName());

            client_date.setText(TimeUtil.getInstance().getDateToString(content.getCompany().getStartDate()));

            // The raw status is shown first; if it contains one of the three keywords it is cut
            // down to that keyword with a matching badge background and colour. Any other status
            // keeps the raw text and leaves background and colour unchanged.
            client_marked.setText(content.getCompany().getStatus());
            // The checks run in order and the first match wins, so a status containing both "存续"
            // and "在营" is shown as "存续".
            if (content.getCompany().getStatus().contains("存续")) {
                client_marked.setBackgroundResource(R.drawable.client_item_xc);
                client_marked.setText("存续");
                client_marked.setTextColor(Color.parseColor("#FFB747"));
            } else if (content.getCompany().getStatus().contains("在营")) {
                client_marked.setBackgroundResource(R.drawable.client_item_zy);
                client_marked.setText("在营");
                client_marked.setTextColor(Color.parseColor("#23D292"));
            } else if (content.getCompany().getStatus().contains("吊销")) {
                client_marked.setBackgroundResource(R.drawable.client_item_dx);
                client_marked.setText("吊销");
                client_marked.setTextColor(Color.parseColor("#FC5E36"));
            }

            client_company_details.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    // types must not be null here; "1" returns result code 103 and any other value
                    // 102, both carrying the same "content" extra.
                    if (types.equals("1")) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("content", content);
                        intent.putExtras(bundle);
                        // setResult must come before finish so the result reaches the activity
                        // that started this one.
                        mContext.setResult(103, intent);
                        mContext.finish();
                    } else {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("content", content);
                        intent.putExtras(bundle);
                        mContext.setResult(102, intent);
                        mContext.finish();

                    }
                }
            });
        }
    }

}
