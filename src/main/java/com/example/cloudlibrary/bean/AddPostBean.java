/*
 * Backs a form for adding or editing a company post: it binds the name, introduction and category
 * views, opens a category picker with request code 100, and sends the form through one shared
 * request whose callback closes the screen on success. Calling setDate with an existing item
 * switches submitPost from the add call to the modify call. The activity must forward
 * onActivityResult here so that a picked category can replace post_category_id.
 */
package com.example.cloudlibrary.bean;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.example.base_library.BaseActivitys;
import com.example.base_library.BaseDataBean;
import com.example.base_library.Result;
import com.example.base_library.handle.MyHandler;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.postType.PostListItem;
import com.example.cloudlibrary.json.postType.PostTypeContentContent;
import com.example.cloudlibrary.ui.founder.PostTypeListActivity;
import com.example.data_library.InterfaceAddress;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AddPostBean extends BaseDataBean<BaseActivitys> {

    @Override
    public void initViews() {
        gw_name = (EditText) activity.getView(R.id.gw_name);
        gw_explain = (EditText) activity.getView(R.id.gw_explain);
        gw_type = (TextView) activity.getView(R.id.gw_type);
        select_type = (RippleView) activity.getView(R.id.select_type);
        // Opens the picker in its post mode under request code 100; onActivityResult below acts
        // only on that same code.
        select_type.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Bundle data = new Bundle();
                data.putString("type", "post");
                activity.openActivity(PostTypeListActivity.class,data,100);
            }
        });
    }

    @Override
    public void initDate() {

    }

    /**
     * initViews runs inside the constructor, so the view fields are bound before setDate or
     * submitPost can be called.
     */
    public AddPostBean(BaseActivitys activity, MyHandler mHandler) {
        super(activity, mHandler);
        initViews();
    }


    EditText gw_name, gw_explain;
    TextView gw_type;
    PostTypeContentContent contentContent;
    PostListItem item;
    RippleView select_type;

    /**
     * Fills the form from an existing post and keeps the item, which later makes submitPost edit
     * rather than add. The category id is copied too, so an edit that never reopens the picker
     * resubmits the old category.
     */
    public void setDate(PostListItem item){
        this.item = item;
        this.post_category_id = item.getPost_category_id();
        gw_name.setText(item.getName());
        gw_explain.setText(item.getIntroduce());
    }

    /**
     * Any failure while reading the result, such as null data from a cancelled picker, is
     * swallowed and leaves the current category unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (100 == requestCode) {
            try {
                Bundle bund = data.getExtras();
                contentContent = (PostTypeContentContent) bund.getSerializable("content");
                if (contentContent != null) {
                    gw_type.setText(contentContent.getName());
                    post_category_id = contentContent.getId();
                }
            }catch (Exception e){
            }
        }
    }

    /**
     * Checks the name first, then the introduction, and shows a toast and sends nothing if either
     * is empty.
     */
    public void submitPost(){
        Map<String,Object> map = new HashMap<String,Object>();
        if(TextUtils.isEmpty(gw_name.getText())){
            Toast.makeText(activity,"请填写岗位名称.",Toast.LENGTH_LONG).show();
        }else if(TextUtils.isEmpty(gw_explain.getText())){
            Toast.makeText(activity,"请填写岗位简介.",Toast.LENGTH_LONG).show();
        }else{
            map.put("name", gw_name.getText().toString());
            map.put("introduce", gw_explain.getText().toString());
            // For a new post the category id travels under the id key.
            map.put("id", post_category_id);
            if (item != null){
                activity.showDialog("修改中...");
                // An edit names the post by its own id and sends the category under its field name.
                map.put("id", item.getId());
                map.put("post_category_id", post_category_id);
                map.put("sort", item.getSort());
                map.put("status", item.getStatus());
                InterfaceAddress.getInstance().modifyCompanyPost( netWorkRequest,map);
            }else{
                activity.showDialog("添加中...");
                InterfaceAddress.getInstance().addCompanyPost( netWorkRequest,map);
            }
        }
    }

    int post_category_id;

    /**
     * Shared by the add and modify calls. It always dismisses the progress dialog and shows the
     * server message, but closes the screen only when wat is 100 and errCode is 0.
     */
    NetWorkRequest netWorkRequest = new NetWorkRequest(activity, new INetWorkData() {
        @Override
        public void success(String response, int wat) {
            activity.dismissDialog();
            Result result = new Gson().fromJson(response, Result.class);
            Toast.makeText(activity, result.getMsg(), Toast.LENGTH_LONG).show();
            if (wat == 100) {
                if (result.getErrCode() == 0) {
                    activity.finish();
                }
            }

        }

        @Override
        public void accessFailure(int wat) {
            activity.dismissDialog();
        }

    });
}
