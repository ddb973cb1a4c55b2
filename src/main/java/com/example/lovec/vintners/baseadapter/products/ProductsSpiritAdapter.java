/*
 * A ListView adapter of ProductBrand rows, grouped by first letter, that also implements Indexer
 * for jumping to a letter. setDatas builds indexMap, which maps each uppercase first letter to the
 * first position that carries it, and getStartPositionOfSection answers lookups from that map.
 * getView shows a letter header only on a row whose letter differs from the row before it. Groups
 * appear as single blocks only when the list is ordered by first letter.
 */
package com.example.lovec.vintners.baseadapter.products;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.products.ProductBrand;
import com.zz.component.Indexer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductsSpiritAdapter extends BaseAdapter implements Indexer {
    private List<ProductBrand> datas;
    private final LayoutInflater mInflate;
    private HashMap<String, Integer> indexMap = new HashMap<>();
    private Context mContext;

    /**
     * A non-null list goes through setDatas so the section index is built. A null list gets an
     * empty list and an empty index.
     */
    public ProductsSpiritAdapter(Context mContext, List<ProductBrand> datas) {
        this.mInflate= LayoutInflater.from(mContext);
        if (datas!=null) {
            setDatas(datas);
        }else
            this.datas=new ArrayList<>();
        this.mContext=mContext;
    }

    public void setDatas(List<ProductBrand> datas) {
        this.datas = datas;
        indexMap.clear();
        // For first letters "a", "A", "b", the map becomes {"A":0, "B":2}. Entries with a null or
        // empty first letter get no index entry.
        for (int i = 0; i < datas.size(); i++) {
            ProductBrand brand = datas.get(i);
            String nameId = brand.getFirstletter();
            if (nameId == null || "".equals(nameId)) {
                continue;
            }
            String section = nameId.toUpperCase().substring(0, 1);
            if (!indexMap.containsKey(section)) {
                // remember the first position of each section
                indexMap.put(section, i);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public ProductBrand getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the first-letter string, so two brands with the same first-letter
        // string return the same id.
        return datas.get(position).getFirstletter().hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if(convertView==null){
            convertView=mInflate.inflate(R.layout.item_product_spirit,parent,false);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }

        ProductBrand brand = datas.get(position);
        viewHolder.textView.setText(brand.getName());
        // Without a picture, any pending Glide request is cleared and the drawable is removed, so
        // a recycled row does not keep the previous brand's image.
        if (!TextUtils.isEmpty(brand.getPicurl())) {
            MyApplication.setGlide(mContext,brand.getPicurl(),viewHolder.imageView);
        } else {
            Glide.with(viewHolder.imageView).clear(viewHolder.imageView);
            viewHolder.imageView.setImageDrawable(null);
        }


        // Unlike setDatas, this reads the first character directly, so every brand shown needs a
        // non-null, non-empty first letter.
        char idFirstChar = brand.getFirstletter().toUpperCase().charAt(0);

        // For letters A, A, B, rows 0 and 2 show a header and row 1 hides it.
        if (position == 0) {
            setIndex(viewHolder.tvSection, String.valueOf(idFirstChar));
        } else {
            String preLabel = datas.get(position - 1).getFirstletter();
            char preFirstChar = preLabel.toUpperCase().charAt(0);
            if (idFirstChar != preFirstChar) {
                setIndex(viewHolder.tvSection, String.valueOf(idFirstChar));
            } else {
                // GONE is set explicitly because a recycled row may still show a header from its
                // previous position.
                viewHolder.tvSection.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public int getStartPositionOfSection(String section) {
        // Returns -1 for a letter with no entry. Keys are single uppercase letters, so a lowercase
        // query such as "a" also returns -1.
        return indexMap.containsKey(section) ? indexMap.get(section) : -1;
    }

    class ViewHolder{
        View  view;
        ImageView imageView;
        TextView textView;
        TextView tvSection;
        public ViewHolder(View view){
            this.view=view;
            this.imageView= (ImageView) view.findViewById(R.id.image);
            this.textView= (TextView) view.findViewById(R.id.text);
            this.tvSection= (TextView) view.findViewById(R.id.tvSection);
        }
    }
    /**
     * Visibility is reset to VISIBLE because a recycled row's header may have been set to GONE.
     */
    private void setIndex(TextView section, String label) {
        section.setVisibility(View.VISIBLE);
        section.setText(label);
    }
}
