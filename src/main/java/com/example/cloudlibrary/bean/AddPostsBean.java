/*
 * Backs a form for adding or editing a company position: the name and introduction fields are
 * bound at construction, setContentBean preloads an existing position, and initDate validates and
 * submits. New and edited positions both go through addCompanyPosition, and an edit is marked only
 * by the extra id, sort and status entries. The request's callback closes the screen when errCode
 * is 0.
 */
package com.example.cloudlibrary.bean;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.example.base_library.BaseActivitys;
import com.example.base_library.BaseDataBean;
import com.example.base_library.Result;
import com.example.base_library.handle.MyHandler;
import com.example.base_library.network.INetWorkData;
import com.example.base_library.network.NetWorkRequest;
import com.example.cloudlibrary.R;
import com.example.cloudlibrary.json.management.PostsManagementContentContent;
import com.example.data_library.InterfaceAddress;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AddPostsBean extends BaseDataBean<BaseActivitys> {

    @Override
    public void initViews() {
        zw_name = (EditText) activity.getView(R.id.zw_name);
        zw_introduction = (EditText) activity.getView(R.id.zw_introduction);

    }

    /**
     * Validates the introduction before the name, so with both empty only the introduction prompt
     * appears.
     */
    @Override
    public void initDate() {
        if(TextUtils.isEmpty(zw_introduction.getText())){
            Toast.makeText(activity,"请输入职务简介",Toast.LENGTH_LONG).show();
        }else if(TextUtils.isEmpty(zw_name.getText())){
            Toast.makeText(activity,"请输入职务名称",Toast.LENGTH_LONG).show();
        }else{

            Map<String,Object> map  = new HashMap<String, Object>();
            map.put("name", zw_name.getText().toString());
            map.put("introduce", zw_introduction.getText().toString());
            // A null contentBean means a new position; otherwise the server receives the existing
            // id, sort and status along with the edited text.
            if (contentBean == null){
                activity.showDialog("提交中...");
            }else{
                activity.showDialog("修改中...");
                map.put("id",contentBean.getId());
                map.put("sort",contentBean.getSort());
                map.put("status",contentBean.getStatus());
            }
            InterfaceAddress.getInstance().addCompanyPosition( netWorkRequest, map);
        }
    }

    public AddPostsBean(BaseActivitys activity, MyHandler mHandler) {
        super(activity, mHandler);
        initViews();
    }

    EditText zw_name, zw_introduction;
    PostsManagementContentContent contentBean;


    /**
     * bean must not be null, since its name and introduction are read at once.
     */
    public void setContentBean(PostsManagementContentContent bean){
        this.contentBean = bean;
        zw_name.setText(bean.getName());
        zw_introduction.setText(bean.getIntroduce());
    }

    /**
     * A success reply shows the server's message, while a transport failure always shows a fixed
     * retry message and leaves the screen open.
     */
    NetWorkRequest netWorkRequest = new NetWorkRequest(activity, new INetWorkData() {
        @Override
        public void success(String response, int wat) {
            activity.dismissDialog();
            Result result = new Gson().fromJson(response, Result.class);
            Toast.makeText(activity, result.getMsg(), Toast.LENGTH_LONG).show();
            if (result.getErrCode() == 0) {
                activity.finish();
            }

        }

        @Override
        public void accessFailure(int wat) {
            activity.dismissDialog();
            Toast.makeText(activity, "添加失败请重试.", Toast.LENGTH_LONG).show();
        }
    });
}
