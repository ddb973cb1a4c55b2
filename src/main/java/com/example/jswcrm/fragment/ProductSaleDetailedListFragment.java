/*
 * Lists records tied to one product from one of four sources, chosen by the content label:
 * contracts, own orders (type 3), terminal orders (type 4) or subordinate customers. The
 * constructor stores its parameters in the arguments bundle, and initAfter reads them back.
 * initAfter then sets up the XRecyclerView and the loading page, and myLazyLoad makes the adapter
 * and starts the first load. onRefresh and onLoadMore send requests tagged 101 to 104.
 * onHandleMessage parses each reply with Gson and fills the adapter, using page to decide when to
 * clear it.
 */
package com.example.jswcrm.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.andexert.library.RippleView;
import com.example.base_library.BaseFragment;
import com.example.base_library.token.MyToken;
import com.example.control_library.MyLayoutManager;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.ProductSaleDetailedListAdapter;
import com.example.jswcrm.json.contract.Contract;
import com.example.jswcrm.json.customer.Customer;
import com.example.jswcrm.json.orders.Orders;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 产品销售活动明细列表
 */
public class ProductSaleDetailedListFragment extends BaseFragment implements XRecyclerView.LoadingListener{

    XRecyclerView mXRecyclerView;
    ProductSaleDetailedListAdapter adapter;

    String content;
    String companyUUid;
    LoadingPage mLoadingPage;

    String productCode;
    String channel;

    /**
     * Used when the framework rebuilds the fragment; the arguments saved with it are then read
     * back in initAfter.
     */
    public ProductSaleDetailedListFragment() {
    }

    /**
     * Values go into arguments rather than fields so they outlive recreation through the no-arg
     * constructor.
     */
    public ProductSaleDetailedListFragment(String content, String companyUUid, String productCode, String channel) {
        Bundle arguments = new Bundle();
        arguments.putString("content", content);
        arguments.putString("companyUUid", companyUUid);
        arguments.putString("productCode", productCode);
        arguments.putString("channel", channel);
        setArguments(arguments);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_product_sale_detailed_list;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // content must match one of the four labels exactly; otherwise onRefresh sends no request.
        content = getArguments().getString("content");
        companyUUid = getArguments().getString("companyUUid");
        productCode = getArguments().getString("productCode");
        channel = getArguments().getString("channel");
        mLoadingPage= (LoadingPage) findViewById(R.id.product_sale_detailed_loadin);
        mXRecyclerView= (XRecyclerView) findViewById(R.id.product_sale_detailed_list);
        mXRecyclerView.setLayoutManager(MyLayoutManager.getLayoutManager(getActivity(), LinearLayoutManager.VERTICAL));
        mXRecyclerView.setHasFixedSize(true);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mXRecyclerView.setLoadingListener(this);



        // Hidden until a reply is empty or not recognised.
        mLoadingPage.setVisibility(View.GONE);
        // The retry button hides the loading page and reloads from the first page.
        mLoadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView rippleView) {
                mLoadingPage.setVisibility(View.GONE);
                onRefresh();
            }
        });
        myLazyLoad();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Makes a new adapter each call; if contracts were loaded before on this same instance, it
     * shows them again without a request, otherwise it refreshes.
     */
    public void myLazyLoad() {
        adapter=new ProductSaleDetailedListAdapter(content,getActivity());
        if(mXRecyclerView!=null){
            mXRecyclerView.setAdapter(adapter);
            if (contract!=null){
                adapter.setContentContents(contract.getContent().getContent());
            }else{
                onRefresh();
            }
        }
    }
    /**
     * Zero-based page number shared by the request builders and onHandleMessage; 0 means clear
     * before adding.
     */
    int page=0;

    /**
     * Last parsed contract reply, kept so myLazyLoad can show it again.
     */
    Contract contract;
    @Override
    public void onRefresh() {
        page=0;
        // Contracts are requested with all=true and no page, so they come in one reply; onLoadMore
        // has no contract branch.
        if(content.equals("合同")){
            myStringRequest("https://203.0.113.10:37777/api/contracts?partAuuid="+companyUUid+"&productCode="+productCode+"&all=true",MyToken.getInstance().getToken(),101);
        }else if(content.equals("我的订单")){
            myStringRequest("https://203.0.113.10:37777/api/orders?productCode="+productCode+"&channel="+channel+"&type=3&page="+page,MyToken.getInstance().getToken(),102);
        }else if(content.equals("终端订单")){
            myStringRequest("https://203.0.113.10:37777/api/orders?productCode="+productCode+"&channel="+channel+"&type=4&page="+page,MyToken.getInstance().getToken(),104);
        }else if(content.equals("下级客户")){
            myStringRequest("https://203.0.113.10:37777/api/customer?page="+page+"&enablepage=true&products="+productCode,MyToken.getInstance().getToken(),"2",103);
        }
    }

    @Override
    public void onLoadMore() {
        // page is raised even for contracts, where no request follows; the next onRefresh sets it
        // back to 0.
        page++;
        if (content.equals("我的订单")) {
            myStringRequest("https://203.0.113.10:37777/api/orders?productCode=" + productCode + "&channel=" + channel + "&type=3&page=" + page, MyToken.getInstance().getToken(), 102);
        } else if (content.equals("终端订单")) {
            myStringRequest("https://203.0.113.10:37777/api/orders?productCode=" + productCode + "&channel=" + channel + "&type=4&page=" + page, MyToken.getInstance().getToken(), 104);
        } else if (content.equals("下级客户")) {
            myStringRequest("https://203.0.113.10:37777/api/customer?page=" + page + "&enablepage=true&products=" + productCode, MyToken.getInstance().getToken(), "2", 103);
        }
    }
    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Both indicators are stopped for every reply before it is handled.
        mXRecyclerView.loadMoreComplete();
        mXRecyclerView.refreshComplete();
        if(msg.what==101){
            Gson gson=new Gson();
            contract= gson.fromJson(msg.obj.toString(), Contract.class);
            // A non-empty contract reply replaces the rows; an empty one shows the loading page
            // with image 1.
            if(contract!=null&&contract.getContent()!=null&&contract.getContent().getContent().size()>0){
                adapter.setContentContents(contract.getContent().getContent());
            }else{
                mLoadingPage.setVisibility(View.VISIBLE);
                mLoadingPage.setLodingImg(1);
            }
        }else if(msg.what==102){
            Gson gson=new Gson();
            Orders orders= gson.fromJson(msg.obj.toString(), Orders.class);
            if(orders!=null&&orders.getContent()!=null&&orders.getContent().getContent().size()>0){
                // On page 0 the old rows are cleared first, so a refresh replaces them; later
                // pages go to setOrdersContents without clearing.
                if(page==0){
                    adapter.clear();
                }
                mLoadingPage.setVisibility(View.GONE);
                adapter.setOrdersContents(orders.getContent().getContent());
            }else{
                // An empty later page leaves the existing rows and the hidden loading page as they
                // are.
                if(page==0){
                    mLoadingPage.setVisibility(View.VISIBLE);
                    mLoadingPage.setLodingImg(1);
                }
            }
        }else if(msg.what==104){
            // Terminal orders are handled the same way as own orders under tag 102.
            Gson gson=new Gson();
            Orders orders= gson.fromJson(msg.obj.toString(), Orders.class);
            if(orders!=null&&orders.getContent()!=null&&orders.getContent().getContent().size()>0){
                if(page==0){
                    adapter.clear();
                }
                mLoadingPage.setVisibility(View.GONE);
                adapter.setOrdersContents(orders.getContent().getContent());
            }else{
                if(page==0){
                    mLoadingPage.setVisibility(View.VISIBLE);
                    mLoadingPage.setLodingImg(1);
                }
            }
        }else if(msg.what==103){
            // Only this branch catches errors: a bad customer reply is logged and leaves the list
            // and loading page unchanged.
            try {
                // This Gson reads only fields marked with @Expose in the customer classes.
                Gson gson=new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Customer customer= gson.fromJson(msg.obj.toString(), Customer.class);
                if(customer.getContent()!=null&&customer.getContent().getContent().size()>0){
                    if(page==0){
                        adapter.clear();
                    }
                    adapter.setClientList(customer.getContent().getContent());
                }else{
                    if(page==0){
                        mLoadingPage.setVisibility(View.VISIBLE);
                        mLoadingPage.setLodingImg(1);
                    }
                }
            }catch (Exception e){
                Log.e("error","error"+e.toString());
            }

        }else{
            // Any other tag shows the loading page with image 2 instead of the image 1 used for
            // empty results.
            mLoadingPage.setVisibility(View.VISIBLE);
            mLoadingPage.setLodingImg(2);
        }
    }
}
