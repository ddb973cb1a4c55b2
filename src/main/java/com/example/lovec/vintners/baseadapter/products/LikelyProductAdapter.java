/*
 * Fills rows with a product's picture, name and factory name from mList, which is inherited from
 * BaseFooterViewAdapter. A tap reports the row's Product to an OnClickListener. Every row is
 * created from the item_likely_product layout whatever its view type. The position just past the
 * last item gets type 111 and all others get 999.
 */
package com.example.lovec.vintners.baseadapter.products;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.products.Product;
import com.zz.component.BaseFooterViewAdapter;
import com.zz.component.BaseViewHolder;

public class LikelyProductAdapter extends BaseFooterViewAdapter {

    Context          context;
    OnClickListener onClickListener;

    public LikelyProductAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is replaced with the parent's context, so picture loads use the context of
        // the hosting view.
        context = parent.getContext();
        return new LikeProductViewHolder(inflater(parent, R.layout.item_likely_product));
    }

    /**
     * With 3 items, position 3 gets 111 and positions 0–2 get 999; onCreateViewHolder does not
     * look at the type.
     */
    @Override
    public int getItemViewType(int position) {
        // footer row comes after the last list item
        return position == mList.size() ? 111 : 999;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LikeProductViewHolder likeProductViewHolder = (LikeProductViewHolder) holder;
        // Each element of mList is cast to Product, so the list must hold only Product objects.
        if (mList != null) {
            final Product product = (Product) mList.get(position);

            if (!TextUtils.isEmpty(product.getProduct_pic1())) {
                MyApplication.setGlide(context, product.getProduct_pic1(), likeProductViewHolder.image);
            }
            likeProductViewHolder.product_pname.setText(product.getProduct_pname());
            likeProductViewHolder.product_factory_name.setText(product.getProduct_factory_name());
            // The listener field is read when the click happens, so a listener set after binding
            // still receives clicks. The position is the one captured at bind time.
            likeProductViewHolder.view.setOnClickListener(v -> {
                if (onClickListener != null) {
                    // The item this row was bound to: in an XRecyclerView the row's layout
                    // position also counts the refresh header row.
                    onClickListener.onClick(mList.get(position));
                }
            });
        }


    }

    /**
     * ButterKnife fills the three annotated fields from itemView, and view keeps the root so a
     * click handler can be attached in onBindViewHolder.
     */
    class LikeProductViewHolder extends BaseViewHolder {
        @BindView(R.id.image) ImageView image;
        @BindView(R.id.product_pname) TextView product_pname;
        @BindView(R.id.product_factory_name) TextView product_factory_name;
        View view;

        public LikeProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
            initThemeItemView();
        }
    }

    /**
     * May be called at any time; each click checks for null before calling the listener.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(Product itemData);
    }
}
