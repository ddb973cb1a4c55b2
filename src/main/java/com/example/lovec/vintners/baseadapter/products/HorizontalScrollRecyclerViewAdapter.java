/*
 * Binds a list of Product items into a RecyclerView. Each row shows the first product picture,
 * loaded through MyApplication.setGlide when the path is non-empty, and the product name. The list
 * is held by reference: setData swaps in the caller's list, addData appends to whatever list is
 * current, and getDataList returns that same object. A click listener set before binding is
 * attached to each row and reports the row view and its bound position.
 */
package com.example.lovec.vintners.baseadapter.products;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.products.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能描述 横向滑动adapter
 */
public class HorizontalScrollRecyclerViewAdapter extends RecyclerView.Adapter<HorizontalScrollRecyclerViewAdapter.ViewHolder> {

    private LayoutInflater  mInflater;
    private Context         mContext;
    private List<Product> mDatas;//数据源
    private OnItemClickLitener mOnItemClickLitener;


    public void setOnItemClickLitener(HorizontalScrollRecyclerViewAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * A null list becomes a fresh ArrayList, so getItemCount, addData and setData(null) never
     * touch a null field.
     */
    public HorizontalScrollRecyclerViewAdapter(Context context, List<Product> datats) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        if (datats == null) {
            mDatas = new ArrayList<>();
        } else {
            this.mDatas = datats;
        }
    }

    /**
     * 设置数据
     */
    public void setData(List<Product> datats) {
        // On null, the current list is emptied in place rather than replaced. If that list is one
        // the caller passed in earlier, the caller's list is cleared too.
        if (datats == null) {
            mDatas.clear();
        } else {
            this.mDatas = datats;
        }

        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addData(List<Product> datats) {
        // Null input skips the append but still triggers a full redraw.
        if (datats != null) {
            this.mDatas.addAll(datats);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取指定position的数据
     */
    public Product getItemData(int position) {
        return mDatas.get(position);
    }

    /**
     * 获取数据源
     */
    public List<Product> getDataList() {
        return mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_horizontal_scroll_recycler_view, viewGroup,
                false);
        ViewHolder viewHolder = new ViewHolder(view);

        // The image and text views are looked up once per inflated row, so binding only sets their
        // content.
        viewHolder.mImg = (ImageView) view.findViewById(R.id.image);
        viewHolder.mTxt = (TextView) view.findViewById(R.id.text);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int pos) {
        // With an empty or null picture path, the ImageView is left as it was and no load is
        // started.
        if (!TextUtils.isEmpty(mDatas.get(pos).getProduct_pic1())) {
            MyApplication.setGlide(mContext, mDatas.get(pos).getProduct_pic1(), viewHolder.mImg);
        }
        viewHolder.mTxt.setText(mDatas.get(pos).getProduct_pname());


        // The listener is read at bind time and pos is captured then. A listener set after rows
        // are bound only reaches rows that are bound again later.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(
                    v -> mOnItemClickLitener.onItemClick(viewHolder.itemView, pos));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;
        TextView  mTxt;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

}
