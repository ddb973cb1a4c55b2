/*
 * Renders a ProductBean as one vertical list built from stacked sections. A header shows sales
 * volume and total amount, then a product sales block, then a customer distribution block, then
 * AdapterEmpty(20). Each section adapter inflates a single fixed view in its constructor and
 * returns that view from getView. setData pushes the same bean into all three content sections.
 * Each list block shows at most three rows of name, progress bar and percent, shows tvAll when
 * more entries exist, and hides itself when its list is null or empty.
 */
package com.example.oa.activityanalyze.activityanalyzeproduct;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridetia.adapers.AdapterEmpty;
import com.bridetia.adapers.BaseRecycleAdapter;
import com.bridetia.adapers.ItemRecycleAdapter;
import com.bridetia.adapers.SectionRecycleAdapter;
import com.example.base_library.BaseFragment;
import com.example.jswoa.R;
import com.example.oa.view.AnimationMoney;
import com.example.oa.view.AnimationProgressBar;

import java.util.List;

public class FragmentAnalyzeProduct extends BaseFragment {
    private RecyclerView rvContent;

    @Override public int getLayoutResource() {
        return R.layout.fragment_analyzeorder;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        rvContent = (RecyclerView) findViewById(R.id.rvContent);
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        // getAdapter creates the three section adapters and stores them in fields, so setData
        // dereferences null fields if it is called before initAfter has run.
        rvContent.setAdapter(getAdapter());
    }

    private TitleAdapter titleAdapter;
    private SaledAdapter saledAdapter;
    private SaledProductAdapter saledProductAdapter;

    /**
     * Sections are added in display order, top to bottom: header, product sales, customer
     * distribution, then the AdapterEmpty section last.
     */
    private SectionRecycleAdapter getAdapter() {
        SectionRecycleAdapter sectionRecycleAdapter = new SectionRecycleAdapter();
        sectionRecycleAdapter.addSection(titleAdapter = new TitleAdapter(getActivity()));
        sectionRecycleAdapter.addSection(saledAdapter = new SaledAdapter(getActivity()));
        sectionRecycleAdapter.addSection(saledProductAdapter = new SaledProductAdapter(getActivity()));
        sectionRecycleAdapter.addSection(new AdapterEmpty(getActivity(), 20));
        return sectionRecycleAdapter;
    }

    @Override protected void lazyLoad() {

    }

    /**
     * The bean must be non-null, since each section calls its getters without a check.
     */
    public void setData(ProductBean bean) {
        titleAdapter.setData(bean);
        saledAdapter.setDate(bean);
        saledProductAdapter.setDate(bean);
    }

    /**
     * Customer distribution section, filled from getCustomerGroup and labelled by buyer name.
     */
    private class SaledProductAdapter extends ItemRecycleAdapter {
        private View parent;
        private TextView tvName;
        private TextView tvAll;
        private RecyclerView rvInnerContent;
        private InnerAdapter innerAdapter;

        public SaledProductAdapter(Activity context) {
            super(context);
            // Inflated once with no parent; getView ignores its argument and always returns this
            // same view.
            parent = LayoutInflater.from(context).inflate(R.layout.item_analyzeproduct, null);
            tvName = (TextView) parent.findViewById(R.id.tvName);
            tvAll = (TextView) parent.findViewById(R.id.tvAll);
            rvInnerContent = (RecyclerView) parent.findViewById(R.id.rvInnerContent);
            tvName.setText("销售客户分布");
            rvInnerContent.setLayoutManager(new LinearLayoutManager(context));
            innerAdapter = new InnerAdapter(context);
            rvInnerContent.setAdapter(innerAdapter);
        }

        @Override public View getView(ViewGroup parent) {
            return this.parent;
        }

        /**
         * A null or empty list hides the whole block. With 5 entries the first 3 are shown through
         * subList and tvAll appears. With 2 entries both are shown and tvAll is hidden.
         */
        private void setDate(ProductBean bean) {
            if (bean.getCustomerGroup() != null) {
                if (bean.getCustomerGroup().size() == 0) {
                    parent.setVisibility(View.GONE);
                } else {
                    parent.setVisibility(View.VISIBLE);
                    List<ProductBean.CustomerGroupBean> customerGroupBeen;
                    if (bean.getCustomerGroup().size() > 3) {
                        // subList returns a view backed by the bean's list rather than a new list.
                        customerGroupBeen = bean.getCustomerGroup().subList(0, 3);
                        tvAll.setVisibility(View.VISIBLE);
                    } else {
                        customerGroupBeen = bean.getCustomerGroup();
                        tvAll.setVisibility(View.GONE);
                    }
                    innerAdapter.replace(customerGroupBeen);
                }
            } else {
                parent.setVisibility(View.GONE);
            }
        }

        private class InnerAdapter extends BaseRecycleAdapter<ProductBean.CustomerGroupBean, ItemHolder> {
            public InnerAdapter(Activity activity) {
                super(activity, R.layout.item_analyzyproduct_inneritem);
            }

            @Override
            protected void setContent(ItemHolder holder, ProductBean.CustomerGroupBean bean, int position) {
                holder.pbProgress.setMax(100);
                // The bar's maximum is 100, and any fractional part of the percent is dropped by
                // the int cast before it is drawn and printed.
                int percent = (int) bean.getPercent();
                holder.pbProgress.setProgress(percent);
                holder.tvName.setText(bean.getBuyerName());
                holder.tvProgress.setText(percent + "%");
            }

            @Override protected ItemHolder createHolder(View inflate, int type) {
                return new ItemHolder(inflate);
            }
        }
    }

    /**
     * Product sales section; it mirrors SaledProductAdapter but reads getProductGroup and labels
     * rows by product name.
     */
    private class SaledAdapter extends ItemRecycleAdapter {
        private View parent;
        private TextView tvName;
        private TextView tvAll;
        private RecyclerView rvInnerContent;
        private InnerAdapter innerAdapter;

        public SaledAdapter(Activity context) {
            super(context);
            parent = LayoutInflater.from(context).inflate(R.layout.item_analyzeproduct, null);
            tvName = (TextView) parent.findViewById(R.id.tvName);
            tvAll = (TextView) parent.findViewById(R.id.tvAll);
            rvInnerContent = (RecyclerView) parent.findViewById(R.id.rvInnerContent);
            tvName.setText("销售情况");
            rvInnerContent.setLayoutManager(new LinearLayoutManager(context));
            innerAdapter = new InnerAdapter(context);
            rvInnerContent.setAdapter(innerAdapter);
        }

        @Override public View getView(ViewGroup parent) {
            return this.parent;
        }

        /**
         * Same rules as the customer section: null or empty hides the block, and more than 3
         * entries shows only the first 3 plus tvAll.
         */
        private void setDate(ProductBean bean) {
            if (bean.getProductGroup() != null) {
                if (bean.getProductGroup().size() == 0) {
                    parent.setVisibility(View.GONE);
                } else {
                    parent.setVisibility(View.VISIBLE);
                    List<ProductBean.ProductGroupBean> productGroupBeen;
                    if (bean.getProductGroup().size() > 3) {
                        productGroupBeen = bean.getProductGroup().subList(0, 3);
                        tvAll.setVisibility(View.VISIBLE);
                    } else {
                        productGroupBeen = bean.getProductGroup();
                        tvAll.setVisibility(View.GONE);
                    }
                    innerAdapter.replace(productGroupBeen);
                }
            } else {
                parent.setVisibility(View.GONE);
            }
        }

        private class InnerAdapter extends BaseRecycleAdapter<ProductBean.ProductGroupBean, ItemHolder> {
            public InnerAdapter(Activity activity) {
                super(activity, R.layout.item_analyzyproduct_inneritem);
            }

            @Override
            protected void setContent(ItemHolder holder, ProductBean.ProductGroupBean bean, int position) {
                holder.pbProgress.setMax(100);
                // The percent is truncated to an int and shown against a fixed bar maximum of 100.
                int percent = (int) bean.getPercent();
                holder.pbProgress.setProgress(percent);
                holder.tvName.setText(bean.getProductName());
                holder.tvProgress.setText(percent + "%");
            }

            @Override protected ItemHolder createHolder(View inflate, int type) {
                return new ItemHolder(inflate);
            }
        }
    }

    /**
     * Row holder shared by both inner adapters; it binds the views of
     * item_analyzyproduct_inneritem.
     */
    private class ItemHolder extends RecyclerView.ViewHolder {
        private AnimationProgressBar pbProgress;
        private TextView tvName;
        private TextView tvProgress;

        public ItemHolder(View itemView) {
            super(itemView);
            pbProgress = (AnimationProgressBar) itemView.findViewById(R.id.pbProgress);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvProgress = (TextView) itemView.findViewById(R.id.tvProgress);
        }
    }

    /**
     * Header section; it reuses the order header layout and relabels its left and right captions
     * for sales.
     */
    private class TitleAdapter extends ItemRecycleAdapter {
        private View root;
        private TextView tvOrderNum;
        private AnimationMoney tvMoney;

        public TitleAdapter(Activity context) {
            super(context);
            root = LayoutInflater.from(context).inflate(R.layout.item_analyzeorder_head, null);
            tvOrderNum = (TextView) root.findViewById(R.id.tvOrderNum);
            tvMoney = (AnimationMoney) root.findViewById(R.id.tvMoney);
            TextView tvLeft = (TextView) root.findViewById(R.id.tvLeft);
            TextView tvRight = (TextView) root.findViewById(R.id.tvRight);
            tvLeft.setText("销售额");
            tvRight.setText("销售预估");
        }

        private void setData(ProductBean bean) {
            // A null totalInfo leaves the header texts as they were.
            if (bean.getTotalInfo() != null) {
                // Concatenating with an empty string passes a CharSequence, so setText is not
                // resolved to its int resource-id overload.
                tvOrderNum.setText("" + bean.getTotalInfo().getSalesVolume());
                tvMoney.setMoney(bean.getTotalInfo().getTotalAmount());
            }
        }

        @Override public View getView(ViewGroup parent) {
            return root;
        }
    }
}
