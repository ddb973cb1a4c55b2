/*
 * Binds a list of MyIYWDBContact wrappers to rows of one cell layout. A wrapper flagged true is a
 * fixed entry, drawn as group chat at position 0 or follow at position 1. Any other wrapper is a
 * contact whose avatar URL ends with the digits of its user name. A letter header shows only on
 * the first row of each letter group, found by matching getSectionForPosition's char against
 * getPositionForSection's scan from index 2. setIywdbContacts swaps the list but does not itself
 * notify the adapter.
 */
package com.evronia.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.mobileim.lib.model.contact.Contact;
import com.example.base_library.http.HttpUrl;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactsUICustomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    List<MyIYWDBContact> iywdbContacts = new ArrayList<MyIYWDBContact>();

    public ContactsUICustomAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<MyIYWDBContact> getIywdbContacts() {
        return iywdbContacts;
    }

    public void setIywdbContacts(List<MyIYWDBContact> iywdbContacts) {
        this.iywdbContacts = iywdbContacts;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every view type gets this layout and a MyViewHolder, which onBindViewHolder relies on
        // when it casts.
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contacts_ui_custom_cell, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.initData(iywdbContacts.get(position), position);

    }

    @Override
    public int getItemCount() {
        // A null list, possible through the setter, counts as zero rows.
        return iywdbContacts == null ? 0 : iywdbContacts.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView cuc_catalog;
        ImageView cuc_Headimg;
        TextView cuc_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            cuc_catalog = (TextView) itemView.findViewById(com.example.brirerix.R.id.cuc_catalog);
            cuc_Headimg = (ImageView) itemView.findViewById(R.id.cuc_Headimg);
            cuc_name = (TextView) itemView.findViewById(R.id.cuc_name);
        }

        public void initData(MyIYWDBContact myIywdbContact, int position) {
            // The flag is a Boolean unboxed here, so a wrapper with a null flag throws
            // NullPointerException.
            if (!myIywdbContact.getFt()) {
                // A non-fixed wrapper must hold a Contact, or this cast throws ClassCastException.
                final Contact constant = (Contact) myIywdbContact.getIywdbContact();

                // 根据position获取首字母的ASCII值
                int section = getSectionForPosition(position);
                // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
                if (position == getPositionForSection(section)) {
                    // E.g. letters [-, -, A, A, B] show headers at 2 and 4 and hide the one at 3,
                    // since 2 is the first A the scan finds.
                    cuc_catalog.setVisibility(View.VISIBLE);
                    cuc_catalog.setText(myIywdbContact.getSortLetters());
                } else {
                    cuc_catalog.setVisibility(View.GONE);
                }
                // Strips every non-digit, e.g. user name ab12c3 gives 123, which is appended to
                // the avatar base URL.
                String regEx = "[^0-9]";
                Pattern p = Pattern.compile(regEx);
                // A null user name leaves the recycled row's old name, avatar and click listener
                // in place.
                if (constant.getUserName() != null) {
                    Matcher m = p.matcher(constant.getUserName());
                    MyApplication.setGlide(mContext, HttpUrl.ForumDetailedHead + m.replaceAll("").trim(), cuc_Headimg);
                    cuc_name.setText(constant.getUserName());

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        //点击联系人
                        }
                    });
                }
            } else if (myIywdbContact.getFt()) {
                cuc_catalog.setVisibility(View.GONE);
                // Fixed entries at any other position keep whatever text and image the recycled
                // row had.
                if (position == 0) {
                    cuc_name.setText("群聊");
                    cuc_Headimg.setImageResource(com.example.brirerix.R.drawable.qunzu);
                } else if (position == 1) {
                    cuc_name.setText("关注");
                    cuc_Headimg.setImageResource(com.example.brirerix.R.drawable.guanzhu);
                }
            }
        }
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {

        for (int i = 0; i < iywdbContacts.size(); i++) {
            // Indexes 0 and 1 are skipped; with no match it returns -1, which equals no position
            // and so hides the header.
            if (i > 1) {
                String sortStr = iywdbContacts.get(i).getSortLetters();
                // Each sort string past index 1 must be non-null and non-empty, or this line
                // throws.
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }

            }
        }

        return -1;
    }

    /**
     * 根据列表的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the raw first char as its code, not upper-cased, e.g. B gives 66.
        return iywdbContacts.get(position).getSortLetters().charAt(0);
    }

    public void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        // Rows above or below the visible range are brought into view by scrollToPosition; a
        // visible row is scrolled up by its child's top so it lands at the top, e.g. first visible
        // 5 and n 8 use child 3.
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }
}
