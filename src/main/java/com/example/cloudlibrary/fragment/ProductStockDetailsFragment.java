/*
 * Lists one product's stock records for a warehouse, goods code and channel, and type chooses the
 * record kind: "1" uses request code 100, "2" uses 101 and "3" uses 102. Refresh resets the page
 * to 1 and load-more increments it; both build the query from the stored arguments.
 * onHandleMessage parses the reply for its code and hands a non-empty list to the matching adapter
 * setter. An empty first page or an unknown reply code shows the loading page instead. Any other
 * type sends no request and only closes the indicator.
 */
package com.example.cloudlibrary.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import com.andexert.library.RippleView;
import com.example.base_library.BaseFragment;
import com.example.base_library.token.MyToken;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.ProductStockDetailsAdapter;
import com.example.cloudlibrary.json.warehouse.WarehouseIn;
import com.example.cloudlibrary.json.warehouse.WarehouseInContent;
import com.example.cloudlibrary.json.warehouse.WarehouseOut;
import com.example.cloudlibrary.json.warehouse.WarehouseOutContent;
import com.example.cloudlibrary.json.warehouse.WarehouseProductOrder;
import com.example.cloudlibrary.json.warehouse.WarehouseProductOrderContent;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/*Fragment说明：仓库存货明细Fragment*/

public class ProductStockDetailsFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    XRecyclerView product_stock_list;
    ProductStockDetailsAdapter adapter;
    LoadingPage loding_page;
    String type;
    String warehouse,goods_code,channel;
    /**
     * Current page: set to 1 by a refresh and raised by each load-more; it decides whether an
     * empty reply shows the loading page.
     */
    int page=1;

    /**
     * No-argument constructor used when the framework re-creates the fragment; the saved arguments
     * bundle then supplies the values.
     */
    public ProductStockDetailsFragment(){
    }

    /**
     * Stores the values as fragment arguments rather than fields, so initAfter reads them back and
     * they survive re-creation through the no-argument constructor.
     */
    public ProductStockDetailsFragment(String type,String warehouse,String goods_code,String channel){
        Bundle arguments=new Bundle();
        arguments.putString("type",type);
        arguments.putString("warehouse",warehouse);
        arguments.putString("goods_code",goods_code);
        arguments.putString("channel",channel);
        setArguments(arguments);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_product_stock_details;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // Requires an arguments bundle with a non-null type, since onRefresh and onLoadMore call
        // type.equals.
        type=getArguments().getString("type");
        warehouse=getArguments().getString("warehouse");
        goods_code=getArguments().getString("goods_code");
        channel=getArguments().getString("channel");
        product_stock_list= (XRecyclerView) findViewById(R.id.product_stock_list);
        product_stock_list.setLayoutManager(MyLayoutManager.getLayoutManager(getActivity(), OrientationHelper.VERTICAL));
        product_stock_list.setHasFixedSize(true);
        product_stock_list.setRefreshProgressStyle(22);
        product_stock_list.setLoadingMoreProgressStyle(7);
        //定制箭头类型
        product_stock_list.setArrowImageView(com.example.jswcrm.R.drawable.iconfont_downgrey);
        product_stock_list.setLoadingListener(this);
        // The adapter is built once with the type and warehouse; replies only pass it new lists.
        adapter=new ProductStockDetailsAdapter(type,getActivity(),warehouse);
        product_stock_list.setAdapter(adapter);
        loding_page= (LoadingPage) findViewById(R.id.loding_page);
        loding_page.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView loadingReload) {
            }
        });
        // The loading page starts hidden and is shown only by onHandleMessage.
        loding_page.setVisibility(View.GONE);
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting page before the query is built makes every refresh ask for page 1.
        page=1;
        if (type.equals("1")) {
            myStringRequest("https://api.example/public/wms/warehouse_product_order"+"?warehouse="+warehouse+"&goods_code="+goods_code+"&channel="+channel+"&page="+page, MyToken.getInstance().getToken(),100);
        }else if (type.equals("2")) {
            myStringRequest("https://api.example/public/code/warehouse_product_out"+"?warehouse="+warehouse+"&goods_code="+goods_code+"&channel="+channel+"&page="+page, MyToken.getInstance().getToken(),101);
        }else if (type.equals("3")) {
            myStringRequest("https://api.example/public/code/warehouse_product_in"+"?warehouse="+warehouse+"&goods_code="+goods_code+"&channel="+channel+"&page="+page, MyToken.getInstance().getToken(),102);
        }else {
            // For an unknown type no request is sent, so the refresh indicator is closed here
            // directly.
            product_stock_list.refreshComplete();
        }
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request is built, e.g. from 1 to 2 on the first load-more.
        page++;
        if (type.equals("1")) {
            myStringRequest("https://203.0.113.10:37777/jsw_api/public/wms/warehouse_product_order"+"?warehouse="+warehouse+"&goods_code="+goods_code+"&channel="+channel+"&page="+page, MyToken.getInstance().getToken(),100);
        }else if (type.equals("2")) {
            myStringRequest("https://api.example/public/code/warehouse_product_out"+"?warehouse="+warehouse+"&goods_code="+goods_code+"&channel="+channel+"&page="+page, MyToken.getInstance().getToken(),101);
        }else if (type.equals("3")) {
            myStringRequest("https://api.example/public/code/warehouse_product_in"+"?warehouse="+warehouse+"&goods_code="+goods_code+"&channel="+channel+"&page="+page, MyToken.getInstance().getToken(),102);
        }else {
            // For an unknown type no request is sent, so the load-more indicator is closed here.
            product_stock_list.loadMoreComplete();
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Both indicators are closed on every reply, since either a refresh or a load-more may
        // have sent the request.
        product_stock_list.refreshComplete();
        product_stock_list.loadMoreComplete();
        Gson gson=new Gson();
        if (msg.what==100){
            WarehouseProductOrder productOrderContent = gson.fromJson(msg.obj.toString(), WarehouseProductOrder.class);
            // Records sit in the nested content.content list, and only a non-empty inner list
            // reaches the adapter. An empty reply on page 1 shows loading image 1; on later pages
            // it leaves the list and the loading page unchanged.
            if (productOrderContent.getContent()!=null&&productOrderContent.getContent().getContent()!=null&&productOrderContent.getContent().getContent().size()>0){
                loding_page.setVisibility(View.GONE);
                adapter.setProductOrderLists(productOrderContent.getContent().getContent());
            }else if (page==1){
                loding_page.setLodingImg(1);
                loding_page.setVisibility(View.VISIBLE);
            }
        }else if (msg.what==101){
            WarehouseOut warehouseOut = gson.fromJson(msg.obj.toString(), WarehouseOut.class);
            // Same rule as for code 100, feeding setOutLists.
            if (warehouseOut.getContent()!=null&&warehouseOut.getContent().getContent()!=null&& warehouseOut.getContent().getContent().size()>0){
                loding_page.setVisibility(View.GONE);
                adapter.setOutLists(warehouseOut.getContent().getContent());
            }else if (page==1){
                loding_page.setLodingImg(1);
                loding_page.setVisibility(View.VISIBLE);
            }
        }else if (msg.what==102){
            WarehouseIn warehouseIn = gson.fromJson(msg.obj.toString(), WarehouseIn.class);
            // Same rule as for code 100, feeding setInLists.
            if (warehouseIn.getContent()!=null&&warehouseIn.getContent().getContent()!=null&&warehouseIn.getContent().getContent().size()>0){
                loding_page.setVisibility(View.GONE);
                adapter.setInLists(warehouseIn.getContent().getContent());
            }else if (page==1){
                loding_page.setLodingImg(1);
                loding_page.setVisibility(View.VISIBLE);
            }
        }else {
            // Any other reply code shows loading image 2, again only on page 1.
            if (page==1){
                loding_page.setLodingImg(2);
                loding_page.setVisibility(View.VISIBLE);
            }
        }
    }
}
