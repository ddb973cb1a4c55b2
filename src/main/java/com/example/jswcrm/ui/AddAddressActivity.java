/*
 * Screen for adding a customer address (type "1") or editing one (type "2"), filled in from intent
 * extras and, when editing, from a passed AddressDetails. The region comes from a CityPicker
 * dialog, the address type from SelectionClassActivity (request code 101), and the location from
 * an external activity whose result is read under request code 1. These paths write the shared
 * fields addressType, addressTypeId, latitude and longitude, which preservation later reads.
 * preservation checks the type and region, builds the request map and posts it with the stored
 * token. onHandleMessage then parses the reply into ComapnyDetails, returns it to the caller with
 * result code 101 and finishes.
 */
package com.example.jswcrm.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.AppConfig;
import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.control_library.comapny.AddressDetails;
import com.example.control_library.comapny.ComapnyDetails;
import com.example.jswcrm.R;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.util.HashMap;
import java.util.Map;

public class AddAddressActivity extends BaseActivity implements RippleView.OnRippleCompleteListener{

    TextView title_content;
    Map<String, String> tokenMap;
    String token;
    RippleView rv_company_address , rv_provincialCity , address_preservation , rv_location_address;
    TextView tv_company_address , tv_provincialCity ,tv_detailed_address , tv_location_address;
    /**
     * Set by addressEdit or by the request 101 result; preservation requires a non-empty
     * addressType and parses addressTypeId as an integer.
     */
    String addressType;
    String addressTypeId;
    EditText et_remarks ,et_contact_information ,et_postcode , contact_name;
    /**
     * ids is the customer id placed into the save request path; type selects add or edit mode.
     */
    String type , ids;
    String province;
    String city;
    String district;
    String address;
    /**
     * longitude starts as an empty string and latitude as null; both go into the gps map unchanged
     * unless edit details or a location result overwrite them.
     */
    String longitude ="";
    String latitude;
    Context mContext;
    /**
     * Only set in edit mode; preservation reads its id when type is "2".
     */
    AddressDetails details;
    String cid;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        mContext = this;
        Bundle bundle = this.getIntent().getExtras();
        ids = bundle.getString("id");
        type = bundle.getString("type");
        title_content = (TextView) findViewById(R.id.title_content);
        // Any type other than "1" gets the edit title, but only "2" below loads details and
        // pre-fills the form.
        if (type.equals("1")){
            title_content.setText("添加地址");
        }else {
            title_content.setText("修改地址");
        }
        // The access token is read once here and reused for the save request.
        tokenMap = MyToken.getInstance().getMapToken();
        token = tokenMap.get("access_token");
        et_remarks = (EditText) findViewById(R.id.address_remarks);
        et_contact_information = (EditText) findViewById(R.id.contact_information);
        et_postcode = (EditText) findViewById(R.id.address_postcode);
        tv_detailed_address = (TextView) findViewById(R.id.detailed_address);
        tv_provincialCity = (TextView) findViewById(R.id.provincialCity_tv);
        rv_provincialCity = (RippleView) findViewById(R.id.provincialCity_rv);
        // Every RippleView registers this activity; onComplete tells them apart by view id.
        rv_provincialCity.setOnRippleCompleteListener(this);
        tv_company_address = (TextView) findViewById(R.id.company_address);
        rv_company_address = (RippleView) findViewById(R.id.select_company_address);
        rv_company_address.setOnRippleCompleteListener(this);
        address_preservation = (RippleView) findViewById(R.id.address_preservation);
        address_preservation.setOnRippleCompleteListener(this);
        rv_location_address = (RippleView) findViewById(R.id.location_address_rv);
        rv_location_address.setOnRippleCompleteListener(this);
        tv_location_address = (TextView) findViewById(R.id.location_address_tv);
        contact_name = (EditText) findViewById(R.id.contact_name);
        if ("2".equals(type)){
            details = (AddressDetails) bundle.getSerializable("details");
            cid = bundle.getString("cid");
            addressEdit();
        }
    }

    /**
     * Copies only the non-empty fields of details into the views, so absent values leave their
     * fields blank; setting addressType here lets an edit be saved without picking the type again.
     */
    void addressEdit(){
        if (details != null){
            if(!TextUtils.isEmpty(details.getType())){
                tv_company_address.setText(details.getType());
                addressType = details.getType();
                // typeId is stored as a string so preservation can parse it back with
                // Integer.valueOf.
                addressTypeId = String.valueOf(details.getTypeId());
            }
            if (!TextUtils.isEmpty(details.getArea())){
                tv_provincialCity.setText(details.getArea());
            }
            if (!TextUtils.isEmpty(details.getAddress())){
                tv_detailed_address.setText(details.getAddress());
            }
            if (!TextUtils.isEmpty(details.getZipCode())){
                et_postcode.setText(details.getZipCode());
            }
            if (!TextUtils.isEmpty(details.getGpsAddress())){
                tv_location_address.setText(details.getGpsAddress());
            }
            if (details.getConstant() != null && !TextUtils.isEmpty(details.getConstant().getRealName())){
                contact_name.setText(details.getConstant().getRealName());
            }
            // Only the first contact information entry's value fills the contact field.
            if (details.getConstant() != null && details.getConstant().getInformation().size()>0 && !TextUtils.isEmpty(details.getConstant().getInformation().get(0).getValue())){
                et_contact_information.setText(details.getConstant().getInformation().get(0).getValue());
            }
            if (!TextUtils.isEmpty(details.getNotes())){
                et_remarks.setText(details.getNotes());
            }
            // Without gps data, longitude stays "" and latitude stays null.
            if (details.getGps() != null){
                latitude = String.valueOf(details.getGps().getLatitude());
                longitude = String.valueOf(details.getGps().getLongitude());
            }
        }
    }

    void selectCityPicker(){
        CityPicker cityPicker = new CityPicker.Builder(this).textSize(20).titleTextColor("#000000")
                .backgroundPop(0xa0000000).province("北京市").city("北京市").district("昌平区")
                .textColor(Color.parseColor("#000000")).provinceCyclic(true).cityCyclic(false).districtCyclic(false)
                .visibleItemsCount(7).itemPadding(10).build();
        cityPicker.show();
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // The first three selected values form the region text and the fourth fills the
                // postcode; for example {"A","B","C","Z"} gives region "A B C" and postcode "Z".
                tv_provincialCity.setText(citySelected[0]+" "+citySelected[1]+" "+citySelected[2]);
                et_postcode.setText(citySelected[3]);
            }

            @Override
            public void onCancel() {
                // Cancelling only shows a toast; the region and postcode stay as they were.
                Toast.makeText(AddAddressActivity.this, "已取消", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        if (id == R.id.provincialCity_rv){
            // 获取省市区
            selectCityPicker();
        }else if (id == R.id.select_company_address){
            // 选择单位地址类型
            Bundle bundle = new Bundle();
            bundle.putString("type","1");
            // Request code 101 matches the address-type branch in onActivityResult.
            openActivity(SelectionClassActivity.class , bundle ,101);
        }else if (id == R.id.address_preservation){
            // 保存地址
            preservation();
        }else if (id == R.id.location_address_rv){
            // 获取系统地址
            AppConfig.getStartActivityIntent(this,"com.example.lovec.vintners.ui.quotation_system.ActivityLocationCoordinates_");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A location result overwrites the coordinates and three texts: region is "province city
        // district", and the location text appends the address. If data is null, the first
        // getStringExtra throws and the catch leaves every field unchanged.
        if (requestCode == 1){
            try {
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                district = data.getStringExtra("district");
                latitude = data.getStringExtra("latitude");
                longitude = data.getStringExtra("longitude");
                address = data.getStringExtra("address");
                tv_location_address.setText(province+" "+city+" "+district+" "+address);
                tv_provincialCity.setText(province+" "+city+" "+district);
                tv_detailed_address.setText(address);
            }catch (Exception e){
            }

        }else if (requestCode ==101){
            try {
                // The selected type name and its id arrive as string extras; the id is parsed to
                // an integer only when saving.
                addressType = data.getStringExtra("type");
                addressTypeId = data.getStringExtra("id");
                tv_company_address.setText(addressType);
            }catch (Exception e){

            }
        }

    }

    public void preservation(){
        // The type is checked before the region, and each failed check shows one toast and stops
        // the save.
        if (TextUtils.isEmpty(addressType)){
            Toast.makeText(AddAddressActivity.this,"请选择地址类型",Toast.LENGTH_LONG).show();
            return;
        }else if (TextUtils.isEmpty(tv_provincialCity.getText().toString())){
            Toast.makeText(AddAddressActivity.this,"请选择地址",Toast.LENGTH_LONG).show();
            return;
        }
        Map<String ,Object> map = new HashMap<>(); //请求参数
        if ("2".equals(type)){
            // In edit mode the request carries the existing address id from details.
            map.put("id",details.getId());
        }
        map.put("type",addressType); // 地址类型
        // addressTypeId must hold a decimal integer string here, or Integer.valueOf throws.
        map.put("typeId",Integer.valueOf(addressTypeId));
        map.put("area",tv_provincialCity.getText().toString()); // 省市区
        if(!TextUtils.isEmpty(tv_location_address.getText().toString())) {
            // The location text, not the detailed-address view, is sent under the key address, and
            // only when it is non-empty.
            map.put("address", tv_location_address.getText().toString()); // 位置信息
        }
        if (!TextUtils.isEmpty(et_postcode.getText().toString())){
            map.put("zipCode",et_postcode.getText().toString()); // 邮编
        }
        Map<String ,String > map1 = new HashMap<>();
        map1.put("longitude",longitude); // 经度
        map1.put("latitude",latitude); // 纬度
        // The gps map is always added, holding whatever longitude and latitude currently contain.
        map.put("gps",map1);
        if (!TextUtils.isEmpty(et_remarks.getText().toString())){
            map.put("notes",et_remarks.getText().toString()); // 备注
        }else{
            // notes is always present, as an empty string when blank, while phone and name are
            // left out when blank.
            map.put("notes",""); // 备注
        }
        if (!TextUtils.isEmpty(et_contact_information.getText().toString())){
            map.put("phone",et_contact_information.getText().toString()); // 联系方式
        }
        if (!TextUtils.isEmpty(contact_name.getText().toString())){
            map.put("name",contact_name.getText().toString());
        }
        // The progress dialog opened here is dismissed in onHandleMessage.
        SVProgressHUD.showWithStatus(mContext, "保存中... ...");
        // The customer id ids is placed into the request path; the token and the tag "2" are
        // passed to the BaseActivity helper.
        myStringRequestPost("https://203.0.113.10:37777/api/customer/"+ids+"/address",map ,token , "2");
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        SVProgressHUD.dismiss(mContext);
        // A message whose what is not 2 is parsed as ComapnyDetails JSON; a what of 2 only closes
        // the progress dialog.
        if (msg.what != 2){
            Gson gson = new Gson();
            ComapnyDetails details = gson.fromJson(msg.obj.toString(),ComapnyDetails.class);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("details",details);
            intent.putExtras(bundle);
            // Result code 101 returns the parsed details under the key "details" before the screen
            // closes.
            setResult(101,intent);
            finish();
        }
    }
}
