/*
 * Check-in dialog opened from the QR scan screen: it lists a scanned signpost's posts as
 * selectable rows and submits the chosen ids. showPositionList builds the dialog, wraps each
 * content item in a row object that starts unselected, and wires the register and close buttons.
 * Register joins the adapter's selected ids into a comma-separated string and calls
 * saveAboutFaceSign with the stored access token. On a parsed response the server message is
 * toasted, the dialog closed, a local "resubmit" broadcast sent and the scan activity finished. On
 * error, the shared Volley error handler runs.
 */
package com.solnevan.MyView;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.base_library.BaseDialog;
import com.example.base_library.http.HttpUrl;
import com.example.base_library.httprequest.MyVolleyError;
import com.example.base_library.httprequest.SingleVolleyRequestQueue;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.ui.ScanQRCodeActivity;
import com.solnevan.adapter.PopPositionListAdapter;
import com.solnevan.entity.Aboutfacesignpost;
import com.solnevan.entity.AboutfacesignpostContent;
import com.solnevan.entity.AboutfacesignpostContents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**签到弹出面试列弹窗
 */
public class PopPositionList {
    /**
     * Kept as a field so the response callback can dismiss the dialog; a later showPositionList
     * call replaces it.
     */
    BaseDialog mDialog;
    BaseDialog.Builder builder ;

    public void showPositionList(final ScanQRCodeActivity context, Aboutfacesignpost aItem){
        builder =  new BaseDialog.Builder(context)
                .setTheme(com.example.brirerix.R.style.BaseDialogTheme_alpha)
                .setContentView(R.layout.pop_position_list)
                .setCancelable(true)
                .setTouchCancle(true)
                .setWidthPercent(1.0);
        mDialog = builder.create();
        // Views are looked up on the created dialog, so create() must run before these lookups.
        RecyclerView recyclerView =(RecyclerView)mDialog.findViewById(R.id.positionList_RecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        final  PopPositionListAdapter adapter = new PopPositionListAdapter();
        recyclerView.setAdapter(adapter);
        ArrayList<AboutfacesignpostContents> mList=new ArrayList<>();
        // aItem.getContent() must not be null. Every row starts with false, meaning nothing is
        // preselected.
        for (AboutfacesignpostContent content:aItem.getContent()){
            mList.add(new AboutfacesignpostContents(false,content));
        }
        adapter.addList(mList);
        mDialog.findViewById(R.id.interviews_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> aboutfacepostitemids = adapter.getAboutFacePostItem();
                String str="";
                // Builds the list with no trailing comma: ids [5, 8] add "5," then "8", giving
                // "5,8". An empty selection yields "" and the request is still sent.
                for (int i=0;i<aboutfacepostitemids.size();i++){
                if (i==aboutfacepostitemids.size()-1){
                    str+=String.valueOf(aboutfacepostitemids.get(i));
                }else{
                    str+=String.valueOf(aboutfacepostitemids.get(i))+",";
                }
                }
                     // The token is read from the application's map when register is tapped, not
                     // when the dialog is built.
                     saveAboutFaceSign(context,str, MyApplication.getInstance().getMapToken().get("access_token"));
            }
        });
        mDialog.findViewById(R.id.positionList_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    //提交签到
    void  saveAboutFaceSign(final ScanQRCodeActivity context,String aboutFacePostId, final String access_token ){
        SVProgressHUD.showWithStatus(context,"提交中...");
        // The JSON body is an empty object; the ids travel only in the bespeakId query parameter.
        Map<String, String> mapParams = new HashMap<>();
        JSONObject paramsJson =new JSONObject(mapParams);
        // POSTs to the fixed host plus the saveAboutFaceSign path, with the joined ids appended
        // unencoded after ?bespeakId=.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST, "https://api.recruit-app.example" + HttpUrl.saveAboutFaceSign+"?bespeakId="+aboutFacePostId,  paramsJson, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The overlay is dismissed before parsing, so it closes even when the body lacks
                // msg.
                SVProgressHUD.dismiss(context);
                try {
                    // If msg is missing, getString throws JSONException. The dialog then stays
                    // open, no broadcast is sent and the activity is not finished; only the stack
                    // trace is printed.
                    String Content = response.getString("msg");
                    Toast.makeText(context,Content, Toast.LENGTH_LONG).show();
                    if (mDialog!=null){
                        mDialog.dismiss();
                    }
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
                    // Local broadcast, delivered only to receivers registered with
                    // LocalBroadcastManager in this process.
                    localBroadcastManager.sendBroadcast(new Intent("resubmit"));
                    context.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The shared error helper reports the failure; the dialog stays open so the user
                // can retry.
                MyVolleyError.getVolleyError(context,error);
                SVProgressHUD.dismiss(context);
            }
        }){
            //重写获得头信息方法
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Sends the token as "bearer <token>"; a null token becomes the text "bearer
                // null".
                Map<String,String> headers=new HashMap<>();
                headers.put("Authorization","bearer "+access_token);
                return headers;
            }
        };
        // Passing the application context means the shared queue holds no reference to the
        // activity.
        SingleVolleyRequestQueue.getInstance(context.getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }
}
