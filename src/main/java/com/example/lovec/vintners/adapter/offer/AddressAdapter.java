/*
 * Shows the user's addresses in a RecyclerView, where each row is an AddressListItem that reports
 * delete, set-default and tap events to its holder. Delete and set-default change the local list
 * and redraw first, then call the server on a background thread, and failures are only logged.
 * install appends a batch of addresses and clean empties the list.
 */
package com.example.lovec.vintners.adapter.offer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.example.lovec.vintners.json.address.AddressContent;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.view.offer.AddressListItem;
import com.example.lovec.vintners.view.offer.AddressListItem_;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

@EBean
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyViewHolder> {

    private static final String TAG = "AddressAdapter";

    /**
     * A LinkedList, so list.get(position) walks the list for each bind.
     */
    List<AddressContent> list = new LinkedList<>();

    @RestService
    OfferRestClient offerRestClient;

    @Pref
    Token_ token;

    /**
     * Optional. Row taps are ignored while it is null.
     */
    MyItemClickListener myItemClickListener;

    Context context;

    public AddressAdapter(Context context) {
        this.context = context;
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built from the stored context, not the parent's.
        AddressListItem listItem = AddressListItem_.build(context);
        return new MyViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // getItemViewType returns 1 for every in-range position, so each real row gets bound.
        int itme = getItemViewType(position);
        if (1 == itme) {
            holder.bind(list.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {

        // In-range positions give 1, and any other position is returned unchanged. With 5 items,
        // position 5 yields 5.
        return position >= 0 && position <= (getItemCount() - 1) ? 1 : position;
    }

    public void install(ArrayList<AddressContent> content) {
        list.addAll(content);
        // After addAll, the count minus the added size is the old size. For example, 3 rows plus 2
        // new ones notifies an insert of 2 at index 3.
        notifyItemRangeInserted(getItemCount() - content.size(), content.size());
    }

    public void clean() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * The id is narrowed to int for the client call, and the bearer token falls back to an empty
     * string.
     */
    @Background
    void deleteAddress(long id) {
        try {
            offerRestClient.setBearerAuth(token.accessToken().getOr(""));
            offerRestClient.deleteAddress((int) id);
        } catch (Exception e) {
            Log.e(TAG, "deleteAddress: ", e);
        }

    }

    /**
     * Same token handling as deleteAddress. An error is logged but not undone locally.
     */
    @Background
    void setDefault(int id) {
        try {
            offerRestClient.setBearerAuth(token.accessToken().getOr(""));
            offerRestClient.setDefaultAddress(id);
        } catch (Exception e) {
            Log.e(TAG, "setDefault: ", e);
        }
    }

    /**
     * Each holder registers itself as its row view's listener when created, so callbacks arrive
     * with the bound AddressContent.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements AddressListItem.AddressClickedListener {


        public MyViewHolder(View itemView) {
            super(itemView);
            AddressListItem addressListItem = (AddressListItem) itemView;
            addressListItem.setListener(this);
        }

        public void bind(AddressContent address) {
            AddressListItem addressListItem = (AddressListItem) itemView;
            addressListItem.bind(address);
        }

        @Override
        public void onAddressDelete(AddressContent address) {
            // The row is removed locally before the server call. Failures are only logged, and the
            // row is not restored.
            // The row's index in list: the holder's adapter position counts XRecyclerView's header row.
            int position = list.indexOf(address);
            list.remove(position);
            notifyItemRemoved(position);
            deleteAddress(address.getId());
        }

        @Override
        public void onAddressDefault(AddressContent address) {
            // Each row's default flag becomes true only when its id equals the chosen one, so at
            // most one row stays default. The whole list is then redrawn.
            for (AddressContent addressContent : list) {
                addressContent.setDefault(Objects.equals(addressContent.getId(), address.getId()));
            }
            notifyDataSetChanged();
            // The server is told after the local change has already been shown.
            setDefault(address.getId());
        }

        @Override
        public void onItemClick(AddressContent address) {
            if (myItemClickListener != null)
                myItemClickListener.onItemClick(address);
        }
    }

    /**
     * Lets the host react to a tapped address.
     */
    public interface MyItemClickListener {
        void onItemClick(AddressContent address);
    }
}
