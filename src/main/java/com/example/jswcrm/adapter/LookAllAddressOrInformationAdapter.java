package com.example.jswcrm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.control_library.comapny.AddressDetails;
import com.example.control_library.comapny.ConstantsBean;
import com.example.jswcrm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * All addresses (type "1"), all contacts (type "2") of a client, or an address picker (type "3").
 * Address rows offer set-primary, set-default, delete and edit; contact rows offer edit and delete.
 * In the picker a tapped address is handed back to the caller as the "address" extra.
 */
public class LookAllAddressOrInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    String type;
    List<AddressDetails> addresses = new ArrayList<>();
    List<ConstantsBean> constants;
    EditAddressOnClick editAddressOnClick;
    EditConstantsOnClick constantsOnClick;

    public LookAllAddressOrInformationAdapter(Activity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    public void setAddresses(List<AddressDetails> addresses) {
        this.addresses = new ArrayList<>(addresses);
        notifyDataSetChanged();
    }

    public List<ConstantsBean> getConstants() {
        return constants;
    }

    public void setConstants(List<ConstantsBean> constants) {
        this.constants = constants;
        notifyDataSetChanged();
    }

    public void clear() {
        addresses.clear();
        constants = null;
        notifyDataSetChanged();
    }

    public void setEditAddressOnClick(EditAddressOnClick editAddressOnClick) {
        this.editAddressOnClick = editAddressOnClick;
    }

    public void setConstantsOnClick(EditConstantsOnClick constantsOnClick) {
        this.constantsOnClick = constantsOnClick;
    }

    boolean isContacts() {
        return "2".equals(type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isContacts()) {
            return new ConstantsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.look_all_information_item, parent, false));
        }
        return new AddressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.look_all_address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ConstantsHolder) {
            ((ConstantsHolder) holder).bind(constants.get(position), position);
        } else {
            ((AddressHolder) holder).bind(addresses.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        if (isContacts()) {
            return constants == null ? 0 : constants.size();
        }
        return addresses.size();
    }

    class AddressHolder extends RecyclerView.ViewHolder {
        TextView address_name, address_content, address_primary, address_default, address_delete, address_edit;

        AddressHolder(View itemView) {
            super(itemView);
            address_name = (TextView) itemView.findViewById(R.id.address_name);
            address_content = (TextView) itemView.findViewById(R.id.address_content);
            address_primary = (TextView) itemView.findViewById(R.id.address_primary);
            address_default = (TextView) itemView.findViewById(R.id.address_default);
            address_delete = (TextView) itemView.findViewById(R.id.address_delete);
            address_edit = (TextView) itemView.findViewById(R.id.address_edit);
        }

        void bind(final AddressDetails details, final int position) {
            address_name.setText(details.getContentName() == null ? "" : details.getContentName());
            address_content.setText(details.getAddress() == null ? "" : details.getAddress());
            address_primary.setText(details.isPrimary() ? "主要地址" : "设为主要");
            address_default.setText(details.isDefault() ? "默认地址" : "设为默认");
            boolean pick = "3".equals(type);
            int edit = pick ? View.GONE : View.VISIBLE;
            address_primary.setVisibility(edit);
            address_default.setVisibility(edit);
            address_delete.setVisibility(edit);
            address_edit.setVisibility(edit);
            if (pick) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("address", details);
                        intent.putExtras(bundle);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                });
                return;
            }
            itemView.setOnClickListener(null);
            address_primary.setOnClickListener(click(1, details, position));
            address_default.setOnClickListener(click(2, details, position));
            address_delete.setOnClickListener(click(3, details, position));
            address_edit.setOnClickListener(click(4, details, position));
        }

        View.OnClickListener click(final int what, final AddressDetails details, final int position) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editAddressOnClick != null) {
                        editAddressOnClick.editAddress(position, what, details);
                    }
                }
            };
        }
    }

    class ConstantsHolder extends RecyclerView.ViewHolder {
        TextView information_name, information_job, information_edit, information_delete;

        ConstantsHolder(View itemView) {
            super(itemView);
            information_name = (TextView) itemView.findViewById(R.id.information_name);
            information_job = (TextView) itemView.findViewById(R.id.information_job);
            information_edit = (TextView) itemView.findViewById(R.id.information_edit);
            information_delete = (TextView) itemView.findViewById(R.id.information_delete);
        }

        void bind(final ConstantsBean bean, final int position) {
            information_name.setText(bean.getRealName() == null ? "" : bean.getRealName());
            information_job.setText(bean.getJob() == null ? "" : bean.getJob());
            information_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (constantsOnClick != null) {
                        constantsOnClick.editConstants(position, 2, bean);
                    }
                }
            });
            information_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (constantsOnClick != null) {
                        constantsOnClick.editConstants(position, 3, bean);
                    }
                }
            });
        }
    }

    /**
     * type: 1 set primary, 2 set default, 3 delete, 4 edit.
     */
    public interface EditAddressOnClick {
        void editAddress(int position, int type, AddressDetails address);
    }

    /**
     * type: 2 edit, 3 delete.
     */
    public interface EditConstantsOnClick {
        void editConstants(int position, int type, ConstantsBean constantsBean);
    }
}
