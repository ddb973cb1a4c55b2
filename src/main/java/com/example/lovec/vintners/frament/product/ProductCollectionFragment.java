/*
 * Shows the user's favourited products in a swipeable list and lets the user remove them. Two
 * header tabs switch between products and vendors. Selecting products, or resuming while it is
 * selected, posts to the favourites endpoint with the stored bearer token and loads the result
 * into productAdapter; the vendor tab only empties the list. Swiping a row reveals a delete button
 * that cancels that row's favid. Tapping a row opens the product detail screen. The image and tip
 * views form an empty-state indicator that showTip toggles.
 */
package com.example.lovec.vintners.frament.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.personalresume.ViewResume;
import com.example.lovec.vintners.entity.products.Product;
import com.example.lovec.vintners.entity.products.Productbyfav;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.ui.product.ProductDetailActivity;
import com.google.gson.reflect.TypeToken;
import com.zz.component.adapter.CommonAdapter;
import com.zz.component.view.swipemenu.SwipeMenu;
import com.zz.component.view.swipemenu.SwipeMenuCreator;
import com.zz.component.view.swipemenu.SwipeMenuItem;
import com.zz.component.view.swipemenu.SwipeMenuListView;
import com.zz.utils.GsonResponseBean;
import com.zz.utils.GsonUtil;
import com.zz.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ProductCollectionFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.collectProduct)
    TextView collectProduct;
    @BindView(R.id.collectVendor)
    TextView collectVendor;
    @BindView(R.id.list)
    SwipeMenuListView swipeMenuListView;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    /**
     * Created in init, so it is null until onCreateView has run; the swipe-menu and row-click
     * handlers read it only when they fire later.
     */
    CommonAdapter<Product> productAdapter;
    CommonAdapter<ViewResume> companyAdapter = new CommonAdapter<ViewResume>(getActivity(), R.layout.item_collect_company) {
        @Override
        protected void convert(View convertView, List<ViewResume> data, int position) {

        }
    };

    /**
     * Returns a fresh fragment with no arguments set.
     */
    public static ProductCollectionFragment newInstance(Activity activity) {
        return new ProductCollectionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_product_collection, null);
        // The fields must be bound before init touches any of them.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        collectProduct.setOnClickListener(this);
        collectVendor.setOnClickListener(this);
        // Products is the starting tab, which is what makes onResume load the favourites the first
        // time the fragment is shown.
        collectProduct.setSelected(true);
        // Every row gets the same single delete item from createMenu1.
        SwipeMenuCreator creator = menu -> {
            createMenu1(menu);
        };
        swipeMenuListView.setMenuCreator(creator);
        // The menu has only one item, so index is ignored; position picks the product whose favid
        // is cancelled, and a null item sends nothing.
        swipeMenuListView.setOnMenuItemClickListener((position, menu, index) -> {
            Product product = productAdapter.getItem(position);
            if (product != null){
                doCancelCollection(product.getFavid(),position);
            }
        });
        productAdapter = new CommonAdapter<Product>(getActivity(), R.layout.item_collection_product) {
            @Override
            protected void convert(View convertView, List<Product> data, int position) {
                // A new holder is bound on each call rather than cached on the row view.
                ProductViewHolder productViewHolder = new ProductViewHolder(convertView);
                Product product = data.get(position);
                // When there is no picture URL, the image view is cleared.
                if (!TextUtils.isEmpty(product.getProduct_pic1())) {
                    MyApplication.setGlide(context, product.getProduct_pic1(),productViewHolder.productPic);
                } else {
                    Glide.with(productViewHolder.productPic).clear(productViewHolder.productPic);
                    productViewHolder.productPic.setImageDrawable(null);
                }
                productViewHolder.productName.setText(product.getProduct_pname());
                // For a minimum of 120 and a maximum of 300 this shows "¥ 120 ~ 300", with both
                // values concatenated as the getters return them.
                productViewHolder.price.setText("¥ " + product.getPrice_min() + " ~ " + product.getPrice_max());
                productViewHolder.productFactoryName.setText(product.getProduct_factory_name());
            }
        };
        // The click position is used directly as an index into the adapter's data for all three
        // extras.
        swipeMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("data_tid", productAdapter.getData().get(position).getTid());
                bundle.putSerializable("product_data", productAdapter.getData().get(position));
                bundle.putString("current_type", productAdapter.getData().get(position).getType());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        swipeMenuListView.setAdapter(productAdapter);
    }

    /**
     * Asks the server to drop favourite id and removes the matching row on success. Without a
     * stored access token it only shows a login prompt and sends nothing.
     */
    public void doCancelCollection(String id, int posion) {
        MyApplication application = MyApplication.getInstance();
        final Map<String, String> map_token = application.getMapToken();
        if (map_token == null || TextUtils.isEmpty(map_token.get("access_token"))) {
            Toast.makeText(getActivity(), "请先登陆后再试", Toast.LENGTH_SHORT).show();
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("", "");
            JSONObject jsonObject = new JSONObject(params);
            SVProgressHUD.showWithStatus(getActivity(),"请求中...");
            // The product object is captured now, because the list can be reloaded before the
            // response arrives; on success it is found again with indexOf rather than by the
            // original position.
            final Object target = productAdapter.getItem(posion);
            // The favourite id travels in the query string of the POST.
            JsonObjectRequest eduRequest = new JsonObjectRequest(Request.Method.POST, "https://api.shop.example/api/product/productfavcancel?id=" + id, jsonObject, (JSONObject response) -> {
                // The fragment may have been detached while the request was in flight; with no
                // activity there is no context for the toast or the dismissal, so the response is
                // dropped.
                if (getActivity() == null) {
                    return;
                }
                GsonResponseBean<Object> bean = GsonUtil.fromJson(response.toString(), new TypeToken<GsonResponseBean<Object>>(){}.getType());
                SVProgressHUD.dismiss(getActivity());
                Toast.makeText(getActivity(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                // The row is removed only when the server reports success (errCode 0).
                if ("0".equals(bean.getErrCode())) {
                    List<Product> data = productAdapter.getData();
                    // If the item is no longer in the data, for example after a reload, the index
                    // is -1 and nothing is removed.
                    int index = data == null ? -1 : data.indexOf(target);
                    if (index >= 0) {
                        productAdapter.remove(index);
                    }
                }
                // This check runs whatever the result, so an already empty list also shows the
                // empty-state tip.
                if (productAdapter.getData() == null || productAdapter.getData().size() == 0){
                    showTip(true);
                }
            }, (VolleyError error) -> {
                // On failure only the progress indicator is closed, and the list is left
                // unchanged.
                SVProgressHUD.dismiss(getActivity());
            }) {
                //设置请求相关的头文件
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Volley calls this when sending; the token is read then from the map captured
                    // when the request was built.
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "bearer " + map_token.get("access_token"));
                    return headers;
                }
            };
            //将请求添加进请求队列
            SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).addToRequestQueue(eduRequest);
        }
    }

    private void showTip(boolean isShow) {
        // INVISIBLE rather than GONE keeps the image and tip in their layout space while hidden.
        image.setVisibility(isShow ? View.VISIBLE: View.INVISIBLE);
        tip.setVisibility(isShow ? View.VISIBLE: View.INVISIBLE);
    }

    /**
     * Loads the user's favourited products and replaces the adapter's data with the returned
     * content. The data is used only when the message equals "OK"; any other message, a network
     * error, or a missing data bean shows the empty-state tip instead. Without a token it only
     * shows a login prompt.
     */
    public void productbyfav() {
        MyApplication application = MyApplication.getInstance();
        final Map<String, String> map_token = application.getMapToken();
        if (map_token == null || TextUtils.isEmpty(map_token.get("access_token"))) {
            Toast.makeText(getActivity(), "请先登陆后再试", Toast.LENGTH_SHORT).show();
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("", "");
            JSONObject jsonObject = new JSONObject(params);
            SVProgressHUD.showWithStatus(getActivity(),"请求中...");
            StringRequest eduRequest = new StringRequest(Request.Method.POST, "https://api.shop.example/api/product/productbyfav", (String  response) -> {
                // The raw body is parsed by Gson into the generic response wrapper, with the type
                // token carrying the Productbyfav parameter.
                GsonResponseBean<Productbyfav> bean = GsonUtil.fromJson(response.toString(), new TypeToken<GsonResponseBean<Productbyfav>>(){}.getType());
                if (TextUtils.equals(bean.getMessage(), "OK")) {
                    if (bean.getDataBean() != null) {
                        productAdapter.setData(bean.getDataBean().getContent());
                        // The tip follows the content size: zero items shows it, three items hides
                        // it.
                        showTip(bean.getDataBean().getContent().size() == 0);
                    } else {
                        showTip(true);
                    }
                } else {
                    Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                    showTip(true);
                }
                // The progress indicator is dismissed on every path through the success handler.
                SVProgressHUD.dismiss(getActivity());
            }, (VolleyError error) -> {
                showTip(true);
                Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                SVProgressHUD.dismiss(getActivity());
            }) {
                //设置请求相关的头文件
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    // The token is the one captured when the request was built, not re-read from
                    // the application.
                    headers.put("Authorization", "bearer " + map_token.get("access_token"));
                    return headers;
                }
            };
            //将请求添加进请求队列
            SingleVolleyRequestQueue.getInstance(getActivity().getApplication()).addToRequestQueue(eduRequest);
        }
    }

    /**
     * Builds the single delete action: a fixed colour background, an icon, and a width of 90 dp
     * converted to pixels for the current screen density.
     */
    private void createMenu1(SwipeMenu menu) {
        SwipeMenuItem item1 = new SwipeMenuItem(getActivity());
        item1.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
                0x25)));
        item1.setWidth(Utils.dipToPixel(getActivity(), 90));
        item1.setIcon(R.drawable.ic_delete);
        menu.addMenuItem(item1);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The product list reloads on resume while the products tab is selected.
        if (collectProduct.isSelected()) {
            productbyfav();
        }
    }

    /**
     * Switches tabs by swapping the selected state and corner backgrounds. The selected tab gets
     * the white shape and the other an orange shape rounded on its outer side. Products triggers a
     * reload; vendors only clears the list and shows the tip, since no vendor data is fetched
     * here.
     */
    @Override
    public void onClick(View v) {
        if (v == collectProduct) {
            collectProduct.setSelected(true);
            collectProduct.setBackgroundResource(R.drawable.product_shape_white_corner_bg);
            collectVendor.setSelected(false);
            collectVendor.setBackgroundResource(R.drawable.product_shape_orange_corner_right_bg);
            productbyfav();
        } else if (v == collectVendor) {
            collectProduct.setSelected(false);
            collectProduct.setBackgroundResource(R.drawable.product_shape_orange_corner_left_bg);
            collectVendor.setSelected(true);
            collectVendor.setBackgroundResource(R.drawable.product_shape_white_corner_bg);
            // An empty list rather than null is passed, so the adapter shows no rows.
            productAdapter.setData(new ArrayList<Product>());
            showTip(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Binds the four views of one product row through ButterKnife.
     */
    static class ProductViewHolder {
        @BindView(R.id.product_pic)
        ImageView productPic;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.product_factory_name)
        TextView productFactoryName;

        ProductViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
