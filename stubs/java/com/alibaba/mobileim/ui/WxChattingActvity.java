/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * server behind it; the chat screen keeps each conversation's messages on this device only. */
package com.alibaba.mobileim.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.mobileim.login.IYWLoginService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM chat screen between the kit's account (extra EXTRA_SELF) and the user "conversationId":
 * it lists the messages the two have sent each other in this process and sends new ones. With
 * no account to send from it says IM is not available and closes.
 */
public class WxChattingActvity extends Activity {
    public static final String EXTRA_SELF = "loginUserId";
    public static final String EMPTY_MESSAGE = "不能发送空白消息";

    /** The messages of each conversation ("sender: text"), keyed by the two user ids in order. */
    private static final Map<String, List<String>> CONVERSATIONS = new HashMap<>();

    private LinearLayout messages;
    private EditText input;
    private List<String> conversation;
    private String self;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String peer = getIntent().getStringExtra("conversationId");
        self = getIntent().getStringExtra(EXTRA_SELF);
        if (TextUtils.isEmpty(peer) || TextUtils.isEmpty(self)) {
            Toast.makeText(this, IYWLoginService.NOT_AVAILABLE, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        String key = self.compareTo(peer) < 0 ? self + "|" + peer : peer + "|" + self;
        synchronized (CONVERSATIONS) {
            conversation = CONVERSATIONS.get(key);
            if (conversation == null) {
                conversation = new ArrayList<>();
                CONVERSATIONS.put(key, conversation);
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(peer);
        root.addView(title);
        ScrollView scroll = new ScrollView(this);
        messages = new LinearLayout(this);
        messages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messages);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        bar.addView(send);
        root.addView(bar);
        setContentView(root);

        for (String message : conversation) {
            show(message);
        }
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, EMPTY_MESSAGE, Toast.LENGTH_SHORT).show();
            return;
        }
        String message = self + ": " + text;
        conversation.add(message);
        show(message);
        input.setText("");
    }

    private void show(String message) {
        TextView line = new TextView(this);
        line.setText(message);
        messages.addView(line);
    }
}
