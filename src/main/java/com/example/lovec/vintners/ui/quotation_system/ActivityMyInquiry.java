/*
 * Inquiry form with a product name, description, preference checkboxes, remarks, box quantity and
 * a side drawer. After the views are bound, initView prepares the dialog animations and sets the
 * bearer token on restClient, using an empty string when none is stored. getSurplusNumber fetches
 * the remaining daily inquiry count in the background and hands it to myHangdl on the UI thread.
 * The release click validates the form with judgmentContent and assembles an IssueInquiry from the
 * inputs, and bombBox shows a two-button confirmation dialog.
 */
package com.example.lovec.vintners.ui.quotation_system;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.issueinquiry.IssueInquiry;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.tool.JudgmentContent;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

@EActivity(R.layout.activitymyinquiry)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class ActivityMyInquiry extends Activity {
    @RestService
    OfferRestClient restClient;
    @Pref
    Token_ token;

    @ViewById(R.id.myinquiryProductName)
    TextView tv_productName;
    @ViewById(R.id.myinquiryProductDeclare)
    TextView tv_productDeclare;
    @ViewById(R.id.myinquiryCredit)
    CheckBox cb_credit;
    @ViewById(R.id.myinquiryPrice)
    CheckBox cb_price;
    @ViewById(R.id.myinquiryDistance)
    CheckBox cb_distance;
    @ViewById(R.id.myinquiryProductRemarks)
    EditText et_productRemarks;
    @ViewById(R.id.mmyinquiryProductBoxNumber)
    EditText et_productBoxNumber;
    @ViewById(R.id.mmyinquiryProductRelease)
    TextView tv_productRelease;
    @ViewById(R.id.myinquiryDrawerLayout)
    DrawerLayout drawerLayout;
    @ViewById(R.id.myinquiryNumber)
    TextView tv_number;

    BaseAnimatorSet bas_in;
    BaseAnimatorSet bas_out;
    private int page = 0;
    /**
     * "0" means no address has been chosen; any other value also attaches the address and the box
     * number.
     */
    String addressId = "0";

    @AfterViews
    void initView(){
        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();
        // The token is read once here, so a token changed later is not picked up by restClient.
        restClient.setBearerAuth(token.accessToken().getOr(""));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Click(R.id.myinquiryBack)
    void displayMenu() {
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Background
    void getSurplusNumber() {
        // content stays null if the request throws; the error is only logged and the label is not
        // touched.
        Result<Integer> content = null;
        try {
            content = restClient.getSurplusNumber();
        } catch (Exception e) {
            Log.e("error", e.toString());
        }
        // The label updates only when the errCode is 0; a null content inside a successful result
        // would print as "null".
        if (content != null && content.getErrCode() == 0) {
            myHangdl(content.getContent());
        }
    }

    @UiThread
    void myHangdl(Integer number) {
        // For example, a number of 3 puts 3 into the remaining-inquiries sentence.
        tv_number.setText("您当天还有" + number + "次询价机会");
    }

    @Background
    void myInquiryGetProductList(int page) {
        restClient.myInqRecourd(page);

    }

    @Click(R.id.mmyinquiryProductRelease)
    void myClickProductRelease() {
        // judgmentContent has already shown a toast when it returns false.
        if (judgmentContent()) {
            IssueInquiry issueInquiry = new IssueInquiry();
            issueInquiry.setPid("");
            issueInquiry.setPreference("");
            // The null check covers a layout that lacks the remarks field.
            if (et_productRemarks == null) {
                issueInquiry.setNote("");
            } else {
                issueInquiry.setNote(et_productRemarks.getText().toString().trim());
            }
            if (!addressId.equals("0")) {
                issueInquiry.setAddressId(addressId);
                issueInquiry.setTips(et_productBoxNumber.getText().toString());
            }
        }
    }

    @UiThread
    void myHandleRelease(int msg) {
    }

    /**
     * Checks run in order, first a non-blank product name and then the box number through
     * JudgmentContent, so only the first failure shows a toast.
     */
    public boolean judgmentContent() {
        boolean flag = false;
        if ((tv_productName == null || tv_productName.getText().toString().trim().length() <= 0)) {
            Toast.makeText(this, "请选择产品", Toast.LENGTH_LONG).show();
        } else {
            if (!JudgmentContent.judgeEditTextContent(et_productBoxNumber)) {
                Toast.makeText(this, "请输入产品起购数量", Toast.LENGTH_LONG).show();
            } else {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Both buttons only dismiss the dialog; the in and out animations come from initView.
     */
    void bombBox(String ids, int ib_arg) {
        MaterialDialog dialog;
        dialog = new MaterialDialog(this);
        dialog.content("你确定要移除这条产品的关注信息吗？")
                .btnText("取消", "确定")
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {//left btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {//right btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                });
    }

}
