/*
 * Nested adapter for a form's answered fields. Two row types are registered: TypeText takes every
 * value whose field type is not "Image" and TypeImage takes those that are, so each value matches
 * exactly one. Text rows turn the stored string into display text according to the field type;
 * image rows show a five-column grid whose first cell is the field label, and tapping a picture
 * hands the whole image list and its index to UiHelper.showPicture.
 */
package com.example.oa.activityscanfinishedform;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetia.adapers.MultypeRecycleAdapter;
import com.bridetia.adapers.TypeTrans;
import com.bridetia.singlehelper.GlideHelper;
import com.bridetia.statichelper.StringHelper;
import com.example.jswoa.R;
import com.example.oa.statichelper.TimeHelper;
import com.example.oa.statichelper.UiHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class FinishedAdapter extends MultypeRecycleAdapter<ContentBean.ValuesBean.ValueBean> {
    public FinishedAdapter(Activity activity) {
        super(activity);
        addType(new TypeTrans(new TypeText()));
        addType(new TypeTrans(new TypeImage()));
    }
    private class TypeText extends RecycleType {
        @Override
        protected boolean accept(Object bean, int position) {
            // Case-sensitive inverse of TypeImage.accept: any type but exactly "Image", including
            // a null type, is drawn as text.
            return !"Image".equals(((ContentBean.ValuesBean.ValueBean) bean).getField().getType());
        }

        @Override
        protected RecyclerView.ViewHolder getHolder(ViewGroup parent) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.item_finished_type_text, parent, false);
            return new TypeTextHolder(inflate);
        }

        @Override
        protected void setContent(RecyclerView.ViewHolder holder, Object bean, int position) {
            TypeTextHolder holders = (TypeTextHolder) holder;
            ContentBean.ValuesBean.ValueBean bean1 = (ContentBean.ValuesBean.ValueBean) bean;
            // Stays empty if a branch throws before assigning it, so a malformed value shows a
            // blank content text next to the label.
            String content = "";
            String value = bean1.getValue();
            try {
                if("DateRange".equals(bean1.getField().getType())){
                    // DateRange values are JSON objects with long begin and end fields; each is
                    // formatted by TimeHelper.normalTimeHMS and joined as "begin - end".
                    JSONObject jsonObject = new JSONObject(value);
                    long begin = jsonObject.getLong("begin");
                    long end = jsonObject.getLong("end");
                    String beginS = TimeHelper.normalTimeHMS(begin);
                    String endS = TimeHelper.normalTimeHMS(end);
                    content =beginS +" - "+endS;
                }else if("Choose".equals(bean1.getField().getType())){
                    // Choose values are a JSON array of strings; ["A","B"] builds "A、B、" in the
                    // loop, then the last character is cut to give "A、B", and an empty array gives
                    // "".
                    JSONArray jsonArray = new JSONArray(value);
                    for(int i=0 ; i<jsonArray.length();i++){
                        content +=jsonArray.getString(i)+"、";
                    }
                    // drop the trailing separator
                    if(jsonArray.length()>0){
                        content = content.substring(0 ,content.length()-1);
                    }
                }else if("Geography".equals(bean1.getField().getType())){
                    JSONObject addressJson = new JSONObject(value);
                    String address = addressJson.getString("address");
                    content = address;
                }else if("Date".equals(bean1.getField().getType())){
                    // A result of 0 from StringHelper.getLong is treated as no date and leaves
                    // content empty.
                    long time = StringHelper.getLong(value);
                    if(time!=0){
                        content = TimeHelper.normalTimeHMS(time);
                    }
                }else{
                    // Every other type is shown as its raw stored string.
                    content = value;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            holders.tvContent.setText(content);
            // The label is the field name with a colon appended, e.g. a field named Note shows
            // "Note:".
            holders.tvType.setText(bean1.getField().getName()+":");
        }
        class TypeTextHolder extends RecyclerView.ViewHolder {

            private TextView tvType;
            private TextView tvContent;

            public TypeTextHolder(View itemView) {
                super(itemView);
                tvType = (TextView) itemView.findViewById(R.id.tvType);
                tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            }
        }
    }
    private class TypeImage extends RecycleType {

        @Override
        protected boolean accept(Object bean, int position) {
            return "Image".equals(((ContentBean.ValuesBean.ValueBean) bean).getField().getType());
        }

        @Override
        protected RecyclerView.ViewHolder getHolder(ViewGroup parent) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.item_finished_type_image, parent, false);
            return new InnerImageHolder(inflate);
        }

        @Override
        protected void setContent(RecyclerView.ViewHolder holder, Object bean, int position) {
            InnerImageHolder holders = (InnerImageHolder) holder;
            ContentBean.ValuesBean.ValueBean bean1 = (ContentBean.ValuesBean.ValueBean) bean;
            List<String> tempDatas = bean1.getImages();
            // The label is passed down to the grid, where it fills cell 0 rather than a separate
            // view in this row.
            holders.innerAdaptere.setData(bean1.getField().getName() + ":", tempDatas);
        }
        class InnerImageHolder extends RecyclerView.ViewHolder {
            private RecyclerView recyclerView;
            private ImageInnerAdaptere innerAdaptere;
            public InnerImageHolder(View itemView) {
                super(itemView);
                recyclerView = (RecyclerView) itemView.findViewById(R.id.rvContent);
                // With five columns and the label in the first slot, the first grid row holds the
                // label and four pictures.
                recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
                innerAdaptere = new ImageInnerAdaptere();
                recyclerView.setAdapter(innerAdaptere);
            }
        }
        class ImageInnerAdaptere extends RecyclerView.Adapter<ImageInnerAdaptere.ImageInnerHolder>  implements View.OnClickListener {
            private ArrayList<String> images = new ArrayList<>();
            private String tvTitle;
            /**
             * Copies tempDatas into the adapter's own list; null leaves it empty, so the grid then
             * shows only the label.
             */
            private void setData(String tvTitle, List<String> tempDatas) {
                this.tvTitle = tvTitle;
                images.clear();
                if(tempDatas!=null)
                    images.addAll(tempDatas);
                notifyDataSetChanged();
            }
            @Override
            public ImageInnerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ImageInnerHolder(LayoutInflater.from(activity).inflate(R.layout.item_image_inner ,parent ,false));
            }

            @Override
            public void onBindViewHolder(ImageInnerHolder holder, int position) {
                // position 0 is the title, images follow
                if(position==0){
                    holder.tvTitle.setText(tvTitle);
                    holder.ivIcon.setVisibility(View.GONE);
                    holder.tvTitle.setVisibility(View.VISIBLE);
                }else{
                    holder.tvTitle.setVisibility(View.GONE);
                    holder.ivIcon.setVisibility(View.VISIBLE);
                    // Cell n shows image n-1; with 3 images getItemCount is 4 and cell 3 shows
                    // images.get(2), drawn with rounded corners of 10.
                    GlideHelper.getInstance().bindImgRoundedCorners(holder.ivIcon, images.get(position-1) ,10);
                    // The image index, not the grid position, is stored under the
                    // R.layout.item_image_inner key so onClick can recover it from the view alone.
                    holder.ivIcon.setTag(R.layout.item_image_inner ,position-1);
                    holder.ivIcon.setOnClickListener(this);
                }
            }

            @Override
            public int getItemCount() {
                // One extra cell for the label at position 0; an empty image list still yields 1.
                return images.size()+1;
            }

            @Override
            public void onClick(View v) {
                int position = (Integer) v.getTag(R.layout.item_image_inner);
                // Passes the full image list with the tapped index and the clicked view.
                UiHelper.showPicture(activity, images, position, false, v, 0);
            }
            class ImageInnerHolder extends RecyclerView.ViewHolder {
                private TextView tvTitle;
                private ImageView ivIcon;

                public ImageInnerHolder(View itemView) {
                    super(itemView);
                    tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
                    ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);

                }
            }
        }
    }
}
