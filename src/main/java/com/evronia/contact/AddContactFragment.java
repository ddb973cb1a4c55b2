package com.evronia.contact;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.andexert.library.RippleView;
import com.example.lovec.vintners.R;
import com.evronia.sample.LoginSampleHelper;

/**
 * 添加联系人: 给宿主 YWProfileInfo 中的用户发好友申请(附验证信息)
 */
public class AddContactFragment extends Fragment {
    EditText et_message;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_contact, container, false);
        final YWProfileInfo profileInfo = ((IParent) getActivity()).getYWProfileInfo();
        TextView tv_name = (TextView) view.findViewById(R.id.add_contact_name);
        et_message = (EditText) view.findViewById(R.id.add_contact_message);
        if (profileInfo != null) {
            tv_name.setText(TextUtils.isEmpty(profileInfo.nick) ? profileInfo.userId : profileInfo.nick);
        }
        ((RippleView) view.findViewById(R.id.add_contact_back)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                getFragmentManager().popBackStack();
            }
        });
        ((RippleView) view.findViewById(R.id.add_contact_send)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                sendRequest(profileInfo);
            }
        });
        return view;
    }

    void sendRequest(YWProfileInfo profileInfo) {
        YWIMKit imKit = LoginSampleHelper.getInstance().getIMKit();
        if (profileInfo == null || imKit == null) {
            IMNotificationUtils.getInstance().showToast(getActivity(), "请先登录");
            return;
        }
        if (profileInfo.userId.equals(imKit.getIMCore().getLoginUserId())) {
            IMNotificationUtils.getInstance().showToast(getActivity(), "不能添加自己为好友");
            return;
        }
        imKit.getContactService().addContact(profileInfo.userId, profileInfo.appKey, profileInfo.nick,
                et_message.getText().toString(), new IWxCallback() {
                    @Override
                    public void onSuccess(Object... result) {
                        IMNotificationUtils.getInstance().showToast(getActivity(), "好友申请已发送");
                        if (getFragmentManager() != null) {
                            getFragmentManager().popBackStack();
                        }
                    }

                    @Override
                    public void onError(int code, String info) {
                        IMNotificationUtils.getInstance().showToast(getActivity(), "添加好友失败");
                    }

                    @Override
                    public void onProgress(int progress) {
                    }
                });
    }
}
