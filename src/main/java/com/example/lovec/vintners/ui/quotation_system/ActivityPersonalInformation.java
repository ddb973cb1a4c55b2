/*
 * Personal information screen that shows a seller's medal image, user name, licence mark and
 * information text, plus three rows for document information, business licence photo and quotation
 * management. Once the layout is inflated and the annotated views are bound, initView gives each
 * row its title and the content text 点击查看 ("tap to view").
 */
package com.example.lovec.vintners.ui.quotation_system;

import android.app.Activity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.control_library.MyTabButtonPlus;
import com.example.lovec.vintners.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

//个人信息
@EActivity(R.layout.activitypersonalinformation)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class ActivityPersonalInformation extends Activity {

    @ViewById(R.id.personalinformationUserHeadImg)
    ImageView iv_Medal;//用户勋章

    @ViewById(R.id.personalinformationUserName)
    TextView tv_userName;//卖家用户名

    @ViewById(R.id.personalinformationBusinessLicense)
    TextView tv_businessLicense;//合法经营标志

    @ViewById(R.id.personalinformationInformation)
    TextView tv_information;//信息

    @ViewById(R.id.personalinformationDocumentInformation)
    MyTabButtonPlus pbt_documentInformation;//证件信息

    @ViewById(R.id.personalinformationBusinessLicensePhoto)
    MyTabButtonPlus pbt_businessLicensePhoto;//营业执照照片

    @ViewById(R.id.personalinformationQuotationManagement)
    MyTabButtonPlus pbt_quotationManagement;//报价管理

    /**
     * Runs only after view injection has finished, so the three MyTabButtonPlus fields are already
     * bound when their titles and content text are set.
     */
    @AfterViews
    void initView(){

        pbt_documentInformation.setTitle("证件信息");
        pbt_documentInformation.setContent("点击查看");

        pbt_businessLicensePhoto.setTitle("营业执照照片");
        pbt_businessLicensePhoto.setContent("点击查看");

        pbt_quotationManagement.setTitle("报价管理");
        pbt_quotationManagement.setContent("点击查看");

    }

}
