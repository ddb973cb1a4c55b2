/*
 * Shows the signed-in user's saved addresses and lets them edit, delete, pick or mark one as
 * default. Each time the screen resumes, a background call reloads the list from the REST client
 * and the UI thread rebuilds the adapter. Row listeners send taps to background delete or default
 * calls, or to the edit screen, and their results return through myHandle or myHandleSetDefault on
 * the UI thread. All these paths read or replace the one list in addressContents. When the screen
 * pauses, the default address is published to MyApplication for other screens to read.
 */
package com.example.lovec.vintners.ui.quotation_system;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.example.control_library.MyNavigation;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.adapter.AddressListAttributeAdapter;
import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.address.Address;
import com.example.lovec.vintners.json.address.AddressContent;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.parcelable.AddressContentParcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.rest.spring.annotations.RestService;

@EActivity(R.layout.activityaddresslist)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class ActivityAddressList extends Activity {
    @ViewById(R.id.addressTitle)
    MyNavigation myNavigation;
    @ViewById(R.id.addressList)
    RecyclerView recyclerView;
    @RestService
    OfferRestClient restClient;
    /**
     * Recreated on every load rather than updated in place, so each reload wraps the newest list.
     */
    AddressListAttributeAdapter adapter;
    MyApplication myApplication;
    /**
     * Token map taken from the application in initView; each request reads access_token from it to
     * build the Authorization header.
     */
    Map<String,String> mapToken;
    @Extra
    boolean isClickBack;//用来判断是否是点击返回
    /**
     * Editing runs through myHandle case 1, which copies the tapped row into a parcelable and
     * opens the modify screen.
     */
    AddressListAttributeAdapter.MyModifyClickListener modifyClickListener=new AddressListAttributeAdapter.MyModifyClickListener() {
        @Override
        public void onItemClick(View v, int postion) {
            myHandle(1,postion);
        }
    };
    AddressListAttributeAdapter.MyDeleteClickListener deleteClickListener=new AddressListAttributeAdapter.MyDeleteClickListener() {
        @Override
        public void onItemClick(View v, int postion) {
            deleteAddress(postion);
        }
    };
    AddressListAttributeAdapter.MyItemClickListener itemClickListener=new AddressListAttributeAdapter.MyItemClickListener() {
        @Override
        public void onItemClick(View v, int postion) {
            // Taps do nothing unless the caller asked for a pick. The address fields and id go
            // back with RESULT_CANCELED, and the screen closes.
            if (isClickBack){
                Intent intent=new Intent();
                intent.putExtra("province",addressContents.get(postion).getProvince());
                intent.putExtra("city",addressContents.get(postion).getCity());
                intent.putExtra("district",addressContents.get(postion).getDistrict());
                intent.putExtra("address",addressContents.get(postion).getAddress());
                intent.putExtra("addressId",addressContents.get(postion).getId());
                setResult(Activity.RESULT_CANCELED,intent);
                finish();
            }
        }
    };
    /**
     * Only a row not already marked default sends a request. The progress HUD shown here is
     * dismissed either after the reload in myHandle case 0 or on failure in myHandleSetDefault.
     */
    AddressListAttributeAdapter.MyDefaultClickListener defaultClickListener=new AddressListAttributeAdapter.MyDefaultClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            if (addressContents==null||!addressContents.get(position).getDefault()){
                SVProgressHUD.show(ActivityAddressList.this);
                setDefaultAddress(position);
            }
        }
    };
    @AfterViews
    void initView(){
        myApplication=(MyApplication)getApplicationContext();
        mapToken=myApplication.getMapToken();
        myNavigation.setTitle("我的地址");
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

    }
    /**
     * Starts empty, so a pause before the first load publishes an empty map instead of reading a
     * null list.
     */
    ArrayList<AddressContent> addressContents=new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the list when the user comes back from the modify screen,
        // because returning to this activity passes through onResume.
        getMyAddress();
    }

    @Background
    void getMyAddress(){
        // The header value is "bearer " plus the token; for example, token "abc" gives "bearer
        // abc".
        restClient.setHeader("Authorization","bearer "+ mapToken.get("access_token"));
        Result<Address> addressResult=restClient.getMyAddress();
        // The response wraps a page object whose own content is the list. The whole list is
        // replaced, not merged.
        addressContents=addressResult.getContent().getContent();
        myHandle(0,0);
    }

    @Background
    void deleteAddress(int postion){
        restClient.setHeader("Authorization","bearer "+ mapToken.get("access_token"));
        // Deletes by the row's server id. The local list changes only when errCode is 0, so a
        // failed call leaves the rows as they were.
        Result<String> result=restClient.deleteAddress(addressContents.get(postion).getId());
        if (result.getErrCode()==0){
            addressContents.remove(postion);
            myHandle(2,0);
        }else {
            myHandle(3,0);
        }

    }

    @Background
    void setDefaultAddress(int position){
        restClient.setHeader("Authorization","bearer "+ mapToken.get("access_token"));
        Result<String> result=restClient.setDefaultAddress(addressContents.get(position).getId());
        // The result is passed to the UI thread as it is; a null result counts as a failure there.
        myHandleSetDefault(result,position);
    }

    @UiThread
    void myHandleSetDefault(Result<String> result,int position){
        if (result!=null&&result.getErrCode()==0){
            // On success the whole list is fetched again, so the default flags come from the
            // server rather than being flipped locally.
            getMyAddress();
        }else {
            SVProgressHUD.dismiss(this);
            Toast.makeText(this,"设置失败",Toast.LENGTH_LONG).show();

        }
    }
    // msg: 0 show list, 1 edit item, 2 delete succeeded, 3 delete failed
    @UiThread
    void myHandle(int msg,int postion){
        switch (msg){
            case 0:
                // Each load builds a fresh adapter with all four row listeners attached, then
                // clears any progress HUD left from a default-address request.
                adapter=new AddressListAttributeAdapter(addressContents,deleteClickListener,modifyClickListener,
                        itemClickListener,defaultClickListener,true);
                recyclerView.setAdapter(adapter);
                SVProgressHUD.dismiss(this);
                break;
            case 1:
                AddressContentParcelable parcelable=new AddressContentParcelable();
                parcelable.setAddress(addressContents.get(postion).getAddress());
                parcelable.setCity(addressContents.get(postion).getCity());
                parcelable.setContact(addressContents.get(postion).getContact());
                parcelable.setDefault(addressContents.get(postion).getDefault());
                parcelable.setDistrict(addressContents.get(postion).getDistrict());
                parcelable.setId(addressContents.get(postion).getId());
                parcelable.setLatitude(addressContents.get(postion).getLatitude());
                parcelable.setLongitude(addressContents.get(postion).getLongitude());
                parcelable.setPhone(addressContents.get(postion).getPhone());
                parcelable.setProvince(addressContents.get(postion).getProvince());
                parcelable.setStatus(addressContents.get(postion).getStatus());
                parcelable.setUid(addressContents.get(postion).getUid());
                // Uses request code 0. This screen does not read the result; the list refresh
                // comes from onResume.
                ActivityAddressModify_.intent(this).parcelable(parcelable).startForResult(0);
                break;
            case 2:
                // The row was already removed from addressContents on the background thread, so
                // this step only redraws and reports success.
                adapter.notifyDataSetChanged();
                Toast.makeText(this, "删除成功!", Toast.LENGTH_LONG).show();
                break;
            case 3:
                Toast.makeText(this, "删除失败，请重试。", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Map<String,String> addressMap=new HashMap<>();
        // Because of the break, only the first row flagged default is copied. If no row is
        // default, the published map is empty.
        for (int i=0;i<addressContents.size();i++){
            if (addressContents.get(i).getDefault()){
                addressMap.put("city",addressContents.get(i).getCity());
                addressMap.put("district",addressContents.get(i).getDistrict());
                addressMap.put("province",addressContents.get(i).getProvince());
                // Appending to "" stores the coordinate as text; for example, 31.23 becomes
                // "31.23".
                addressMap.put("latitude",addressContents.get(i).getLatitude()+"");//纬度
                addressMap.put("longitude",addressContents.get(i).getLongitude()+"");//经度
                addressMap.put("address",addressContents.get(i).getAddress());
                addressMap.put("addressId",addressContents.get(i).getId()+"");
                break;
            }
        }
        // The application's address map is replaced each time this screen pauses, even when the
        // new map is empty.
        MyApplication.setAddressMap(addressMap);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
