/*
 * Renames a customer level. The caller passes the level as the "type" extra: "1" gets the
 * first-level title and any other value the second-level one. The user types a name, and the
 * confirm button posts level and name tagged 102. On a success reply the matching level alias in
 * the authority taken from AuthorityBean is renamed, then the screen closes. The back ripple just
 * finishes the activity.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.base_library.authority.authent.authority.AuthorityContent;
import com.example.base_library.authority.authent.authority.LevelAlias;
import com.example.base_library.token.MyToken;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.CRMSettingClientTypeAdapter;
import com.example.jswcrm.json.Result;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class CRMSettingClientTypeActivity extends BaseActivity implements  RippleView.OnRippleCompleteListener {
    RippleView back;
    TextView title,Determine;
    EditText  client_name;
    String  type;
    RecyclerView client_type_list;
    CRMSettingClientTypeAdapter adapter;
    //token
    Map<String, String> toKen;
    Authority authority;
    @Override
    public int getLayoutResource() {
        return R.layout.activity_crm_setting_client_type;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        authority= AuthorityBean.getInstance().getAuthority();

        //获取本地存储的token
        toKen = MyToken.getInstance().getMapToken();
         // getExtras() must be non-null here, so this screen needs a "type" extra in its intent.
         type=getIntent().getExtras().getString("type");
        title=(TextView)findViewById(R.id.title);
        if("1".equals(type)){
            title.setText("设置一级客户类型名称");
        }else{
            title.setText("设置二级客户类型名称");
        }
        back=(RippleView)findViewById(R.id.back);
        back.setOnRippleCompleteListener(this);
        client_name=(EditText)findViewById(R.id.client_name);
        Determine=(TextView)findViewById(R.id.Determine);
        Determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name sends nothing. The field is not trimmed, so a name made only of
                // spaces is still sent.
                if(!TextUtils.isEmpty(client_name.getText().toString())){
                    showDialog("设置中...");
                    Map<String, Object> jsonMap = new HashMap<>();
                    jsonMap.put("level", type);
                    jsonMap.put("name",  client_name.getText().toString());
                    myStringRequestPost("https://203.0.113.10:37777/api/customer/level-alias", jsonMap,toKen.get("access_token"), 102);
                }
            }
        });
    }

    @Override
    public void onComplete(RippleView rippleView) {
        finish();
    }

    @Override
    public void onHandleMessage(Message msg) {
        // The dialog is closed on every reply, including ones whose what is 2, which are otherwise
        // ignored.
        dismissDialog();
        super.onHandleMessage(msg);

        if (msg.what != 2) {
            if (msg.what == 102) {
                Gson gson = new Gson();
                Result result= gson.fromJson(msg.obj.toString(), Result.class);
                if(result.getErrCode()==0){
                    // Looks for the alias whose customer level equals the numeric type, so type
                    // "2" renames the alias with level 2; Integer.valueOf needs type to be a
                    // numeric string. The loop stops at the first match, and if none matches the
                    // authority is left unchanged. The name is read again from the field when the
                    // reply arrives.
                    if(authority!=null && authority.getContent()!=null && authority.getContent().getLevelAlias()!=null && authority.getContent().getLevelAlias().size()>0){
                        for(int i=0;i<authority.getContent().getLevelAlias().size();i++){
                            if(authority.getContent().getLevelAlias().get(i).getCustomerLevel()==Integer.valueOf(type)){
                                authority.getContent().getLevelAlias().get(i).setName(client_name.getText().toString());
                                break;
                            }
                        }
                    }
                    Toast.makeText(this, result.getMsg(), Toast.LENGTH_LONG).show();
                    finish();
                }else{
                    Toast.makeText(this, result.getMsg(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
