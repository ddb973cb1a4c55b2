/*
 * Shows client companies in a RecyclerView, one row per ComapnyDetailsContent, and decides what a
 * row tap does from the type string given at construction. setContent appends items to the
 * adapter's single list and close empties it, each followed by a full refresh. onBindViewHolder
 * hands the item at each position to MyViewHolder.initViews, which fills the row's badges, catalog
 * letter, representative text and address. A tap either opens ClientDetailsActivity or returns the
 * item to the hosting activity through setResult and finish. The call button forwards the item to
 * the MakeACallOnClick listener, if one was set.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.control_library.comapny.AddressDetails;
import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.control_library.csstextview.CSSTextView;
import com.example.jswcrm.R;
import com.example.jswcrm.ui.ClientDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class MyClientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The one backing list for all rows; it is created here and only ever filled or cleared in
     * place, so the list returned by getContent stays the live one.
     */
    List<ComapnyDetailsContent> content = new ArrayList<>();
    /**
     * Used to start ClientDetailsActivity, or to set a result and finish, when a row is tapped.
     */
    Activity context;
    /**
     * Chooses the tap behaviour: "1" opens client details, "3" returns the item with result code
     * 106, and any other value returns it with code 103.
     */
    String type;

    /**
     * Leaves context and type null.
     */
    public MyClientAdapter() {
    }

    public MyClientAdapter(Activity context, String type) {
        this.context = context;
        this.type = type;
    }

    public List<ComapnyDetailsContent> getContent() {
        return content;
    }

    /**
     * Appends rather than replaces, so two calls with 10 items each leave 20 rows; a null argument
     * is ignored and triggers no refresh.
     */
    public void setContent(List<ComapnyDetailsContent> content) {
        if (content != null) {
            this.content.addAll(content);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list in place, keeping the same object getContent handed out, then redraws every
     * row.
     */
    public void close() {
        if (content != null) {
            this.content.clear();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new MyClientAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_client_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        MyClientAdapter.MyViewHolder myViewHolder = (MyClientAdapter.MyViewHolder) holder;
        myViewHolder.initViews(position, content.get(position));
    }

    @Override
    public int getItemCount() {
        return this.content.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private static final int RC_CALL_PHONE = 0x00000101;
        CSSTextView client_company_name;//公司名称
        TextView client_legal_representative;//法人
        TextView client_date;
        RippleView client_company_item;//工具条目
        ImageView client_auth;//是否认证
        TextView client_legal_star;//评分
        TextView cuc_catalog;//首字目首字母
        TextView client_legal_gps;//定位
        TextView client_legal_level;//定级
        TextView client_legal_representative2;
        LinearLayout makeACall;

        public MyViewHolder(View itemView) {
            super(itemView);
            client_company_name = (CSSTextView) itemView.findViewById(R.id.client_company_name);
            client_legal_representative = (TextView) itemView.findViewById(R.id.client_legal_representative);
            client_date = (TextView) itemView.findViewById(R.id.client_date);
            cuc_catalog = (TextView) itemView.findViewById(R.id.cuc_catalog);
            client_company_item = (RippleView) itemView.findViewById(R.id.client_company_item);
            makeACall = itemView.findViewById(R.id.makeACall);
            client_auth = itemView.findViewById(R.id.client_auth);
            client_legal_star = itemView.findViewById(R.id.client_legal_star);
            client_legal_gps = itemView.findViewById(R.id.client_legal_gps);
            client_legal_level = itemView.findViewById(R.id.client_legal_level);
            client_legal_representative2 = itemView.findViewById(R.id.client_legal_representative2);
        }

        /**
         * Holders are recycled, so each view's visibility is set in both branches to keep state
         * from a previously bound row from showing through.
         */
        public void initViews(int position, final ComapnyDetailsContent contentList) {
            // An auth status of exactly 1 gets the yuan_jxs background; every other value gets the
            // gray one.
            if (contentList.getAuthStatus() == 1) {
                client_auth.setBackgroundResource(R.drawable.yuan_jxs);
            } else {
                client_auth.setBackgroundResource(R.drawable.yuan_gray);
            }
            client_legal_star.setText(String.valueOf(contentList.getStar()));
            // A level of 0 hides the level label; any other value is shown as its number.
            if (contentList.getLevel() == 0) {
                client_legal_level.setVisibility(View.GONE);
            } else {
                client_legal_level.setVisibility(View.VISIBLE);
                client_legal_level.setText(String.valueOf(contentList.getLevel()));
            }

            // GPS marker starts hidden and is shown as soon as one address has a non-null gps,
            // e.g. addresses [no gps, gps] show it at the second and stop; getAddresses must not
            // be null.
            client_legal_gps.setVisibility(View.GONE);

            if(contentList.getAddresses().size()>0){
                for (AddressDetails addressDetails:contentList.getAddresses()) {
                    if(addressDetails.getGps()!=null){
                        client_legal_gps.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }

            // The sort letter is always set, but the catalog header is visible only when showTitle
            // is true.
            cuc_catalog.setVisibility(View.GONE);
            cuc_catalog.setText(contentList.sortLetters);
            if (contentList.showTitle) cuc_catalog.setVisibility(View.VISIBLE);
            client_company_name.setText(contentList.getName());
            // Representative and economic-kind text appear only when the item has at least one
            // constant; getCompany must be non-null here, a null operName becomes "" and econKind
            // is prefixed with two spaces.
            if (contentList.getConstants() != null && contentList.getConstants().size() > 0) {
                client_legal_representative.setText((contentList.getCompany().getOperName() == null ? "" : contentList.getCompany().getOperName()));
                client_legal_representative.setVisibility(View.VISIBLE);
                client_legal_representative2.setVisibility(View.VISIBLE);
                client_legal_representative2.setText("  " + (contentList.getCompany().getEconKind() == null ? "" : contentList.getCompany().getEconKind()));

            } else {
                client_legal_representative.setText("");
                client_legal_representative.setVisibility(View.GONE);
                client_legal_representative2.setVisibility(View.GONE);

            }
            // The company address is read for every row, so getCompany is dereferenced even when
            // the constants branch above was skipped.
            client_date.setText(contentList.getCompany().getAddress());
            // The listener is replaced on every bind so it captures this row's contentList rather
            // than an earlier one.
            client_company_item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    // Type "1" opens details, passing type "1" and the item under the key
                    // "details".
                    if ("1".equals(type)) {
                        Intent intent = new Intent(context, ClientDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "1");
                        bundle.putSerializable("details", contentList);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else if (type.equals("3")) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("details", contentList);
                        intent.putExtras(bundle);
                        context.setResult(106, intent);
                        context.finish();
                    } else {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("contentList", contentList);
                        intent.putExtras(bundle);
                        context.setResult(103, intent);
                        context.finish();
                    }
                }
            });
            // The call button follows the same non-empty-constants rule as the representative
            // text.
            if (contentList.getConstants() != null && contentList.getConstants().size() > 0) {
                makeACall.setVisibility(View.VISIBLE);
            } else {
                makeACall.setVisibility(View.GONE);
            }
            makeACall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, a click does nothing; the listener is read at click
                    // time, so it can be set after binding.
                    if (null != makeACallOnClick) makeACallOnClick.callClient(contentList);
                }
            });
        }


    }

    /**
     * One callback shared by every row, read when the call button is clicked.
     */
    MakeACallOnClick makeACallOnClick;

    public MakeACallOnClick getMakeACallOnClick() {
        return makeACallOnClick;
    }

    public void setMakeACallOnClick(MakeACallOnClick makeACallOnClick) {
        this.makeACallOnClick = makeACallOnClick;
    }

    /**
     * Receives the row's item when its call button is clicked.
     */
    public interface MakeACallOnClick {
        void callClient(ComapnyDetailsContent contentList);
    }
}
