/*
 * Shows address types as a tappable list for choosing one. setAddressTypes appends to the existing
 * list, and each row shows the title with a check image that is visible only when the type's Ft
 * flag is true. Tapping a row returns the title under "type" and the id as a string under "id" to
 * the calling activity with result code 101 and finishes it. After that, the same tap marks only
 * that row through selectAddressType and fades in its check image.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.jswcrm.R;
import com.example.jswcrm.json.AddressType;

import java.util.ArrayList;

public class SelectionClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Within this class it is only appended to, never replaced, so the list returned by
     * getAddressTypes remains the one the adapter shows.
     */
    ArrayList<AddressType> addressTypes = new ArrayList<>();
    Activity activity;

    public SelectionClassAdapter(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<AddressType> getAddressTypes() {
        return addressTypes;
    }

    /**
     * Adds to the items already present; passing the same list twice shows every item twice.
     */
    public void setAddressTypes(ArrayList<AddressType> addressTypes) {
        this.addressTypes.addAll(addressTypes);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.selection_class_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.initViews(addressTypes.get(position), position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RippleView contact_class;
        TextView contact_class_content;
        ImageView contact_class_selected;
        public YoYo.YoYoString rope;

        public MyViewHolder(View itemView) {
            super(itemView);
            contact_class = (RippleView) itemView.findViewById(R.id.contact_class);
            contact_class_content = (TextView) itemView.findViewById(R.id.contact_class_content);
            contact_class_selected = (ImageView) itemView.findViewById(R.id.contact_class_selected);

        }

        public void initViews(final AddressType addressType, final int num) {

            contact_class_content.setText(addressType.getTitle());

            // A null Ft counts as not selected and hides the check image, so a recycled row does
            // not show an earlier check.
            if (addressType.getFt() == null || !addressType.getFt()) {
                contact_class_selected.setVisibility(View.GONE);
            } else {
                if (addressType.getFt()) {
                    contact_class_selected.setVisibility(View.VISIBLE);
                }
            }
            contact_class.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    Intent intent = new Intent();
                    intent.putExtra("type", addressType.getTitle());
                    // The id is sent in its string form, so the receiver has to read it as a
                    // String extra.
                    intent.putExtra("id", String.valueOf(addressType.getId()));
                    // The caller matches on result code 101. The finish is only requested here,
                    // and the rest of this listener still runs in the same call.
                    activity.setResult(101, intent);
                    activity.finish();
                    selectAddressType(num);
                    contact_class_selected.setVisibility(View.VISIBLE);
                    // Keeps the animation handle in rope, replacing any handle this holder stored
                    // before.
                    rope = com.daimajia.androidanimations.library.YoYo.with(Techniques.FadeInRight).duration(800).playOn(contact_class_selected);
                }
            });

        }

    }


    /**
     * Makes num the only entry with Ft true. For example, num 2 in a list of 4 leaves the flags
     * false, false, true, false, and an out-of-range num clears every flag.
     */
    public void selectAddressType(final int num) {
        for (int i = 0; i < addressTypes.size(); i++) {
            if (num == i) {
                addressTypes.get(i).setFt(true);
            } else {
                addressTypes.get(i).setFt(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return addressTypes.size();
    }
}
