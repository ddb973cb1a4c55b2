/*
 * A ListView adapter showing product rows with name, price or price range, factory name and
 * picture. The list is held by reference. setData and addData replace it or add to it, and
 * updateItem swaps one element at a given index. Each bind attaches a row click that forwards the
 * position and Product to the listener registered through setHoleItemClickListener.
 */
package com.example.lovec.vintners.baseadapter.products;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.products.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductDrawerDetailAdapter extends BaseAdapter {

    Context  context;
    String   type     = "1";
    List<Product> list;
    OnItemClickListener onItemClickListener;
    OnCollectionButtonClickListener listener;

    /**
     * A null list becomes a new ArrayList, so getCount and addData always have a list to work on.
     */
    public ProductDrawerDetailAdapter(Context context, List<Product> list, String type) {
        this.context = context;
        this.type = type;
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<>();
        }
    }




    public void setData(List<Product> list) {
        // An empty list is handled like null: the held list is cleared in place and the argument
        // is not adopted.
        if (list == null || list.size() < 1) {
            this.list.clear();
        } else {
            this.list = list;
        }
        notifyDataSetChanged();

    }

    public void addData(List<Product> list) {
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Product getItem(int i) {
        return list.get(i);
    }

    /**
     * Removing then inserting at the same index keeps the size unchanged. The index must lie in
     * 0..size-1, or remove throws IndexOutOfBoundsException.
     */
    public void updateItem(Product product, int posion) {
        list.remove(posion);
        list.add(posion, product);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so an item's id changes whenever items before it are
        // added or removed.
        return i;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public View getView(final int posion, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row reuses the ViewHolder stored in its tag, so findViewById runs only for
        // newly inflated rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_spirit_detail,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Product attribute = getItem(posion);
        holder.mTitle.setText(attribute.getProduct_pname());
        // TextUtils.equals counts two nulls as equal. For example, min "88" and max "88" show "¥
        // 88", while min "88" and max "120" show "¥ 88 ~ 120".
        if (TextUtils.equals(attribute.getPrice_min(), attribute.getPrice_max())) {
            holder.mCharge.setText("¥ " + attribute.getPrice_min());
        } else {
            holder.mCharge.setText(
                    "¥ " + attribute.getPrice_min() + " ~ " + attribute.getPrice_max());
        }
        // String concatenation turns a null factory name into the text "null" instead of throwing.
        holder.companyName.setText("" + attribute.getProduct_factory_name());
        MyApplication.setGlide(context, attribute.getProduct_pic1(), holder.imageView);

        // The listener is dereferenced when the click happens, so setHoleItemClickListener must be
        // called before any row is tapped.
        convertView.setOnClickListener(v -> onItemClickListener.onClick(posion,attribute));

        return convertView;
    }






    /**
     * A null argument is ignored and the previous listener stays in place.
     */
    public void setOnCollectionButtonClickListener(OnCollectionButtonClickListener clickListener) {
        if (clickListener != null) {
            this.listener = clickListener;
        }
    }

    static class ViewHolder {

        View parent;
        ImageView imageView;
        TextView   mTitle;
        TextView   mCollection;
        TextView   mCharge;
        TextView companyName;

        /**
         * Looks up the row's views once, when the row is inflated; getView then reuses them
         * through the tag.
         */
        public ViewHolder(View view) {

            this.parent = view;
            this.imageView = (ImageView) parent.findViewById(R.id.picture);
            this.mTitle = (TextView) parent.findViewById(R.id.title);
            this.companyName = (TextView) parent.findViewById(R.id.companyName);
            this.mCharge = (TextView) parent.findViewById(R.id.content);
            this.mCollection = (TextView) parent.findViewById(R.id.collection);
        }
    }

    public void setHoleItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener{
        void  onClick(int position,Product product);
    }
    public interface OnCollectionButtonClickListener{
        void onClick(int position,Product product);
    }
}
