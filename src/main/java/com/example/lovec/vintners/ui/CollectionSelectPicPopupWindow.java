/*
 * A popup where the user types a text and posts it, along with the id, idtype and title from the
 * launch intent, to the reply endpoint. onCreate loads the token map from MyApplication and
 * creates a Volley queue, and onStart reads the extras. The send button calls submitCollection,
 * which builds a JSON body, adds a bearer header from the token, and closes the popup whether the
 * request succeeds or fails. The queue is stopped in onDestroy.
 */
package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectionSelectPicPopupWindow extends Activity implements View.OnClickListener {
    TextView tv_Close;
    TextView tv_Send;
    EditText et_Content;
    MyApplication myApplication;
    RequestQueue myQueue;
    private LinearLayout layout;
    /**
     * Read once in onCreate; null means not signed in, and submitCollection then opens sign-in
     * instead of posting.
     */
    Map<String, String> mapToken;
    String id;
    String idtype;
    String description;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.shareselectpicpopupwindow);
        myApplication = (MyApplication) getApplicationContext();
        mapToken = myApplication.getMapToken();
        myQueue = Volley.newRequestQueue(this);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = getIntent();
        // The extras are read again on every start, including after a restart, so they are set
        // before any send click.
        id = intent.getStringExtra("id");
        idtype = intent.getStringExtra("idtype");
        title = intent.getStringExtra("title");
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myQueue.stop();
    }

    private void init() {

        tv_Close = (TextView) findViewById(R.id.shareselectpicpopupwindow_Close);
        tv_Close.setOnClickListener(this);
        tv_Send = (TextView) findViewById(R.id.shareselectpicpopupwindow_Send);
        tv_Send.setOnClickListener(this);
        et_Content = (EditText) findViewById(R.id.shareselectpicpopupwindow_Content);
    }

    /**
     * Any touch that no child view consumes closes the popup, for example a tap outside the
     * content.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shareselectpicpopupwindow_Close:
                finish();
                break;
            case R.id.shareselectpicpopupwindow_Send:
                submitCollection();
                break;
            default:
                break;
        }
    }

    // 提交收藏
    private void submitCollection() {

        // Blank input does nothing: text of three spaces passes isEmpty but trims to length 0, so
        // it is skipped.
        if (!TextUtils.isEmpty(et_Content.getText()) && et_Content.getText().toString().trim().length() > 0) {

            if (mapToken == null) {
                // The popup stays open behind sign-in; mapToken was read in onCreate and is not
                // reloaded here.
                ActivitySignIn_.intent(this).start();
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            map.put("idtype", idtype);
            map.put("title", title);
            map.put("description", et_Content.getText().toString().trim());

            // The map becomes the JSON body, so the four keys are sent as JSON fields, not as form
            // parameters.
            JSONObject params = new JSONObject(map);
            // 提交服务器
            final JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://api.wine-forum.example/api/reply", params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // A response without a msg string skips the toast but still sets
                                // the result and closes.
                                Toast.makeText(getApplicationContext(), response.getString("msg"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Intent intent = new Intent(CollectionSelectPicPopupWindow.this, ActivityForumDetailed.class);
                            // This intent only carries data back to the caller. Its target class
                            // plays no part in delivery.
                            setResult(Activity.RESULT_CANCELED, intent);
                            finish();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On an error the popup closes without telling the user.
                    finish();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> maps = new HashMap<>();
                    // Volley asks for the headers when it sends the request; mapToken is non-null
                    // here because submitCollection returns early otherwise.
                    maps.put("Authorization", "bearer " + mapToken.get("access_token"));
                    return maps;
                }
            };
            myQueue.add(request);

        }
    }
}
