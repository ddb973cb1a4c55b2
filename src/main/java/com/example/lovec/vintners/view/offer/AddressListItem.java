/*
 * Shows one saved address as a list row and turns taps on its parts into callbacks. bind stores
 * the address and fills in the name, phone, joined address text and default marker. The click
 * handlers then act on that stored address, so bind must run before any tap. Delete, set-default
 * and row taps go to the AddressClickedListener given to setListener, while edit opens the address
 * editor directly with a copy of the fields.
 */
package com.example.lovec.vintners.view.offer;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.address.AddressContent;
import com.example.lovec.vintners.parcelable.AddressParcelable;
import com.example.lovec.vintners.ui.quotation_system.NewAddressActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_address_layout)
public class AddressListItem extends FrameLayout {
    @ViewById(R.id.address_layout_userName)
    TextView tvName;
    @ViewById(R.id.address_layout_Address)
    TextView tvAddress;
    @ViewById(R.id.address_layout_Phone)
    TextView tvPhone;
    @ViewById(R.id.address_layout_selectImg)
    ImageView ivDefault;
    @ViewById(R.id.address_layout_selectText)
    TextView tvDefault;

    private AddressContent address;
    private AddressClickedListener listener;

    public AddressListItem(Context context) {
        super(context);
        // Row layout params for a RecyclerView: full parent width, with height wrapping the
        // content.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    public void bind(AddressContent address) {
        this.address = address;
        // Parts are joined with no separator, skipping any that are empty or the literal text
        // "null". For example, province "P", city "null", district "D" and street "S" give "PDS".
        StringBuffer addressSB = new StringBuffer();
        if (!TextUtils.isEmpty(address.getProvince()) && !address.getProvince().equals("null")) {
            addressSB.append(address.getProvince());
        }

        if (!TextUtils.isEmpty(address.getCity()) && !address.getCity().equals("null")) {
            addressSB.append(address.getCity());
        }

        if (!TextUtils.isEmpty(address.getDistrict()) && !address.getDistrict().equals("null")) {
            addressSB.append(address.getDistrict());
        }

        if (!TextUtils.isEmpty(address.getAddress()) && !address.getAddress().equals("null")) {
            addressSB.append(address.getAddress());
        }

        tvAddress.setText(addressSB.toString());

        // Text and icon both follow the default flag: a default address shows the selected icon
        // with the default-address label, and the others show the unselected icon with a
        // set-as-default prompt.
        tvDefault.setText(address.getDefault() ? "默认地址" : "设为默认");
        ivDefault.setImageResource(address.getDefault() ? R.mipmap.address_select : R.mipmap.address_unselect);

        tvName.setText(address.getContact());
        tvPhone.setText(address.getPhone());
    }

    @Click(R.id.address_layout_edit)
    void editAddress() {
        Intent intent=new Intent("com.example.lovec.vintners.view.offer.AddressListItem.editAddress");
        AddressParcelable addressParcelable = new AddressParcelable();
        addressParcelable.setAddress(address.getAddress());
        addressParcelable.setCity(address.getCity());
        addressParcelable.setContact(address.getContact());
        addressParcelable.setDistrict(address.getDistrict());
        addressParcelable.setLatitude(String.valueOf(address.getLatitude()));
        addressParcelable.setLongitude(String.valueOf(address.getLongitude()));
        addressParcelable.setPhone(address.getPhone());
        // The parcel gets the id as an int, while the full id is passed separately below in string
        // form as the modify id.
        addressParcelable.setId(address.getId().intValue());
        addressParcelable.setProvince(address.getProvince());
        intent.putExtra("address",addressParcelable);
        // Starts the address editor for a result under request code 1000, handing it the copied
        // fields and the id as text.
        NewAddressActivity_
                .intent(getContext())
                .mofigyAddressParcelable(addressParcelable)
                .modifyAddressId(String.valueOf(address.getId()))
                .startForResult(1000);

    }

    /**
     * 删除地址
     */
    @Click(R.id.address_layout_delete)
    void deleteAddress() {
        // With no listener set, the tap is ignored.
        if (listener != null) {
            listener.onAddressDelete(address);
        }
    }

    /**
     * 设为默认
     */
    @Click(R.id.address_layout_select)
    void setDefault() {
        if (listener != null) {
            listener.onAddressDefault(address);
        }
    }

    /**
     * Taps on the top area and taps on the address text both report the same row click.
     */
    @Click(R.id.address_layout_top)
    void setItemClick1(){
        if(listener != null ){
            listener.onItemClick(address);
        }
    }

    @Click(R.id.address_layout_Address)
    void setItemClick2(){
        if(listener != null ){
            listener.onItemClick(address);
        }
    }

    public AddressClickedListener getListener() {
        return listener;
    }

    public void setListener(AddressClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the address last passed to bind.
     */
    public interface AddressClickedListener {
        void onAddressDelete(AddressContent address);

        void onAddressDefault(AddressContent address);

        void onItemClick(AddressContent address);
    }
}
