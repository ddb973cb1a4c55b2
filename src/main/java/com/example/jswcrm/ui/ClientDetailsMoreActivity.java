/*
 * Shows extra actions for one client, using a serialized company record that arrives in the intent
 * extras under "details". initAfter reads that record first, binds the five ripple rows with this
 * activity as their listener, and hides the add-superior or add-subordinate row depending on the
 * record's level. onComplete then opens the matching screen and passes the same record on under
 * "details". Some rows also pass a "type" string.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;
import android.view.View;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.control_library.comapny.ComapnyDetailsContent;
import com.example.jswcrm.R;

/**
 * 客户详情的更多
 */

public class ClientDetailsMoreActivity extends BaseActivity implements RippleView.OnRippleCompleteListener{

    /**
     * Each row's view id matches one case in onComplete. The ids are all this activity reacts to.
     */
    RippleView more_add_subordinate_client,more_add_superior_client,setting_client_channel,customer_grade,customer_belonging;
    ComapnyDetailsContent details;//从上一级传递来的数据
    @Override
    public int getLayoutResource() {
        return R.layout.activity_client_details_more;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // Precondition: the launching intent must carry extras with a Serializable under
        // "details". The record is read before any view is bound, because the level check below
        // and every branch of onComplete use it.
        details = (ComapnyDetailsContent) getIntent().getExtras().getSerializable("details");
        more_add_subordinate_client = (RippleView) findViewById(R.id.more_add_subordinate_client);
        more_add_subordinate_client.setOnRippleCompleteListener(this);
        more_add_superior_client = (RippleView) findViewById(R.id.more_add_superior_client);
        more_add_superior_client.setOnRippleCompleteListener(this);
        setting_client_channel = (RippleView) findViewById(R.id.setting_client_channel);
        setting_client_channel.setOnRippleCompleteListener(this);
        customer_grade = (RippleView) findViewById(R.id.customer_grade);
        customer_grade.setOnRippleCompleteListener(this);
        customer_belonging = (RippleView) findViewById(R.id.customer_belonging);
        customer_belonging.setOnRippleCompleteListener(this);
        // Level 1 hides add-superior, level 2 hides add-subordinate, and level 0 shows both. Any
        // other level leaves both rows at whatever visibility the layout gives them.
        if (1 ==  details.getLevel()){
            more_add_superior_client.setVisibility(View.GONE);
        }else if (2 ==  details.getLevel()){
            more_add_subordinate_client.setVisibility(View.GONE);
        }else if (0 == details.getLevel()){
            more_add_superior_client.setVisibility(View.VISIBLE);
            more_add_subordinate_client.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onComplete(RippleView rippleView) {
        // The add-subordinate and add-superior rows both open AddParentCustomerActivity. Only the
        // "type" string sent with them differs: "2" for subordinate and "1" for superior.
        switch (rippleView.getId()){
            case R.id.more_add_subordinate_client://添加下级
                Bundle more_add_subordinate = new Bundle();
                more_add_subordinate.putString("type","2");
                more_add_subordinate.putSerializable("details",details);
                openActivity(AddParentCustomerActivity.class, more_add_subordinate);
                break;
            case R.id.more_add_superior_client://添加上级
                Bundle more_add_superior = new Bundle();
                more_add_superior.putString("type","1");
                more_add_superior.putSerializable("details",details);
                openActivity(AddParentCustomerActivity.class, more_add_superior);
                break;
            case R.id.setting_client_channel:

                break;
            // The grade row also sends type "1", together with the record, to the star-rating
            // screen.
            case R.id.customer_grade:
               Bundle customer_grade = new Bundle();
                customer_grade.putString("type","1");
                customer_grade.putSerializable("details",details);
                openActivity(ClientGradeSettingActivity.class, customer_grade);
                break;
            // The owner row sends only the record, with no "type" key.
            case R.id.customer_belonging:
                Bundle customer_belonging = new Bundle();
                customer_belonging.putSerializable("details", details);
                openActivity(ClientPersonBelongingActivity.class, customer_belonging);
                break;
            default:
                break;
        }
    }
}
