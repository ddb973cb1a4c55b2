package com.bridetia.adapers;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows several adapters one after the other in one RecyclerView, in the order they were added.
 * Changes a section announces (notify calls) are passed on at the section's place in the list.
 */
public class SectionRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<RecyclerView.Adapter> sections = new ArrayList<>();
    /**
     * Outer view type i stands for section viewTypeSections.get(i) with its own view type
     * viewTypeInner.get(i).
     */
    private final List<Integer> viewTypeSections = new ArrayList<>();
    private final List<Integer> viewTypeInner = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public void addSection(RecyclerView.Adapter section) {
        sections.add(section);
        section.registerAdapterDataObserver(new SectionObserver(section));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (RecyclerView.Adapter section : sections) {
            count += section.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int sectionIndex = sectionOf(position);
        RecyclerView.Adapter section = sections.get(sectionIndex);
        int inner = section.getItemViewType(position - offsetOf(section));
        for (int i = 0; i < viewTypeSections.size(); i++) {
            if (viewTypeSections.get(i) == sectionIndex && viewTypeInner.get(i) == inner) {
                return i;
            }
        }
        viewTypeSections.add(sectionIndex);
        viewTypeInner.add(inner);
        return viewTypeSections.size() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.Adapter section = sections.get(viewTypeSections.get(viewType));
        return section.onCreateViewHolder(parent, viewTypeInner.get(viewType));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerView.Adapter section = sections.get(sectionOf(position));
        section.onBindViewHolder(holder, position - offsetOf(section));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        int viewType = holder.getItemViewType();
        if (viewType >= 0 && viewType < viewTypeSections.size()) {
            sections.get(viewTypeSections.get(viewType)).onViewRecycled(holder);
        }
    }

    /**
     * Index of the section that shows the row at position.
     */
    private int sectionOf(int position) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            int count = sections.get(i).getItemCount();
            if (position < start + count) {
                return i;
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("No row at " + position);
    }

    /**
     * Position of the first row of section in the whole list.
     */
    private int offsetOf(RecyclerView.Adapter section) {
        int start = 0;
        for (RecyclerView.Adapter s : sections) {
            if (s == section) {
                return start;
            }
            start += s.getItemCount();
        }
        return start;
    }

    /**
     * Moves a section's change notices to its place in the whole list.
     */
    private class SectionObserver extends RecyclerView.AdapterDataObserver {
        private final RecyclerView.Adapter section;

        SectionObserver(RecyclerView.Adapter section) {
            this.section = section;
        }

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(offsetOf(section) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(offsetOf(section) + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(offsetOf(section) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(offsetOf(section) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int offset = offsetOf(section);
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(offset + fromPosition + i, offset + toPosition + i);
            }
        }
    }
}
