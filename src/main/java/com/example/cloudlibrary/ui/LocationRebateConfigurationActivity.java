/*
 * Lets the user switch three rebate tiers on or off, set two amounts for each tier, and save them
 * with the current location for one goods item. On start it reads the goods details from the
 * intent extras. It starts a Baidu location client whose listener keeps replacing the address map,
 * and requests the saved configuration as message 101; the reply sets the toggles and amounts.
 * Each amount is typed in a child screen opened with a type code from 1 to 6 and written back in
 * onActivityResult. Pressing select_person posts every flag, amount and coordinate as message 100,
 * and the screen closes when the reply's error code is 0.
 */
package com.example.cloudlibrary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.base_library.BaseActivity;
import com.example.base_library.Result;
import com.example.base_library.token.MyToken;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.rebate.Rebate;
import com.example.cloudlibrary.json.rebate.RebateContent;
import com.example.control_library.MyLocationListener;
import com.example.control_library.ObtainGps;
import com.example.control_library.toggleButton.ToggleButton;
import com.example.data_library.tool.InitLocation;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能介绍：地推返利
 */
public class LocationRebateConfigurationActivity extends BaseActivity implements RippleView.OnRippleCompleteListener {
    ToggleButton consumer_tb;
    LinearLayout consumer_ll;
    RippleView consumer_setting_money1;
    TextView consumer_money1;
    TextView consumer_money2;
    RippleView consumer_setting_money2;

    ToggleButton terminal_tb;
    LinearLayout terminal_ll;
    RippleView terminal_setting_money1;
    TextView terminal_money1;
    TextView terminal_money2;
    RippleView terminal_setting_money2;

    ToggleButton distributor_tb;
    LinearLayout distributor_ll;
    RippleView distributor_setting_money1;
    TextView distributor_money1;
    TextView distributor_money2;
    RippleView distributor_setting_money2;
    RippleView select_person;

    YoYo.YoYoString rope;
    /**
     * Open flags for the distributor, terminal and consumer tiers, sent as b_is_open, c_is_open
     * and d_is_open. All three start true, so a tier counts as open until a loaded configuration
     * or its toggle turns it off.
     */
    Boolean consumer_money = true, terminal_money = true, distributor_money = true;
    String channel, goods_name, goods_image, lib_goods_code, goods_barcode;

    public LocationClient mLocationClient = null;
    /**
     * Latest location fix from the listener below. It starts empty, so before the first fix
     * complete() sends the text "null" for both coordinates, because String.valueOf of a missing
     * entry gives that text.
     */
    Map<String, Object> address = new HashMap<>();
    /**
     * The callback replaces the whole map instead of merging into it, so address holds only the
     * most recent fix.
     */
    public BDLocationListener myListener = new MyLocationListener(new ObtainGps() {
        @Override
        public void getGps(Map<String, Object> map) {
            address = map;
        }
    });
    /**
     * Configuration loaded by the 101 request. It stays null when that reply had no content, and
     * then complete() sends no id.
     */
    RebateContent content;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_location_rebate_configuration;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // The caller must supply these extras; getExtras() returns null when there are none, and
        // the getString calls would then throw. channel and lib_goods_code are used both to load
        // and to save the configuration.
        Bundle bundle=getIntent().getExtras();
        channel=bundle.getString("channel");
        goods_name=bundle.getString("goods_name");
        goods_image=bundle.getString("goods_image");
        lib_goods_code=bundle.getString("lib_goods_code");
        goods_barcode=bundle.getString("goods_barcode");



        consumer_tb = (ToggleButton) getView(R.id.consumer_tb);
        consumer_ll = (LinearLayout) getView(R.id.consumer_ll);
        consumer_setting_money1 = (RippleView) getView(R.id.consumer_setting_money1);
        consumer_money1 = (TextView) getView(R.id.consumer_money1);
        consumer_money2 = (TextView) getView(R.id.consumer_money2);
        consumer_setting_money2 = (RippleView) getView(R.id.consumer_setting_money2);


        terminal_tb = (ToggleButton) getView(R.id.terminal_tb);
        terminal_ll = (LinearLayout) getView(R.id.terminal_ll);
        terminal_setting_money1 = (RippleView) getView(R.id.terminal_setting_money1);
        terminal_money1 = (TextView) getView(R.id.terminal_money1);
        terminal_money2 = (TextView) getView(R.id.terminal_money2);
        terminal_setting_money2 = (RippleView) getView(R.id.terminal_setting_money2);

        distributor_tb = (ToggleButton) getView(R.id.distributor_tb);
        distributor_ll = (LinearLayout) getView(R.id.distributor_ll);
        distributor_setting_money1 = (RippleView) getView(R.id.distributor_setting_money1);
        distributor_money1 = (TextView) getView(R.id.distributor_money1);
        distributor_money2 = (TextView) getView(R.id.distributor_money2);
        distributor_setting_money2 = (RippleView) getView(R.id.distributor_setting_money2);
        select_person = (RippleView) getView(R.id.select_person);

        select_person.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                complete();
            }
        });

        // All six amount rows share onComplete below, which tells them apart by view id.
        consumer_setting_money1.setOnRippleCompleteListener(this);
        consumer_setting_money2.setOnRippleCompleteListener(this);
        terminal_setting_money1.setOnRippleCompleteListener(this);
        terminal_setting_money2.setOnRippleCompleteListener(this);
        distributor_setting_money1.setOnRippleCompleteListener(this);
        distributor_setting_money2.setOnRippleCompleteListener(this);

        consumer_tb.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                consumerTb(on);
            }
        });
        terminal_tb.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                terminalTb(on);
            }
        });
        distributor_tb.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                distributorTb(on);
            }
        });
        // Location tracking starts alongside the load request, so a fix can arrive while the user
        // edits. The client is released in onDestroy.
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
        mLocationClient.setLocOption(InitLocation.getInstance().initLocation());
        mLocationClient.start();
        showDialog("数据获取中...");
        // Loads any saved configuration for this goods code and channel; the reply comes back in
        // onHandleMessage as message 101.
        myStringRequest("https://api.shop.example/public/code/cost_config"+"?goods_code="+lib_goods_code+"&channel="+channel,MyToken.getInstance().getToken(),101);
    }

    /**
     * Keeps distributor_money in step with the toggle and shows or hides the distributor amounts.
     * Turning the tier off also clears both amounts, so a closed tier posts empty strings for
     * bAmount and bAmount_unq.
     */
    public void distributorTb(boolean on) {
        if (on) {
            rope = YoYo.with(Techniques.FadeInDown).duration(800).playOn(distributor_ll);
            distributor_money =true;
            distributor_ll.setVisibility(View.VISIBLE);

        } else {
            distributor_money=false;
            rope = YoYo.with(Techniques.FadeOutUp).duration(800).playOn(distributor_ll);
            distributor_money1.setText("");
            distributor_money2.setText("");
            distributor_ll.setVisibility(View.GONE);

        }
    }

    /**
     * Same pattern for the terminal tier: turning it off sets terminal_money to false and blanks
     * cAmount and cAmount_unq.
     */
    public void terminalTb(boolean on) {
        if (on) {
            rope = YoYo.with(Techniques.FadeInDown).duration(800).playOn(terminal_ll);
            terminal_money =true;
            terminal_ll.setVisibility(View.VISIBLE);

        } else {
            terminal_money=false;
            rope = YoYo.with(Techniques.FadeOutUp).duration(800).playOn(terminal_ll);
            terminal_ll.setVisibility(View.GONE);
            terminal_money1.setText("");
            terminal_money2.setText("");

        }
    }

    /**
     * Same pattern for the consumer tier: turning it off sets consumer_money to false and blanks
     * dAmount and dAmount_unq.
     */
    public void consumerTb(boolean on) {
        if (on) {
            rope = YoYo.with(Techniques.FadeInDown).duration(800).playOn(consumer_ll);
            consumer_ll.setVisibility(View.VISIBLE);
            consumer_money=true;
        } else {
            rope = YoYo.with(Techniques.FadeOutUp).duration(800).playOn(consumer_ll);
            consumer_ll.setVisibility(View.GONE);
            consumer_money=false;
            consumer_money1.setText("");
            consumer_money2.setText("");
        }
    }

    /**
     * Builds the save request from the current screen state. Each tier's first field is sent as
     * its amount and its second field as the _unq amount; for example, consumer_money1 goes out as
     * dAmount and consumer_money2 as dAmount_unq. a_is_open and the manager and staff amounts are
     * always "0". The reply arrives as message 100.
     */
    private void complete() {
        showDialog("金额设置中...");
        //获取当前经纬度
        String longitude = String.valueOf(address.get("lontitude"));
        String latitude = String.valueOf(address.get("latitude"));
        Map<String, Object> map = new HashMap<>();
        map.put("a_is_open", "0");
        map.put("b_is_open", distributor_money);
        map.put("c_is_open", terminal_money);
        map.put("d_is_open", consumer_money);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("channel", channel);
        map.put("goods_name", goods_name);
        map.put("goods_image", goods_image);
        map.put("goods_barcode", goods_barcode);
        map.put("lib_goods_code", lib_goods_code);
        map.put("dAmount_unq", consumer_money2.getText().toString());
        map.put("dAmount", consumer_money1.getText().toString());
        map.put("cAmount_unq", terminal_money2.getText().toString());
        map.put("cAmount", terminal_money1.getText().toString());
        map.put("bAmount_unq", distributor_money2.getText().toString());
        map.put("bAmount", distributor_money1.getText().toString());

        map.put("manager_amount", "0");
        map.put("staff_amount", "0");
        map.put("staff_unq_amount", "0");
        // With a loaded configuration, its id goes along with the post. On a first-time setup no
        // id is sent.
        if(content!=null){
            map.put("id",content.getId());

        }
        myStringRequestPost("https://api.shop.example/public/code/cost_config",map,MyToken.getInstance().getToken(),100);
    }

    /**
     * 点击事件
     *
     * @param rippleView
     */
    @Override
    public void onComplete(RippleView rippleView) {
        // Maps the pressed row to a type code: 1 and 2 for the consumer amounts, 3 and 4 for
        // terminal, 5 and 6 for distributor. Odd codes fill the first field and even codes the
        // second. The child screen echoes the code back, so onActivityResult knows which field to
        // fill.
        int id = rippleView.getId();
        Bundle bundle = new Bundle();
        if (id == R.id.consumer_setting_money1) {
            bundle.putInt("type", 1);
        } else if (id == R.id.consumer_setting_money2) {
            bundle.putInt("type", 2);

        } else if (id == R.id.terminal_setting_money1) {
            bundle.putInt("type", 3);

        } else if (id == R.id.terminal_setting_money2) {
            bundle.putInt("type", 4);

        } else if (id == R.id.distributor_setting_money1) {
            bundle.putInt("type", 5);

        } else if (id == R.id.distributor_setting_money2) {
            bundle.putInt("type", 6);
        }
        // If the id matches no row, the child still opens but gets no type. getInt then yields 0,
        // which onActivityResult's switch ignores.
        openActivity(LocationRebateConfigurationMoneyActivity.class, bundle,  100);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, not the result code. A cancelled child finishes
        // without setting a result, so data is null. The exception from data.getExtras() is caught
        // here, and every field stays unchanged.
        if (100 == requestCode) {
            try {
                //获取返回的金额和类型，填入对应的输入框
                Bundle bundle = data.getExtras();
                String money = bundle.getString("money");

                int type = bundle.getInt("type");
                switch (type) {
                    case 1:
                        consumer_money1.setText(money);
                        break;
                    case 2:
                        consumer_money2.setText(money);
                        break;
                    case 3:
                        terminal_money1.setText(money);
                        break;
                    case 4:
                        terminal_money2.setText(money);
                        break;
                    case 5:
                        distributor_money1.setText(money);
                        break;
                    case 6:
                        distributor_money2.setText(money);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // The dialog is dismissed for every message, whichever request it answers.
        dismissDialog();
        // Save reply: the server message is always shown, and the screen closes only when errCode
        // is 0. On any other code the user can edit the values and press again.
        if(msg.what==100){  //设置返利
            Gson gson=new Gson();
            Result result=gson.fromJson(msg.obj.toString(),Result.class);
            Toast.makeText(this, result.getMsg(), Toast.LENGTH_LONG).show();
            if(result.getErrCode()==0){
                finish();
            }
        }else if(msg.what==101){
            Gson gson=new Gson();
            Rebate rebate=gson.fromJson(msg.obj.toString(),Rebate.class);
            // With no content, nothing changes: the three flags stay true and content stays null.
            if(rebate.getContent()!=null){
                content=rebate.getContent();
                if(content.getD_is_open().equals("1")){
                    consumer_tb.setToggleOn();
                    consumerTb(true);
                    consumer_money1.setText(content.getD_amount());
                    consumer_money2.setText(content.getD_unq_amount());

                }else{
                    consumer_tb.setToggleOff();
                    consumerTb(false);
                }
                if(content.getC_is_open().equals("1")){
                    terminal_tb.setToggleOn();
                    terminalTb(true);
                    terminal_money1.setText(content.getC_amount());
                    terminal_money2.setText(content.getC_unq_amount());
                }else{
                    terminal_tb.setToggleOff();
                    terminalTb(false);
                }
                if(content.getB_is_open().equals("1")){
                    distributor_tb.setToggleOn();
                    distributorTb(true);
                    distributor_money1.setText(content.getB_amount());
                    distributor_money2.setText(content.getB_unq_amount());

                }else{
                    distributor_tb.setToggleOff();
                    distributorTb(false);
                }

            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client started in initAfter. The listener is removed before the
        // client stops.
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
    }
}
