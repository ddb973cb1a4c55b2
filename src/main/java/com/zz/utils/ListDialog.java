/*
 * Modal dialog showing a title, a close icon and a list backed by a caller-supplied adapter.
 * Callers set the title, adapter and callback, usually through the three-argument show, and the
 * views exist from construction, so the setters also work while it is open. Item taps go to the
 * callback, and the dialog cancels itself when the callback returns true or the close icon is
 * pressed.
 */
package com.zz.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jswoa.R;

public class ListDialog extends Dialog {
    private ImageView close;
    private TextView title;
    private ListView listView;

    private ListAdapter adapter;

    private ListDialogCallBack listDialogCallBack;

    public ListDialog(Context context) {
        super(context, com.example.lovec.vintners.R.style.Dialog);
        setContentView(com.example.lovec.vintners.R.layout.dialog_list);
        // The back key still dismisses the dialog, but a tap outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        initView();
    }

    /**
     * Must run after setContentView, because the view lookups find nothing before the layout is
     * inflated.
     */
    private void initView() {
        close = (ImageView) findViewById(R.id.close);
        title = (TextView) findViewById(com.zz.R.id.title);
        listView = (ListView) findViewById(com.example.lovec.vintners.R.id.listView);

        listView.setOnItemClickListener(onItemClickListener);
        close.setOnClickListener(onClickListener);
    }

    /**
     * show() comes last so the dialog appears with its title, list and callback already in place.
     */
    public void show(String title, ListAdapter adapter, ListDialogCallBack listDialogCallBack) {
        setTitle(title);
        setAdapter(adapter);
        setListDialogCallBack(listDialogCallBack);
        show();
    }

    public void setTitle(String string) {
        title.setText(string);
    }

    public void setAdapter(ListAdapter adapter) {
        // The adapter is kept so getAdapter can return it, for example so a callback can read the
        // clicked item by position.
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setListDialogCallBack(ListDialogCallBack listDialogCallBack) {
        this.listDialogCallBack = listDialogCallBack;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.close:
                    cancel();
                    break;

                default:
                    break;
            }
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // the callback decides whether the dialog closes after a click
            if (listDialogCallBack != null && listDialogCallBack.onItemClick(parent, view, position, id)) {
                // A null callback or a false return leaves the dialog open after the tap.
                cancel();
            }
        }
    };

    /**
     * onItemClick receives the list's click arguments unchanged; returning true closes the dialog.
     */
    public interface ListDialogCallBack {
        boolean onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
