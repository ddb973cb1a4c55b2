/*
 * Lists a client's contacts for a contract, each row showing the real name and a phone number
 * taken from the contact's information entries. When a row's ripple completes, the number shown in
 * that row goes to the CallClientOnClick set by the caller. setConstantsBeen replaces the list and
 * redraws it. The phone TextView holds both the displayed value and the value sent on a tap.
 */
package com.example.jswcrm.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.control_library.comapny.ConstantsBean;
import com.example.jswcrm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 本类的功能：客户合同联系人选择列表
 */

public class ClientPhoneListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<ConstantsBean> constantsBeen = new ArrayList<>();

    public List<ConstantsBean> getConstantsBeen() {
        return constantsBeen;
    }

    public void setConstantsBeen(List<ConstantsBean> constantsBeen) {
        this.constantsBeen = constantsBeen;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.client_phone_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.initViews(constantsBeen.get(position));
    }

    @Override
    public int getItemCount() {
        return constantsBeen.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RippleView rippleView;
        TextView client_phone_item_name;
        TextView client_phone_item_phone;

        public MyViewHolder(View itemView) {
            super(itemView);
            rippleView = (RippleView) itemView;
            client_phone_item_name = (TextView) itemView.findViewById(R.id.client_phone_item_name);
            client_phone_item_phone = (TextView) itemView.findViewById(R.id.client_phone_item_phone);
        }

        /**
         * The phone text is cleared first, so a recycled row for a contact with no phone entry
         * shows nothing rather than the previous contact's number.
         */
        public void initViews(ConstantsBean bean) {

            client_phone_item_name.setText(bean.getRealName());
            client_phone_item_phone.setText("");
            if (bean.getInformation() != null) {
                // Entries whose type is "手机", "tel" or "phone" count as phones, and when several
                // match, the last one in the list wins. A null information list leaves the number
                // empty.
                for (ConstantsBean.InformationBeanX informationBeanX : bean.getInformation()) {
                    if (informationBeanX.getType().equals("手机") || informationBeanX.getType().equals("tel")|| informationBeanX.getType().equals("phone")) {
                        client_phone_item_phone.setText(informationBeanX.getValue());
                    }

                }
            }
            rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    // The number is read from the TextView at tap time, so the callback gets
                    // exactly what is displayed. Rows with an empty number, and taps made before a
                    // listener is set, do nothing.
                    if (callClientOnClick!=null&&(!TextUtils.isEmpty(client_phone_item_phone.getText().toString()))){
                        callClientOnClick.callClient(client_phone_item_phone.getText().toString());
                    }
                }
            });
        }
    }

    CallClientOnClick callClientOnClick;

    /**
     * Receives the phone number of the tapped contact, which is never an empty string.
     */
    public interface CallClientOnClick{
        void callClient(String phoneNum);
    }
    public CallClientOnClick getCallClientOnClick() {
        return callClientOnClick;
    }

    public void setCallClientOnClick(CallClientOnClick callClientOnClick) {
        this.callClientOnClick = callClientOnClick;
    }
}
