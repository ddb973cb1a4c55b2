/*
 * Holds two BaseRecycleAdapter subclasses for picking posts (PostContent). ContentAdapter lists
 * candidates in the person-row layout and, in multi-select mode, shows a check image driven by the
 * base class's isSelcted. Tapping a candidate runs the base itemClick and then passes the item to
 * ContentAdapterItemOnClick. SelectAdapter lists the chosen items by name; tapping one removes it
 * through the base remove and then calls SelectAdapterItemOnClick with no arguments.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.bridetia.adapers.BaseRecycleAdapter;
import com.example.jswcrm.R;
import com.example.jswcrm.json.post.PostContent;

public class SelectStationAdapter {

    public static class ContentAdapter extends BaseRecycleAdapter<PostContent, ContentAdapter.ContentHolder> {

        /**
         * Fixed at construction. When it is false, each holder hides the check image and
         * setContent never updates it.
         */
        private boolean multiSelect;
        /**
         * Called on every item tap without a null check, so it must be non-null.
         */
        private ContentAdapterItemOnClick lookOverPersonItemOnClick;

        public ContentAdapter(Activity activity, boolean multiSelect, ContentAdapterItemOnClick lookOverPersonItemOnClick) {
            super(activity, R.layout.look_over_person_item);
            this.multiSelect = multiSelect;
            this.lookOverPersonItemOnClick = lookOverPersonItemOnClick;

        }

        @Override
        protected void setContent(ContentAdapter.ContentHolder holder, final PostContent content, final int num) {
            // A null name shows as empty text, so a recycled row does not keep an earlier name.
            holder.look_over_person_name.setText(content.getName() == null ? "" : content.getName());


            // The listener is set again on every bind, so it captures this row's current content.
            holder.select_Department_personnel.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    itemClick(content);
                }
            });

            // Only multi-select mode updates the check image after each bind.
            if (multiSelect) {
                if (isSelcted(content)) {
                    holder.look_over_person_select.setImageResource(R.drawable.yxsk_xz);
                } else {
                    holder.look_over_person_select.setImageResource(R.drawable.yxsk_wxz);
                }
            }

        }


        @Override
        protected void itemClick(PostContent bean) {
            // The base handling runs before the callback, so the listener runs after whatever the
            // base itemClick does with the item.
            super.itemClick(bean);
            lookOverPersonItemOnClick.myOnClick(bean);
        }

        @Override
        protected ContentAdapter.ContentHolder createHolder(View inflate, int type) {
            return new ContentAdapter.ContentHolder(inflate);
        }


        class ContentHolder extends RecyclerView.ViewHolder {
            private ImageView look_over_person_select;
            private ImageView look_over_person_headImg;
            private TextView look_over_person_name;
            private TextView look_over_person_num;
            private RippleView select_Department_personnel;

            public ContentHolder(View itemView) {
                super(itemView);
                look_over_person_select = (ImageView) itemView.findViewById(R.id.look_over_person_select);
                look_over_person_headImg = (ImageView) itemView.findViewById(R.id.look_over_person_headImg);
                look_over_person_name = (TextView) itemView.findViewById(R.id.look_over_person_name);
                look_over_person_num = (TextView) itemView.findViewById(R.id.look_over_person_num);
                select_Department_personnel = (RippleView) itemView.findViewById(R.id.select_Department_personnel);
                // The enter arrow and count are part of the shared layout but have no use in this
                // list, so they are hidden once per holder.
                itemView.findViewById(R.id.look_over_person_enter).setVisibility(View.GONE);
                itemView.findViewById(R.id.look_over_person_num).setVisibility(View.GONE);
                // multiSelect is read from the enclosing adapter, whose constructor assigns it
                // before any holder can be created.
                if (!multiSelect) look_over_person_select.setVisibility(View.GONE);

            }
        }

        public interface ContentAdapterItemOnClick {
            void myOnClick(PostContent bean);
        }

    }

    public static class SelectAdapter extends BaseRecycleAdapter<PostContent, SelectAdapter.SelectHolder> {

        private SelectAdapterItemOnClick selectAdapterItemOnClick;

        public SelectAdapter(Activity activity, SelectAdapterItemOnClick selectAdapterItemOnClick) {
            super(activity, R.layout.look_over_select_person_item);
            this.selectAdapterItemOnClick = selectAdapterItemOnClick;
        }

        @Override
        protected void setContent(SelectAdapter.SelectHolder holder, PostContent bean, int num) {
            holder.client_name.setText(bean.getName());
        }

        @Override
        protected SelectAdapter.SelectHolder createHolder(View inflate, int type) {
            return new SelectAdapter.SelectHolder(inflate);
        }

        @Override
        protected void itemClick(PostContent bean) {
            super.itemClick(bean);
            // Removes the tapped item from this adapter's data after the base handling, then
            // notifies the owner with no payload; the owner has to inspect the lists to learn what
            // was removed.
            remove(bean);
            selectAdapterItemOnClick.myOnClick();
        }

        public interface SelectAdapterItemOnClick {
            void myOnClick();
        }

        class SelectHolder extends RecyclerView.ViewHolder {

            private TextView client_name;

            public SelectHolder(View itemView) {
                super(itemView);
                client_name = (TextView) itemView.findViewById(R.id.client_name);
            }
        }
    }

}
