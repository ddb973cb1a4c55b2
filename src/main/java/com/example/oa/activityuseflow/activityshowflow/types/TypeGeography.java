/*
 * A location form field that is filled in one of two ways. In GPS-only mode, the constructor
 * starts a Baidu location client whose listener writes the address, longitude and latitude into
 * locationMap. Otherwise, tapping the row launches a location-picker activity, and
 * onActivityResult takes the map from the MyLocation singleton. putData restores the three values
 * from saved JSON, and submit sends them as a nested object once all three keys are present.
 */
package com.example.oa.activityuseflow.activityshowflow.types;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.bridetia.singlehelper.ToustHelper;
import com.example.base_library.AppConfig;
import com.example.control_library.MyLocationListener;
import com.example.control_library.ObtainGps;
import com.example.data_library.MyLocation;
import com.example.data_library.tool.InitLocation;
import com.example.jswoa.R;
import com.example.oa.activityscanfinishedform.ContentBean;
import com.example.oa.activityuseflow.FlowBean;
import com.example.oa.statichelper.ViewHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description :地理位置
 */
public class TypeGeography extends CommenType implements View.OnClickListener {
    private View root;
    private TextView tvHint;
    /**
     * Written by the listener, the picker result and putData; submit needs the keys address,
     * longitude and latitude.
     */
    private Map<String, String> locationMap = new HashMap<>();
    private LocationClient mLocationClient;//声明LocationClient类

    public TypeGeography(Activity activity, FlowBean.FieldsInnerBean fieldsBean, ViewGroup parent) {
        super(activity, fieldsBean, parent);
        root = LayoutInflater.from(activity).inflate(R.layout.type_show_select, parent, false);
        tvHint = (TextView) root.findViewById(R.id.tvHint);
        ViewHelper.setNameAndMust(root, fieldsBean);
        root.setOnClickListener(this);
        // myListener is already assigned here because instance field initializers run before the
        // constructor body continues after super.
        if (bean.isOnlyGps()) {
            mLocationClient = new LocationClient(activity);
            tvHint.setText("正在定位");
            mLocationClient.registerLocationListener(myListener);//注册监听函数
            mLocationClient.setLocOption(InitLocation.getInstance().initLocation());
            mLocationClient.start();//开启定位
        }
    }

    @Override
    public View getView() {
        return root;
    }

    @Override
    public void onClick(View v) {
        // In GPS-only mode taps do nothing, since the position comes only from the client started
        // in the constructor.
        if (!bean.isOnlyGps()) {
            AppConfig.startActivityForResult(activity,
                    "com.example.lovec.vintners.ui.quotation_system.ActivityLocationCoordinates_", requestCode);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The inherited requestCode identifies this field's own launch; results for other fields
        // or cancelled picks are ignored.
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            // Any exception from the lookup or the text update is swallowed without further
            // handling.
            locationMap = MyLocation.getInstance().getMapdetailed();
            tvHint.setText(locationMap.get("address"));
        } catch (Exception e) {
        }
    }

    @Override
    public void putData(ContentBean.ValuesBean.ValueBean values) {
        super.putData(values);
        try {
            // All three keys must be present; a missing one throws before anything is stored, so
            // the map and hint stay as they were.
            JSONObject jsonObject = new JSONObject(values.getValue());
            String address = jsonObject.getString("address");
            String longitude = jsonObject.getString("longitude");
            String latitude = jsonObject.getString("latitude");
            locationMap.put("address", address);
            locationMap.put("longitude", longitude);
            locationMap.put("latitude", latitude);
            tvHint.setText(address);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean submit(JSONArray jsonObject) {
        // If the values are present but building the JSON fails, control falls through to the
        // required check below, as it does for an empty map.
        if (locationMap != null && locationMap.containsKey("longitude") && locationMap.containsKey("latitude") && locationMap.containsKey("address")) {
            try {
                try {
                    JSONObject item = new JSONObject();
                    item.put("fieldId", bean.getId());
                    item.put("type", bean.getSupportType());
                    JSONObject bo = new JSONObject();
                    bo.put("longitude", locationMap.get("longitude"));
                    bo.put("latitude", locationMap.get("latitude"));
                    bo.put("address", locationMap.get("address"));
                    item.put("value", bo);
                    jsonObject.put(item);
                    return true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (isRequest(bean)) {
            ToustHelper.getInstance().showToast("请选择地理位置");
            return false;
        }
        return true;
    }


    /***********************************************获取定位******************************************************************************/
    public BDLocationListener myListener = new MyLocationListener(new ObtainGps() {
        @Override
        public void getGps(Map<String, Object> map) {
            // Every entry is copied as a string, then the three keys submit needs are set from
            // addr, lontitude and latitude.
            Set<String> strings = map.keySet();
            // Cleared first so values from an earlier fix, picker result or putData do not linger.
            locationMap.clear();
            for (String string : strings) {
                String s = map.get(string).toString();
                locationMap.put(string, s);
            }
            locationMap.put("address", map.get("addr").toString());
            locationMap.put("longitude", map.get("lontitude").toString());
            locationMap.put("latitude", map.get("latitude").toString());
            try {
                tvHint.setText(locationMap.get("address").toString() );
            } catch (Exception e) {
            }
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mLocationClient is created only in GPS-only mode, so in picker mode this cleanup is
        // skipped.
        if (null != mLocationClient) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
    }
}
