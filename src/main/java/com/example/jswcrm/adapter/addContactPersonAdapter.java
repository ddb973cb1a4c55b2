/*
 * Edits a list of contact entries in a RecyclerView, where each row pairs a title with editable
 * content. Text typed in a row is written back to the entry at that row's position by a
 * TextWatcher, which reads the position from the EditText's tag that onBindViewHolder sets on each
 * bind. Each row has a button that toggles a delete button with a fade animation. Pressing the
 * delete button hands the position to the MyDeleetItem callback and then updates the view.
 */
package com.example.jswcrm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.jswcrm.R;
import com.example.jswcrm.method.ContactInformation;

import java.util.ArrayList;

public class addContactPersonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setContact keeps the caller's list rather than a copy, so the caller and the watcher's
     * writes share the same entries; the range update after a delete reads contact.size(), which
     * counts the remaining rows only if deelte removed from this list.
     */
    ArrayList<ContactInformation> contact = new ArrayList<>();
    MyDeleetItem deleetItem;
    Context mContext;

    public addContactPersonAdapter(Context mContext , MyDeleetItem deleetItem) {
            this.mContext = mContext;
            this.deleetItem = deleetItem;
    }

    public ArrayList<ContactInformation> getContact() {
        return contact;
    }

    public void setContact(ArrayList<ContactInformation> contact) {
        this.contact = contact;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.add_contact_person_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The tag is set before initViews calls setText, so the text change that setText triggers
        // writes the entry's own content back to the entry at this position; every watcher added
        // to a reused EditText reads this same tag.
        myViewHolder.contact_Information_content.addTextChangedListener(new TextSwitcher(myViewHolder));
        myViewHolder.contact_Information_content.setTag(position);
        myViewHolder.initViews(contact.get(position), position);
    }

    @Override
    public int getItemCount() {
        return contact.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        RippleView delete_img, delete_contact_Information;
        TextView contact_Information;
        EditText contact_Information_content;
        public YoYo.YoYoString rope;

        public MyViewHolder(View itemView) {
            super(itemView);
            delete_img = (RippleView) itemView.findViewById(R.id.delete_img);
            contact_Information = (TextView) itemView.findViewById(R.id.contact_Information);
            contact_Information_content = (EditText) itemView.findViewById(R.id.contact_Information_content);
            delete_contact_Information = (RippleView) itemView.findViewById(R.id.delete_contact_Information);
        }

        public void initViews(final ContactInformation title, final int postion) {

            contact_Information.setText(title.getTitle());
            contact_Information_content.setText(title.getContent());
            // The match is exact and case-sensitive: "手机" gets phone input, "qq" gets number
            // input, and every other title, including "QQ", gets plain text.
            if (title.getTitle().equals("手机")) {
                contact_Information_content.setInputType(InputType.TYPE_CLASS_PHONE);
            } else if (title.getTitle().equals("qq")) {
                contact_Information_content.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                contact_Information_content.setInputType(InputType.TYPE_CLASS_TEXT);
            }

            delete_img.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    // The current visibility decides the direction: GONE fades the delete button
                    // in from the right, and any other state fades it out; rope keeps the handle
                    // of the last animation started.
                    if (delete_contact_Information.getVisibility() == View.GONE) {
                        delete_contact_Information.setVisibility(View.VISIBLE);
                        rope = YoYo.with(Techniques.FadeInRight)
                                .duration(800)
                                .playOn(delete_contact_Information);

                    } else {
                        delete_contact_Information.setVisibility(View.GONE);
                        rope = YoYo.with(Techniques.FadeOutRight)
                                .duration(800)
                                .playOn(delete_contact_Information);
                    }
                }
            });

            delete_contact_Information.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    // deelte gets the position captured at bind time. notifyItemRemoved only
                    // updates the view, so the entry itself has to be removed through deelte. The
                    // rows below are bound again, so their positions and tags follow the removal.
                    deleetItem.deelte(postion);
                    notifyItemRemoved(postion);
                    // For example, with five entries and position 1 deleted, four remain, so 4 - 1
                    // = 3 rows starting at 1 are bound again and get tags 1 to 3.
                    notifyItemRangeChanged(postion, contact.size() - postion);
                }
            });
        }

    }


    /**
     * Watches one holder's EditText; only afterTextChanged acts, and it looks up the entry through
     * the tag at the moment of the change, not at creation.
     */
    class TextSwitcher implements TextWatcher {

        private MyViewHolder mHolder;

        public TextSwitcher(MyViewHolder mHolder) {
            this.mHolder = mHolder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                // The tag is an Integer that is turned into a string and parsed back; the same
                // index is also stored in the entry as its position, so each edited entry records
                // the row it was last edited in.
                contact.get(Integer.parseInt(mHolder.contact_Information_content.getTag().toString())).setContent(s.toString());
                contact.get(Integer.parseInt(mHolder.contact_Information_content.getTag().toString())).setPosition(Integer.parseInt(mHolder.contact_Information_content.getTag().toString()));
            }
        }
    }

    /**
     * The owner implements this to remove the entry at the given position; the adapter itself only
     * refreshes the view afterwards.
     */
    public interface MyDeleetItem {
        void deelte(int position);
    }

}
