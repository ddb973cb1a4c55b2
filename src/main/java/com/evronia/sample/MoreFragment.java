package com.evronia.sample;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.alibaba.mobileim.utility.IMPrefsTools;
import com.andexert.library.RippleView;
import com.example.base_library.http.HttpUrl;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.user.UserInformationContent;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * IM 设置页: 当前账号信息、消息提醒(声音/振动/免打扰)、同步黑名单、清除缓存、退出登录
 */
@EFragment(R.layout.fragment_more)
public class MoreFragment extends Fragment {
    /**
     * 提醒设置保存的键, 值为 "1" 开 / "0" 关
     */
    static final String KEY_SOUND = "setting_sound";
    static final String KEY_VIBRATION = "setting_vibration";
    static final String KEY_QUIET = "setting_quiet";

    @ViewById(R.id.more_logout)
    View logout;
    @ViewById(R.id.more1)
    View more1;
    @ViewById(R.id.more2)
    View more2;
    @ViewById(R.id.more3)
    View more3;
    @ViewById(R.id.more4)
    View more4;
    @ViewById(R.id.clear_cache_layout)
    View clearCacheView;
    @ViewById(R.id.more_upload_log)
    TextView tv_log;
    @ViewById(R.id.setting_sound_check)
    CheckBox soundCheckBox;
    @ViewById(R.id.setting_vibration_check)
    CheckBox vibrationCheckBox;
    @ViewById(R.id.setting_quiet_check)
    CheckBox quietCheckBox;
    @ViewById(R.id.cache_size)
    TextView cacheSizeView;
    @ViewById(R.id.sync_black_list)
    TextView getBlackList;
    @ViewById(R.id.setting_sound_layout)
    View soundRelativeLayout;
    @ViewById(R.id.setting_vibration_layout)
    View vibrationRelativeLayout;
    @ViewById(R.id.setting_quiet_layout)
    View quietRelativeLayout;
    @ViewById(R.id.user_head)
    RoundImageView iv_user_head;
    @ViewById(R.id.user_number)
    TextView tv_user_number;
    @ViewById(com.example.brirerix.R.id.user_name)
    TextView tv_user_name;
    @ViewById(R.id.user_code)
    ImageView iv_user_code;
    @ViewById(R.id.user_code_rv)
    RippleView rv_code;
    @ViewById(R.id.gray_layout)
    View mGrayLayout;
    @ViewById(R.id.more_test_multi_account)
    TextView test;

    @Click(com.alibaba.mobileim.R.id.left_button)
    void back() {
        getActivity().finish();
    }

    @AfterViews
    void initViews() {
        // 日志上传和多账号测试只供调试, 这里不显示; 二维码默认收起
        tv_log.setVisibility(View.GONE);
        test.setVisibility(View.GONE);
        iv_user_code.setVisibility(View.GONE);
        mGrayLayout.setVisibility(View.GONE);

        UserInformationContent user = UserInformation.getInstance().getUserInformationContent();
        if (user != null) {
            tv_user_name.setText(user.getUsername());
            MyApplication.setGlideHead(getActivity(), HttpUrl.ForumDetailedHead + user.getUid(), iv_user_head);
        }
        YWIMKit imKit = LoginSampleHelper.getInstance().getIMKit();
        if (imKit != null) {
            tv_user_number.setText(imKit.getIMCore().getLoginUserId());
        }
        rv_code.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                int visibility = iv_user_code.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                iv_user_code.setVisibility(visibility);
                mGrayLayout.setVisibility(visibility);
            }
        });

        bindSetting(soundRelativeLayout, soundCheckBox, KEY_SOUND);
        bindSetting(vibrationRelativeLayout, vibrationCheckBox, KEY_VIBRATION);
        bindSetting(quietRelativeLayout, quietCheckBox, KEY_QUIET);

        cacheSizeView.setText(formatSize(dirSize(getActivity().getCacheDir())));
        clearCacheView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteChildren(getActivity().getCacheDir());
                cacheSizeView.setText(formatSize(dirSize(getActivity().getCacheDir())));
                IMNotificationUtils.getInstance().showToast(getActivity(), "缓存已清除");
            }
        });

        getBlackList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YWIMKit kit = LoginSampleHelper.getInstance().getIMKit();
                if (kit == null) {
                    IMNotificationUtils.getInstance().showToast(getActivity(), "请先登录");
                    return;
                }
                kit.getContactService().syncBlackContacts(new IWxCallback() {
                    @Override
                    public void onSuccess(Object... result) {
                        IMNotificationUtils.getInstance().showToast(getActivity(), "同步黑名单成功");
                    }

                    @Override
                    public void onError(int code, String info) {
                        IMNotificationUtils.getInstance().showToast(getActivity(), "同步黑名单失败");
                    }

                    @Override
                    public void onProgress(int progress) {
                    }
                });
            }
        });

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YWIMKit kit = LoginSampleHelper.getInstance().getIMKit();
                if (kit == null) {
                    getActivity().finish();
                    return;
                }
                kit.getLoginService().logout(new IWxCallback() {
                    @Override
                    public void onSuccess(Object... result) {
                        IMNotificationUtils.getInstance().showToast(getActivity(), "已退出登录");
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(int code, String info) {
                        IMNotificationUtils.getInstance().showToast(getActivity(), "退出登录失败");
                    }

                    @Override
                    public void onProgress(int progress) {
                    }
                });
            }
        });
    }

    /**
     * 开关状态存在 IM 的设置里; 默认声音和振动开、免打扰关。点整行与点勾选框效果相同
     */
    private void bindSetting(View row, final CheckBox checkBox, final String key) {
        final Context context = getActivity();
        String saved = IMPrefsTools.getStringPrefs(context, key, KEY_QUIET.equals(key) ? "0" : "1");
        checkBox.setChecked("1".equals(saved));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                IMPrefsTools.setStringPrefs(context, key, isChecked ? "1" : "0");
            }
        });
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked());
            }
        });
    }

    private static long dirSize(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? dirSize(f) : f.length();
            }
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteChildren(f);
                }
                f.delete();
            }
        }
    }

    /**
     * 例: 0 -> "0KB", 1536 -> "1.5KB", 3145728 -> "3.0MB"
     */
    static String formatSize(long bytes) {
        if (bytes < 1024 * 1024) {
            return bytes == 0 ? "0KB" : String.format("%.1fKB", bytes / 1024.0);
        }
        return String.format("%.1fMB", bytes / (1024.0 * 1024.0));
    }
}
