/*
 * Builds the product discovery screen as one pull-down list: a banner slider in the header, one
 * row of eight product images per drink category, and a two-column "likely products" grid in the
 * footer. A refresh calls onStartRun, which fires three independent Volley requests (banner,
 * likely products, recommended products) through the shared request queue; each success handler
 * parses the JSON with GsonUtil and refills its own view. Banner taps, image taps and grid taps
 * all lead to jumpDetail, which opens ProductDetailActivity. Because the responses come back in
 * any order, only the recommended-products request ends the refresh indicator.
 */
package com.example.lovec.vintners.frament.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.http.HttpUrl;
import com.example.base_library.views.banners.Animations.DescriptionAnimation;
import com.example.base_library.views.banners.SliderLayout;
import com.example.base_library.views.banners.SliderTypes.BaseSliderView;
import com.example.base_library.views.banners.SliderTypes.TextSliderView;
import com.example.base_library.views.banners.Tricks.ViewPagerEx;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.baseadapter.products.LikelyProductAdapter;
import com.example.lovec.vintners.entity.products.Product;
import com.example.lovec.vintners.entity.products.RecommendedProduct;
import com.example.lovec.vintners.entity.products.TopAdv;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.ui.product.ProductDetailActivity;
import com.google.gson.reflect.TypeToken;
import com.zz.component.BottomLoadFragment;
import com.zz.component.DividerGridItemDecoration;
import com.zz.component.FullyGridLayoutManager;
import com.zz.component.ScrollBottomLoadListView;
import com.zz.component.SetBaseAdapter;
import com.zz.component.ZPulldownableListView;
import com.zz.utils.GsonResponseBean;
import com.zz.utils.GsonResponseListBean;
import com.zz.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductsDiscoverFragment extends BottomLoadFragment implements BaseSliderView.OnSliderClickListener {
    /**
     * Row adapter for the six category rows; its content is replaced wholesale by
     * getRecommendePproduct.
     */
    ListAdapters listAdapters;
    /**
     * Index of the banner page last selected, written by the page change listener added in
     * addBanner.
     */
    private int positions;
    /**
     * Banner data from the last successful banner response; cleared before each refill so a
     * repeated refresh does not duplicate slides.
     */
    ArrayList<TopAdv> bannerList = new ArrayList<>();
    /**
     * Looked up from the inflated header in onCreateView; addBanner and onDestroyView depend on
     * that assignment having happened.
     */
    private SliderLayout sliderLayout;
    RecyclerView footerRecyclerView;
    View footView;
    LikelyProductAdapter likelyProductAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class creates mLoadListView here, so every mLoadListView call below has to come
        // after this line.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        listAdapters = new ListAdapters();
        mLoadListView.startRun();
        mLoadListView.setAdapter(listAdapters);
        // Listeners go on the adapter before any data arrives; getView reads them again each time
        // a row is bound, so later rows pick them up too.
        initListAdapterListener();

        //1.---添加头视图
        View productSlider = getActivity().getLayoutInflater().inflate(R.layout.item_products_discover, null);
        mLoadListView.addHeaderView(productSlider);
        sliderLayout = (SliderLayout) productSlider.findViewById(R.id.productSlider);

        // Header and footer replace the base list's load view; bottom loading is reduced to a
        // delayed endLoad in onBottomLoad.
        mLoadListView.removeLoadView();

        //2.--- 添加尾部视图
        footView = getActivity().getLayoutInflater().inflate(R.layout.discover_fragment_footer_likely, null);
        footerRecyclerView = (RecyclerView) footView.findViewById(R.id.footer_recycler_view);
        mLoadListView.addFooterView(footView);


        footerRecyclerView.setItemAnimator(new DefaultItemAnimator());
        footerRecyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        // Two columns, so the likely-products grid shows products in pairs inside the list footer.
        FullyGridLayoutManager mLayoutManager = new FullyGridLayoutManager(getActivity(), 2);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        footerRecyclerView.setLayoutManager(mLayoutManager);

        likelyProductAdapter = new LikelyProductAdapter(getActivity());
        footerRecyclerView.setAdapter(likelyProductAdapter);
        // A tapped grid product already carries its full data, so it goes to the same detail path
        // as the category images.
        likelyProductAdapter.setOnClickListener(product -> {
            jumpDetail(product);
        });

        return view;
    }

    /**
     * Passes the full Product plus its type separately, so the detail screen gets both the object
     * and the type key.
     */
    private void jumpDetail(Product product) {
        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
        intent.putExtra(ProductDetailActivity.PRODUCT_DATA, product);
        intent.putExtra(ProductDetailActivity.CURRENT_TYPE_DATA, product.getType());
        startActivity(intent);
    }

    /**
     * Row and image number from the adapter are ignored; every one of the eight image slots simply
     * opens the tapped product's detail page.
     */
    public void initListAdapterListener() {
        listAdapters.setImage1ClickListener((product, row, num) -> jumpDetail(product));
        listAdapters.setImage2ClickListener((product, row, num) -> jumpDetail(product));
        listAdapters.setImage3ClickListener((product, row, num) -> jumpDetail(product));
        listAdapters.setImage4ClickListener((product, row, num) -> jumpDetail(product));
        listAdapters.setImage5ClickListener((product, row, num) -> jumpDetail(product));
        listAdapters.setImage6ClickListener((product, row, num) -> jumpDetail(product));
        listAdapters.setImage7ClickListener((product, row, num) -> jumpDetail(product));
        listAdapters.setImage8ClickListener((product, row, num) -> jumpDetail(product));
    }

    @Override
    public void onStartRun(ZPulldownableListView view) {
        // Each refresh reloads all three sections rather than only the changed one.
        initDatas();
    }

    /**
     * The three requests run in parallel and none waits for another; whichever returns first
     * dismisses the progress HUD.
     */
    private void initDatas() {
        getProductTopAdv();
        getLikelyProducts();
        getRecommendePproduct();
    }

    private void getProductTopAdv() {
        StringRequest request = new StringRequest(HttpUrl.producttopadv, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                SVProgressHUD.dismiss(getActivity());
                // The response is expected to be a list wrapper of TopAdv; a body that does not
                // match makes the parsing or getDataList step fail inside this callback.
                GsonResponseListBean<TopAdv> topAdvGsonResponseListBean = GsonUtil.fromJson(response, new TypeToken<GsonResponseListBean<TopAdv>>() {
                }.getType());
                List<TopAdv> topAdvs = topAdvGsonResponseListBean.getDataList();
                // The field is cleared and refilled from the response, so the banner always
                // reflects the latest fetch only.
                bannerList.clear();
                for (int i = 0; i < topAdvs.size(); i++) {
                    TopAdv topAdv = topAdvs.get(i);
                    bannerList.add(topAdv);
                }
                addBanner(bannerList);
            }
        }, volleyError -> {
        });
        SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).addToRequestQueue(request);
    }

    private void getRecommendePproduct() {
        StringRequest request = new StringRequest(HttpUrl.recommendedProduct, response -> {
            SVProgressHUD.dismiss(getActivity());
            GsonResponseBean<RecommendedProduct> recommendedProductGsonResponseBean = GsonUtil.fromJson(response, new TypeToken<GsonResponseBean<RecommendedProduct>>() {
            }.getType());
            // Categories are added in a fixed order of six, and that order must match titles and
            // titleImages in ListAdapters, since both are indexed by row position.
            List<List<Product>> productList = new ArrayList<>();
            RecommendedProduct recommendedProduct = recommendedProductGsonResponseBean.getDataBean();
            productList.add(recommendedProduct.getProductBaijiu());
            productList.add(recommendedProduct.getProductHongjiu());
            productList.add(recommendedProduct.getProductPijiu());
            productList.add(recommendedProduct.getProductYangjiu());
            productList.add(recommendedProduct.getProductYutiaojiu());
            productList.add(recommendedProduct.getProductBaojianjiu());
            // replaceAll swaps in all six rows at once; the list then rebuilds each row through
            // ListAdapters.getView.
            listAdapters.replaceAll(productList);
            // Only this request ends the pull-down refresh, on success and on error alike, so the
            // indicator stops even when this request fails.
            mLoadListView.endRun();
        }, (volleyError) -> {
            mLoadListView.endRun();
        });
        SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).addToRequestQueue(request);
    }


    private void getLikelyProducts() {
        StringRequest request = new StringRequest(HttpUrl.likelyProduct, response -> {
            SVProgressHUD.dismiss(getActivity());
            GsonResponseListBean<Product> likelyProductGsonResponseListBean = GsonUtil.fromJson(response, new TypeToken<GsonResponseListBean<Product>>() {
            }.getType());
            // The grid is replaced with the new list; on error the old grid contents remain.
            likelyProductAdapter.setList(likelyProductGsonResponseListBean.getDataList());
        }, (volleyError) -> {
        });
        SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).addToRequestQueue(request);
    }

    /**
     * An empty list leaves the current slides untouched rather than clearing them, so a refresh
     * that returns no banners keeps the old ones.
     */
    private void addBanner(ArrayList<TopAdv> bannerList) {
        if (bannerList.size() > 0) {
            // Existing slides are removed first so that each refresh rebuilds the slider from
            // scratch instead of appending.
            sliderLayout.removeAllSliders();

            for (int i = 0; i < bannerList.size(); i++) {
                TextSliderView textSliderView = new TextSliderView(getActivity());
                textSliderView
                        .image(bannerList.get(i).getProduct_pic1())
                        .setOnSliderClickListener(this);

                // Each slide carries its own TopAdv under the "TOPADV" key; onSliderClick reads it
                // back from there to know which banner was tapped.
                textSliderView.bundle(new Bundle());
                textSliderView.getBundle()
                        .putSerializable("TOPADV", bannerList.get(i));
                sliderLayout.addSlider(textSliderView);
            }

            sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
            sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
            sliderLayout.setCustomAnimation(new DescriptionAnimation());
            // Passes 4000 to the slider's duration setting for the automatic page cycle.
            sliderLayout.setDuration(4000);
            // Only onPageSelected does any work, recording the current page in positions; this
            // listener is added again on each call with a non-empty list.
            sliderLayout.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    positions = position;

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        if (slider != null) {
            TopAdv topAdv = ((TopAdv) slider.getBundle().getSerializable("TOPADV"));
            if (topAdv != null) {
                jumpDetail(topAdv);
            }
        }
    }

    /**
     * A banner item only has a tid and a type, so a minimal Product with just those two fields is
     * built, and the tid is also sent on its own under DATA_TID.
     */
    private void jumpDetail(TopAdv topAdv) {
        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
        intent.putExtra(ProductDetailActivity.DATA_TID, topAdv.getTid());
        intent.putExtra(ProductDetailActivity.CURRENT_TYPE_DATA, topAdv.getType());
        Product product = new Product();
        product.setTid(topAdv.getTid());
        product.setType(topAdv.getType());
        intent.putExtra(ProductDetailActivity.PRODUCT_DATA, product);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Sliders are removed before the base view is torn down, so the slider is emptied while
        // the fragment still holds it.
        sliderLayout.removeAllSliders();
        super.onDestroyView();
    }

    @Override
    public void onBottomLoad(ScrollBottomLoadListView listView) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < 10; i++) {
            list.add("" + i);
        }
        mLoadListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoadListView.endLoad();
            }
        }, 1000);

    }

    /**
     * One row per drink category, each holding a List of Product; a row shows a title, an icon and
     * eight product images.
     */
    public class ListAdapters extends SetBaseAdapter<List<Product>> {
        /**
         * Indexed directly by row position, so the adapter can show at most six rows; a seventh
         * row would throw ArrayIndexOutOfBoundsException in getView.
         */
        String[] titles = {"白酒推荐", "红酒推荐", "啤酒推荐", "洋酒推荐", "预调酒推荐", "保健酒推荐"};
        int[] titleImages = {R.drawable.bj_yellow, R.drawable.hj_yellow, R.drawable.pj_yellow, R.drawable.yj_yellow,
                R.drawable.ytj_yellow, R.drawable.bjj_yellow};
        /**
         * One listener per image slot, image1 through image8; each slot is set through its own
         * setter below.
         */
        OnImageClickListener listener1;
        OnImageClickListener listener2;
        OnImageClickListener listener3;
        OnImageClickListener listener4;
        OnImageClickListener listener5;
        OnImageClickListener listener6;
        OnImageClickListener listener7;
        OnImageClickListener listener8;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Standard view recycling: the ViewHolder is created and tagged only when a new row
            // view is inflated, then read back from the tag for reused views.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.adapter_product_discover, parent, false);
                ViewHolder viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            final List<Product> list = getAllItem().get(position);
            // Images and clicks are set only when the category has exactly eight products; a null
            // list or any other count skips this block, and only the title and icon are set.
            if (list != null && list.size() == 8) {
                MyApplication.setGlide(ProductsDiscoverFragment.this.getContext(), list.get(0).getProduct_pic1(), holder.image1);
                MyApplication.setGlide(ProductsDiscoverFragment.this.getContext(), list.get(1).getProduct_pic1(), holder.image2);
                MyApplication.setGlide(ProductsDiscoverFragment.this.getContext(), list.get(2).getProduct_pic1(), holder.image3);
                MyApplication.setGlide(ProductsDiscoverFragment.this.getContext(), list.get(3).getProduct_pic1(), holder.image4);
                MyApplication.setGlide(ProductsDiscoverFragment.this.getContext(), list.get(4).getProduct_pic1(), holder.image5);
                MyApplication.setGlide(ProductsDiscoverFragment.this.getContext(), list.get(5).getProduct_pic1(), holder.image6);
                MyApplication.setGlide(ProductsDiscoverFragment.this.getContext(), list.get(6).getProduct_pic1(), holder.image7);
                MyApplication.setGlide(ProductsDiscoverFragment.this.getContext(), list.get(7).getProduct_pic1(), holder.image8);

                // The lambda captures this row's list and position, so a recycled view gets new
                // click targets each time it is bound; num is the 1-based slot (1 to 8) and is
                // reported along with the product.
                holder.image1.setOnClickListener(v -> {
                    if (listener1 != null) {
                        listener1.onImageClick(list.get(0), position, 1);
                    }
                });

                holder.image2.setOnClickListener(v -> {
                    if (listener2 != null) {
                        listener2.onImageClick(list.get(1), position, 2);
                    }
                });

                holder.image3.setOnClickListener(v -> {
                    if (listener3 != null) {
                        listener3.onImageClick(list.get(2), position, 3);
                    }
                });

                holder.image4.setOnClickListener(v -> {
                    if (listener4 != null) {
                        listener4.onImageClick(list.get(3), position, 4);
                    }
                });

                holder.image5.setOnClickListener(v -> {
                    if (listener5 != null) {
                        listener5.onImageClick(list.get(4), position, 5);
                    }
                });

                holder.image6.setOnClickListener(v -> {
                    if (listener6 != null) {
                        listener6.onImageClick(list.get(5), position, 6);
                    }
                });

                holder.image7.setOnClickListener(v -> {
                    if (listener7 != null) {
                        listener7.onImageClick(list.get(6), position, 7);
                    }
                });

                holder.image8.setOnClickListener(v -> {
                    if (listener8 != null) {
                        listener8.onImageClick(list.get(7), position, 8);
                    }
                });
            }
            // Set for every row whether or not it has eight products; position must stay below six
            // here.
            holder.title.setText(titles[position]);
            holder.title_image.setImageResource(titleImages[position]);
            return convertView;
        }

        /**
         * ButterKnife binds the title, icon and eight image views from the row layout by their ids
         * in the constructor.
         */
        class ViewHolder {
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.title_image)
            ImageView title_image;
            @BindView(R.id.image1)
            ImageView image1;
            @BindView(R.id.image2)
            ImageView image2;
            @BindView(R.id.image3)
            ImageView image3;
            @BindView(R.id.image4)
            ImageView image4;
            @BindView(R.id.image5)
            ImageView image5;
            @BindView(R.id.image6)
            ImageView image6;
            @BindView(R.id.image7)
            ImageView image7;
            @BindView(R.id.image8)
            ImageView image8;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * The setters only store the listener; getView checks each one for null at tap time, so an
         * unset slot ignores taps.
         */
        public void setImage1ClickListener(OnImageClickListener imageClickListener) {
            listener1 = imageClickListener;
        }

        public void setImage2ClickListener(OnImageClickListener imageClickListener) {
            listener2 = imageClickListener;
        }

        public void setImage3ClickListener(OnImageClickListener imageClickListener) {
            listener3 = imageClickListener;
        }

        public void setImage4ClickListener(OnImageClickListener imageClickListener) {
            listener4 = imageClickListener;
        }

        public void setImage5ClickListener(OnImageClickListener imageClickListener) {
            listener5 = imageClickListener;
        }

        public void setImage6ClickListener(OnImageClickListener imageClickListener) {
            listener6 = imageClickListener;
        }

        public void setImage7ClickListener(OnImageClickListener imageClickListener) {
            listener7 = imageClickListener;
        }

        public void setImage8ClickListener(OnImageClickListener imageClickListener) {
            listener8 = imageClickListener;
        }
    }

    /**
     * row is the adapter position of the category row and num the 1-based image slot; the product
     * is the one shown in that slot.
     */
    public interface OnImageClickListener {
        void onImageClick(Product product, int row, int num);
    }

}
