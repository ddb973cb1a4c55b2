/*
 * Searches products by keyword and lists them in a pull-to-refresh, load-more list that opens a
 * product's detail screen on tap. A search can start from the keyboard's send or enter action,
 * from pull-to-refresh or from load-more. All three call initProductSearch with the text currently
 * in the box and the shared currentPage. That request goes through the shared Volley queue, and
 * its reply either replaces or extends the adapter's list. Touch dispatch is intercepted so a tap
 * outside the focused text box closes the keyboard.
 */
package com.example.lovec.vintners.ui.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.http.HttpUrl;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.baseadapter.products.LikelyProductAdapter;
import com.example.lovec.vintners.entity.products.Product;
import com.example.lovec.vintners.entity.products.ProductsEntity;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zz.utils.GsonResponseBean;
import com.zz.utils.GsonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/*
* 产品搜索页
* */
public class SearchProductActivity extends Activity implements XRecyclerView.LoadingListener, TextWatcher {

    Context context;
    @BindView(R.id.icon_delete)
    ImageView iconDelete;
    @BindView(R.id.searchEditText)
    EditText searchEditText;
    @BindView(R.id.searchCancel)
    TextView searchCancel;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    /**
     * Page number for the next request, shared by every search path. A new search and a refresh
     * set it to 0, load-more raises it before asking, and a failed load-more lowers it again.
     */
    int currentPage = 0;
    /**
     * 可能喜欢
     */
    private LikelyProductAdapter likelyProductAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search_product);
        ButterKnife.bind(this);
        init();

    }


    /**
     * Opens the detail screen with the product itself and its type as separate extras.
     */
    private void jumpDetail(Product product) {
        Intent intent = new Intent(SearchProductActivity.this, ProductDetailActivity.class);
        intent.putExtra(ProductDetailActivity.PRODUCT_DATA, product);
        intent.putExtra(ProductDetailActivity.CURRENT_TYPE_DATA, product.getType());
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        likelyProductAdapter = new LikelyProductAdapter(this);
        // A tap on a listed product hands that product to jumpDetail.
        likelyProductAdapter.setOnClickListener(this::jumpDetail);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(likelyProductAdapter);
        recyclerView.setLoadingListener(this);
        searchEditText.addTextChangedListener(this);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME send action or an Enter key event; event can be null for
                // IME actions, hence the null check before reading its key code.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    //处理事件
                    currentPage = 0;
                    // A keyboard search is a fresh query: it asks for page 0, shows the loading
                    // box, and replaces the list rather than appending to it.
                    initProductSearch(searchEditText.getText().toString(), currentPage, true, false);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(searchEditText
                                        .getWindowToken(),
                                0);
                    }
                    // Returning true consumes the action; other actions return false and keep
                    // their default handling.
                    return true;
                }
                return false;
            }
        });
//==========================返回键
        searchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
//==================================搜索条中 删除文字
        iconDelete.setOnClickListener(v -> {
            // Clearing the text fires onTextChanged, which then hides this delete icon.
            searchEditText.setText("");
            searchEditText.findFocus();
        });




    }


    /**
     * 搜索
     *
     * @param keyWord         关键词
     * @param page            页数
     * @param isClickSearch   是否点击搜索，显示加载框
     * @param isClickLoadMore  加载分页
     */
    private void initProductSearch(final String keyWord, int page, final boolean isClickSearch,final boolean isClickLoadMore) {
        // Only a keyboard search shows the progress box; refresh and load-more rely on the list's
        // own indicators.
        if (isClickSearch) {
            SVProgressHUD.show(SearchProductActivity.this);
        }

        // If encoding throws, the request goes out with an empty keyword.
        String keyword="";
        try {
            // Encoding keeps spaces and non-ASCII text valid in the query string; for example, a
            // space becomes "+".
            keyword = URLEncoder.encode(keyWord, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        
        // Builds a GET URL of the form productSearch?keyword=...&page=N. The first lambda handles
        // any HTTP success, and the second handles Volley errors.
        StringRequest request = new StringRequest(HttpUrl.productSearch + "?keyword=" + keyword + "&page=" + page,
                response -> {

                    GsonResponseBean<ProductsEntity> productsEntityGsonResponseBean = GsonUtil.fromJson(response, new TypeToken<GsonResponseBean<ProductsEntity>>() {
                    }.getType());

                    // A parsed reply counts as success only when its message is exactly "OK". Any
                    // other message takes the failure branch even though the request itself went
                    // through.
                    if (TextUtils.equals("OK", productsEntityGsonResponseBean.getMessage())) {
                        ProductsEntity productsEntity = productsEntityGsonResponseBean.getDataBean();
                        List<Product> productList = productsEntity.getContent();
                        // Ends the footer's loading state so the next load-more can fire.
                        if (isClickLoadMore) {
                            recyclerView.loadMoreComplete();
                        }
                        // When the entity reports no more pages after this one, the footer stops
                        // offering load-more.
                        if (!productsEntity.isHasMore(page)) {
                            recyclerView.setNoMore(true);
                        }
                            // Load-more appends the page; a keyboard search or a refresh replaces
                            // the whole list.
                            if (isClickLoadMore)
                                likelyProductAdapter.addList(productList);
                            else
                                likelyProductAdapter.setList(productList);

                            // Ends the pull-to-refresh indicator on every successful reply,
                            // whichever path started the request.
                            recyclerView.refreshComplete();
                        clickToLoadMore(false);
                    } else {
                        // Steps the page back so the next load-more asks for the same page again.
                        // At 0 it is left as it is.
                        if (isClickLoadMore && currentPage > 0){
                            currentPage--;
                        }
                        if (isClickLoadMore) {//加载更多
                            recyclerView.loadMoreComplete();
                        }
                        Toast.makeText(SearchProductActivity.this, "加载产品失败,请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                    // The progress box is dismissed on both branches, so it closes whether or not
                    // this request showed it.
                    SVProgressHUD.dismiss(SearchProductActivity.this);
                }, volleyError -> {
            Toast.makeText(SearchProductActivity.this, "加载产品失败,请稍后再试", Toast.LENGTH_SHORT).show();
            // Network errors undo the page step the same way as a non-"OK" reply: a failed
            // load-more of page 3 leaves currentPage at 2.
            if (isClickLoadMore && currentPage > 0)
                currentPage--;
            if (isClickLoadMore) {//加载更多
                recyclerView.loadMoreComplete();
            }
            SVProgressHUD.dismiss(SearchProductActivity.this);
        });

        //加入队列
        SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(request);
    }


    /**
     * Only logs which way it was called; it changes no listener or view.
     */
    private void clickToLoadMore(boolean
                                         isCanClick) {
        if (isCanClick) {
            Log.d("robin", "add click listener");
        } else {
            Log.d("robin", "remove click listener");
        }
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        //如果不为空即显示删除按钮
        if (charSequence != null && charSequence.length() > 0) {
            // Shows the delete icon only while the box has text. Clearing the box, by typing or by
            // the icon, hides it again.
            iconDelete.setVisibility(View.VISIBLE);
        } else {
            iconDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {


    }

    /**
     * 点击边缘，隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch on the screen passes through HideKeyboard, which must still dispatch the
        // event so views keep receiving touches.
        return HideKeyboard(ev);

    }

    private boolean HideKeyboard(MotionEvent ev) {
        boolean result;
        // The keyboard check runs only on ACTION_DOWN, so once per gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {  // 把操作放在用户点击的时候
            View v = getCurrentFocus();  // 得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            // Hides the keyboard only when the focused view is an EditText and the touch lands
            // outside it; other focused views never close it here.
            if (isShouldHideInput(v, ev)) { // 判断用户点击的是否是输入框以外的区域
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // 收起键盘
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // Down events always go on to normal dispatch after the keyboard check, so the tapped
            // view still receives them.
            result = super.dispatchTouchEvent(ev);
        } else {
            // Other events go to the window's views first; if none of them consumes the event, the
            // Activity's own dispatch handles it.
            result = getWindow().superDispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return result;
    }

    /**
     * Takes the focused view's box in window coordinates and compares the touch point against it.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Edges count as outside because the comparisons are strict. For example, a box at
            // left 20, top 100, sized 300 by 50, spans 20–320 and 100–150. A touch at (400, 120)
            // lies outside it, so true is returned and the keyboard closes.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 0 without the progress box and replaces the list.
        currentPage = 0;
        initProductSearch(searchEditText.getText().toString(), currentPage, false, false);
    }

    @Override
    public void onLoadMore() {
        // Increments before sending, so from page 0 the first load-more asks for page 1; the reply
        // handlers decrement again on failure.
        currentPage++;
        initProductSearch(searchEditText.getText().toString(), currentPage, false, true);
    }


}
