/*
 * Shows the list of companies that viewed the user's resume. onCreate binds the ListView, stores
 * the context used for image loading, starts the request and attaches the adapter. initData posts
 * an authenticated Volley request; when the parsed response message equals "OK", it hands the data
 * list to the adapter, and otherwise it shows an error toast. The progress HUD is dismissed on
 * both the response and error paths.
 */
package com.example.lovec.vintners.ui.personalresume;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.personalresume.ViewResume;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.ui.base.BaseListTitleActivity;
import com.google.gson.reflect.TypeToken;
import com.zz.component.adapter.CommonAdapter;
import com.zz.utils.GsonResponseListBean;
import com.zz.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WhoQueryMyResumeActivity extends BaseListTitleActivity{

    @BindView(R.id.listView)
    ListView listView;
    Context mContext;

    /**
     * Created with the activity as its context before onCreate runs. convert binds a new
     * ViewHolder for each row and reads mContext, which onCreate sets before the list is attached.
     */
    CommonAdapter<ViewResume> viewResumeCommonAdapter = new CommonAdapter<ViewResume>(this, R.layout.item_view_resume) {
        @Override
        protected void convert(View convertView, List<ViewResume> data, int position) {
            ViewHolder holder = new ViewHolder(convertView);
            ViewResume viewResume = data.get(position);

            // The logo is loaded only when its URL is non-empty, while the title, industry and
            // time are set on every call.
            if(!TextUtils.isEmpty(viewResume.getCompanyLogo())){
                MyApplication.setGlide(mContext,viewResume.getCompanyLogo(),holder.companyLogo);
            }
            holder.companyTitle.setText(viewResume.getCompanyTitle());
            holder.companyIndustry.setText(viewResume.getCompanyIndustry());
            holder.time.setText(viewResume.getTime());

        }
    };


    public void initData() {
        // Post params to be sent to the server
        MyApplication app = MyApplication.getInstance();
        Map<String,String> mapToken = app.getMapToken();
        // Without a stored token no request is made and the HUD is never shown, so the list stays
        // empty.
        if(mapToken==null){
            return;
        }

        Map<String,String> map = new HashMap<>();
        map.put("","");
        JSONObject params = new JSONObject(map);
        SVProgressHUD.showWithStatus(this,"请求中...");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.resume-service.example/api/job/viewresumelist", params, (response) -> {
            // The response is parsed through a TypeToken so that Gson keeps the generic element
            // type ViewResume despite erasure.
            GsonResponseListBean<ViewResume> responseListBean = (GsonResponseListBean<ViewResume>)
                    GsonUtil.fromJson(response.toString(), new TypeToken<GsonResponseListBean<ViewResume>>() {}.getType());
            if(TextUtils.equals(responseListBean.getMessage(), "OK")){
                viewResumeCommonAdapter.setData(responseListBean.getDataList());
            }else{
                Toast.makeText(WhoQueryMyResumeActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
            }
            SVProgressHUD.dismiss(WhoQueryMyResumeActivity.this);
        }, volleyError -> {
            Toast.makeText(WhoQueryMyResumeActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
            SVProgressHUD.dismiss(WhoQueryMyResumeActivity.this);
        }) {
            // Reads the token from the map captured when initData ran and sends it as a bearer
            // Authorization header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "bearer " + mapToken.get("access_token"));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(jsonObjectRequest);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_who_query_my_resume);
        ButterKnife.bind(this);
        setToolbarTitle("谁看过我的简历");
        mContext = this;
        // The request is asynchronous and Volley delivers its callbacks on the main thread, so
        // they cannot run before onCreate returns and setAdapter has attached the adapter.
        initData();
        listView.setAdapter(viewResumeCommonAdapter);

    }


    static class ViewHolder{
        @BindView(R.id.companyLogo)
        ImageView companyLogo;
        @BindView(R.id.companyTitle)
        TextView companyTitle;
        @BindView(R.id.companyIndustry)
        TextView companyIndustry;
        @BindView(R.id.time)
        TextView time;

        /**
         * Binds afresh on every call from convert; the holder is not cached on the row view.
         */
        ViewHolder(View itemView) {
            ButterKnife.bind(this,itemView);
        }
    }
}
