/*
 * Popup window that lists strings in a single-column RecyclerView, with a transparent background,
 * focus, and dismissal on outside touches. The constructor builds the list and sets up the window.
 * setData feeds strings to the inner ItemAdapter. Clicking a row dismisses the popup and then
 * passes that row's position and string to the listener set through setOnItemClickListener. One
 * show method toggles a drop-down placed at an offset from an anchor; the other centers the popup
 * horizontally under the anchor using screen coordinates.
 */
package com.zz.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lovec.vintners.R;
import com.zz.utils.Utils;

import java.util.List;

public class SelectPopupWindow extends PopupWindow {
    Activity mContext;
    private View conentView;
    private List<String> mList;
    private RecyclerView recyclerView;

    public SelectPopupWindow(Activity context) {
        this.mContext = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popupwindow_list, null);

        recyclerView = (RecyclerView) conentView.findViewById(R.id.recycleView);

        // itemAdapter is created only here, and its field declaration further down has no
        // initializer, so setData, getData and setOnItemClickListener depend on this constructor
        // having run.
        itemAdapter = new ItemAdapter(mContext);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid layout behave as a vertical single-column list.
        FullyGridLayoutManager mLayoutManager = new FullyGridLayoutManager(mContext, 1);
        mLayoutManager.setOrientation(FullyGridLayoutManager.VERTICAL);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(itemAdapter);
        recyclerView.addItemDecoration(HorizontalDividerItemDecoration.getDefaultDecoration(mContext, 0, 1, com.example.brirerix.R.color.color_gray_transparent, true));

        context.getWindowManager().getDefaultDisplay().getHeight();
        context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置SelectPopupWindow的View
        this.setContentView(conentView);
        // 设置SelectPopupWindow弹出窗体的宽
        this.setWidth(Utils.dipToPixel(context,context.getResources().getDimension(com.example.brirerix.R.dimen.dimen_popupwidow_weight))/ 2);
        // 设置SelectPopupWindow弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置SelectPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // Together with focus and the background drawable set below, this lets a tap outside the
        // popup close it.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 设置SelectPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置SelectPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPopupwindow);
    }

    /**
     * A null list is ignored and the current items are kept.
     */
    public void setData(List<String> list) {
        if (list != null) {
            itemAdapter.setList(list);
        }

    }

    public List<String> getData() {
        return itemAdapter.getList();
    }


    ItemAdapter itemAdapter;

    /**
     * The adapter stores the listener and reads it at click time, so it can be set before or after
     * the rows are bound.
     */
    public void setOnItemClickListener(OnItemClickRecyclerViewListener onItemClickRecyclerViewListener) {
        itemAdapter.setOnItemClickRecyclerViewListener(onItemClickRecyclerViewListener);
    }


    class ItemAdapter extends BaseFooterViewAdapter {
        OnItemClickRecyclerViewListener onItemClickRecyclerViewListener;


        protected ItemAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(inflater(parent, R.layout.item_select_popupwindow));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.textView.setText("" + mList.get(position));
            itemViewHolder.item.setBackgroundResource(com.example.brirerix.R.drawable.selector_popupwidow_item_background);
            itemViewHolder.line.setVisibility(View.GONE);
            itemViewHolder.item.setOnClickListener(v -> {
                // Taps do nothing until a listener is set; when one is set, the popup is dismissed
                // before the listener is notified.
                if (onItemClickRecyclerViewListener != null) {
                    SelectPopupWindow.this.dismiss();
                    onItemClickRecyclerViewListener.itemOnClick(v, position, mList.get(position));
                }
            });

        }


        public void setOnItemClickRecyclerViewListener(OnItemClickRecyclerViewListener
                                                               onItemClickRecyclerViewListener) {
            this.onItemClickRecyclerViewListener = onItemClickRecyclerViewListener;
        }
    }

    public interface OnItemClickRecyclerViewListener {
        void itemOnClick(View v, int position, Object o);
    }

    public void showPopupWindowOnViewBottom(View parent) {
        // A call made while the popup is already showing dismisses it instead, so repeated taps on
        // an anchor toggle it.
        if (!this.isShowing()) {
            // The x offset shifts the popup left by the anchor's layout width plus 90 pixels; for
            // a 60px layout width, x is -150 and the popup sits 16px below the anchor.
            this.showAsDropDown(parent, -parent.getLayoutParams().width - 90, 16);
        } else {
            this.dismiss();
        }
    }

    public void showOnContentBottom(View parent) {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // Example: an anchor at screen position (100, 400) with size 200x80 gives a horizontal
        // center of 200 and a bottom edge of 480.
        int viewCenterX = location[0] + parent.getWidth() / 2;
        int viewCenterY = location[1] + parent.getHeight();
        // MeasureSpec.getSize strips the mode bits, so an exact pixel width comes back unchanged;
        // a 300px popup gives x = 200 - 150 = 50.
        int x = viewCenterX - View.MeasureSpec.getSize(this.getWidth()) / 2;
        // A -2dp offset places the popup's top 2dp above the anchor's bottom edge.
        int y = viewCenterY + Utils.dipToPixel(mContext, -2);
        showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
    }

    public class ItemViewHolder extends BaseViewHolder {
        View item;
        @BindView(R.id.text1)
        TextView textView;
        @BindView(com.alibaba.mobileim.R.id.line)
        View line;


        /**
         * Binds text1 and line with ButterKnife and keeps the whole row as item, which serves as
         * the click target and carries the background. It then calls initThemeItemView.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            item = itemView;
            ButterKnife.bind(this, itemView);
            initThemeItemView();
        }


    }

}
