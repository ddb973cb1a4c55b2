/*
 * Lists distributors, each row holding a nested two-column grid of its products, so the user can
 * pick one and return it to the calling screen. Type "1" builds full distributor rows; type "2"
 * builds an empty bottom holder that onBindViewHolder leaves unbound. Tapping a distributor row
 * marks it selected, sends it back as a result extra and finishes the activity, so the activity
 * passed in should be one started for a result.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.jswcrm.R;
import com.example.jswcrm.json.distributor.DistributorContentList;

import java.util.ArrayList;

public class SelectDistributorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    String type;
    ArrayList<DistributorContentList> arrayList = new ArrayList<>();
    Activity activity;

    public SelectDistributorAdapter(Activity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    public ArrayList<DistributorContentList> getArrayList() {
        return arrayList;
    }

    public void clear() {
        arrayList.clear();
        notifyDataSetChanged();
    }

    public void setArrayList(ArrayList<DistributorContentList> arrayList) {
        // Appends to the current rows; call clear() before loading a fresh list.
        this.arrayList.addAll(arrayList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return type.equals("1") ? new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_distributor_item, viewGroup, false)) :
                "2".equals(type) ? new ViewHolderBottom(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.look_over_select_person_item, viewGroup, false)) :
                        null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Only full distributor rows carry data; ViewHolderBottom rows stay as inflated.
        if (viewHolder instanceof MyViewHolder) {
            ((MyViewHolder) viewHolder).initData(this.arrayList.get(i), i);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ViewHolderBottom extends RecyclerView.ViewHolder {

        public ViewHolderBottom(View itemView) {
            super(itemView);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RippleView item;
        ImageView distributor_select;
        TextView distributor_title;
        RecyclerView distributor_product_list;
        SelectDistributorItemAdapter itemAdapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            item = (RippleView) itemView;
            distributor_select = (ImageView) itemView.findViewById(R.id.distributor_select);
            distributor_title = (TextView) itemView.findViewById(R.id.distributor_title);
            distributor_product_list = (RecyclerView) itemView.findViewById(R.id.distributor_product_list);
            // The nested two-column grid is made once per holder; its adapter is replaced on
            // each bind.
            distributor_product_list.setLayoutManager(new GridLayoutManager(activity, 2));
            itemAdapter = new SelectDistributorItemAdapter(activity);
            distributor_product_list.setAdapter(itemAdapter);

        }

        public void initData(DistributorContentList distributor, int position) {
            // The icon mirrors the entry's select flag: selected or unselected drawable.
            if (!distributor.getSelect()) {
                distributor_select.setImageResource(R.drawable.yxsk_wxz);
            } else {
                distributor_select.setImageResource(R.drawable.yxsk_xz);
            }
            distributor_title.setText(distributor.getSourceName());
            // A fresh item adapter is needed because setDistributorProducts appends; reusing the
            // holder's adapter would stack the products of every distributor this recycled holder
            // had shown.
            itemAdapter = new SelectDistributorItemAdapter(activity);
            distributor_product_list.setAdapter(itemAdapter);
            // Empty product lists skip the setter and leave the new adapter empty; the list itself
            // must not be null.
            if (distributor.getDistributorProducts().size() > 0) {
                itemAdapter.setDistributorProducts(distributor.getDistributorProducts());
            }
            item.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Marked selected before serializing, so the receiver gets select true. The
                    // caller must match result code 104 and the key "Distributor".
                    distributor.setSelect(true);
                    bundle.putSerializable("Distributor", distributor);
                    intent.putExtras(bundle);
                    activity.setResult(104, intent);
                    activity.finish();
                }
            });

        }
    }

    /**
     * Optional callback, set through setUpdateBottomList.
     */
    public UpdateBottomList updateBottomList;
    public void setUpdateBottomList(UpdateBottomList updateBottomList) {
        this.updateBottomList = updateBottomList;
    }

    public interface UpdateBottomList {
        public void updateBottom();
    }
}
