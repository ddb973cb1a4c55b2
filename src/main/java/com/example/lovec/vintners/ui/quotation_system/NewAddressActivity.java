package com.example.lovec.vintners.ui.quotation_system;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.address.AddAddress;
import com.example.lovec.vintners.json.address.AddressContent;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.parcelable.AddressParcelable;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * Add a delivery address, or edit one (extras mofigyAddressParcelable and modifyAddressId): the
 * contact and phone, the place picked on the map and the detailed address, and whether it is the
 * default. Saved with POST /api/sd/address (new) or /api/sd/address/{id} (edit); RESULT_OK tells
 * the address list to reload.
 */
@EActivity(R.layout.activity_new_address)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class NewAddressActivity extends AppCompatActivity {
    @Extra
    AddressParcelable mofigyAddressParcelable;
    @Extra
    String modifyAddressId;

    @Pref
    Token_ token;
    @RestService
    OfferRestClient restClient;

    @ViewById(R.id.new_address_title)
    TextView tvTitle;
    @ViewById(R.id.new_address_contact)
    EditText etContact;
    @ViewById(R.id.new_address_phone)
    EditText etPhone;
    @ViewById(R.id.new_address_area)
    TextView tvArea;
    @ViewById(R.id.new_address_detail)
    EditText etDetail;
    @ViewById(R.id.new_address_default)
    CheckBox cbDefault;

    String province;
    String city;
    String district;
    String latitude;
    String longitude;

    @AfterViews
    void initViews() {
        AddressParcelable address = mofigyAddressParcelable;
        if (address != null) {
            tvTitle.setText("编辑地址");
            etContact.setText(address.getContact());
            etPhone.setText(address.getPhone());
            etDetail.setText(address.getAddress());
            province = address.getProvince();
            city = address.getCity();
            district = address.getDistrict();
            latitude = address.getLatitude();
            longitude = address.getLongitude();
            showArea();
        } else {
            tvTitle.setText("新增地址");
        }
    }

    void showArea() {
        tvArea.setText((nz(province) + " " + nz(city) + " " + nz(district)).trim());
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    @Click(R.id.new_address_area)
    void pickArea() {
        ActivityLocationCoordinates_.intent(this).startForResult(0);
    }

    @OnActivityResult(0)
    void onPicked(int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        province = data.getStringExtra("province");
        city = data.getStringExtra("city");
        district = data.getStringExtra("district");
        latitude = data.getStringExtra("latitude");
        longitude = data.getStringExtra("longitude");
        if (etDetail.getText().length() == 0) {
            etDetail.setText(data.getStringExtra("address"));
        }
        showArea();
    }

    @Click(R.id.new_address_back)
    void back() {
        finish();
    }

    @Click(R.id.new_address_submit)
    void submit() {
        AddAddress info = new AddAddress();
        info.setContact(etContact.getText().toString().trim());
        info.setPhone(etPhone.getText().toString().trim());
        info.setAddress(etDetail.getText().toString().trim());
        info.setProvince(province);
        info.setCity(city);
        info.setDistrict(district);
        info.setLatitude(latitude);
        info.setLongitude(longitude);
        info.setDefault(cbDefault.isChecked());
        if (TextUtils.isEmpty(info.getContact())) {
            Toast.makeText(this, "请输入联系人", Toast.LENGTH_SHORT).show();
            return;
        }
        if (info.getPhone().length() != 11) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(info.getAddress())) {
            Toast.makeText(this, "请选择所在地区并填写详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        save(info);
    }

    @Background
    void save(AddAddress info) {
        try {
            restClient.setBearerAuth(token.accessToken().getOr(""));
            saved(TextUtils.isEmpty(modifyAddressId) ? restClient.addAddress(info) : restClient.modifyAddress(info, modifyAddressId));
        } catch (Exception e) {
            e.printStackTrace();
            saved(null);
        }
    }

    @UiThread
    void saved(Result<AddressContent> result) {
        if (result != null && result.getErrCode() == 0) {
            Toast.makeText(this, "地址已保存", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, result == null ? "保存失败，请重试" : result.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
