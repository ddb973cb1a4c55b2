/*
 * Shows a product's rich-text description with a two-column grid of recommended products under it.
 * The product travels in the fragment arguments: getBundle stores it, newInstance attaches that
 * Bundle, and getProductData reads it back. initView binds the views and connects the grid to a
 * LikelyProductAdapter. initData then requests the recommendation list over Volley and renders the
 * product message into the detail TextView. Tapping a recommended item opens ProductDetailActivity
 * for that item.
 */
package com.example.lovec.vintners.frament.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.http.HttpUrl;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.BaseFragment;
import com.example.lovec.vintners.baseadapter.products.LikelyProductAdapter;
import com.example.lovec.vintners.entity.products.Product;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.ui.product.ProductDetailActivity;
import com.google.gson.reflect.TypeToken;
import com.zz.component.DividerGridItemDecoration;
import com.zz.component.FullyGridLayoutManager;
import com.zz.utils.GsonResponseListBean;
import com.zz.utils.GsonUtil;
import com.zzhoujay.richtext.RichText;

/**
 * @describe 商品描述
 */

public class ProductDetailFragment extends BaseFragment {

    /**
     * Argument key for the serialized Product; it holds the same string as
     * ProductDetailParameterFragment.DATA, so both fragments read the product under one key.
     */
    public static String DATA = "productDetailParameterFragmentData";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.footer_recycler_view)
    RecyclerView footerRecyclerView;
    @BindView(R.id.detail)
    TextView detail;
    /**
     * Created in initView and filled later by the recommendation response, so the response handler
     * depends on initView having run first.
     */
    LikelyProductAdapter likelyProductAdapter;

    /**
     * Use together with getBundle: getProductData calls getArguments() without a null check, so
     * the fragment must be built through this method with a non-null Bundle.
     */
    public static ProductDetailFragment newInstance(Bundle bundle) {
        ProductDetailFragment productDetailFragment = new ProductDetailFragment();
        productDetailFragment.setArguments(bundle);
        return productDetailFragment;
    }

    /**
     * Puts the product in under DATA; a null product is stored as null, and initData then skips
     * the description.
     */
    public static Bundle getBundle(Product product) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA, product);
        return bundle;
    }

    /**
     * Returns null when the Bundle has no DATA entry, and initData checks for that before
     * rendering.
     */
    public Product getProductData() {
        Bundle bundle = getArguments();
        return (Product) bundle.getSerializable(DATA);
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_product_detail, null);
        // The @BindView fields are usable only after this bind against the inflated view.
        ButterKnife.bind(this, view);
        title.setText("为你推荐");

        footerRecyclerView.setItemAnimator(new DefaultItemAnimator());

        footerRecyclerView.addItemDecoration(new com.zz.component.DividerGridItemDecoration(
                getActivity()));

        // Two spans in vertical orientation, so recommended products are laid out two per row.
        FullyGridLayoutManager mLayoutManager = new FullyGridLayoutManager(getActivity(), 2);
        mLayoutManager
                .setOrientation(FullyGridLayoutManager.VERTICAL);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        footerRecyclerView.setLayoutManager(mLayoutManager);
        likelyProductAdapter = new LikelyProductAdapter(getActivity());
        footerRecyclerView.setAdapter(likelyProductAdapter);

        // Item taps from the adapter are routed to jumpDetail with the tapped product.
        likelyProductAdapter.setOnClickListener(product -> jumpDetail(product));

        return view;
    }

    /**
     * Opens a new detail screen for a recommended product, passing the product and its type as two
     * separate extras.
     */
    private void jumpDetail(Product product) {
        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
        intent.putExtra(ProductDetailActivity.PRODUCT_DATA, product);
        intent.putExtra(ProductDetailActivity.CURRENT_TYPE_DATA, product.getType());
        startActivity(intent);
    }

    /**
     * Builds the recommendation request with Volley's StringRequest, which uses GET with this
     * constructor.
     */
    private void  getRecommendYouProduct() {

        StringRequest request = new StringRequest(HttpUrl.recommendYouProduct,
                response -> {
                    SVProgressHUD.dismiss(getActivity());
                    // The anonymous TypeToken subclass keeps the generic argument Product, which a
                    // plain class literal would lose to erasure, so getDataList() yields Product
                    // items.
                    GsonResponseListBean<Product> likelyProductGsonResponseListBean =
                            GsonUtil.fromJson(response,
                                    new TypeToken<GsonResponseListBean<Product>>() {}.getType());
                    // Hands the parsed list to the adapter, replacing the grid's content.
                    likelyProductAdapter.setList(likelyProductGsonResponseListBean.getDataList());
                }, (VolleyError error) -> {
        });
        // Queued on the shared request queue, which is obtained with the Application rather than
        // the Activity.
        SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).addToRequestQueue(request);

    }

    /**
     * The recommendation request starts first and does not depend on whether a product is present;
     * the description is rendered afterwards.
     */
    @Override
    public void initData() {
        getRecommendYouProduct();
        // With no product in the arguments, the detail view is left as inflated.
        if (getProductData() != null) {

            // Order matters: the first pattern contains the second, so stripping the bare centered
            // <p> first would leave the "</p><br/>" part behind. The last step turns every "<img"
            // into "<img style=\"text-align:center \" ", so "<img src=a>" becomes "<img
            // style=\"text-align:center \"  src=a>".
            RichText.from(getProductData().getMessage().replaceAll("</p><br/><p style=\"text-align:center \" >","")
                    .replaceAll("<p style=\"text-align:center \" >","")
                    .replaceAll("<img","<img style=\"text-align:center \" ")).into(detail);
        }

    }

    /**
     * Empty: nothing is loaded lazily here.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Binds ButterKnife against the view returned by BaseFragment.onCreateView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
