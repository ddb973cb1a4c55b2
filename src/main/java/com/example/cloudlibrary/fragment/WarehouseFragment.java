/*
 * Shows a dashboard for the warehouses the user manages: counters, a product list, and entry
 * points to stock-in, stock-out, order and check screens. lazyLoad requests the managed warehouse
 * list under code 100. That reply makes the first warehouse current, fills the popup adapter, and
 * sends the base-stats request (102) and the product-index request (101) for that warehouse.
 * Choosing another warehouse from the title popup replaces warehouse_uuid and sends 101 and 102
 * again, while pull-to-refresh sends only 101. The action buttons read the current warehouse
 * either from warehouse_uuid or from the title text.
 */
package com.example.cloudlibrary.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.BaseFragment;
import com.example.base_library.token.MyToken;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.utils.DisplayUtils;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.PopupWarehouseAdapter;
import com.example.cloudlibrary.adapter.WarehouseListAdapter;
import com.example.cloudlibrary.json.warehouse.WarehouseAddress;
import com.example.cloudlibrary.json.warehouse.WarehouseAddressContent;
import com.example.cloudlibrary.json.warehouse.WarehouseHome;
import com.example.cloudlibrary.json.warehouse.WarehouseHomeContent;
import com.example.cloudlibrary.json.warehouse.WarehouseProduct;
import com.example.cloudlibrary.ui.AddWarehouseActivity;
import com.example.cloudlibrary.ui.OrderWaitGoodsActivity;
import com.example.cloudlibrary.ui.WarehouseListActivity;
import com.example.cloudlibrary.ui.WarehouseOrderListActivity;
import com.example.control_library.FullyLinearLayoutManager;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**仓库
 *
 */

public class WarehouseFragment extends BaseFragment implements View.OnClickListener, RippleView.OnRippleCompleteListener, PullToRefreshBase.OnRefreshListener {
    public String type;

    RelativeLayout title;
    TextView warehouse_details;     // 详细资料
    TextView warehouse_title;

    RippleView warehouse_storage;   // 入库
    RippleView check_warehouse;    // 盘仓
    RippleView warehouse_out;    // 出库

    RecyclerView warehouse_list;
    /**
     * Product rows of the current warehouse; the adapter is created once in initAfter, then
     * cleared and refilled on each non-empty code 101 reply.
     */
    WarehouseListAdapter adapter;
    RippleView orders_list;         // 订单

    /**
     * The card that holds the product list; it stays hidden until a 101 reply contains at least
     * one product.
     */
    CardView warehouse_order;

    PullToRefreshScrollView mScrollView;    // 下拉刷新


    /**
     * Stays null until the first code 100 reply with warehouses; until then, title taps and the
     * in, out and order buttons do nothing.
     */
    PopupWarehouseAdapter popupMenuAdapter; // 仓库地址列表
    /**
     * Set when the popup is built; the dismiss handler and the item click handler use it to close
     * the open popup.
     */
    CustomPopWindow mListPopWindow;

    TextView warehouse_total_out, warehouse_total_in;           // 总商品出库单数、入库单数
    TextView warehouse_today_out, warehouse_today_in;           // 商品待出库单数、待入库单数
    TextView warehouse_order_num, warehouse_order_nums;
    TextView product_information;

    /**
     * The current warehouse id, null until the first code 100 reply. The check and all-products
     * actions use it directly, while in, out and order look the warehouse up by the title text.
     */
    String warehouse_uuid;

    public WarehouseFragment() {
    }

    public WarehouseFragment(String type) {
        this.type = type;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_warehouse;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        title = (RelativeLayout) findViewById(R.id.title);
        warehouse_details = (TextView) findViewById(R.id.warehouse_details);
        warehouse_details.setOnClickListener(this);

        warehouse_title = (TextView) findViewById(R.id.warehouse_title);
        warehouse_title.setOnClickListener(this);

        warehouse_storage = (RippleView) findViewById(R.id.warehouse_storage);
        warehouse_storage.setOnRippleCompleteListener(this);

        check_warehouse = (RippleView) findViewById(R.id.check_warehouse);
        check_warehouse.setOnRippleCompleteListener(this);

        adapter = new WarehouseListAdapter(getActivity(), "product","");
        warehouse_list = (RecyclerView) findViewById(R.id.warehouse_list);



        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        warehouse_list.setLayoutManager(layoutManager);
        warehouse_list.setAdapter(adapter);




        warehouse_order = (CardView) findViewById(R.id.warehouse_order);
        // Hidden at start; only a non-empty product reply makes it visible.
        warehouse_order.setVisibility(View.GONE);
        orders_list = (RippleView) findViewById(R.id.orders_list);
        orders_list.setOnRippleCompleteListener(this);
        warehouse_out = (RippleView) findViewById(R.id.warehouse_out);
        warehouse_out.setOnRippleCompleteListener(this);

        mScrollView = (PullToRefreshScrollView) findViewById(R.id.mScrollView);
        // Mode BOTH lets a pull at the top or at the bottom trigger a refresh, and both directions
        // go to the single onRefresh below.
        mScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        mScrollView.setOnRefreshListener(this);


        warehouse_total_out = (TextView) findViewById(R.id.warehouse_total_out);
        warehouse_total_in = (TextView) findViewById(R.id.warehouse_total_in);
        warehouse_today_out = (TextView) findViewById(R.id.warehouse_today_out);
        warehouse_today_in = (TextView) findViewById(R.id.warehouse_today_in);
        warehouse_order_num = (TextView) findViewById(R.id.warehouse_order_num);
        warehouse_order_nums = (TextView) findViewById(R.id.warehouse_order_nums);

        product_information = (TextView) findViewById(R.id.product_information);
        product_information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {   // 所有商品
                productInformation();
            }
        });

        // The first load runs straight from initAfter, after every view that the replies write to
        // has been bound.
        lazyLoad();
    }


    @Override
    protected void lazyLoad() {
        myStringRequest("https://203.0.113.10:37777/jsw_api/public/wms/my_manage_warehouse?uid=" + UserInformation.getInstance().getUserInformationContent().getUid()
                , MyToken.getInstance().getToken(), 100);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // These run for every reply, so the pull spinner and any loading dialog close whatever the
        // request code.
        mScrollView.onRefreshComplete();
        dismissDialog();
        if(msg.what == 100) {   // 仓库地址列表
            Gson gson = new Gson();
            WarehouseAddress address = gson.fromJson(msg.obj.toString(), WarehouseAddress.class);
            // An empty or missing list leaves the title, the adapter and warehouse_uuid unchanged,
            // and sends no follow-up requests.
            if(address.getContent() != null && address.getContent().size() > 0) {
                // Index 0 becomes the current warehouse: for a reply listing A then B, the title
                // shows A and A's data is loaded.
                warehouse_title.setText(address.getContent().get(0).getName());
                if(popupMenuAdapter == null) {
                    popupMenuAdapter = new PopupWarehouseAdapter();
                }
                // The adapter is reused across replies and only its list is replaced, so the popup
                // always shows the latest warehouses.
                popupMenuAdapter.setArrayList(address.getContent());
                warehouse_uuid = address.getContent().get(0).getWarehouse_uuid();

                // Both follow-up requests use the uuid just stored; each code updates separate
                // views, so the order in which the replies arrive does not matter.
                myStringRequest("https://api.shop.example/public/wms/warehouse_base?warehouse=" + warehouse_uuid
                        , MyToken.getInstance().getToken(), 102);

                myStringRequest("https://api.shop.example/public/wms/warehouse_product_index?warehouse=" + warehouse_uuid
                        , MyToken.getInstance().getToken(), 101);
            }
        } else if (msg.what == 101) {   // 出库商品列表
            Gson gson = new Gson();
            WarehouseProduct order = gson.fromJson(msg.obj.toString(), WarehouseProduct.class);
            if(order.getContent() != null && order.getContent() != null && order.getContent().size() > 0) {
                warehouse_order.setVisibility(View.VISIBLE);
                // Clearing before setContent replaces the rows instead of appending to them. An
                // empty reply only hides the card and leaves the old rows in the adapter.
                adapter.clear();
                adapter.setContent(order.getContent());
            } else {
                warehouse_order.setVisibility(View.GONE);
            }
        } else if (msg.what == 102) {

            Gson gson = new Gson();
            WarehouseHome warehouseHome =gson.fromJson(msg.obj.toString(), WarehouseHome.class);
            if(warehouseHome.getContent() != null) {
                WarehouseHomeContent homeContent = warehouseHome.getContent();
                // The order totals are turned into text with String.valueOf, while the two today
                // counts are passed to setText unchanged.
                warehouse_total_out.setText(String.valueOf(homeContent.getOut_num()));      // 总商品出库单数
                warehouse_total_in.setText(String.valueOf(homeContent.getIn_num()));        // 总商品入库单数
                warehouse_today_out.setText(homeContent.getToday_out_num());                // 商品待出库商品数量
                warehouse_today_in.setText(homeContent.getToday_in_num());                  // 商品待入库商品数量
                warehouse_order_num.setText(String.valueOf(homeContent.getOrder_sum()));    // 等待发货订单数
                warehouse_order_nums.setText(String.valueOf(homeContent.getOrder_product_sum()));

            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.warehouse_details) {    // 仓库地址详细信息
                Bundle bundle = new Bundle();
                // Only type "1" is passed to the add-warehouse screen; no warehouse id goes with
                // it.
                bundle.putString("type","1");
                openActivity(AddWarehouseActivity.class, bundle );
        } else if (id == R.id.warehouse_title) {  // 仓库地址
                // The popup opens only after a non-empty warehouse list has arrived.
                if(popupMenuAdapter != null && popupMenuAdapter.getArrayList().size() > 0)
                    PopupMenu();
        }
    }

    /**
     * 弹出仓库地址列表
     */
    void PopupMenu() {
        // The arrow is swapped to the collapse drawable while the popup is open. setBounds is
        // needed because setCompoundDrawables draws nothing for a drawable without bounds.
        Drawable nav_up = getResources().getDrawable(R.drawable.shouqi);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        warehouse_title.setCompoundDrawables(null, null, nav_up, null);

        View contentView = LayoutInflater.from(getActivity())
                .inflate(R.layout.popup_menu_list, null);
        // handleListView must run before the popup is built, so the list already has its adapter
        // and click handler when it is shown.
        handleListView(contentView);
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores the expand arrow whenever the popup is dismissed.
                        if (mListPopWindow != null) {
                            mListPopWindow.dissmiss();
                            Drawable nav_up = getResources().getDrawable(R.drawable.zhankai);
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            warehouse_title.setCompoundDrawables(null, null, nav_up, null);
                        }
                    }
                })
                .setTouchIntercepter(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning false leaves touches unconsumed, so they pass on to the
                        // popup's normal handling.
                        return false;
                    }
                })
                .setView(contentView)
                .size(DisplayUtils.dip2px(getActivity(), 150), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create().showAtLocation(warehouse_title, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        if (id == R.id.warehouse_storage) {    // 商品入库
                if (popupMenuAdapter != null) {
                    // Finds the current warehouse by comparing each name with the title text. One
                    // screen opens for each match, so two warehouses with the same name open two
                    // screens, and no match opens none.
                    for (WarehouseAddressContent warehouseAddressContent : popupMenuAdapter.getArrayList()) {
                        if (warehouseAddressContent.getName().equals(warehouse_title.getText().toString())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("warehouse_uuid", warehouseAddressContent.getWarehouse_uuid());
                            bundle.putString("mode", "product_in");
                            bundle.putString("type", "in");
                            openActivity(WarehouseListActivity.class, bundle);
                        }
                    }
                }
        } else if (id == R.id.orders_list) { // 订单列表
                if (popupMenuAdapter != null) {
                    // Uses the same name lookup as stock-in, but passes only the warehouse id to
                    // the order list.
                    for (WarehouseAddressContent warehouseAddressContent : popupMenuAdapter.getArrayList()) {
                        if (warehouseAddressContent.getName().equals(warehouse_title.getText().toString())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("warehouse_uuid", warehouseAddressContent.getWarehouse_uuid());
                            openActivity(WarehouseOrderListActivity.class, bundle);
                        }
                    }
                }
        } else if (id == R.id.warehouse_out) {    // 商品出库
                if (popupMenuAdapter != null) {
                    // Uses the same lookup as stock-in; mode and type select the outgoing variant
                    // of the list screen.
                    for (WarehouseAddressContent warehouseAddressContent : popupMenuAdapter.getArrayList()) {
                        if (warehouseAddressContent.getName().equals(warehouse_title.getText().toString())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("warehouse_uuid", warehouseAddressContent.getWarehouse_uuid());
                            bundle.putString("mode", "product_out");
                            bundle.putString("type", "out");
                            openActivity(WarehouseListActivity.class, bundle);
                        }
                    }
                }
        } else if (id == R.id.check_warehouse) {// 盘点
                // Sends warehouse_uuid under the key "warehouse"; nothing opens before the first
                // warehouse is known.
                if(!TextUtils.isEmpty(warehouse_uuid)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("warehouse", warehouse_uuid );
                    openActivity(OrderWaitGoodsActivity.class, bundle);
                }
        }
    }

    /**
     * 所有商品
     */
    public void productInformation() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "product");
        // warehouse_uuid is passed even while it is still null, before the warehouse list has
        // arrived.
        bundle.putString("warehouse_uuid", warehouse_uuid);
        openActivity(WarehouseListActivity.class, bundle);

    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // A refresh reloads only the product list; the code 102 counters are not requested again.
        myStringRequest("https://api.shop.example/public/wms/warehouse_product_index?warehouse=" + warehouse_uuid
                , MyToken.getInstance().getToken(), 101);
    }

    private void handleListView(View contentView) {
        RecyclerView recyclerViews = (RecyclerView) contentView.findViewById(R.id.popup_menu_list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViews.setLayoutManager(manager);
        // The listener is set each time the popup opens, replacing the previous one on the shared
        // adapter.
        popupMenuAdapter.setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position) {
                if (mListPopWindow != null) {
                    mListPopWindow.dissmiss();
                }
                Drawable nav_up = getResources().getDrawable(R.drawable.zhankai);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                warehouse_title.setCompoundDrawables(null, null, nav_up, null);
                // The title and warehouse_uuid change together, so the name-based and the id-based
                // actions keep pointing at the same warehouse.
                warehouse_title.setText(popupMenuAdapter.getArrayList().get(position).getName());

                // onHandleMessage closes this dialog when the first of the two replies arrives.
                showDialog("数据加载中...");
                warehouse_uuid = popupMenuAdapter.getArrayList().get(position).getWarehouse_uuid();
                myStringRequest("https://api.shop.example/public/wms/warehouse_product_index?warehouse=" + warehouse_uuid
                        , MyToken.getInstance().getToken(), 101);
                myStringRequest("https://api.shop.example/public/wms/warehouse_base?warehouse=" + warehouse_uuid
                        , MyToken.getInstance().getToken(), 102);
            }
        });
        recyclerViews.setAdapter(popupMenuAdapter);

        // Refreshes the rows in case the warehouse list changed since the adapter was last shown.
        popupMenuAdapter.notifyDataSetChanged();
    }
    /**
     * The callback type that handleListView hands to popupMenuAdapter; it receives the index of
     * the tapped row.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }
}
