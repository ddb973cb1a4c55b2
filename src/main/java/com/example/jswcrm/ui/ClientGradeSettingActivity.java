/*
 * Lets the user pick a star rating for one client and submits it. initView reads the client record
 * from the "details" extra, binds the rating bar so its label follows the current value, and makes
 * the submit ripple call submitData. submitData sends the rating with the client's custom UUID
 * through the shared request object. Its callback closes the progress dialog, shows the server
 * message, and closes the screen only on success.
 */
package com.example.jswcrm.ui;

import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.andexert.library.RippleView;
import com.bridetia.activity.BaseActivity;
import com.example.base_library.Result;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.data_library.InterfaceAddress;
import com.example.jswcrm.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 为客户设置星级
 */

public class ClientGradeSettingActivity extends BaseActivity {

    TextView stars_num;
    RatingBar ratingBar;
    RippleView submit;
   ComapnyDetailsContent details;//从上一级传递来的数据
    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_grade_setting;
    }

    @Override
    public void initView() {
        // Precondition: the intent must carry a Serializable under "details". submitData needs its
        // custom UUID.
        details = (ComapnyDetailsContent) getIntent().getExtras().getSerializable("details");
        ((TextView)getView(R.id.base_title)).setText("为客户设置星级");
        stars_num = (TextView) getView(R.id.stars_num);
        submit = (RippleView) getView(R.id.submit);
        ratingBar = (RatingBar)getView(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                float num = ratingBar.getRating();
                // The label shows the rating cut down to a whole number. For example, 3.5 becomes
                // 3, so the label reads "3星".
                stars_num.setText(String.valueOf(Float.valueOf(num).intValue())+"星");
            }
        });
        submit.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                submitData();
            }
        });
    }

    public void submitData(){
        Map<String, Object> map_json = new HashMap<>();
        // The star value is sent as the float's string form, so three stars is sent as "3.0". A
        // half step is sent as "3.5" even though the label shows "3星".
        map_json.put("star",String.valueOf(ratingBar.getRating()));
        // The dialog is opened before the request is sent, and both callbacks of netWorkRequest
        // dismiss it.
        showDialog("提交中...");
        InterfaceAddress.getInstance().setCustomerStar(netWorkRequest,map_json,details.getCustomUuid());
    }

    /**
     * This is created when the activity instance is constructed. It therefore already exists
     * before initView wires the submit button that leads to submitData.
     */
    NetWorkRequest netWorkRequest = new NetWorkRequest(this, new INetWorkData() {
        @Override
        public void success(String obj, int what) {
            dismissDialog();
            Result result = JSON.parseObject(obj,Result.class);
            Toast.makeText(ClientGradeSettingActivity.this,result.getMsg(),Toast.LENGTH_LONG).show();
            // The screen finishes only when errCode is 0. On any other code the toast shows the
            // message and the user can submit again.
            if (0 == result.getErrCode()){
                finish();
            }

        }

        @Override
        public void accessFailure(int what) {
            dismissDialog();
        }
    });
}
