/*
 * Checks the server for a pending company invitation and, if one exists, asks the user whether to
 * view it. getCompanyInvite stores the activity and creates a fresh request on each call. The
 * success callback parses the reply and hands it to companyInviteUiThread, which shows a
 * two-button dialog only when the parsed content is present. Confirming passes the invitation on
 * to the employee invitation screen.
 */
package com.example.cloudlibrary.bean;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.example.base_library.AppConfig;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.data_library.InterfaceAddress;
import com.example.data_library.staff.oa.CompanyInvitedContent;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

public class CompanyInvite {
    /**
     * The last activity passed to getCompanyInvite. The dialog and the launched screen both use
     * it, so a later call replaces it for any reply still pending.
     */
    Activity activity;


    //此类实例不能通过 new CompanyInvite 的方式
    private CompanyInvite() {}
    //获取实例只能通过调用CompanyInvite.getInstance()方法
    public static CompanyInvite getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the single instance is created
     * lazily, and JVM class initialization makes that creation happen once.
     */
    private static class SingletonHolder {
        private static CompanyInvite instance = new CompanyInvite();
    }

    protected void method(){
        System.out.println("CompanyInvite");
    }


    public void getCompanyInvite(Activity activity){
        this.activity = activity;
        netWorkRequest = new NetWorkRequest(activity, new INetWorkData() {
            @Override
            public void success(String response, int wat) {
                CompanyInvitedContent bean = JSON.parseObject(response, CompanyInvitedContent.class);
                companyInviteUiThread(bean);
            }

            @Override
            public void accessFailure(int wat) {

            }
        });
        InterfaceAddress.getInstance().getCompanyInvite(netWorkRequest);
    }

    NetWorkRequest netWorkRequest;

    void companyInviteUiThread(final CompanyInvitedContent bean) {
        if (bean != null && bean.getContent() != null) {
            popUpPromptBox("有公司邀请信息，是否查看？",bean);
        }
    }

    /**
     * Returns without showing anything if the stored activity is already finishing.
     */
    public void popUpPromptBox(String str, final CompanyInvitedContent bean) {
        //设置对话框动画
        if (activity.isFinishing()) {
            return;
        }
        final BaseAnimatorSet bas_in = new BounceTopEnter();
        final BaseAnimatorSet bas_out = new SlideBottomExit();

        final MaterialDialog dialog = new MaterialDialog(activity);
        dialog.content(str)
                .btnText("取消", "确定")
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();

        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                // The invitation content travels in a bundle under the key companyInvited.
                if (bean.getContent() != null) {
                    Intent intent = new Intent();
                    Bundle bu = new Bundle();
                    bu.putSerializable("companyInvited", bean.getContent());
                    intent.putExtras(bu);
                    AppConfig.getStartActivityIntent(activity, "com.brirerix.EmployeeInvitationActivity", intent);
                }
            }
        });
    }
}
