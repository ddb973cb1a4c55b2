/*
 * Builds the shortcut add/remove operation list with an empty OAAddShortcutOperationAdapter. It
 * then shows a loading dialog and sends a token-authenticated dashboard request tagged with
 * what-code 100, whose reply is delivered through BaseActivity.
 */
package com.example.cloudlibrary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.example.base_library.BaseActivity;
import com.example.base_library.token.MyToken;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.adapter.OAAddShortcutOperationAdapter;
import com.example.control_library.MyLayoutManager;

/**
 * OA 首页 添加 删除 操作页面
 */

public class OAAddShortcutOperationActivity extends BaseActivity {
    RecyclerView operation_list;
    OAAddShortcutOperationAdapter adapter;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_oa_add_shortcut_operation;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        operation_list = (RecyclerView) findViewById(R.id.operation_list);
        operation_list.setLayoutManager(MyLayoutManager.getLayoutManager(1, this));
        adapter = new OAAddShortcutOperationAdapter();
        operation_list.setAdapter(adapter);
        // The dialog is shown before the request so that it covers the whole wait for the reply.
        showDialog("菜单读取中...");
        myStringRequest("https://203.0.113.10:37777/api/oa/dashboard", MyToken.getInstance().getToken(), 100);
    }

    /**
     * Only forwards to BaseActivity; this screen consumes no result codes itself.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
