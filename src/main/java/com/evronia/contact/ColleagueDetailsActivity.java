/*
 * Opens a colleague's detail screen. onCreate takes the serialized row, user id and name from the
 * intent extras, builds the IM profile for account jsw plus the user id, and adds a
 * ColleagueDetailsFragment built from the row. The profile's nick comes from the passed name, or
 * else from the IM contact service's show name. As IParent it hands that profile to fragments,
 * adds fragments into the R.id.ContactProfileActivity container, and closes itself on any finish
 * request.
 */
package com.evronia.contact;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.contact.IYWContact;
import com.example.data_library.ColleagueContentList;
import com.example.lovec.vintners.R;
import com.evronia.sample.LoginSampleHelper;

/**
 * @Description: 同事详情
 */
public class ColleagueDetailsActivity extends FragmentActivity implements IParent {
    ColleagueContentList contentList;
    YWProfileInfo ywProfileInfo;
    String userId;
    String name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colleague_details);
        // The intent must carry extras; without them the next line throws NullPointerException.
        Bundle bundle = getIntent().getExtras();
        contentList = (ColleagueContentList) bundle.getSerializable("details");
        userId = bundle.getString("userId");
        name = bundle.getString("name");
        // Without a details row no profile or fragment is created and the screen stays empty.
        if (contentList != null) {
            // E.g. userId 42 gives IM account jsw42; the contact lookup below uses the same id.
            ywProfileInfo = new YWProfileInfo("jsw" + userId, "YOUR_APP_KEY");
            if (name == null || name.equals("")) {
                //设置参数
                YWIMKit imKit = LoginSampleHelper.getInstance().getIMKit();
                // Without a usable IM kit the nick is forced to empty; with one, a missing contact
                // or empty show name leaves the nick as the constructor set it.
                if (imKit != null && imKit.getContactService() != null) {
                    IYWContact contact = imKit.getContactService().getContactProfileInfo("jsw" + userId, "YOUR_APP_KEY");
                    if (contact != null) {
                        String nick = contact.getShowName();
                        if (!TextUtils.isEmpty(nick)) {
                            ywProfileInfo.nick = nick;
                        }
                    }
                } else {
                    ywProfileInfo.nick = "";
                }
            } else {
                ywProfileInfo.nick = name;
            }
            addFragment(ColleagueDetailsFragment_.builder().contentList(contentList).build(), true);
        }
    }

    @Override
    public void addFragment(android.support.v4.app.Fragment fragment, boolean addToBackStack) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.ContactProfileActivity, fragment);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack("asaaa");
        }
        fragmentTransaction.commit();
    }


    @Override
    public void finish(boolean POP_BACK_STACK_INCLUSIVE) {
        // The flag is ignored: the whole activity closes rather than popping fragments.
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
        // Always reports the contact as present, and the setter below ignores its argument.
        return true;
    }

    @Override
    public void setHasContactAlready(boolean hasContactAlready) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity at once, even with fragments such as AddContactFragment on the
        // back stack, and returns false for the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
