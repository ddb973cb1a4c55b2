/*
 * Holds two BaseRecycleAdapter subclasses for picking staff members (StaffListContents).
 * ContentAdapter lists candidates with avatar and name and, in multi-select mode, shows a check
 * image driven by the base class's isSelcted. Tapping a row runs the base itemClick and then
 * passes the item to ContentAdapterItemOnClick. When the base class reports that the selection
 * limit was reached, selectsLimited also shows a toast with maxSelect. SelectAdapter lists the
 * chosen staff by name; tapping one removes it and then calls SelectAdapterItemOnClick without
 * arguments.
 */
package com.example.jswcrm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.bridetia.adapers.BaseRecycleAdapter;
import com.bridetia.singlehelper.ToustHelper;
import com.example.data_library.contractSteps.staff.StaffListContents;
import com.example.jswcrm.MyApplication;
import com.example.jswcrm.R;

public class SelectVerifierAdapter {

    public static class ContentAdapter extends BaseRecycleAdapter<StaffListContents, ContentAdapter.ContentHolder> {

        /**
         * Fixed at construction. When it is false, the check image is hidden per holder and never
         * updated in setContent.
         */
        private boolean multiSelect;
        /**
         * Called on every tap without a null check, so it must be non-null.
         */
        private ContentAdapterItemOnClick lookOverPersonItemOnClick;

        public ContentAdapter(Activity activity, boolean multiSelect, ContentAdapterItemOnClick lookOverPersonItemOnClick) {
            // Uses the same person-row layout as the other staff pickers.
            super(activity, R.layout.look_over_person_item);
            this.multiSelect = multiSelect;
            this.lookOverPersonItemOnClick = lookOverPersonItemOnClick;

        }

        @Override
        protected void setContent(ContentAdapter.ContentHolder holder, final StaffListContents content, final int num) {
            // The avatar address combines the entry's company uuid and staff uuid; activity is the
            // field inherited from BaseRecycleAdapter.
            MyApplication.setGlideHead(activity, "http://avatars.example/" + content.getCompany_uuid() + "/face/" + content.getStaff_uuid() + ".png", holder.look_over_person_headImg);
            // A null name shows as empty text, so a recycled row does not keep an earlier name.
            holder.look_over_person_name.setText(content.getName() == null ? "" : content.getName());


            // Set again on each bind, so the click always carries this row's current content.
            holder.select_Department_personnel.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    itemClick(content);
                }
            });

            // In single-select mode this block is skipped and the image stays hidden.
            if (multiSelect) {
                if (isSelcted(content)) {
                    holder.look_over_person_select.setImageResource(R.drawable.yxsk_xz);
                } else {
                    holder.look_over_person_select.setImageResource(R.drawable.yxsk_wxz);
                }
            }

        }


        @Override
        protected void itemClick(StaffListContents bean) {
            // The base click handling comes first, then the owner's callback receives the tapped
            // staff entry.
            super.itemClick(bean);
            lookOverPersonItemOnClick.myOnClick(bean);
        }

        @Override
        protected ContentAdapter.ContentHolder createHolder(View inflate, int type) {
            return new ContentAdapter.ContentHolder(inflate);
        }

        @Override
        protected void selectsLimited() {
            super.selectsLimited();
            ToustHelper.getInstance().showNormalToast("最多选择" + maxSelect + "个");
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
                // The enter arrow and count belong to the shared layout but have no use here, so
                // they are hidden once per holder.
                itemView.findViewById(R.id.look_over_person_enter).setVisibility(View.GONE);
                itemView.findViewById(R.id.look_over_person_num).setVisibility(View.GONE);
                // multiSelect comes from the enclosing adapter and is already assigned when
                // holders are created.
                if (!multiSelect) look_over_person_select.setVisibility(View.GONE);

            }
        }

        public interface ContentAdapterItemOnClick {
            void myOnClick(StaffListContents bean);
        }

    }

    public static class SelectAdapter extends BaseRecycleAdapter<StaffListContents, SelectAdapter.SelectHolder> {

        private SelectAdapterItemOnClick selectAdapterItemOnClick;

        public SelectAdapter(Activity activity, SelectAdapterItemOnClick selectAdapterItemOnClick) {
            super(activity, R.layout.look_over_select_person_item);
            this.selectAdapterItemOnClick = selectAdapterItemOnClick;
        }

        @Override
        protected void setContent(SelectHolder holder, StaffListContents bean, int num) {
            holder.client_name.setText(bean.getName());
        }

        @Override
        protected SelectHolder createHolder(View inflate, int type) {
            return new SelectHolder(inflate);
        }

        @Override
        protected void itemClick(StaffListContents bean) {
            super.itemClick(bean);
            // The tapped entry is removed from the chosen list after the base handling, and the
            // owner is then told with no payload.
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
