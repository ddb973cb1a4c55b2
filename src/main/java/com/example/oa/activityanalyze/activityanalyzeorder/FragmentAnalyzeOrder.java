/*
 * Renders an OrderBean as one vertical list built from stacked sections. The list holds a header
 * with the order count and total amount, a customer block and a product block that each show an
 * inner list of at most three rows, and a trailing AdapterEmpty section. getAdapter creates the
 * section adapters during initAfter and keeps them in fields, so setData, which the hosting
 * activity calls after each response, must run after initAfter. Each item adapter inflates its
 * single view once in its constructor and returns that same view from getView.
 */
package com.example.oa.activityanalyze.activityanalyzeorder;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetia.adapers.AdapterEmpty;
import com.bridetia.adapers.BaseRecycleAdapter;
import com.bridetia.adapers.ItemRecycleAdapter;
import com.bridetia.adapers.SectionRecycleAdapter;
import com.example.base_library.BaseFragment;
import com.example.jswoa.R;
import com.example.oa.view.AnimationMoney;

import java.util.List;

public class FragmentAnalyzeOrder extends BaseFragment {
    @Override
    public int getLayoutResource() {
        return R.layout.fragment_analyzeorder;
    }

    private RecyclerView rvContent;

    @Override
    public void initAfter(Bundle savedInstanceState) {
        rvContent = (RecyclerView) findViewById(R.id.rvContent);
        // A vertical LinearLayoutManager stacks the sections in the order they were added.
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.setAdapter(getAdapter());
    }

    private TitleAdapter titleAdapter;
    private CustomerItemAdapter customerItemAdapter;
    private OrderItemAdapter orderItemAdapter;

    /**
     * The order of the addSection calls is the order on screen. The assignments inside the calls
     * keep references so setData can reach each section later.
     */
    private SectionRecycleAdapter getAdapter() {
        SectionRecycleAdapter s = new SectionRecycleAdapter();
        s.addSection(titleAdapter = new TitleAdapter(getActivity()));
        s.addSection(customerItemAdapter = new CustomerItemAdapter(getActivity()));
        s.addSection(orderItemAdapter = new OrderItemAdapter(getActivity()));
        s.addSection(new AdapterEmpty(getActivity(), 20));
        return s;
    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * Header section: one view from item_analyzeorder_head that shows the order count as text and
     * the total amount through AnimationMoney.setMoney.
     */
    private class TitleAdapter extends ItemRecycleAdapter {
        private View root;
        private TextView tvOrderNum;
        private AnimationMoney tvMoney;

        public TitleAdapter(Activity context) {
            super(context);
            // Inflated with a null parent so it can be built once here; getView ignores its parent
            // argument and always returns this view.
            root = LayoutInflater.from(context).inflate(R.layout.item_analyzeorder_head, null);
            tvOrderNum = (TextView) root.findViewById(R.id.tvOrderNum);
            tvMoney = (AnimationMoney) root.findViewById(R.id.tvMoney);
        }

        @Override
        public View getView(ViewGroup parent) {
            return root;
        }

        private void setData(String orderNum, int orderMoney) {
            tvOrderNum.setText(orderNum);
            tvMoney.setMoney(orderMoney);
        }
    }

    /**
     * Customer block: a titled card with an icon, a note line and an inner RecyclerView showing up
     * to three CustomerOrderBean rows.
     */
    private class CustomerItemAdapter extends ItemRecycleAdapter {
        private View root;
        private ImageView ivIcon;
        private TextView tvTitle;
        private TextView tvShowJustThree;
        private RecyclerView rvInnerContent;
        private CustomerInnerAdapter innerAdapter;

        public CustomerItemAdapter(Activity context) {
            super(context);
            root = LayoutInflater.from(context).inflate(R.layout.item_analyzeorder, null);
            ivIcon = (ImageView) root.findViewById(R.id.ivIcon);
            tvTitle = (TextView) root.findViewById(R.id.tvTitle);
            tvShowJustThree = (TextView) root.findViewById(R.id.tvShowJustThree);
            rvInnerContent = (RecyclerView) root.findViewById(R.id.rvInnerContent);
            rvInnerContent.setLayoutManager(new LinearLayoutManager(context));
            innerAdapter = new CustomerInnerAdapter(context);
            rvInnerContent.setAdapter(innerAdapter);

            // Initial title and colour; setData later replaces the title text with the label of
            // the selected month.
            tvTitle.setText("八月客户订单");
            tvTitle.setTextColor(Color.BLUE);
            ivIcon.setImageResource(R.mipmap.cj_kehu);
        }

        /**
         * The note line has three states based on list size. With 0 entries it shows "无数据", with 1
         * or 2 it is hidden, and with 3 or more it shows the top-three caption. For example, with
         * 5 entries the caption appears and, because of getItemCount, only the first three entries
         * are displayed. size() is called on data, so data must not be null.
         */
        public void setData(String mouse, List<OrderBean.CustomerOrderBean> data) {
            tvTitle.setText(mouse + "月客户订单");
            if (data.size() == 0) {
                tvShowJustThree.setVisibility(View.VISIBLE);
                tvShowJustThree.setText("无数据");
            } else if (data.size() < 3) {
                tvShowJustThree.setVisibility(View.GONE);
            } else {
                tvShowJustThree.setVisibility(View.VISIBLE);
                tvShowJustThree.setText(mouse + "月订单数量最高的前3个客户");
            }
            innerAdapter.replace(data);
        }


        @Override
        public View getView(ViewGroup parent) {
            return root;
        }

        /**
         * Rows use item_analyzyorder_inneritem and are bound through the shared RvInnerHolder.
         */
        class CustomerInnerAdapter extends BaseRecycleAdapter<OrderBean.CustomerOrderBean, FragmentAnalyzeOrder.RvInnerHolder> {

            public CustomerInnerAdapter(Activity activity) {
                super(activity, R.layout.item_analyzyorder_inneritem);
            }

            @Override
            public int getItemCount() {
                // Caps the rows shown at three however many entries replace() supplied; a shorter
                // list shows all of its entries.
                return Math.min(super.getItemCount(), 3);
            }

            @Override
            protected void setContent(FragmentAnalyzeOrder.RvInnerHolder holder, OrderBean.CustomerOrderBean bean, int position) {
                // order_count is passed as text and total_amount is passed as an int to setMoney.
                holder.setData(bean.getBuyer_name(), bean.getOrder_count() + "", bean.getTotal_amount());
            }

            @Override
            protected FragmentAnalyzeOrder.RvInnerHolder createHolder(View inflate, int type) {
                return new FragmentAnalyzeOrder.RvInnerHolder(inflate);
            }

        }
    }

    /**
     * Product block: the same card layout as the customer block with its own title colour and no
     * icon set. Its setData only toggles the note line and leaves the note's text as it is.
     */
    private class OrderItemAdapter extends ItemRecycleAdapter {
        private View root;
        private ImageView ivIcon;
        private TextView tvTitle;
        private TextView tvShowJustThree;
        private RecyclerView rvInnerContent;
        private OrderInnerAdapter innerAdapter;

        public OrderItemAdapter(Activity context) {
            super(context);
            root = LayoutInflater.from(context).inflate(R.layout.item_analyzeorder, null);
            ivIcon = (ImageView) root.findViewById(R.id.ivIcon);
            tvTitle = (TextView) root.findViewById(R.id.tvTitle);
            tvShowJustThree = (TextView) root.findViewById(R.id.tvShowJustThree);
            rvInnerContent = (RecyclerView) root.findViewById(R.id.rvInnerContent);
            rvInnerContent.setLayoutManager(new LinearLayoutManager(context));
            innerAdapter = new OrderInnerAdapter(context);
            rvInnerContent.setAdapter(innerAdapter);

            tvTitle.setText("八月产品订单");
            // A fully opaque colour built from ARGB components.
            tvTitle.setTextColor(Color.argb(0xff, 146, 94, 0xff));
        }

        @Override
        public View getView(ViewGroup parent) {
            return root;
        }

        /**
         * With fewer than three entries the note line is hidden, which includes an empty list;
         * otherwise it is shown with its existing text.
         */
        public void setData(List<OrderBean.CustomerOrderBean> data) {
            if (data.size() < 3) {
                tvShowJustThree.setVisibility(View.GONE);
            } else {
                tvShowJustThree.setVisibility(View.VISIBLE);
            }
            innerAdapter.replace(data);
        }


        class OrderInnerAdapter extends BaseRecycleAdapter<OrderBean.CustomerOrderBean, FragmentAnalyzeOrder.RvInnerHolder> {

            public OrderInnerAdapter(Activity activity) {
                super(activity, R.layout.item_analyzyorder_inneritem);
            }

            @Override
            public int getItemCount() {
                // The same three-row cap as the customer inner list.
                return Math.min(super.getItemCount(), 3);

            }

            @Override
            protected void setContent(FragmentAnalyzeOrder.RvInnerHolder holder, OrderBean.CustomerOrderBean bean, int position) {
                holder.setData(bean.getBuyer_name(), bean.getOrder_count() + "", bean.getTotal_amount());
            }

            @Override
            protected FragmentAnalyzeOrder.RvInnerHolder createHolder(View inflate, int type) {
                return new FragmentAnalyzeOrder.RvInnerHolder(inflate);
            }

        }
    }

    /**
     * Row holder shared by both inner adapters. It is not static, so each instance belongs to an
     * enclosing fragment.
     */
    class RvInnerHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvOrderNum;
        private AnimationMoney tvOrderMoney;

        public RvInnerHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvOrderNum = (TextView) itemView.findViewById(R.id.tvOrderNum);
            tvOrderMoney = (AnimationMoney) itemView.findViewById(R.id.tvOrderMoney);
        }

        /**
         * orderMoney goes through AnimationMoney.setMoney, while the name and count are set as
         * plain text.
         */
        private void setData(String titleName, String orderNum, int orderMoney) {
            tvName.setText(titleName);
            tvOrderNum.setText(orderNum);
            tvOrderMoney.setMoney(orderMoney);
        }
    }

    /**
     * Expects getBase() and getCustomer_order() to be non-null. Gson leaves a missing key as null,
     * which would throw a NullPointerException here or inside CustomerItemAdapter.setData.
     */
    void setData(String mouse, OrderBean orderBean) {
        titleAdapter.setData(orderBean.getBase().getCount() + "", orderBean.getBase().getTotal_amount());
        customerItemAdapter.setData(mouse, orderBean.getCustomer_order());
    }
}
