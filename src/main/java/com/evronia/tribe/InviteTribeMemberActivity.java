package com.evronia.tribe;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWDBContact;
import com.alibaba.mobileim.tribe.YWTribeCreationParam;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.andexert.library.RippleView;
import com.example.lovec.vintners.R;
import com.evronia.sample.LoginSampleHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建群: 从好友中勾选成员, 填写群名称后创建 (extra tribe_id 为 -1 表示新建)
 */
public class InviteTribeMemberActivity extends Activity {
    EditText et_name;
    ListView lv_members;
    List<IYWDBContact> contacts = new ArrayList<IYWDBContact>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_tribe_member);
        et_name = (EditText) findViewById(R.id.invite_tribe_name);
        lv_members = (ListView) findViewById(R.id.invite_tribe_list);
        lv_members.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        List<String> names = new ArrayList<String>();
        YWIMKit imKit = LoginSampleHelper.getInstance().getIMKit();
        if (imKit != null && imKit.getContactService().getContactsFromCache() != null) {
            contacts.addAll(imKit.getContactService().getContactsFromCache());
        }
        for (IYWDBContact contact : contacts) {
            names.add(contact.getShowName());
        }
        lv_members.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, names));
        ((RippleView) findViewById(R.id.invite_tribe_back)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                finish();
            }
        });
        ((RippleView) findViewById(R.id.invite_tribe_submit)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                createTribe();
            }
        });
    }

    void createTribe() {
        YWIMKit imKit = LoginSampleHelper.getInstance().getIMKit();
        if (imKit == null) {
            IMNotificationUtils.getInstance().showToast(this, "请先登录");
            return;
        }
        String name = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            IMNotificationUtils.getInstance().showToast(this, "请输入群名称");
            return;
        }
        List<String> users = new ArrayList<String>();
        SparseBooleanArray checked = lv_members.getCheckedItemPositions();
        for (int i = 0; i < contacts.size(); i++) {
            if (checked != null && checked.get(i)) {
                users.add(contacts.get(i).getUserId());
            }
        }
        if (users.isEmpty()) {
            IMNotificationUtils.getInstance().showToast(this, "请选择群成员");
            return;
        }
        YWTribeCreationParam param = new YWTribeCreationParam();
        param.setTribeName(name);
        param.setUsers(users);
        imKit.getTribeService().createTribe(new IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
                IMNotificationUtils.getInstance().showToast(InviteTribeMemberActivity.this, "创建群成功");
                finish();
            }

            @Override
            public void onError(int code, String info) {
                IMNotificationUtils.getInstance().showToast(InviteTribeMemberActivity.this, "创建群失败");
            }

            @Override
            public void onProgress(int progress) {
            }
        }, param);
    }
}
