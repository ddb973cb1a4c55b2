package com.bridetia.adapers;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Adapter of exactly one row, the view getView returns (a header, a footer, a block of totals).
 * Meant as a section of SectionRecycleAdapter.
 */
public abstract class ItemRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Activity activity;

    public ItemRecycleAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The row's view. It may be the same view every time; it is moved into whichever row is
     * being shown.
     */
    public abstract View getView(ViewGroup parent);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets its own frame, so the RecyclerView never holds the shared view itself.
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(frame, getView(parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        FrameLayout frame = (FrameLayout) h.itemView;
        if (h.content.getParent() != frame) {
            if (h.content.getParent() instanceof ViewGroup) {
                ((ViewGroup) h.content.getParent()).removeView(h.content);
            }
            frame.removeAllViews();
            // A view inflated without a parent has no layout params; it then fills the width.
            ViewGroup.LayoutParams lp = h.content.getLayoutParams();
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            frame.addView(h.content, lp);
        }
        // The view keeps whatever its owner last wrote into it.
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    private static class Holder extends RecyclerView.ViewHolder {
        private final View content;

        Holder(FrameLayout frame, View content) {
            super(frame);
            this.content = content;
        }
    }
}
