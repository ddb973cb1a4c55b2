/*
 * Screen that shows the details of one contact. initView reads a serialized UserInfoContent from
 * the launching intent and fills the header and personal-info views from it. The company name
 * comes from the shared AuthorityBean rather than from the contact. The two ripple rows report
 * their clicks back to this activity through onComplete.
 */
package com.im.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.bridetia.activity.BaseActivity;
import com.bridetia.singlehelper.GlideHelper;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.sql.UserInfoContent;
import com.example.cloudlibrary.R;

/**
 * 联系人的详细信息
 */

public class ContactDetailsActivity extends BaseActivity implements RippleView.OnRippleCompleteListener {
    /**
     * Set once in initView from the intent extra named "UserInfoContent", which
     * ContactListFragment.myOnClick puts there; every text and image below is read from it.
     */
    UserInfoContent userInfoContent;
    /**
     * Ripple rows whose clicks arrive in onComplete; setOnRippleCompleteListener fires after the
     * ripple animation ends, not on touch-down.
     */
    RippleView sendMessage;
    RippleView voiceCommunication;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_details;
    }

    @Override
    public void initView() {
        // Requires the launching intent to carry extras with a Serializable under
        // "UserInfoContent"; with no extras getExtras() returns null and this line throws.
        userInfoContent = (UserInfoContent) getIntent().getExtras().getSerializable("UserInfoContent");
        TextView base_title = (TextView) getView(R.id.base_title);
        base_title.setText("个人信息");
        //头部区域
        TextView tvCompany = (TextView) getView(R.id.tvCompany);
        String comName = AuthorityBean.getInstance().getCompany_name();
        if (comName != null) {
            tvCompany.setText(comName);
        } else {
            tvCompany.setText(comName);
        }
        ImageView ivIcon = (ImageView) getView(R.id.ivIcon);
        // Loads the contact's header picture URL into the icon through the shared Glide helper.
        GlideHelper.getInstance().bindImage(ivIcon, userInfoContent.getHeader_pic());
        TextView tvName = (TextView) getView(R.id.tvName);
        tvName.setText(userInfoContent.getName());
        TextView tvPostName = (TextView) getView(R.id.tvPostName);
        tvPostName.setText(userInfoContent.getPost_name());

        //个人信息区域
        TextView tvphoneNum = (TextView) getView(R.id.tvphoneNum);
        tvphoneNum.setText(userInfoContent.getPhone());

        TextView tvEmaill = (TextView) getView(R.id.tvEmaill);
        tvEmaill.setText("");

        TextView department_name = (TextView) getView(R.id.department_name);
        department_name.setText(userInfoContent.getDepartment_name());

        TextView company_name = (TextView) getView(R.id.company_name);
        // The same company name as the header, again taken from AuthorityBean and not from the
        // contact.
        company_name.setText(AuthorityBean.getInstance().getCompany_name());

        sendMessage = (RippleView) getView(R.id.send_message);
        sendMessage.setOnRippleCompleteListener(this);

        voiceCommunication = (RippleView) getView(R.id.voice_communication);
        voiceCommunication.setOnRippleCompleteListener(this);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // One listener serves both ripple rows, so the clicked row is told apart by its view id.
        int i = rippleView.getId();
        if (i == R.id.send_message) {
        } else if (i == R.id.voice_communication) {
        }
    }
}
