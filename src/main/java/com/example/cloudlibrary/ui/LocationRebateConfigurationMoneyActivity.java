/*
 * Collects one amount from the user and hands it back to the screen that opened it. initAfter
 * reads the type code from the intent. onComplete either returns that code with the typed text
 * under result code 100, or just finishes on cancel.
 */
package com.example.cloudlibrary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.cloudlibrary.R;

/**
 * 功能介绍：设置用户返利
 */
public class LocationRebateConfigurationMoneyActivity extends BaseActivity implements RippleView.OnRippleCompleteListener {
    RippleView complete;
    RippleView cancel;
    EditText money;
    /**
     * Type code from the caller, 1 to 6, echoed back unchanged so the caller knows which field the
     * amount belongs to.
     */
    int type;
    @Override
    public int getLayoutResource() {
        return R.layout.activity_location_rebate_configuration_money;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle bundle=getIntent().getExtras();
        type=bundle.getInt("type");

        complete=(RippleView)getView(R.id.complete);
        cancel=(RippleView)getView(R.id.cancel);
        money=(EditText)getView(R.id.money);

        complete.setOnRippleCompleteListener(this);
        cancel.setOnRippleCompleteListener(this);
    }

    /**
     * 点击事件
     * @param rippleView
     */
    @Override
    public void onComplete(RippleView rippleView) {
        // Cancel finishes without calling setResult, so the caller receives no data for it.
        int id =rippleView.getId();
        if(id==R.id.complete){
            //完成
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("type",type);
            // The text is returned exactly as typed; an empty field returns an empty string.
            bundle.putString("money",money.getText().toString());
            intent.putExtras(bundle);

            this.setResult(100, intent); //将数据打包返回
            finish();

        }else if(id==R.id.cancel){
            //取消


            finish();
        }
    }



}
