/*
 * Drop-down popup listing Cityinfo entries through SimpleSelectAdapter, which also receives the
 * listener for selections. The constructor builds the window only for a non-null activity; with
 * null it leaves the window without content. showPopupWindow toggles the popup under an anchor
 * view.
 */
package com.solnevan.MyView;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.lovec.vintners.R;
import com.solnevan.adapter.SimpleSelectAdapter;
import com.solnevan.entity.Cityinfo;
import com.solnevan.myinterface.PopListener;

import java.util.List;

/**
 * 选择用户框
 */
public class SelectTypePop extends PopupWindow {
    private View conentView;
    private ListView selectListView;
    private SimpleSelectAdapter adapter;

    public SelectTypePop(final Activity context,List<Cityinfo> list,PopListener listener) {
        if(context != null){
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            conentView = inflater.inflate(R.layout.select_type_pop_layout, null);
            selectListView = (ListView) conentView.findViewById(R.id.select_list_view);
            adapter = new SimpleSelectAdapter(context,list,listener);
            selectListView.setAdapter(adapter);

            int h = context.getWindowManager().getDefaultDisplay().getHeight();
            // Display width in pixels; the popup is made exactly as wide as the display.
            int w = context.getWindowManager().getDefaultDisplay().getWidth();
            // 设置弹出窗体的View
            this.setContentView(conentView);
            // 设置弹出窗体的宽
            this.setWidth(w);
            // 设置弹出窗体的高
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置弹出窗体可点击
            this.setFocusable(true);
            // Together with the non-null background set below, this lets a tap outside the popup
            // dismiss it.
            this.setOutsideTouchable(true);
            // 刷新状态
            this.update();
            // 实例化一个透明的ColorDrawable
            ColorDrawable dw = new ColorDrawable(0000000000);
            // 设置弹出窗体的背景
            this.setBackgroundDrawable(dw);
        }
    }
    public View getConentView() {
        return conentView;
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // A null anchor does nothing.
        if(parent != null){
            if (!this.isShowing()) {
                // Shown below parent, shifted horizontally by parent's layout-params width and 2
                // px down. A width of MATCH_PARENT (-1) or WRAP_CONTENT (-2) gives a shift of 1 or
                // 2 px left. Calling again while shown closes it.
                this.showAsDropDown(parent,parent.getLayoutParams().width,2);
            } else {
                this.dismiss();
            }
        }
    }

}
