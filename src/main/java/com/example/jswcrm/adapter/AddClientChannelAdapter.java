/*
 * Adapter for an editable list of channels, each row titled 渠道N with a delete button. Both
 * setArrayList overloads append to the existing list instead of replacing it. Deleting a row
 * happens only when a ChannelDelete callback is set. The row is then removed and the callback is
 * told its index.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.base_library.sql.ChannelContent;
import com.example.jswcrm.R;

import java.util.ArrayList;

public class AddClientChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<ChannelContent> arrayList = new ArrayList<>();
    Activity activity;

    public AddClientChannelAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the live list, which delete clicks keep shrinking.
     */
    public ArrayList<ChannelContent> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ChannelContent arrayList) {
        this.arrayList.add(arrayList);
        notifyDataSetChanged();
    }

    public void setArrayList(ArrayList<ChannelContent> arrayList) {
        // Appends, so calling it twice with the same list shows duplicate rows.
        this.arrayList.addAll(arrayList);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_client_channel_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.initData(arrayList.get(position), position);
    }

    public void deleteItem(int position) {
        arrayList.remove(position);
        // A full refresh rebinds every row, so titles renumber and each delete button captures its
        // new position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    ChannelDelete channelDelete;

    public void setChannelDelete(ChannelDelete channelDelete) {
        this.channelDelete = channelDelete;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView channel_delete, channel_title, channel_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            channel_delete = itemView.findViewById(R.id.channel_delete);
            channel_title = itemView.findViewById(R.id.channel_title);
            channel_name = itemView.findViewById(R.id.channel_name);
        }

        public void initData(ChannelContent channelBean, int position) {
            channel_title.setText("渠道" + (position + 1));
            // A missing name is shown as an empty string.
            channel_name.setText(channelBean.getName() == null ? "" : channelBean.getName());


            channel_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a callback the delete button does nothing.
                    if (channelDelete != null) {
                        deleteItem(position);
                        // The callback runs after removal, so the list no longer holds the item at
                        // that index.
                        channelDelete.delete(position);
                    }
                }
            });
        }
    }

    public interface ChannelDelete {
        void delete(int position);
    }
}
