/*
 * Adds a clickable category row to the introduction form. getView inflates the row and wires its
 * click. onClick opens the category picker with this instance's request code and current bean, and
 * onActivityResult stores the returned bean and shows its name. setData then copies the text shown
 * in the hint into the "category" key. getView must run before setData or onActivityResult, since
 * both use the tvHint it assigns.
 */
package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jswoa.R;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.itemselect.activitymanageflowcategories.CategoriesBean;
import com.example.oa.statichelper.UiHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class TypeCategories extends CommenTypes implements View.OnClickListener {
    private TextView tvHint;
    /**
     * Starts as the empty category so the picker has a selection to mark before any choice; it is
     * passed on each click so the picker reopens on the last choice.
     */
    private CategoriesBean bean = CategoriesBean.getNullCategoriesBean();
    public TypeCategories(Fragment fragment) {
        super(fragment);
    }

    @Override
    public View getView(Activity activity, LinearLayout rootView) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.type_introduction_copyto, rootView, false);
        TextView tvType = (TextView) inflate.findViewById(R.id.tvType);
        tvHint = (TextView) inflate.findViewById(R.id.tvHint);
        TextView tvIntroduction = (TextView) inflate.findViewById(R.id.tvIntroduction);
        tvType.setText("\u5206\u7c7b\u6807\u7b7e");
        tvIntroduction.setText(R.string.typesIntroduction);
        inflate.findViewById(R.id.llItem).setOnClickListener(this);
        return inflate;
    }

    @Override
    public boolean setData(JSONObject data) {
        try {
            // The displayed text is sent, not the bean, so a cleared hint yields an empty string
            // for "category".
            String trim = tvHint.getText().toString().trim();
            data.put("category",trim);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.setData(data);
    }

    @Override
    public void onClick(View v) {
        UiHelper.selectCategories(fragment, bean, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the code ActivityCategories sets when an item is tapped; any other code leaves
        // bean and hint as they were.
        if (resultCode==200){
            bean = (CategoriesBean) data.getSerializableExtra("data");
            // A returned name equal to this fixed literal clears the hint instead of showing it.
            if (!"\u65e0".equals(bean.getName())){
                tvHint.setText(bean.getName());
            }else{
                tvHint.setText("");
            }
        }
    }
}
