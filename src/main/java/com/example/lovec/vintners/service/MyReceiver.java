/*
 * Handles JPush broadcasts. Every broadcast is logged with its extras, and only when
 * BridgeHelper.openJpush is set are the actions examined. Most actions are only logged. A
 * notification tap parses the push's EXTRA JSON and opens a screen chosen by its type. For type
 * "1" it also saves a QuoteMessage row through quoteMessages. That DAO is set by MyReceiver_
 * before this onReceive runs, and the database helper is released right after it.
 */
package com.example.lovec.vintners.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bridetia.statichelper.BridgeHelper;
import com.example.base_library.userInfo.UserInformation;
import com.example.base_library.userInfo.user.UserInformationContent;
import com.example.data_library.JudgeSignIn;
import com.example.data_library.OAPushMessage;
import com.example.data_library.PromptLogin;
import com.example.jswcrm.ui.ContractAuditActivity;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.entity.QuickQuoteNotificationData;
import com.example.lovec.vintners.json.QuoteMessage;
import com.example.lovec.vintners.sql.DatabaseHelper;
import com.example.lovec.vintners.ui.ActivityAskInfo_;
import com.example.lovec.vintners.ui.quotation_system.ActivityAddQuotePrice_;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.solnevan.ui.RecruitActivity_;

import java.sql.SQLException;
import java.util.Iterator;

import org.androidannotations.annotations.EReceiver;
import org.androidannotations.ormlite.annotations.OrmLiteDao;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
@EReceiver
public class MyReceiver extends BroadcastReceiver {
    /**
     * Log tag shared by onReceive and printBundle.
     */
    private static final String TAG = "JPush";
    MyApplication myApplication;
    /**
     * Filled by MyReceiver_.init_ from DatabaseHelper for the length of one onReceive call.
     */
    @OrmLiteDao(helper = DatabaseHelper.class)
    Dao<QuoteMessage, Integer> quoteMessages;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // printBundle runs before the openJpush check, so extras are logged even when push
        // handling is off.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        // When this flag is false, the broadcast has no effect beyond the log line above.
        if (BridgeHelper.openJpush) {
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Read for logging only; nothing else uses the notification id.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                bundle.getString("cn.jpush.android.ALERT");
                // EXTRA carries the custom JSON payload, which is parsed twice below: as
                // QuickQuoteNotificationData for every tap, and again as OAPushMessage for type
                // "1001".
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                Gson gson = new Gson();
                // A null extra makes Gson return null, and then the tap opens nothing.
                QuickQuoteNotificationData data = gson.fromJson(extra, QuickQuoteNotificationData.class);
                // Only the local extras bundle receives the parsed data; the activities below are
                // given data through their intent builders instead.
                bundle.putSerializable("notificationData", data);
                if (data != null) {
                    // Types "1", "2" and "3" need MyApplication's authenticationResult to be set;
                    // without it those taps do nothing.
                    if ("1".equals(data.getType()) && MyApplication.getInstance().authenticationResult != null) {
                        myApplication = MyApplication.getInstance();
                        UserInformationContent userInformationContent = UserInformation.getInstance().getUserInformationContent();
                        // Without user information no row is saved, but the add-quote screen below
                        // still opens.
                        if (userInformationContent != null) {
                            QuoteMessage quoteMessage = new QuoteMessage();
                            quoteMessage.setAddress(data.getAddress());
                            quoteMessage.setTips(data.getTips());
                            quoteMessage.setFt(false);
                            quoteMessage.setHeadImage(data.getHeadImage());
                            quoteMessage.setId(data.getId());
                            quoteMessage.setProductName(data.getProductName());
                            quoteMessage.setRecordCount(data.getRecordCount());
                            quoteMessage.setType(data.getType());
                            // The numeric uid is turned into text by concatenating it with an
                            // empty string.
                            quoteMessage.setUid("" + userInformationContent.getUid());
                            quoteMessage.setUsername(data.getUsername());
                            quoteMessage.setRecordId(data.getRecordId());
                            quoteMessage.setNumber(data.getNumber());
                            // A failed insert is only printed; the screen still opens.
                            try {
                                quoteMessages.create(quoteMessage);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                        // NEW_TASK is required because the activity is started from the
                        // application context rather than from an activity.
                        ActivityAddQuotePrice_.intent(context.getApplicationContext()).flags(Intent.FLAG_ACTIVITY_NEW_TASK).data(data).ft(true).start();
                    } else if ("2".equals(data.getType()) && MyApplication.getInstance().authenticationResult != null) {
                        ActivityAskInfo_.intent(context.getApplicationContext()).flags(Intent.FLAG_ACTIVITY_NEW_TASK).ft(false).data(data).start();
                    } else if ("3".equals(data.getType()) && MyApplication.getInstance().authenticationResult != null) {
                        //判断是否登录
                        if (JudgeSignIn.judge(context.getApplicationContext())) {
                            // Signed-in users go straight to the recruit screen with tag 1.
                            RecruitActivity_.intent(context.getApplicationContext()).tag(1).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
                        } else {
                            // Users who are not signed in get the login prompt, and the same
                            // recruit screen is started right after it.
                            PromptLogin.popUpLoding(context.getApplicationContext());
                            RecruitActivity_.intent(context.getApplicationContext()).flags(Intent.FLAG_ACTIVITY_NEW_TASK).tag(1).start();
                        }
                    } else if ("1001".equals(data.getType())) {
                        Gson gson1 = new Gson();
                        OAPushMessage myMessage = gson1.fromJson(extra, OAPushMessage.class);
                        Intent intents = new Intent();
                        Bundle bundles = new Bundle();
                        // Takes the text between the first and second "=" of the URL. For example,
                        // "x?fiuuid=AB12" gives "AB12". A URL with no "=" throws
                        // ArrayIndexOutOfBoundsException here.
                        String fiuuid = myMessage.getUrl().split("=")[1];
                        bundles.putString("fiuuid", fiuuid);
                        // PROCESS_AUDIT maps to check/InAudit, PROCESS_OF_CC to cc/InAudit and
                        // PROCESS_TO_REJECT to mine/Reject. SIGN_IN and any other status set no
                        // target class.
                        if (myMessage.getAuditStatus().equals("PROCESS_AUDIT")) {
                            intents.setClass(context, ContractAuditActivity.class);
                            bundles.putString("type", "check");
                            bundles.putString("status", "InAudit");
                        } else if (myMessage.getAuditStatus().equals("PROCESS_OF_CC")) {
                            intents.setClass(context, ContractAuditActivity.class);
                            bundles.putString("type", "cc");
                            bundles.putString("status", "InAudit");
                        } else if (myMessage.getAuditStatus().equals("PROCESS_TO_REJECT")) {
                            intents.setClass(context, ContractAuditActivity.class);
                            bundles.putString("type", "mine");
                            bundles.putString("status", "Reject");
                        } else if (myMessage.getAuditStatus().equals("SIGN_IN")) {
                        }
                        intents.putExtras(bundles);
                        intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // With no class set, as for SIGN_IN or an unknown status, nothing is
                        // launched.
                        if (intents.getComponent() != null) {
                            context.startActivity(intents);
                        }
                    }
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        }
    }

    /**
     * Builds one "\nkey:..., value:..." line per extra. NOTIFICATION_ID is read as an int and
     * CONNECTION_CHANGE as a boolean. EXTRA is expanded into one line per JSON field, and every
     * other key is read with getString.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA is skipped with an info log and adds no line.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // Each JSON field is printed under the EXTRA key, for example
                        // "key:cn.jpush.android.EXTRA, value: [type - 1]".
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Invalid JSON logs an error, and EXTRA contributes no lines.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Bundle.getString returns null for non-string values, so such keys print "null".
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
