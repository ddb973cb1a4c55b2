/*
 * Shows one picture slot in a RecyclerView of product images. initViewData loads the compressed
 * file when the TImage has a compress path. When that path is null it draws the add icon instead,
 * so the slot acts as the add-picture placeholder.
 */
package com.example.lovec.vintners.entity.offer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bridetia.singlehelper.GlideHelper;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.ui.quotation_system.ActivityAddProductType;
import com.jph.takephoto.model.TImage;

import java.io.File;

public class AddProductType extends RecyclerView.ViewHolder {
    ImageView iv_img;

    public AddProductType(View itemView) {
        super(itemView);
        iv_img = (ImageView) itemView.findViewById(R.id.product_img);
    }

    public void initViewData(TImage imageItem, ActivityAddProductType activity) {
        if (imageItem.getCompressPath() != null) {
            File file = new File(imageItem.getCompressPath());
            GlideHelper.getInstance().bindImageFile(iv_img, file);
        } else {
            iv_img.setImageResource(R.mipmap.add_xxxhdpi);
        }
    }
}
