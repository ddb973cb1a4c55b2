/*
 * Shows a full-width dialog with a text box and a submit button, and sends the typed text as a
 * contact remark through the IM contact service. Each showGoodsDlg call builds a new dialog,
 * overwrites the three fields with it, wires the submit click and shows it. On submit the dialog
 * closes either way. A change request is sent only when the content check passes, and the progress
 * overlay it opens is closed by either result callback, followed by a toast.
 */
package com.evronia.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.example.base_library.BaseDialog;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.tool.JudgmentContent;

/**
 * 弹出备注框
 */
public class PopUpModifyRemarks {
    BaseDialog mDialog;
    BaseDialog.Builder builder ;
    EditText et_content;

    public void showGoodsDlg(final Context context, final IYWContactService contactService, final String uid, final String appkey){
        // The cast needs context to be an Activity; any other Context type throws
        // ClassCastException here.
        builder =  new BaseDialog.Builder((Activity) context)
                .setTheme(com.example.brirerix.R.style.BaseDialogTheme_alpha)
                .setContentView(R.layout.pop_up_modify_remarks)
                .setCancelable(true)
                .setTouchCancle(true)
                .setWidthPercent(1.0);
        mDialog = builder.create();
        et_content = (EditText) builder.getContentView().findViewById(R.id.modifyremarks_content);
        builder.getContentView().findViewById(com.example.brirerix.R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 修改好友备注
                if (JudgmentContent.judgeEditTextContent(et_content)){
                mDialog.dismiss();
                SVProgressHUD.showWithStatus(context,"加载中...");
                // The remark is read from the field at click time, so it is the text present when
                // submit is pressed; uid and appkey are passed on as received.
                contactService.chgContactRemark( uid,appkey, et_content.getText().toString(), new IWxCallback() {
                        @Override
                        public void onSuccess(Object... objects) {
                            // The success and error callbacks both dismiss the overlay, so it
                            // never stays up after a result; onProgress does nothing.
                            SVProgressHUD.dismiss(context);
                            IMNotificationUtils.getInstance().showToast(context,"修改备注成功");
                        }
                        @Override
                        public void onError(int i, String s) {
                            SVProgressHUD.dismiss(context);
                            IMNotificationUtils.getInstance().showToast(context,"修改备注失败");
                        }
                        @Override
                        public void onProgress(int i) {
                        }
                    });
                }else{
                    // When judgeEditTextContent returns false, the dialog just closes and no
                    // request is sent.
                    mDialog.dismiss();
                }
            }
        });
        mDialog.show();
    }
}
