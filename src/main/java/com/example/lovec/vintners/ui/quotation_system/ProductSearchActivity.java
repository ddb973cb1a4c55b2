package com.example.lovec.vintners.ui.quotation_system;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.base_library.authority.authent.AuthenticationResult;
import com.example.base_library.authority.authent.GetAuthenticationResult;
import com.example.control_library.loadingView.UniversalLoadingView;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.offer.ProductSearchMyInqAdapter;
import com.example.lovec.vintners.entity.quotation_system.QuteWine;
import com.example.lovec.vintners.json.baidu.PriceSquare;
import com.example.lovec.vintners.myinterface.BaiduClient;
import com.example.lovec.vintners.view.PopUpProductBox;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.EditorAction;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * Searches a market square by product name: the quote table (ft true, geotable 150961) or the
 * inquiry table (ft false, geotable 151690) of Baidu LBS. A result opens the product box (quotes) or the quick-quote reply
 * (inquiries).
 */
@EActivity(R.layout.activity_product_search)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class ProductSearchActivity extends AppCompatActivity implements XRecyclerView.LoadingListener {
    @Extra
    boolean ft;
    @Extra
    String geotable_id;

    @RestService
    BaiduClient baiduClient;

    @ViewById(R.id.product_search_input)
    EditText etSearch;
    @ViewById(R.id.product_search_list)
    XRecyclerView recyclerView;
    @ViewById(R.id.product_search_loading)
    UniversalLoadingView loadingView;

    final ArrayList<QuteWine> results = new ArrayList<>();
    ProductSearchMyInqAdapter adapter;
    String keyword;
    int page;

    @AfterViews
    void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadingListener(this);
        adapter = new ProductSearchMyInqAdapter(results, this, this);
        recyclerView.setAdapter(adapter);
        loadingView.postLoadState(UniversalLoadingView.State.GONE);
    }

    @Click(R.id.product_search_back)
    void back() {
        finish();
    }

    @EditorAction(R.id.product_search_input)
    boolean onEditorAction(int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
            search();
            return true;
        }
        return false;
    }

    @Click(R.id.product_search_button)
    void search() {
        keyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(this, "请输入产品名称", Toast.LENGTH_SHORT).show();
            return;
        }
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 0;
        loadingView.postLoadState(UniversalLoadingView.State.LOADING);
        searchProduct(keyword, page);
    }

    @Override
    public void onLoadMore() {
        searchProduct(keyword, ++page);
    }

    @Background
    void searchProduct(String q, int pages) {
        try {
            showResult(baiduClient.getSearchProduct(geotable_id, q, "timestamp:-1", String.valueOf(pages)));
        } catch (Exception e) {
            e.printStackTrace();
            showResult(null);
        }
    }

    @UiThread
    void showResult(PriceSquare<QuteWine> result) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (result == null) {
            if (page > 0) {
                page--;
            }
            loadingView.postLoadState(results.isEmpty() ? UniversalLoadingView.State.LOADING_FALIED : UniversalLoadingView.State.GONE);
            return;
        }
        if (page == 0) {
            results.clear();
        }
        if (result.getContents() != null) {
            results.addAll(result.getContents());
        }
        recyclerView.setNoMore(result.getTotal() == null || results.size() >= result.getTotal());
        adapter.notifyDataSetChanged();
        loadingView.postLoadState(results.isEmpty() ? UniversalLoadingView.State.LOADING_EMPTY : UniversalLoadingView.State.GONE);
    }

    /** A result row was tapped. */
    public void showBox(final QuteWine quteWine) {
        if (ft) {
            new PopUpProductBox().showGoodsDlg(quteWine, this);
            return;
        }
        AuthenticationResult auth = GetAuthenticationResult.getInstance().getAuthenticationResult();
        if (auth != null && auth.getContent() != null && quteWine.getUid() != null
                && quteWine.getUid() == auth.getContent().getUid()) {
            Toast.makeText(this, "这是您自己的询价", Toast.LENGTH_SHORT).show();
            return;
        }
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.content("是否回复" + quteWine.getTitle() + "的询价？").btnText("取消", "去报价").show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                ActivityAddQuotePrice_.intent(ProductSearchActivity.this).quteWine(quteWine).ft(false).start();
            }
        });
    }
}
