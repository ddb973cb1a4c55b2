/*
 * Lets the user rate a merchant for a quote and post the rating with tags and free text. On start
 * it fills the header from the quoteWine extra and records the time of this visit per quote in
 * shared preferences. If the call permission is already held, it dials the merchant's phone;
 * otherwise it asks for the permission. The star control picks one of five preset tag sets, and
 * tapping a tag toggles it. Submitting checks that a score was given, joins the selected tags,
 * posts the form on a background thread and handles the reply on the UI thread.
 */
package com.example.lovec.vintners.ui.quotation_system;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bridetia.singlehelper.GlideHelper;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.offer.CommentAdapter;
import com.example.lovec.vintners.entity.SdCommentFrom;
import com.example.lovec.vintners.entity.offer.OfferComment;
import com.example.lovec.vintners.entity.quotation_system.QuteWine;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.tool.quotation_system.DateUtils;
import com.example.lovec.vintners.view.RatingBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

@EActivity(R.layout.activity_comment_merchant)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class CommentMerchantActivity extends Activity {


    /**
     * Name of the preferences file and prefix of each key; the full key is this prefix plus the
     * quote's pid, so each quote keeps its own last-call time.
     */
    private static final String LEAST_CALL = "leastCall";
    @RestService
    OfferRestClient restClient;
    @ViewById
    ImageView comment_merchant_recall;
    @ViewById
    RecyclerView RecyclerView;
    @ViewById
    ImageView comment_merchant_img;
    @Extra
    QuteWine quteWine;
    @ViewById
    TextView comment_merchant_hellp;
    @ViewById
    TextView comment_merchant_shopName;
    @ViewById
    TextView comment_merchant_title;
    @ViewById
    EditText comment_merchant_comment;
    @ViewById
    TextView comment_merchant_lprice;
    @ViewById
    TextView comment_merchant_mprice;
    @ViewById
    RatingBarView comment_merchant_score;
    @ViewById
    TextView comment_merchant_grade;
    @ViewById
    TextView comment_merchant_Date;
    private SharedPreferences preferences;

    private TelephonyManager mTelephonyManager;
    private MyPhoneStateListener mPhoneStateListener;
    @Pref
    Token_ token;

    /**
     * Tag options shown by the adapter; selectComment replaces the contents in place so the
     * adapter keeps the same list object.
     */
    ArrayList<OfferComment> list = new ArrayList<>();
    CommentAdapter adapter;
    /**
     * Last star count from the rating listener; it stays 0 until the user rates.
     */
    private int score;
    /**
     * Built in initData; recall and a granted permission result both start it, so neither may run
     * before initData.
     */
    private Intent callIntent;
    // 拨打电话号码 拼接协议
    private static final String HELPNUMBER = "4001234567";

    private Gson gson;
    private String tags;
    private static final int CALL_PHONE_REQUEST_CODE = 1;
    private boolean isCallSucced;
    private Map<String, String> mapToken;


    @Click(R.id.tv_back)
    void back() {
        finish();
    }

    /**
     * Dials the fixed help number with a tel: URI.
     */
    @Click(R.id.comment_merchant_hellp)
    void hellp() {
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + HELPNUMBER)));

    }

    @Click(R.id.comment_merchant_submit)
    void submit() {
        checkData();

    }


    @Click(R.id.comment_merchant_recall)
    void recall() {
        startActivity(callIntent);
    }

    @AfterViews
        //在活动创建和bean初始化之后执行
    void initData() {

        this.restClient.setBearerAuth(token.accessToken().getOr(""));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        RecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter must exist before selectComment, which calls notifyDataSetChanged on it.
        if (adapter == null) {
            adapter = new CommentAdapter(this, list, clickListener);
            RecyclerView.setAdapter(adapter);
        }
        // Shows the tag set for the lowest rating before the user has rated.
        selectComment(1);


        // The intent is built once here and reused for redials.
        callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + quteWine.getPhone()));
        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Without the permission, this asks for it; the header fields, last-call date and rating
        // listener below are set up either way.
        if (ActivityCompat.checkSelfPermission(this,
                android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult, which dials on grant or closes the
            // screen on denial; the phone-state listener is registered only in the branch below.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                    CALL_PHONE_REQUEST_CODE);
        } else {
            // if you have a permission,call and listen phone state what you want
            // 获取电话服务
            mTelephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            // 通过电话服务监听电话状态
            mPhoneStateListener = new MyPhoneStateListener();
            // Unregistered in onDestroy with LISTEN_NONE.
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            startActivity(callIntent);
        }

        this.mapToken = ((MyApplication) getApplication()).getMapToken();

        gson = new Gson();
        preferences = getSharedPreferences(LEAST_CALL, Activity.MODE_PRIVATE);
        String mLeastCall = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        // The current time is the default, so a first visit shows now, and so does a stored empty
        // string. Otherwise the previous visit's time is shown, and the next line then overwrites
        // it with now. For example, a second visit shows the first visit's time.
        if (preferences.getString(LEAST_CALL + quteWine.getPid(), mLeastCall).equals("")) {
            comment_merchant_Date.setText(mLeastCall);
        } else {
            comment_merchant_Date.setText(preferences.getString(LEAST_CALL + quteWine.getPid(), mLeastCall));
        }
        preferences.edit().putString(LEAST_CALL + quteWine.getPid(), mLeastCall).apply();
        comment_merchant_shopName.setText(quteWine.getShop_name());
        comment_merchant_title.setText(quteWine.getTitle());
        comment_merchant_comment.setHint(getResources().getString(R.string.merchant_comment_hint));
        GlideHelper.getInstance().bindImage(comment_merchant_img, quteWine.getPic_url());
        comment_merchant_lprice.setText(quteWine.getPrice() + "");
        // Total is unit price times quantity; for example price 120 and number 3 show 360.
        comment_merchant_mprice.setText(quteWine.getPrice() * quteWine.getNumber() + "");


        comment_merchant_score.setmClickable(true);
        comment_merchant_score.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object BindObject, int RatingScore) {
                // Each score from 1 to 5 swaps in a fresh, unselected tag set and sets the label.
                // A score of 0 sets the label that checkData treats as unrated. Any other value
                // changes neither.
                score = RatingScore;
                if (RatingScore == 1) {
                    selectComment(1);
                    comment_merchant_grade.setText("非常糟糕");
                } else if (RatingScore == 2) {
                    selectComment(2);
                    comment_merchant_grade.setText("糟糕");
                } else if (RatingScore == 3) {
                    selectComment(3);
                    comment_merchant_grade.setText("一般");
                } else if (RatingScore == 4) {
                    selectComment(4);
                    comment_merchant_grade.setText("满意");
                } else if (RatingScore == 5) {
                    selectComment(5);
                    comment_merchant_grade.setText("非常满意");
                } else if (RatingScore == 0) {
                    comment_merchant_grade.setText("未打分");
                }
            }
        });
    }

    /**
     * Assigned as a field initializer, so it already exists when initData passes it to the
     * adapter. Each tap flips the selected flag of one tag and redraws only that row.
     */
    CommentAdapter.MyClickListener clickListener = new CommentAdapter.MyClickListener() {
        @Override
        public void onItemClick(View view, int position) {


            OfferComment item = list.get(position);
            if (item.getFt()) {
                item.setFt(false);
            } else {
                item.setFt(true);
            }
            list.set(position, item);
            adapter.notifyItemChanged(position);
        }
    };

    /**
     * The guard reads the label text, not score. Selected tags are joined with a trailing comma;
     * for example, picking the first and third of the score-4 set gives "态度不错,谈吐不凡,", and picking
     * none gives an empty string.
     */
    private void checkData() {
            if (comment_merchant_grade.getText().toString().equals("未打分")) {
                Toast.makeText(this, "您还未给此次评价打分", Toast.LENGTH_SHORT).show();
            } else {
                tags = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getFt()) {
                        tags += list.get(i).getText() + ",";
                    }
                }
                doRequest();
            }
    }

    /**
     * submitComment returns at once because it runs in the background, so the progress HUD shows
     * while the request is in flight, and comment later replaces or dismisses it.
     */
    private void doRequest() {
        SdCommentFrom from = new SdCommentFrom();
        from.setComment(comment_merchant_comment.getText().toString());
        from.setQuId(quteWine.getPid());
        from.setShopId(quteWine.getShop_id());
        from.setStar(score);
        from.setTags(tags);
        submitComment(from);
        SVProgressHUD.showInfoWithStatus(this, "提交中...");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // CALL_PHONE is the only permission requested, so grantResults[0] is its answer; denial
        // ends the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(callIntent);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Both are set only when the permission was already held at startup, hence the null check.
        if (mTelephonyManager != null && mPhoneStateListener != null) {
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    @Background
    void submitComment(SdCommentFrom from) {
        try {
            Result result = restClient.submitComments(from);
            // Any exception is reported as a null result, which shows the same message as a
            // server-side error.
            comment(result);
        } catch (Exception e) {
            comment(null);
            Log.e("error", "Exception:" + e.getMessage());
        }
    }

    @UiThread
    void comment(Result result) {
        // Only errCode 0 counts as success and closes the screen; every other outcome shows an
        // error and keeps the form so the user can submit again.
        if (result != null) {
            if (result.getErrCode() == 0) {
                SVProgressHUD.dismiss(this);
                Toast.makeText(this, "提交评价成功！", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                SVProgressHUD.showErrorWithStatus(this, "提交评价失败，请重试!");
            }
        } else {
            SVProgressHUD.showErrorWithStatus(this, "提交评价失败，请重试!");
        }
    }


    /**
     * Replaces the tag list with three unselected options for ratings 1 to 5. Other values keep
     * the current list, but the adapter is still notified.
     */
    void selectComment(int i) {
        switch (i) {
            case 1:
                list.clear();
                list.add(new OfferComment("态度恶劣", false));
                list.add(new OfferComment("胡乱报价", false));
                list.add(new OfferComment("沟通白痴", false));
                break;
            case 2:
                list.clear();
                list.add(new OfferComment("态度恶劣", false));
                list.add(new OfferComment("价格实惠", false));
                list.add(new OfferComment("沟通障碍症", false));
                break;
            case 3:
                list.clear();
                list.add(new OfferComment("态度一般", false));
                list.add(new OfferComment("经济实惠", false));
                list.add(new OfferComment("仗义执言", false));
                break;
            case 4:
                list.clear();
                list.add(new OfferComment("态度不错", false));
                list.add(new OfferComment("物美价廉", false));
                list.add(new OfferComment("谈吐不凡", false));
                break;
            case 5:
                list.clear();
                list.add(new OfferComment("态度极好", false));
                list.add(new OfferComment("白菜价", false));
                list.add(new OfferComment("倾心交谈", false));
                break;
            default:
                break;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only logs call-state changes, with no effect on the screen; states without a matching case
     * are ignored.
     */
    class MyPhoneStateListener extends PhoneStateListener {
        // 监听电话状态并记录日志
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.i("callState", "CALL_STATE_IDLE");
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.i("callState", "CALL_STATE_RINGING");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.i("callState", "CALL_STATE_OFFHOOK");
                    break;
                case 3:
                    Log.i("callState", "STATE_HOLDING");
                    break;
                case 4:
                    Log.i("callState", "STATE_ACTIVE");
                    break;
                case 10:
                    Log.i("callState", "STATE_DISCONNECTING");
                    break;
                case 7:
                    Log.i("callState", "STATE_DISCONNECTED");
                    break;
                case 9:
                    Log.i("callState", "STATE_CONNECTING");
                    break;
            }
        }

    }


}
