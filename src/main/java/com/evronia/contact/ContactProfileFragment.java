package com.evronia.contact;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.andexert.library.RippleView;
import com.example.base_library.http.HttpUrl;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.evronia.json.Contacts.ContactsContentList;
import com.evronia.sample.LoginSampleHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 联系人名片: 头像、姓名、职位、公司, 可发消息或加为好友。IM 资料取自宿主的 YWProfileInfo
 */
@EFragment(R.layout.fragment_contact_profile)
public class ContactProfileFragment extends Fragment {
    /**
     * 人脉圈中的名片; 从其他入口进来时为 null, 只显示 IM 昵称
     */
    @FragmentArg
    ContactsContentList contact;
    @ViewById(R.id.contact_profile_head)
    RoundImageView headImg;
    @ViewById(R.id.contact_profile_name)
    TextView tv_name;
    @ViewById(R.id.contact_profile_job)
    TextView tv_job;
    @ViewById(R.id.contact_profile_company)
    TextView tv_company;

    @AfterViews
    void initViews() {
        YWProfileInfo profileInfo = getSuperParent().getYWProfileInfo();
        if (contact != null) {
            tv_name.setText(contact.getName());
            tv_job.setText(contact.getJob());
            tv_company.setText(contact.getCompany());
            String url = contact.getUid() == null ? contact.getIcon() : HttpUrl.ForumDetailedHead + contact.getUid();
            MyApplication.setGlideHead(getActivity(), url, headImg);
        } else if (profileInfo != null) {
            tv_name.setText(profileInfo.nick);
        }
    }

    @Click(R.id.contact_profile_back)
    void back() {
        getActivity().finish();
    }

    @Click(R.id.contact_profile_send)
    void send() {
        YWProfileInfo profileInfo = getSuperParent().getYWProfileInfo();
        YWIMKit imKit = LoginSampleHelper.getInstance().getIMKit();
        if (profileInfo == null || imKit == null) {
            IMNotificationUtils.getInstance().showToast(getActivity(), "请先登录");
            return;
        }
        // 不能和自己聊天
        if (profileInfo.userId.equals(imKit.getIMCore().getLoginUserId())) {
            IMNotificationUtils.getInstance().showToast(getActivity(), "这是您自己，无法发送消息");
            return;
        }
        Intent intent = imKit.getChattingActivityIntent(profileInfo.userId, imKit.getIMCore().getAppKey());
        startActivity(intent);
    }

    @Click(R.id.contact_profile_add)
    void add() {
        getSuperParent().addFragment(new AddContactFragment(), true);
    }

    private IParent getSuperParent() {
        return (IParent) getActivity();
    }
}
