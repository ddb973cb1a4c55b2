/*
 * Shows a bottom dialog with a wheel of strings and reports the picked string and its position to
 * a listener. The constructors store the list and start position, and each time the dialog starts
 * it loads them into the wheel. When the title is clickable, tapping it toggles a popup of type
 * choices. Choosing a type filters the wheel to the entries whose matching item in types equals
 * it, and shownIndexes records where each shown entry sits in attrs. On OK the wheel position is
 * mapped back through shownIndexes, so the listener always gets a position in the full list.
 */
package com.zz.component.view.date;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class StringsDialog  extends Dialog implements View.OnClickListener {
    /**
     * Full list of wheel entries, matched by position with types; replaced by an empty list if
     * null when the dialog starts.
     */
    List<String> attrs;
    /**
     * Starting wheel position, applied again every time the dialog starts.
     */
    int seletion;
    // Original attrs positions of the wheel entries while filtered, or null when the wheel shows attrs.
    List<Integer> shownIndexes;
    /**
     * Type of each attrs entry at the same position; filtering reads attrs.get(i) for every i in
     * types, so it must have no more entries than attrs.
     */
    List<String> types;
    ListView listView;
    /**
     * Only when true does a tap on the title open the type popup.
     */
    boolean canClick = false;
    /**
     * Tracks whether the popup is showing, so the next title tap can close it instead of opening
     * another.
     */
    boolean PopWindowisOpen = false;
    PopupWindow popupWindow;
    private WheelView wvHours;
    private Context context;
    private String title;
    private TextView tvCancel;
    OnSelectTimeCancelListener onSelectTimeCancelListener;
    OnStringSelectedListener onTimeSelected;
    private TextView tvOk;
    private TextView tvTitleSearch;
    private TextView tvTitle;

    public StringsDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    public StringsDialog(Context context,String title,List<String> listData,int seletion) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.title = title;
        this.attrs = listData;
        this.seletion = seletion;
        initView();
    }

    public StringsDialog(Context context,String title,List<String> listData,List<String> types,boolean canClick,int seletion) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.title = title;
        this.attrs = listData;
        this.seletion = seletion;
        this.canClick = canClick;
        this.types = types;
        initView();
    }

    protected StringsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initView();
    }
    /**
     * Runs on every show: the layout is set again and the wheel is reset to the whole of attrs at
     * seletion, so a filter from an earlier showing does not carry over.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initView();
        initData();
    }

    private void initView() {
        setContentView(R.layout.dialog_spinner);
        tvCancel = findViewById(R.id.tvCancel);
        tvTitleSearch = findViewById(R.id.tvTitleSearch);
        // The title is read from the field here, so constructors that do not take a title leave it
        // unset.
        tvTitleSearch.setText(title);
        tvOk = findViewById(R.id.tvOk);
        // Same view as tvTitleSearch; it keeps the click listener and shows the chosen type.
        tvTitle = (TextView) findViewById(R.id.tvTitleSearch);
        tvTitle.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }
    /**
     * Builds a new full-width popup on each call, fills it with the given type names and drops it
     * 10 px below the title.
     */
    public void setChooseTv(final List<String> list){
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop, null);
        popupWindow.setContentView(view);
        listView = view.findViewById(R.id.lsvPop);
        TypeSelectAdapter adapter = new TypeSelectAdapter(list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A chosen type becomes the title text and filters the wheel before the popup
                // closes.
                tvTitle.setText(list.get(position));
                setDialogData(list.get(position));
                popupWindow.dismiss();
                PopWindowisOpen = false;
            }
        });

        popupWindow.showAsDropDown(tvTitle, 0, 10);
        PopWindowisOpen = true;
    }
    private void initData() {
        wvHours = (WheelView) findViewById(R.id.wvFirst);
        wvHours.setSeletion(seletion);
        if (attrs == null) {
            attrs = Lists.newArrayList();
        }
        wvHours.setItems(attrs);
        // Null means wheel positions are already attrs positions, so OK passes them on unchanged.
        shownIndexes = null;

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCancel) {
            // The dialog is cancelled before the cancel listener runs.
            this.cancel();
            onSelectTimeCancelListener.onCancel();
        } else if (id == R.id.tvOk) {
            String hours = wvHours.getSeletedItem();
            int index = wvHours.getSeletedIndex();
            // Maps a filtered position back to attrs: with types [A, B, A] and type A shown, the
            // wheel holds attrs 0 and 2, so wheel position 1 is reported as 2. Out-of-range
            // positions pass through unmapped.
            if (shownIndexes != null && index >= 0 && index < shownIndexes.size()) {
                index = shownIndexes.get(index);
            }
            onTimeSelected.onSelected(hours,index);
            this.cancel();
        } else if (id == R.id.tvTitleSearch && canClick) {
            if(PopWindowisOpen){
                popupWindow.dismiss();
                PopWindowisOpen = false;
            }else {
                setChooseTv(addListData());
                PopWindowisOpen = true;
            }
        }
    }
    /**
     * Null or empty types leave the wheel as it is, "全部" restores the full list, and any other
     * value keeps only entries whose type equals it.
     */
    public void setDialogData(String type){
        List<String> newList = new ArrayList<>();
        if(type != null && !TextUtils.isEmpty(type)){
            if("全部".equals(type)){
                wvHours.setItems(attrs);
                shownIndexes = null;
            }else {
                List<Integer> indexes = new ArrayList<>();
                // Gathers each matching entry together with its attrs position, so newList and
                // indexes stay aligned.
                for (int i = 0; i <types.size();i++){
                    if(type.equals(types.get(i))){
                        newList.add(attrs.get(i));
                        indexes.add(i);
                    }
                }
                wvHours.setItems(newList);
                shownIndexes = indexes;
            }
        }


    }
    /**
     * Works on its own copy of the list, so later changes to the caller's list do not reach the
     * popup.
     */
    private class TypeSelectAdapter extends BaseAdapter {
        private List<String> infoList = new ArrayList<>();

        public TypeSelectAdapter(List<String> list){
            super();
            this.infoList.addAll(list);
        }
        @Override
        public int getCount() {
            return infoList.size();
        }

        @Override
        public Object getItem(int position) {
            return infoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A recycled row reuses the ViewHolder stored in its tag instead of looking up the
            // TextView again.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_search_type, parent, false);
                viewHolder.textView = convertView.findViewById(com.zz.R.id.text);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.textView.setText(infoList.get(position));
            return convertView;
        }
    }
    private static class ViewHolder {
        private TextView textView;
    }
    /**
     * Fixed popup choices: "全部" shows all entries and "其他" keeps those whose type is exactly that
     * string.
     */
    public static List<String> addListData() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("其他");
        return list;
    }
    public void setOnSelectTimeCancelListener(OnSelectTimeCancelListener onSelectTimeCancelListener) {
        this.onSelectTimeCancelListener = onSelectTimeCancelListener;
    }
    public void setOnStringSelectedListener(OnStringSelectedListener onTimeSelected) {
        this.onTimeSelected = onTimeSelected;
    }
}
