/*
 * Shows a contact or company profile: the type extra picks which fragment is added into the
 * activity's container. For the company and default branches it first builds a YWProfileInfo whose
 * id is "jsw" plus the digits of userId. The nick comes from the name extra or, when that is
 * empty, from the IM kit's contact service. The IParent methods expose this profile and fragment
 * adding to callers.
 */
package com.evronia.contact;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.contact.IYWContact;
import com.example.lovec.vintners.R;
import com.evronia.fragment.TribeFragment;
import com.evronia.json.Contacts.ContactsContentList;
import com.evronia.sample.LoginSampleHelper;
import com.evronia.sample.MoreFragment_;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 处理联系人详情相关的业务逻辑
 */
@EActivity(R.layout.activity_contact_profile)
public class ContactProfileActivity extends FragmentActivity implements IParent {
    /**
     * AndroidAnnotations fills these extras from the launching intent before initViews runs.
     */
    @Extra
    ContactsContentList contact;
    @Extra
    String type;
    @Extra
    String userId;
    @Extra
    String appKey;
    @Extra
    String name;


    /**
     * Assigned only in the company and default branches; for TribeFragment and MoreFragment it
     * stays null unless setYWProfileInfo is called.
     */
    YWProfileInfo ywProfileInfo;
    @AfterViews
    void initViews(){
        // A null or empty type, or "ContactProfileFragment", takes the default branch; any other
        // unlisted type adds no fragment.
        if(!TextUtils.isEmpty(type)&&!type.equals("ContactProfileFragment")){
            if(type.equals("TribeFragment")){
                addFragment(new TribeFragment(),true);
            }else if(type.equals("MoreFragment")){
                addFragment(MoreFragment_.builder().build() ,true);
            }else if(type.equals("CompanyProfileFragment")){
                // Every non-digit is removed, so userId "ab12c3" becomes "123" and the id
                // "jsw123"; userId must be non-null here, since matching a null input throws.
                String regEx="[^0-9]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(userId);
                ywProfileInfo= new YWProfileInfo("jsw" + m.replaceAll("").trim(), appKey);
                // A non-empty name wins; otherwise a found contact with a non-empty show name sets
                // the nick, and if neither holds the nick keeps whatever the constructor gave it.
                if(name == null || name.equals("")) {
                    YWIMKit imKit = LoginSampleHelper.getInstance().getIMKit();
                    if (imKit != null && imKit.getContactService() != null) {
                        IYWContact contact = imKit.getContactService().getContactProfileInfo("jsw" + m.replaceAll("").trim(), "YOUR_APP_KEY");
                        if (contact != null) {
                            String nick = contact.getShowName();
                            if (!TextUtils.isEmpty(nick)) {
                                ywProfileInfo.nick = nick;
                            }
                        }
                    } else {
                        // Only reached when the IM kit or its contact service is unavailable.
                        ywProfileInfo.nick = "";
                    }
                }else{
                    ywProfileInfo.nick=name;
                }
                // Added only after ywProfileInfo is assigned, so the profile is ready before the
                // fragment is attached.
                addFragment(CompanyProfileFragment_.builder().build() ,true);
            }
        }else {
            String regEx="[^0-9]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(userId);
            ywProfileInfo= new YWProfileInfo("jsw" + m.replaceAll("").trim(), appKey);
            if(name == null || name.equals("")) {
                YWIMKit imKit = LoginSampleHelper.getInstance().getIMKit();
                if (imKit != null && imKit.getContactService() != null) {
                    IYWContact contact = imKit.getContactService().getContactProfileInfo("jsw" + m.replaceAll("").trim(), "YOUR_APP_KEY");
                    if (contact != null) {
                        String nick = contact.getShowName();
                        if (!TextUtils.isEmpty(nick)) {
                            ywProfileInfo.nick = nick;
                        }
                    }
                } else {
                    ywProfileInfo.nick = "";
                }
            }else{
                ywProfileInfo.nick=name;
            }
            // The local IYWContact named contact is scoped to the inner if block, so this contact
            // is the ContactsContentList extra.
            addFragment(ContactProfileFragment_.builder().contact(contact).build(),true);
        }

    }
    /**
     * Uses add rather than replace, so each new fragment sits over the earlier ones; with
     * addBackStack a back-stack pop removes it again.
     */
    @Override
    public void addFragment(Fragment fragment, boolean addBackStack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.ContactProfileActivity, fragment);
        if (addBackStack) {
            fragmentTransaction.addToBackStack("asaaa");
        }
        fragmentTransaction.commit();
    }

    /**
     * The flag is ignored; the whole activity closes.
     */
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

    /**
     * Always reports true, whatever setHasContactAlready received.
     */
    @Override
    public boolean isHasContactAlready() {
        return true;
    }

    @Override
    public void setHasContactAlready(boolean has) {

    }
    /**
     * Back closes the activity at once, so fragments on the back stack are not popped one by one;
     * other keys keep default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            flag = false;
        } else {
            flag = super.onKeyDown(keyCode, event);

        }
        return flag;
    }
}
