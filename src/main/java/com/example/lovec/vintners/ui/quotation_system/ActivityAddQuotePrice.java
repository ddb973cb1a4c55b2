/*
 * Screen for replying to a wine inquiry with a price quote. The ft extra picks the source of the
 * inquiry: data when true, quteWine when false. In the quteWine case, the product's min and max
 * prices are fetched in the background and later bound the allowed bottle price. judgmentContent
 * checks the entered price against those bounds and fills the total as price times number.
 * checkData gates submission on price, starting quantity and a chosen address. The reply then asks
 * whether to publish, myQuickQuotation posts the quote off the main thread, and showUi reports the
 * outcome.
 */
package com.example.lovec.vintners.ui.quotation_system;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.QuickQuoteNotificationData;
import com.example.lovec.vintners.entity.offer.QuickQuotation;
import com.example.lovec.vintners.entity.quotation_system.QuteWine;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.offer.form.ProductDetails;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.tool.JudgmentContent;
import com.example.lovec.vintners.view.EditInputFilter;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * Extras, the token preference, the REST service and the spinner are injected through these
 * annotations; the remaining views are looked up by hand in initViews.
 */
@WindowFeature({Window.FEATURE_NO_TITLE})
@EActivity
public class ActivityAddQuotePrice extends Activity implements View.OnClickListener {

    private TextView from;// 询价地址
    private TextView who;// 询价用户
    private TextView address;// 发货地址
    private TextView count;// 数量
    private TextView name;// 酒水名称
    private EditText bottle;// 瓶单价
    private EditText container;// 总价
    private TextView beginCount;// 起购量
    private TextView ignore;// 忽略
    private TextView reply;// 回复
    private ImageButton clear;// 清除
    private ImageButton choice;// 更换
    private Bundle bundle;
    private Gson gson;

    private BaseAnimatorSet bas_in;
    private BaseAnimatorSet bas_out;
    private Map<String, String> mapToken;
    // Quantity multiplied into the total. It stays 0 when the chosen source gives no number, which
    // makes every total 0.0.
    private Integer number = 0;
    // Only the quteWine path fetches bounds, so when ft is true any price passes judgmentContent.
    Double minPrice = -1.0;
    Double maxPrice = -1.0;
    @RestService
    OfferRestClient restClient;
    @ViewById(R.id.bottle)
    Spinner spinner;
    @Pref
    Token_ token;
    Result<ProductDetails> productDetail;

    @Extra
    QuickQuoteNotificationData data;
    // ft is unboxed in every branch below, so it must be supplied. True reads only data and false
    // reads only quteWine; the other extra is never touched.
    @Extra
    Boolean ft;
    @Extra
    QuteWine quteWine;


    ArrayList<String> data_list = new ArrayList<String>();
    ArrayAdapter<String> arr_adapter;
    // Unit appended to the starting quantity and also sent as the quote unit. It follows the
    // spinner selection and starts at the first entry.
    String currentType = "箱";
    private RequestQueue myQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_quote);
        // Token map from the application, used only for the Authorization header of the quote
        // request.
        mapToken = ((MyApplication) getApplication()).getMapToken();
        // The spinner is bound when content is set, so initViews must follow setContentView.
        initViews();
        initEvents();
    }


    private void initViews() {
        from = (TextView) findViewById(R.id.quick_quote_from);
        if (ft) {
            // Each label is overwritten only with a non-blank value and otherwise keeps the
            // layout's text. With ft false, the who, count and name labels show quteWine's title,
            // tips and tags.
            if (data.getAddress() != null && !data.getAddress().trim().equals("") && data.getAddress().length() > 0) {
                from.setText(data.getAddress());
            }
        } else {
            if (quteWine.getAddress() != null && !quteWine.getAddress().trim().equals("") && quteWine.getAddress().length() > 0) {
                from.setText(quteWine.getAddress());
            }
        }
        who = (TextView) findViewById(R.id.quick_quote_who);
        if (ft) {
            if (data.getUsername() != null && !data.getUsername().trim().equals("") && data.getUsername().length() > 0) {
                who.setText(data.getUsername());
            }
        } else {
            if (quteWine.getTitle() != null && !quteWine.getTitle().trim().equals("") && quteWine.getTitle().length() > 0) {
                who.setText(quteWine.getTitle());
            }
        }
        count = (TextView) findViewById(R.id.quick_quote_count);
        if (ft) {
            if (data.getTips() != null && !data.getTips().trim().equals("") && data.getTips().length() > 0) {
                count.setText(data.getTips());
            }
        } else {
            if (quteWine.getTips() != null && !quteWine.getTips().trim().equals("") && quteWine.getTips().length() > 0) {
                count.setText(quteWine.getTips());
            }
        }
        name = (TextView) findViewById(R.id.quick_quote_name);
        if (ft) {
            if (data.getProductName() != null && !data.getProductName().trim().equals("") && data.getProductName().length() > 0) {
                name.setText(data.getProductName());
            }
        } else {
            if (quteWine.getTags() != null && !quteWine.getTags().trim().equals("") && quteWine.getTags().length() > 0) {
                name.setText(quteWine.getTags());
            }
        }
        if (ft) {
            if (data.getNumber() != null) {
                number = data.getNumber();
            }
        } else {
            if (quteWine.getNumber() != null) {
                // The progress HUD stays up until getProductDataHandle dismisses it, on success or
                // failure.
                SVProgressHUD.showWithStatus(this, "请等待...");
                number = quteWine.getNumber();
                getProductData("" + quteWine.getRecord_id());
            }
        }

        //初始化数据
        currentType = "箱";
        // Entry order matters: index 0 is the default selection, matching currentType, and
        // onItemSelected maps the index back into this list.
        data_list.add("箱");
        data_list.add("瓶");
        //适配器
        arr_adapter = new ArrayAdapter<String>(ActivityAddQuotePrice.this, R.layout.spinner_itme, data_list);
        //加载适配器
        spinner.setAdapter(arr_adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner index reads straight from data_list, so the unit sent is always the
                // label shown.
                currentType = data_list.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        bottle = (EditText) findViewById(R.id.quick_quote_bottle);
        container = (EditText) findViewById(R.id.quick_quote_container);
        beginCount = (TextView) findViewById(R.id.quick_quote_begin);
        address = (TextView) findViewById(R.id.quick_quote_address);
        ignore = (TextView) findViewById(R.id.quick_quote_ignore);
        reply = (TextView) findViewById(R.id.quick_quote_reply);
        clear = (ImageButton) findViewById(R.id.quick_quote_clear);
        choice = (ImageButton) findViewById(R.id.quick_quote_choice);

        // Both price fields share one EditInputFilter instance, which filters what can be typed.
        InputFilter[] filters = {new EditInputFilter()};
        bottle.setFilters(filters);
        container.setFilters(filters);
    }

    private void initEvents() {
        reply.setOnClickListener(this);
        clear.setOnClickListener(this);
        choice.setOnClickListener(this);
        ignore.setOnClickListener(this);
        address.setOnClickListener(this);

        // Runs on both gaining and losing focus, so the total is recomputed and an out-of-range
        // price is rejected whenever the user enters or leaves the price field.
        bottle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                judgmentContent();
            }
        });
    }

    // 价格在范围内时填写总价并返回 true；-1 表示该边界不限
    boolean judgmentContent() {
        // Result is false when the JudgmentContent check fails, when the price is blank, or when
        // it is out of range; the last two cases also clear the total.
        boolean flag = true;
        if (JudgmentContent.judgeEditTextContent(bottle)) {
            String tx = bottle.getText().toString().trim();
            if (!tx.equals("") && tx.trim().length() > 0) {
                Double bottlePrice = Double.valueOf(tx);
                // Bounds start at -1.0 (no limit) until getProductDataHandle sets them.
                // Example: min 10, max 50, number 6
                // and price 12 give a total of "72.0".
                if (minPrice == -1.0 && maxPrice == -1.0) {
                    container.setText(bottlePrice * number + "");
                } else if (minPrice == -1.0 && maxPrice > 0 && 0 < bottlePrice && maxPrice >= bottlePrice) {
                    container.setText(bottlePrice * number + "");
                } else if (maxPrice == -1.0 && minPrice >= 0 && minPrice <= bottlePrice) {
                    container.setText(bottlePrice * number + "");
                } else if (minPrice > 0 && maxPrice > 0 && minPrice <= bottlePrice && maxPrice >= bottlePrice) {
                    container.setText(bottlePrice * number + "");
                } else {
                    showPriceBox();
                    container.setText("");
                    bottle.setText("");
                    flag = false;
                }
            } else {
                container.setText("");
                flag = false;
            }
        } else flag = false;
        return flag;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quick_quote_ignore:
                back();
                break;

            case R.id.quick_quote_address:
                // Both the address label and the change button open address selection with request
                // code 0, which onActivityResult matches.
                AddressActivity_.intent(this).isClickBack(true).startForResult(0);
                break;

            case R.id.quick_quote_clear:
                // Clears only the starting quantity; the price fields are left untouched.
                beginCount.setText("");
                break;
            case R.id.quick_quote_choice:
                AddressActivity_.intent(this).isClickBack(true).startForResult(0);
                break;
            case R.id.quick_quote_reply:
                checkData();
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // The back key finishes the screen directly and returns false without passing the event to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            result = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    void back() {
        this.finish();
    }

    private String addressId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 && data != null && data.hasExtra("addressId")) {
            // getIntExtra always yields a number, so addressId is never null or empty here. Any
            // missing address part shows as "null" in the label through string concatenation.
            addressId = data.getIntExtra("addressId", 0) + "";
            if (addressId != null && addressId.length() > 0) {
                address.setText(data.getStringExtra("province") + " " +
                        data.getStringExtra("city") + " " +
                        data.getStringExtra("district") + " " +
                        data.getStringExtra("address")
                );
            }
        }
    }

    /**
     * 验证
     */
    private void checkData() {
        // Checks run in order and stop at the first failure: price, starting quantity, address,
        // then the price range. The range check may also clear the price and show the warning.
        if (TextUtils.isEmpty(bottle.getText().toString().trim())) {
            Toast.makeText(this, "请填写报价", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(beginCount.getText().toString().trim())) {
            Toast.makeText(this, "请填写起购量", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(addressId)) {
            Toast.makeText(this, "请选择发货地址", Toast.LENGTH_SHORT).show();
        } else if (judgmentContent()) {
            doRequest();
        }
    }

    private void doRequest() {
        // Reply stays disabled until showUi runs or the publish dialog is cancelled, which blocks
        // a second submission in between.
        reply.setClickable(false);
        bombBox();
    }

    @Background
    void myQuickQuotation(QuickQuotation quickQuotation, String id) {
        try {
            // Uses the application token map, unlike getProductData, which reads the token
            // preference.
            restClient.setHeader("Authorization", "bearer " + mapToken.get("access_token"));
            Result result = restClient.quickQuotation(quickQuotation, id);
            showUi(result);
        } catch (Exception e) {
            // Any exception, including a network failure, ends in the generic failure toast
            // through showUi(null).
            Log.e("error", "Exception:" + e.getMessage());
            showUi(null);
        }
    }

    @UiThread
    void showUi(Result result) {
        SVProgressHUD.dismiss(this);
        reply.setClickable(true);
        if (result != null) {
            // errCode 0 means success and closes the screen; any other code shows the server's
            // message and keeps the form open.
            if (result.getErrCode() == 0) {
                Toast.makeText(this, "回复询价成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, result.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "发送失败，请重试。", Toast.LENGTH_SHORT).show();
        }

    }

    void bombBox() {
        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();
        final MaterialDialog dialog = new MaterialDialog(this);
        // The left button ("否") submits without publishing to the quote square and the right
        // button ("是") submits with publishing; the two listeners below follow that order.
        dialog.content("是否同时发布到报价广场？").btnText("否", "是").showAnim(bas_in)
                .dismissAnim(bas_out).show();
        // Only cancelling re-enables reply here; after a button press, showUi re-enables it once
        // the request finishes.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                reply.setClickable(true);
            }
        });

        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      submitData(false);
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        submitData(true);
                        dialog.dismiss();
                    }
                });
    }

    void submitData(Boolean publish) {//请求参数
        QuickQuotation quickQuotation = new QuickQuotation();
        quickQuotation.setAddressId(addressId + "");
        quickQuotation.setPrice(bottle.getText().toString().trim());
        // Tips join the quantity and the unit, so "10" and "箱" give "10箱"; the unit is also sent
        // on its own.
        quickQuotation.setTips(beginCount.getText().toString().trim() + currentType);
        quickQuotation.setUnit(currentType);
        quickQuotation.setPublish(publish);
        SVProgressHUD.dismiss(this);
        // The inquiry record id comes from whichever extra ft selects.
        if (ft) {
            myQuickQuotation(quickQuotation, data.getRecordId() + "");
        } else {
            myQuickQuotation(quickQuotation, quteWine.getRecord_id() + "");
        }
    }


    @Background
    void getProductData(String pid) {
        try {
            // getOr supplies its default when no access token is stored.
            restClient.setBearerAuth(token.accessToken().getOr(""));
            Result<ProductDetails> detail = restClient.getInqRecord(pid);
            // Both success and failure go to getProductDataHandle, so the HUD shown in initViews
            // is always dismissed.
            getProductDataHandle(detail);
        } catch (Exception e) {
            e.printStackTrace();
            getProductDataHandle(null);
        }
    }

    @UiThread
    void getProductDataHandle(Result<ProductDetails> productDetail) {
        SVProgressHUD.dismiss(this);
        // Bounds change only for a successful result that has a product. Otherwise they keep their
        // earlier values, so price checks keep using the unlimited -1.0 branches.
        if (productDetail != null && productDetail.isOk() && productDetail.getContent() != null) {
            this.productDetail = productDetail;
            if (productDetail.getContent() != null && productDetail.getContent().getProduct() != null) {
                minPrice = this.productDetail.getContent().getProduct().getMinprice();
                maxPrice = this.productDetail.getContent().getProduct().getMaxprice();
            }
        } else {
            Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the HUD so it does not outlive the screen when the user leaves while a request
        // is pending.
        SVProgressHUD.dismiss(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SVProgressHUD.dismiss(this);
    }

    void showPriceBox() {
        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();
        final MaterialDialog dialog = new MaterialDialog(this);
        // Single-button warning shown by judgmentContent; its button only dismisses it, leaving
        // the cleared fields for new input.
        dialog.btnNum(1).content("你填写的价格偏离市场正常价格范围，请核正后填写").btnText("确定").showAnim(bas_in)
                .dismissAnim(bas_out).show();

        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
    }

}
