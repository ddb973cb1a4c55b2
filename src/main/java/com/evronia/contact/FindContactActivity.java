package com.evronia.contact;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.andexert.library.RippleView;
import com.example.lovec.vintners.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 加好友: 输入对方账号(用户编号), 打开添加联系人页
 */
public class FindContactActivity extends FragmentActivity implements IParent {
    EditText et_account;
    YWProfileInfo ywProfileInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_contact);
        et_account = (EditText) findViewById(R.id.find_contact_account);
        ((RippleView) findViewById(R.id.find_contact_back)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                finish();
            }
        });
        ((RippleView) findViewById(R.id.find_contact_search)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                search(et_account.getText().toString());
            }
        });
    }

    /**
     * 与其他页面相同, IM 账号是 "jsw" 加账号中的数字, 例: "jsw 42" 得 "jsw42"
     */
    void search(String account) {
        Matcher m = Pattern.compile("[^0-9]").matcher(account);
        String digits = m.replaceAll("").trim();
        if (TextUtils.isEmpty(digits)) {
            IMNotificationUtils.getInstance().showToast(this, "请输入正确的账号");
            return;
        }
        ywProfileInfo = new YWProfileInfo("jsw" + digits, "YOUR_APP_KEY");
        ywProfileInfo.nick = "jsw" + digits;
        addFragment(new AddContactFragment(), true);
    }

    @Override
    public void addFragment(Fragment fragment, boolean addBackStack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.ContactProfileActivity, fragment);
        if (addBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void finish(boolean addBackStack) {
        finish();
    }

    @Override
    public YWProfileInfo getYWProfileInfo() {
        return ywProfileInfo;
    }

    @Override
    public void setYWProfileInfo(YWProfileInfo ywProfileInfo) {
        this.ywProfileInfo = ywProfileInfo;
    }

    @Override
    public boolean isHasContactAlready() {
        return false;
    }

    @Override
    public void setHasContactAlready(boolean is) {
    }
}
