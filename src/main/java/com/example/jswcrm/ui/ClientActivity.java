/*
 * Entry screen of the client module: a grid of text buttons, each opening a CRM screen, plus two
 * startup requests. initAfter fetches the employee record, tagged 101, and the full channel list,
 * tagged 102, with the stored access token. onHandleMessage stores the employee reply as the
 * shared Authority in AuthorityBean. It writes each channel into the local ChannelContent table,
 * inserting new ones and updating existing ones. The loading dialog stays up until both replies
 * have been handled.
 */
package com.example.jswcrm.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.example.base_library.BaseActivity;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.ChannelContent;
import com.example.base_library.token.MyToken;
import com.example.jswcrm.R;
import com.example.jswcrm.json.channel.Channel;
import com.google.gson.Gson;

import java.sql.SQLException;
import java.util.Map;

public class ClientActivity extends BaseActivity implements  View.OnClickListener{
    TextView paizhao,ceshi,shezhi,tianjia,qiyeruzhu, ceshiliebiao,hetongliebiao,dengdaishengpi,dingdan,gongyingshangliebiao,dingdan2;
    Map<String, String> toKen;
    /**
     * fts is set once the employee reply (101) has been handled and ft1 once the channel reply
     * (102) has, and the dialog closes when both are true. Neither is reset, so they only mark the
     * first load.
     */
    Boolean fts=false;
    Boolean ft1=false;
    Authority authority;
    @Override
    public int getLayoutResource() {
        return R.layout.activity_client;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // Read before the employee request is answered, so this field holds whatever AuthorityBean
        // had when the screen opened. The 101 reply replaces the shared value, not this field.
        authority= AuthorityBean.getInstance().getAuthority();

        tianjia=(TextView)findViewById(R.id.tianjiakefu);
        tianjia.setOnClickListener(this);

        shezhi=(TextView)findViewById(R.id.shezhi);
        shezhi.setOnClickListener(this);

        dingdan=(TextView)findViewById(R.id.dingdan);
        dingdan.setOnClickListener(this);

        paizhao=(TextView)findViewById(R.id.paizhao);
        paizhao.setOnClickListener(this);

        ceshi=(TextView)findViewById(R.id.ceshi);
        ceshi.setOnClickListener(this);

        qiyeruzhu=(TextView)findViewById(R.id.qiyeruzhu);
        qiyeruzhu.setOnClickListener(this);

        ceshiliebiao=(TextView)findViewById(R.id.ceshiliebiao);
        ceshiliebiao.setOnClickListener(this);

        hetongliebiao=(TextView)findViewById(R.id.hetongliebiao);
        hetongliebiao.setOnClickListener(this);

        dengdaishengpi=(TextView)findViewById(R.id.dengdaishengpi);
        dengdaishengpi.setOnClickListener(this);

        dingdan2=(TextView)findViewById(R.id.dingdan2);
        dingdan2.setOnClickListener(this);

        gongyingshangliebiao=(TextView)findViewById(R.id.gongyingshangliebiao);
        gongyingshangliebiao.setOnClickListener(this);
        //获取本地存储的token
        toKen = MyToken.getInstance().getMapToken();

        showDialog("加载中... ...");
        // The two requests run independently and can answer in either order; the fts and ft1 flags
        // make the dialog wait for both.
        myStringRequest("https://203.0.113.10:37777/api/employee",toKen.get("access_token"),101);
        myStringRequest("https://203.0.113.10:37777/api/channels?all=true",toKen.get("access_token"),102);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.shezhi) {
            openActivity(CRMSettingsActivity.class);
        } else if (id == R.id.paizhao) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            openActivity(ProductListActivity.class, bundle);
        } else if (id == R.id.ceshi) {
            Bundle bundles = new Bundle();
            bundles.putString("type", "1");
            openActivity(AddClietnContractActivity.class, bundles);
        } else if (id == R.id.qiyeruzhu) {
            openActivity(CreateEnterpriseActivity.class);
        } else if (id == R.id.ceshiliebiao) {
            openActivity(VisitPlanMapActivity.class);
        } else if (id == R.id.hetongliebiao) {
            openActivity(ContractListActivity.class);
        } else if (id == R.id.dengdaishengpi) {
            // Three buttons open ContractStatusActivity: the waiting-approval one with "style" =
            // "contract" and both order buttons with "style" = "order".
            Bundle bundlecontract = new Bundle();
            bundlecontract.putString("style", "contract");
            openActivity(ContractStatusActivity.class,bundlecontract);
        } else if (id == R.id.dingdan) {
            Bundle bundlet = new Bundle();
            bundlet.putString("style", "order");
            openActivity(ContractStatusActivity.class,bundlet);
        } else if (id == R.id.dingdan2) {
            Bundle bundle1 = new Bundle();
            bundle1.putString("style", "order");
            openActivity(ContractStatusActivity.class, bundle1);
        } else if (id == R.id.gongyingshangliebiao) {
            openActivity(MyCompanySupplierActivity.Host.class);
        } else {
            Bundle bundle2 = new Bundle();
            bundle2.putString("type", "1");
            openActivity(MyClientActivity.class,bundle2);
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);

        // A message whose what is 2 closes the dialog at once, without waiting for the other
        // request.
        if (msg.what == 2) {
           dismissDialog();
        } else {
            Gson gson = new Gson();
            if (msg.what == 101) {
                fts=true;
                Authority authority =gson.fromJson(msg.obj.toString(), Authority.class);
                AuthorityBean.getInstance().setAuthority(authority);
            }else  if(msg.what == 102) {
                // ft1 is set before parsing, so a reply whose database write fails still counts as
                // handled.
                ft1=true;
                try {
                    Channel channel=gson.fromJson(msg.obj.toString(),Channel.class);
                    // Channels are upserted by primary key, with queryForId using the English
                    // channel name: of three incoming channels with one already stored, two rows
                    // are created and one is updated. A null or empty content list writes nothing.
                    // A SQLException ends the loop and is only printed.
                    BaseDao<ChannelContent, String> cDao = new BaseDaoImpl<>(this, ChannelContent.class);
                    if(channel.getContent()!=null&&channel.getContent().size()>0){
                        for(ChannelContent content:channel.getContent()) {
                            ChannelContent result = cDao.getDao().queryForId(content.getChannelEnName());
                            if (result == null) {
                                cDao.getDao().create(content);
                            } else {
                                cDao.getDao().update(content);
                            }
                        }
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }else{
                // Any other tag closes the dialog directly.
                dismissDialog();
            }
        }
        if(ft1&&fts){
            dismissDialog();
        }
    }
}
