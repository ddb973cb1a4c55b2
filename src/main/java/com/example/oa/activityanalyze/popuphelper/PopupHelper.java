/*
 * Turns a clickable view and a label into a single-choice dropdown. Clicking the view opens a
 * modal ListPopupWindow listing datas; picking a row closes it, stores the position, shows the
 * row's text in the label and reports the position with the caller's code to a
 * PopupSelectCallBack. selectPosition sets a choice from code without firing the callback.
 */
package com.example.oa.activityanalyze.popuphelper;

import android.app.Activity;
import android.support.v7.widget.ListPopupWindow;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.jswoa.R;

import java.util.ArrayList;
import java.util.List;

public class PopupHelper implements View.OnClickListener {
    private TextView tvShowText;
    /**
     * Public and changed in place by setDatas, so the adapter and the item click always read the
     * same list instance.
     */
    public List<String> datas = new ArrayList<>();
    private PoputAdapter adapter;
    private Activity activity;
    private int seelctPosition;
    private ListPopupWindow popupWindow;

    public PopupHelper(Activity activity, final PopupSelectCallBack selectCallBack
            , View clickView, TextView tvShow, final int code) {
        this.activity = activity;
        this.tvShowText = tvShow;

        popupWindow = new ListPopupWindow(activity, null
                , R.attr.listPopupWindowStyle);
        popupWindow.setModal(true);
        popupWindow.setContentWidth((int) activity.getResources()
                .getDimension(R.dimen.mouseWidth));
        popupWindow.setAnchorView(clickView);

        adapter = new PoputAdapter();
        popupWindow.setAdapter(adapter);

        clickView.setOnClickListener(this);

        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                popupWindow.dismiss();
                // The position is stored before the callback, so a handler that calls
                // getSelectPosition sees the new choice.
                seelctPosition = position;
                PopupHelper.this.tvShowText.setText(datas.get(position));
                selectCallBack.onSelect(position,code);
            }
        });

    }

    @Override
    public void onClick(View view) {
        popupWindow.show();
    }

    public void setDatas(List<String> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
    }

    public void selectPosition(int position) {
        // Positions at or past the list size are ignored, as are empty lists, which leaves the
        // previous selection and label as they were; with three entries, position 5 does nothing.
        if (position < datas.size()) {
            if(datas.size() == 0)
                return;
            seelctPosition = position;
            tvShowText.setText(datas.get(seelctPosition));
        }
    }

    private class PoputAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the string; getView builds each row straight
            // from datas.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View inflate = LayoutInflater.from(activity)
                    .inflate(R.layout.item_mouse, parent, false);
            TextView tvMouse = (TextView) inflate.findViewById(R.id.tvMouse);
            tvMouse.setText(datas.get(position));
            return inflate;
        }
    }

    public int getSelectPosition() {
        return seelctPosition;
    }
}
