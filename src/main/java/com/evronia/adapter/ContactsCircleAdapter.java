/*
 * Adapter for contact cards in which each row is a ContactsCircleGroup built in code and wrapped
 * in the plain ContactsCircleItem holder. Rows are only appended, through the two
 * setContactsContentLists overloads, or emptied by cleanList; each change triggers a full notify.
 * Binding passes the item, its position and this adapter to the card. After a server reply, the
 * card calls refreshItem to update and redraw the row.
 */
package com.evronia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evronia.json.Contacts.ContactsContentList;

import java.util.ArrayList;

public class ContactsCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    /**
     * Starts empty, and no shown code reassigns it.
     */
    ArrayList<ContactsContentList> contactsContentLists=new ArrayList<>();

    public ArrayList<ContactsContentList> getContactsContentLists() {
        return contactsContentLists;
    }

    public void setContactsContentLists(ArrayList<ContactsContentList> contactsContentLists) {
        // Here the name refers to the parameter, which shadows the field, so a null list is
        // ignored; items are appended, not replaced.
        if (contactsContentLists!=null){
            this.contactsContentLists.addAll(contactsContentLists);
            this.notifyDataSetChanged();
        }
    }

    public void setContactsContentLists(ContactsContentList item) {
        // Here the name refers to the field, so the check passes and even a null item is added.
        if (contactsContentLists!=null){
            this.contactsContentLists.add(item);
            this.notifyDataSetChanged();
        }
    }
    //清楚数据
    public void cleanList() {
        if (contactsContentLists != null) {
            this.contactsContentLists.clear();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cached from the parent so onBindViewHolder can pass it to the card.
        mContext=parent.getContext();
        ContactsCircleGroup parentss= ContactsCircleGroup_.build(parent.getContext());
        // The card fills the width and takes its height from its content.
        parentss.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return new ContactsCircleItem(parentss);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ContactsCircleGroup item = (ContactsCircleGroup) holder.itemView;
        item.initData(mContext,contactsContentLists.get(position),position,this);
    }

    @Override
    public int getItemCount() {
        return contactsContentLists==null? 0 : contactsContentLists.size();
    }

    public void refreshItem(int position,int type) {
        // An out-of-range position skips the update but still notifies. Type 1 marks the item
        // collected, 2 uncollected, 3 complained; any other type changes nothing, and set() writes
        // back the same object.
        if (contactsContentLists.size()> position){
            ContactsContentList contentList = contactsContentLists.get(position);
            switch (type){
                case 1:
                    contentList.setCollection(true);
                    break;
                case 2:
                    contentList.setCollection(false);
                    break;
                case 3:
           contentList.setComplaint(true);
                    break;
            }
            contactsContentLists.set(position,contentList);
        }
        notifyDataSetChanged();
    }
}
