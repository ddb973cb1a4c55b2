/*
 * Form for adding or modifying a post type. It checks that the name and explanation fields are
 * filled, builds a parameter map and sends it through InterfaceAddress.addCompanyPostType, then
 * closes when the server answers with error code 0. The "type" extra switches between add and
 * "modify". In modify mode the serialized "content" record prefills the fields and supplies the
 * id, sort and status that the update carries.
 */
package com.example.cloudlibrary.ui.founder;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivitys;
import com.example.base_library.Result;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.postType.PostTypeContentContent;
import com.example.data_library.InterfaceAddress;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AddPostsTypeActivity extends BaseActivitys implements RippleView.OnRippleCompleteListener {

    RippleView submit_data;
    EditText gw_explain,gw_name;
    String type;
    PostTypeContentContent contentContent;

    @Override
    public void initAfter(Bundle savedInstanceState) {
       TextView  base_title = (TextView) getView(R.id.base_title);
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        if (type.equals("modify")){
            base_title.setText("修改岗位类型");
            // contentContent stays null in add mode, and the prefill check below relies on that.
            contentContent = (PostTypeContentContent) bundle.getSerializable("content");
        }else {
            base_title.setText("添加岗位类型");
        }
        submit_data = (RippleView) getView(R.id.submit_data);
        gw_name = (EditText)getView(R.id.gw_name);
       gw_explain = (EditText) getView(R.id.gw_explain);

       if (contentContent!=null){
           gw_explain.setText(contentContent.getIntroduce());
           gw_name.setText(contentContent.getName());
       }

        submit_data.setOnRippleCompleteListener(AddPostsTypeActivity.this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_post_type;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Validation stops at the first empty field, so an empty name shows its toast even when
        // the explanation is also empty, and no request is made.
        if (TextUtils.isEmpty(gw_name.getText())){
            Toast.makeText(AddPostsTypeActivity.this,"请填写岗位类型名称",Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(gw_explain.getText())){
            Toast.makeText(AddPostsTypeActivity.this,"请填写岗位类型说明",Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", gw_name.getText().toString());
        // Add requests carry only name and introduce. Modify also copies sort, status and id
        // unchanged from the loaded record, and both paths use the same call.
        if (type.equals("modify")){
            map.put("sort", contentContent.getSort());
            map.put("status", contentContent.getStatus());
            map.put("id", contentContent.getId());
        }
        map.put("introduce", gw_explain.getText().toString());

        showDialog("数据提交中...");
        InterfaceAddress.getInstance().addCompanyPostType(netWorkRequest, map);
    }

    /**
     * Created when the activity instance is constructed, before initAfter runs. A reply is parsed
     * as a Result and its message is shown whatever the outcome. On access failure only the dialog
     * is dismissed, and the form stays open for another try.
     */
    NetWorkRequest netWorkRequest = new NetWorkRequest(this, new INetWorkData() {
        @Override
        public void success(String obj, int what) {
            dismissDialog();
            Result result = new Gson().fromJson(obj, Result.class);
            Toast.makeText(myContext, result.getMsg(), Toast.LENGTH_LONG).show();
            if (result.getErrCode() == 0) {
               finish();
            }
        }

        @Override
        public void accessFailure(int what) {
            dismissDialog();
        }

    });
}
