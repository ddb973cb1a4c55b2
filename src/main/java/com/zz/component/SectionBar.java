package com.zz.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.example.control_library.sortlistview.SideBar;

/**
 * The A-Z strip beside a letter-sorted list: touching a letter scrolls the list given to
 * setListView to the first row of that section (its adapter must be an Indexer) and tells the
 * SectionBarClickListener to show the letter; lifting the finger tells it to hide the letter.
 */
public class SectionBar extends SideBar {
    private SectionBarClickListener listener;
    private ListView listView;
    private String letter = "";

    public SectionBar(Context context) {
        super(context);
        init();
    }

    public SectionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SectionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnTouchingLetterChangedListener(s -> {
            letter = s;
            if (listener != null) {
                listener.sectionBarClickListener(true, s);
            }
            moveListTo(s);
        });
    }

    public void setListener(SectionBarClickListener listener) {
        this.listener = listener;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    private void moveListTo(String section) {
        if (listView == null) {
            return;
        }
        ListAdapter adapter = listView.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter instanceof Indexer) {
            int position = ((Indexer) adapter).getStartPositionOfSection(section);
            if (position >= 0) {
                listView.setSelection(position + listView.getHeaderViewsCount());
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            listener.sectionBarClickListener(false, letter);
        }
        return handled;
    }
}
