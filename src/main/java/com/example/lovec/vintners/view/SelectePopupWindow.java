/*
 * Shows a full-screen, dimmed popup listing strings, where one entry is marked as selected and
 * tapping a row closes the popup and reports the choice. The constructor inflates the layout,
 * binds the list view with ButterKnife, and chains the adapter's item listener to the popup's own
 * listener. A row tap therefore dismisses first, then calls the outer
 * OnZanePopupWindowClickListener if one is set. Touching anywhere on the content view outside a
 * row also dismisses.
 */
package com.example.lovec.vintners.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lovec.vintners.R;
import com.zz.component.view.DynamicListView;

import java.util.ArrayList;
import java.util.List;

public class SelectePopupWindow  extends PopupWindow implements View.OnClickListener {
    @BindView(R.id.dynamicListView)
    DynamicListView dynamicListView;
    Activity mContext;
    View view;
    ItemAdapter itemAdapter;
    OnZanePopupWindowClickListener onZanePopupWindowClickListener;

    public SelectePopupWindow(Activity context, List<String> list,String selectedItem) {
        super(context);
        mContext = context;
        view = LayoutInflater.from(mContext).inflate(R.layout.select_zanepopupwindow, null);
        // Binding must come before the adapter is attached, because it is what assigns
        // dynamicListView.
        ButterKnife.bind(this, view);
        itemAdapter = new ItemAdapter(context,selectedItem);
        dynamicListView.setAdapter(itemAdapter);
        itemAdapter.setList(list);
        // This inner listener is always set, so every row tap dismisses the popup even when no
        // outer listener is registered.
        itemAdapter.setOnItemClickRecyclerViewListener((view1, position, info) -> {
            if (onZanePopupWindowClickListener != null) {
                onZanePopupWindowClickListener.OnClick(view1, position, info);
            }
        });
        setOutsideTouchable(true);
        // Returning true consumes the touch, so any touch on the root view just closes the popup.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // The colour is translucent black (alpha 0xb0), dimming the screen behind the list.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.ItemPopupAnimation);
    }

    public void showAtCent()
    {
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }


    @Override
    public void onClick(View v) {

    }

    public void setOnZanePopupWindowClickListener(OnZanePopupWindowClickListener onZanePopupWindowClickListener) {
        this.onZanePopupWindowClickListener = onZanePopupWindowClickListener;
    }

    public interface OnZanePopupWindowClickListener {
        void OnClick(View view, int position, Object info);
    }

    /**
     * Adapter over the popup's strings, marking the row equal to selectedItem.
     */
    class ItemAdapter extends BaseAdapter {
        List<String> mList = new ArrayList<>();
        private Context mContext;
        private String selectedItem = "";

        public ItemAdapter(Context mContext,String selectedItem) {
            this.mContext = mContext;
            this.selectedItem=selectedItem;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        /**
         * A null list is ignored and the current rows stay; otherwise the given list itself is
         * stored and the view refreshes.
         */
        public void setList(List list) {
            if (list != null) {
                mList = list;
                notifyDataSetChanged();
            }
        }


        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ItemViewHolder itemViewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_selecte_zane_popupwindow, null);
                itemViewHolder = new ItemViewHolder(convertView);
                convertView.setTag(itemViewHolder);
            } else {
                itemViewHolder = (ItemViewHolder) convertView.getTag();
            }

            // The click listener is reattached on each bind because recycled rows take new
            // positions, so the handler must capture the current one.
            itemViewHolder.item.setOnClickListener(v -> {
                if (onItemClickRecyclerViewListener != null) {
                    dismiss();
                    onItemClickRecyclerViewListener.itemOnClick(v, position, mList.get(position));
                }
            });

            // TextUtils.equals treats two nulls as equal, and INVISIBLE keeps the check mark's
            // space so the text stays aligned.
            if (TextUtils.equals(mList.get(position), selectedItem)) {
                itemViewHolder.select.setVisibility(View.VISIBLE);
            }else {
                itemViewHolder.select.setVisibility(View.INVISIBLE);
            }
            itemViewHolder.text.setText(mList.get(position));
            // The divider is hidden only under the last row: with three items, position 2 gets
            // GONE.
            itemViewHolder.line.setVisibility(mList.size() - 1 == position ? View.GONE : View.VISIBLE);
            return convertView;
        }

        OnItemClickRecyclerViewListener onItemClickRecyclerViewListener;

        public void setOnItemClickRecyclerViewListener(OnItemClickRecyclerViewListener onItemClickRecyclerViewListener) {
            this.onItemClickRecyclerViewListener = onItemClickRecyclerViewListener;
        }


    }


    public interface OnItemClickRecyclerViewListener {
        void itemOnClick(View item, int position, Object info);
    }

    /**
     * Holds a row's views so recycled rows skip another ButterKnife lookup; item keeps the row
     * root for click handling.
     */
    public class ItemViewHolder {
        View item;
        @BindView(R.id.selected)
        ImageView select;

        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.line)
        View line;

        public ItemViewHolder(View itemView) {
            item = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
