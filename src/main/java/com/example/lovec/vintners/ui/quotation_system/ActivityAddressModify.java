/*
 * Edits one saved address. The parcel from the caller supplies the server id, the user types the
 * contact name and phone, and a location picker supplies the region and coordinates. Submit first
 * validates the form on the UI thread. A background call then sends the fields to the REST client
 * under the address id, and a toast reports the outcome. The region and coordinates are read from
 * the address map held by MyApplication when request 0 returns, and mySubmit takes them from that
 * map rather than from the visible text fields.
 */
package com.example.lovec.vintners.ui.quotation_system;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.control_library.MyNavigation;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.address.AddressContent;
import com.example.lovec.vintners.json.address.AddressModift;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.parcelable.AddressContentParcelable;
import com.example.lovec.vintners.tool.JudgmentContent;

import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.rest.spring.annotations.RestService;

@EActivity(R.layout.activityaddressmodify)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class ActivityAddressModify extends Activity {
    @ViewById(R.id.addressmodifyTitle)
    MyNavigation myNavigation;
    @ViewById(R.id.addressmodifyAddress)
    TextView tv_address;
    @ViewById(R.id.addressmodifyPhoneNumber)
    EditText et_phoneNumber;
    @ViewById(R.id.addressmodifyUserName)
    EditText et_useraName;
    @ViewById(R.id.addressmodifySelectAddress)
    ImageButton ib_selectAddress;
    @ViewById(R.id.addressmodifyDetailedAddress)
    TextView tv_detailedAddress;
    @Extra
    AddressContentParcelable parcelable;
    @RestService
    OfferRestClient restClient;
    MyApplication myApplication;
    Map<String,String> mapToken;
    /**
     * Location fields read from MyApplication after the picker returns. mySubmit copies city,
     * province, district, address, latitude and longitude out of it.
     */
    Map<String,String> address;
    /**
     * Server id of the address being edited, copied from the parcel on each resume.
     */
    int id;

    @AfterViews
    void initView(){
        myApplication=(MyApplication)getApplication();
        mapToken=myApplication.getMapToken();

    }

    @Override
    protected void onResume() {
        super.onResume();
        id=parcelable.getId();
    }

    @Click({R.id.addressmodifySelectAddress,R.id.addressmodifyAddress})
    void selectAddress(){
        // Uses request code 0. Both myOnActivityResult and the onActivityResult override react to
        // this code.
        ActivityLocationCoordinates_.intent(this).startForResult(0);
    }

    @Click(R.id.addressmodifySubmit)
    void mySubmitClick(){
        // Validation runs on the UI thread because it reads views and shows toasts. Only a form
        // that passes reaches the background call.
        if (judgeContent()){
            mySubmit();
        }
    }

    @Background
    void mySubmit(){
        // An id of zero or below sends nothing and shows no toast.
        if (id>0){
            restClient.setHeader("Authorization","bearer "+mapToken.get("access_token"));
            AddressModift addressModift=new AddressModift();
            addressModift.setCity(address.get("city"));
            addressModift.setProvince(address.get("province"));
            // Name and phone are trimmed from the text fields. Every other field comes from the
            // address map, not from the displayed text.
            addressModift.setPhone(et_phoneNumber.getText().toString().trim());
            addressModift.setAddress(address.get("address"));
            addressModift.setContact(et_useraName.getText().toString().trim());
            addressModift.setDistrict(address.get("district"));
            addressModift.setLatitude(address.get("latitude"));
            addressModift.setLongitude(address.get("longitude"));
            // The id is sent as a string; for example, 42 becomes "42".
            Result<AddressContent> result=restClient.submitAddress(id+"",addressModift);
            if (result.getErrCode()==0){
                myHandle(1);
            }else {
                myHandle(2);
            }
        }
    }

    @UiThread
    void myHandle(int msg){
        switch (msg){
            case 1:
                Toast.makeText(this,"修改成功!",Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(this,"修改失败，请重试。",Toast.LENGTH_LONG).show();
                break;
        }
    }

    @OnActivityResult(0)
    void myOnActivityResult(){
        address=MyApplication.getAddressMap();
        if (address!=null){
            // Joins the region parts with single spaces; for example, parts "A", "B", "C", "D",
            // "E" show as "A B C D E".
            tv_address.setText(address.get("province")+" "+address.get("city")+" "+address.get("district")+" "
                    +address.get("street")+" "+address.get("streetNumber"));
            tv_detailedAddress.setText(address.get("address"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 0:
                // Runs for any request-code-0 result that carries an Intent. The first row at the
                // returned URI supplies the "number" column.
                if (data != null) {
                    Uri uri = data.getData();
                    Cursor cursor = getContentResolver()
                            .query(uri, null, null, null, null);
                    cursor.moveToFirst();
                    String phone = cursor.getString(cursor.getColumnIndexOrThrow("number"));
                    cursor.close();
                    et_phoneNumber.setText(phone);
                    // Puts the cursor after the last digit of the filled number.
                    et_phoneNumber.setSelection(phone.length());
                }
                break;
        }
    }


    /**
     * Checks the fields in a fixed order: name, phone, region text, then detailed address. It
     * stops at the first empty one, so only one toast appears. Both address checks show the same
     * message.
     */
    boolean judgeContent(){
        boolean isJudge;
        if (!JudgmentContent.judgeEditTextContent(et_useraName)){
            isJudge=false;
            Toast.makeText(this,"请输入联系人姓名!",Toast.LENGTH_LONG).show();
        }else if (!JudgmentContent.judgeEditTextContent(et_phoneNumber)){
            isJudge=false;
            Toast.makeText(this,"请输入联系人电话!",Toast.LENGTH_LONG).show();
        }else if (tv_address==null||tv_address.getText().toString().trim().length()<=0){
            isJudge=false;
            Toast.makeText(this,"请选择地址!",Toast.LENGTH_LONG).show();
        }else if (tv_detailedAddress==null||tv_detailedAddress.getText().toString().trim().length()<=0){
            isJudge=false;
            Toast.makeText(this,"请选择地址!",Toast.LENGTH_LONG).show();
        }else {
            isJudge=true;
        }
        return isJudge;
    }
}
