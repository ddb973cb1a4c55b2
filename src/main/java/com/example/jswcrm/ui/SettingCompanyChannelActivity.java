/*
 * Edits the list of supply channels either for the company (type "1") or for one product (type
 * "3", identified by pid). For a product, the current channels are fetched at start with tag 100
 * and shown in the adapter. The add button opens AddCompanyChannelActivity, and its result with
 * code 101 replaces the list. Submitting posts the channelEnName of every item the adapter holds
 * as "ids", to the company endpoint for type "1" and to the product endpoint otherwise; a reply
 * tagged 101 with errCode 0 closes the screen.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivity;
import com.example.base_library.sql.ChannelContent;
import com.example.base_library.token.MyToken;
import com.example.control_library.MyLayoutManager;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.AddClientChannelAdapter;
import com.example.jswcrm.json.Result;
import com.example.jswcrm.json.channel.Channel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*
 *
 * 公司供应渠道
 *
 *
 * */
public class SettingCompanyChannelActivity extends BaseActivity implements RippleView.OnRippleCompleteListener {

    RippleView channel_submit;
    RippleView channel_add;
    RecyclerView channel_list;
    AddClientChannelAdapter adapter;

    /**
     * Read from the extras only when type is "3"; for any other type it stays null.
     */
    String pid;
    String type;
    Map<String, String> toKen;

    /**
     * Local copy of the channels, replaced by the fetched list or by the add screen's result and
     * trimmed by the adapter's delete callback.
     */
    ArrayList<ChannelContent> arrayList = new ArrayList<>();

    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_client_channel;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        if ("3".equals(type)) {
            pid = bundle.getString("pid");
        }

        channel_submit = (RippleView) findViewById(R.id.channel_submit);
        channel_submit.setOnRippleCompleteListener(this);
        channel_add = (RippleView) findViewById(R.id.channel_add);
        channel_add.setOnRippleCompleteListener(this);
        channel_list = (RecyclerView) findViewById(R.id.channel_list);
        channel_list.setLayoutManager(MyLayoutManager.getLayoutManager(SettingCompanyChannelActivity.this, LinearLayoutManager.VERTICAL));
        adapter = new AddClientChannelAdapter(SettingCompanyChannelActivity.this);
        channel_list.setAdapter(adapter);
        adapter.setChannelDelete(new AddClientChannelAdapter.ChannelDelete() {
            @Override
            public void delete(int position) {
                // Guards against positions beyond arrayList, e.g. with three items a delete at
                // position 3 removes nothing.
                if (position < arrayList.size()) {
                    arrayList.remove(position);
                }
            }
        });

        //产品的公司渠道
        if ("3".equals(type)) {
            myStringRequest("https://203.0.113.1:37777/api/products/" + pid + "/channels", MyToken.getInstance().getToken(), 100);
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int i = rippleView.getId();
        if (i == R.id.channel_submit) {
            // 提交最新公司渠道
            ArrayList<String> ids = new ArrayList<>();
            // The ids come from the adapter's own list, not from arrayList, so the submission
            // reflects whatever the adapter currently shows.
            for (ChannelContent content : adapter.getArrayList()) {
                ids.add(content.getChannelEnName());
            }
            Map<String, Object> map = new HashMap<>();
            map.put("ids", ids);
            showDialog("提交中...");
            // Only type "1" goes to the company endpoint; every other type, "3" included, posts to
            // the product endpoint built from pid.
            if ("1".equals(type)) {
                myStringRequestPost("https://203.0.113.1:37777/api/channels", map, MyToken.getInstance().getToken(), 101);
            }else {
                myStringRequestPost("https://203.0.113.1:37777/api/products/" + pid + "/channels", map, MyToken.getInstance().getToken(), 101);
            }

        } else if (i == R.id.channel_add) {
            // 添加公司渠道

            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("pid", pid);

            openActivity(AddCompanyChannelActivity.class, bundle, 101);
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();

        // Every message dismisses the dialog, but one with what 2 is not parsed at all.
        if (msg.what != 2) {
            Gson gson = new Gson();
            if (100 == msg.what) {
                Channel channel = gson.fromJson(msg.obj.toString(), Channel.class);
                // A reply with null content keeps the current list on screen.
                if (channel.getContent() != null) {
                    arrayList = channel.getContent();
                    adapter.setArrayList(arrayList);
                }
            } else if (101 == msg.what) {
                Result result = gson.fromJson(msg.obj.toString(), Result.class);
                Toast.makeText(this, result.getMsg(), Toast.LENGTH_LONG).show();
                if (result.getErrCode() == 0) {
                    finish();
                }
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks resultCode, not requestCode; the returned list must sit under the exact key
        // "cLIst" and replaces the whole list.
        if (101 == resultCode) {
            arrayList = (ArrayList<ChannelContent>) data.getExtras().getSerializable("cLIst");
            adapter.setArrayList(arrayList);
        }
    }
}
