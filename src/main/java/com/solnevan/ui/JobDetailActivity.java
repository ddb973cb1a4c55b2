/*
 * Shows the detail page of one job post. The post comes from a Content passed as the "value"
 * extra, or from an "id" query parameter on the launch Uri. Each onResume shows the loading
 * overlay and fetches the post detail with Volley. The response replaces the shared content field
 * and sends message 1 to the handler. That runs initData, which fills the views and starts the
 * interest-job request. Its result fills mList and sends message 0, which renders the post text
 * and scrolls to the top. Save, follow and apply buttons each need a non-empty access_token from
 * the application's token map, which is sent as a bearer Authorization header.
 */
package com.solnevan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.base_library.httprequest.MyVolleyError;
import com.example.control_library.SVProgressHUD.SVProgressHUD;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue;
import com.example.lovec.vintners.ui.personalresume.MyResumeActivity_;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnevan.MyView.MyListView;
import com.solnevan.adapter.InterestJobAdapter;
import com.solnevan.cache.RecruitCache;
import com.solnevan.entity.Content;
import com.solnevan.entity.JobEntity;
import com.solnevan.entity.JobRes;
import com.solnevan.utils.TimeUtils;
import com.zz.utils.GsonResponseBean;
import com.zz.utils.GsonUtil;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also listens for clicks on the interest-job list. The content field is the one piece of state
 * that views, click handlers and request callbacks all read and write.
 */
public class JobDetailActivity extends Activity implements AdapterView.OnItemClickListener {
    private Button saveButton;
    private ImageView backImg;
    private TextView title;
    private TextView com_tv;
    /**
     * Shown by every onResume; hidden 300 ms after initData, or at once when the detail request
     * fails.
     */
    private RelativeLayout loadding;
    private TextView name_tv;
    private TextView date_tv;
    private TextView city;
    private TextView jingyan;
    private TextView money_tv;
    private TextView xueli;
    private TextView com_name;
    private TextView type;
    private TextView person_num;
    private TextView copyte;
    /**
     * Created in initView but used only by showNoJianli; existJianli and prompt build their own
     * local animations.
     */
    private BaseAnimatorSet bas_in ;
    private BaseAnimatorSet bas_out;
    private TextView add;
    private ImageView iconIv;
    private LinearLayout jobPro;
    private ScrollView scroll;
    private TextView info;
    private TextView sendText;
    private LinearLayout sendInfo;
    private LinearLayout save;
    private TextView saveText;
    private ImageView saveImg;
    private MyListView mListView;

    /**
     * Rebuilt on each initData call, always over the same mList instance.
     */
    InterestJobAdapter mAdapter;
    /**
     * Replaced wholesale by every detail response. The save, follow and apply callbacks flip its
     * flags, so the next click on the same button picks the opposite request.
     */
    Content content;
    /**
     * Shared with the adapter and read by position in onItemClick, so searchJob refills this
     * instance instead of assigning a new list.
     */
    List<Content> mList = new ArrayList<>();
    /**
     * Brings request results back to UI work: what 0 follows the interest-job load and what 1
     * follows the detail load. Any other value is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // When the detail has no post text, RichText is skipped and info keeps its earlier
                // text.
                if (content.getPostText()!=null){
                    RichText.from(content.getPostText()).into(info);
                }
                // Scrolls only after the rich text is set, so the page opens at the top even
                // though the text grew the content.
                scroll.scrollTo(0,0);
            } else if (msg.what == 1) {
                // initData reads the content that getDetail has just assigned.
                initData();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // id starts empty, so the Uri query is always read. An extra still takes priority because
        // it is checked first below.
        Intent i_getvalue = getIntent();
        String id = "";

        if (id==null || id.equals("")){
            Uri uri = i_getvalue.getData();
            if (uri!=null){
                id = uri.getQueryParameter("id");
            }
        }

        setContentView(R.layout.job_detail);

        if (getIntent().getExtras() != null) {
            // The extra must be a Content, as onItemClick stores it with putSerializable. Any
            // other type makes this cast throw ClassCastException.
            content = (Content) getIntent().getExtras().get("value");
        }
        if (content == null) {
            if (id != null && !id.equals("")){
                // Slashes are removed before parsing, so "45/" becomes post id 45. A non-numeric
                // id throws NumberFormatException here.
                id=id.replace("/","");
                content = null;
                content=new Content();
                // Only the post id is set here; the detail request in onResume replaces this
                // object with the full record.
                content.setPostId(Integer.parseInt(id));
            }
        }
        // Neither an extra nor an id: there is no job to show.
        if (content == null) {
            // Because finish is called inside onCreate, onResume does not run, so the unbound
            // views are never touched.
            finish();
            return;
        }
        initView();
    }

    @Override
    protected void onResume() {
        // Runs on every return to this page, for example from the company page or the resume
        // editor. That way the apply and favourite flags are read fresh from the server each time.
        loadding.setVisibility(View.VISIBLE);
        getDetail();
        super.onResume();
    }


    /**
     * Must run before onResume, which uses loadding; it binds every view first, then installs the
     * click handlers.
     */
    private void initView() {
        mListView = findViewById(R.id.job_lv);
        jobPro =  findViewById(R.id.job_produce);
        title =  findViewById(R.id.title_text);
        com_tv =  findViewById(R.id.com_tv);
        name_tv =  findViewById(R.id.name_tv);
        date_tv =  findViewById(R.id.date_tv);
        city =  findViewById(R.id.city);
        jingyan =  findViewById(R.id.jingyan);
        money_tv =  findViewById(R.id.money_tv);
        xueli =  findViewById(R.id.xueli);
        com_name =  findViewById(R.id.com_name);
        type =  findViewById(R.id.type);
        person_num =  findViewById(R.id.person_num);
        copyte =  findViewById(R.id.copyte);
        backImg =  findViewById(R.id.back_img);
        iconIv =  findViewById(R.id.icon_iv);
        add =  findViewById(R.id.add);
        scroll =  findViewById(R.id.scroll);
        sendInfo =  findViewById(R.id.send_info);
        save =  findViewById(R.id.save);
        saveImg =  findViewById(R.id.save_img);
        saveText =  findViewById(R.id.save_text);
        info =  findViewById(R.id.info);
        sendText =  findViewById(R.id.send_text);
        loadding = findViewById(R.id.loading);
        saveButton=findViewById(R.id.company_fav);
        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();
        setLinstener();
    }

    /**
     * Each handler reads content at click time, so it sees the latest detail response and any flag
     * flipped by a toggle callback.
     */
    private void setLinstener() {


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The companyfavid flag chooses between unfollowing and following; the company id
                // goes into the request as a string.
                if (content.getCompanyfavid()){
                    companyFavCancel(String.valueOf(content.getCompanyId()));
                }else {
                    companyFav(String.valueOf(content.getCompanyId()));
                }

            }
        });
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        jobPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JobDetailActivity.this, ActivityCompanyDetail.class);
                Bundle bundle = new Bundle();
                // The company page receives the company id as a string extra named "id".
                bundle.putString("id", content.getCompanyId() + "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // postfavid true means the post is already saved, so the click cancels the save;
                // otherwise it saves.
                if (content.getPostfavid()){
                    jobCacelFav();
                }else {
                    jobFav();
                }
            }
        });
        sendInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If not yet applied, the path is the confirm dialog, then the resume check, then
                // the apply request. If already applied, only a notice is shown.
                if (!content.isApply()) {
                    existJianli(JobDetailActivity.this);
                    return;
                } else {
                    prompt();
                }
            }
        });
    }

    /**
     * Only the second (confirm) button starts the resume check; the first only closes the dialog.
     * The local animations shadow the fields of the same name.
     */
    public void existJianli(Context context) {
        BaseAnimatorSet bas_in = new BounceTopEnter();
        BaseAnimatorSet bas_out = new SlideBottomExit();

        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.content("你是否要投递简历应聘？")
                .btnText("取消", "确认")
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        isExistJianli();
                        dialog.dismiss();
                    }
                });
    }

    /**
     * A one-button notice that the user already applied; it sends no request.
     */
    private void prompt() {
        BaseAnimatorSet bas_ins = new BounceTopEnter();
        BaseAnimatorSet bas_outs = new SlideBottomExit();


        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.btnNum(1)
                .content("你已经应聘过该职位，请勿重复投递简历。")
                .btnText("确定")
                .showAnim(bas_ins)
                .dismissAnim(bas_outs)
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Fills every view from content, binds the list and loads the company logo. It then starts
     * searchJob and hides the overlay after a fixed delay. It runs once per successful detail
     * response.
     */
    private void initData() {
        // Labels mirror the flags: saved or save, applied or apply, and followed or +follow.
        saveText.setText(content.getPostfavid()==true?"已收藏":"收藏");
        sendText.setText(content.isApply()==true?"已应聘":"应聘");
        saveButton.setText(content.getCompanyfavid()==true?"已关注":"+关注");
        title.setText("职位详情");
        com_tv.setText(content.getCompanyTitle());
        name_tv.setText(content.getPostTitle());
        // postTime is parsed as a long, so a null or non-numeric value throws
        // NumberFormatException here.
        date_tv.setText(TimeUtils.getInstance().formatTimeYMD(Long.parseLong(content.getPostTime())));
        city.setText(content.getAreaTitle());
        // A null or empty workyear shows a no-experience label instead.
        jingyan.setText(content.getWorkyear()==null||content.getWorkyear().equals("")?"无经验":content.getWorkyear());
        money_tv.setText(content.getSalary());
        xueli.setText(content.getDegree());
        com_name.setText(content.getCompanyTitle());
        type.setText(content.getCompanyIndustry());
        person_num.setText(content.getCompanyscale());
        copyte.setText(content.getCompanyCotype());
        add.setText(content.getCompanyAdress());
        // The list shows whatever mList already holds until searchJob's response refills it.
        mAdapter = new InterestJobAdapter(JobDetailActivity.this, mList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        // The logo loads only when a URL is present; otherwise iconIv keeps what it showed before.
        if (content.getCompanyLogo() != null) {
            MyApplication.setGlide(this,content.getCompanyLogo(),iconIv);
        }
        searchJob();
        scroll.scrollTo(0, 0);
        // The overlay is hidden 300 ms after the views are filled, without waiting for the
        // interest-job request.
        loadding.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadding.setVisibility(View.GONE);
            }
        }, 300);
    }

    /**
     * Requests the first page (page=0) of interest jobs with no Authorization header. Gson parses
     * the body into a JobEntity, and the nested content list becomes the new list rows.
     */
    private void searchJob() {
        StringRequest stringRequest = null;
        stringRequest = new StringRequest("https://api.recruit.example/api/job/interestjobpost?page=0",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Gson mgson = new Gson();
                        JobEntity jobs = mgson.fromJson(response, JobEntity.class);
                        com.solnevan.entity.content.Content mContent = jobs.getContent();
                        // Clearing and refilling the same instance lets the adapter, which holds
                        // this list, show the new rows after notifyDataSetChanged.
                        mList.clear();
                        mList.addAll(mContent.getContent());
                        mAdapter.notifyDataSetChanged();
                        scroll.scrollTo(0, 0);
                        // The post text is rendered only after this list loads, so rich text waits
                        // on this second request.
                        handler.sendEmptyMessage(0);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure there is only a toast; message 0 is never sent, so the post text is
                // not rendered.
                Toast.makeText(JobDetailActivity.this, "感兴趣职位接口错误" + volleyError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(stringRequest);
    }

    /**
     * Fetches the detail for content's post id. The header is added only when a token exists, so
     * logged-out users can still load the page. The parsed content replaces the field entirely,
     * which drops anything that came in the launch extra.
     */
    private void getDetail() {
        StringRequest stringRequest = new StringRequest("https://api.recruit.example/api/job/postdetail?postid=" + content.getPostId(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Gson mgson = new Gson();
                        JobRes job = mgson.fromJson(response, JobRes.class);
                        content = job.getContent();
                        // The view update is handed to the handler instead of being done here.
                        handler.sendEmptyMessage(1);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                MyVolleyError.getVolleyError(JobDetailActivity.this,volleyError);
                // On failure the overlay is hidden. content and the views keep their previous
                // values.
                loadding.setVisibility(View.GONE);
                Toast.makeText(JobDetailActivity.this, "职位详情接口错误" + volleyError.toString(), Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                if (((MyApplication)JobDetailActivity.this.getApplicationContext()).getMapToken().get("access_token") != null) {
                    map.put("Authorization", "bearer " + ((MyApplication)JobDetailActivity.this.getApplicationContext()).getMapToken().get("access_token"));
                }
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(stringRequest);
    }

    /**
     * Follows the company. The company id goes in the query string and a fixed JSON body is
     * posted. Success is detected only by an exact match on the returned msg. Any other msg is
     * toasted without changing the flag, and a response without msg is only logged.
     */
    private void companyFav(String uuid) {
        //关注
        MyApplication myApplication = MyApplication.getInstance();
        Map<String, String> mapToken = myApplication.getMapToken();
        if (TextUtils.isEmpty(mapToken.get("access_token"))) {
            Toast.makeText(JobDetailActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
        } else {
            Map<String, String> maps = new HashMap<>();
            maps.put("", "");
            JSONObject jsonObject = new JSONObject(maps);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.recruit.example/api/job/jobcompanyfav?companyid=" + uuid, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    try {
                        String msg = jsonObject.getString("msg");
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        if (msg.equals("关注成功")) {
                            saveButton.setText("已关注");
                            content.setCompanyfavid(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    MyVolleyError.getVolleyError(JobDetailActivity.this,volleyError);
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    // The token is read from the application at the moment the request is sent.
                    map.put("Authorization", "bearer " + ((MyApplication)getApplicationContext()).getMapToken().get("access_token"));
                    return map;
                }
            };
            SingleVolleyRequestQueue.getInstance(this.getApplication()).addToRequestQueue(jsonObjectRequest);
        }
    }

    /**
     * Unfollows the company, mirroring companyFav. Network errors are ignored silently, and the
     * server's msg is toasted whether or not it matches the success text.
     */
    private void companyFavCancel(String uuid) {
        MyApplication myApplication = MyApplication.getInstance();
        Map<String, String> mapToken = myApplication.getMapToken();
        if (TextUtils.isEmpty(mapToken.get("access_token"))) {
            Toast.makeText(JobDetailActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
        } else {
            Map<String, String> maps = new HashMap<>();
            maps.put("", "");
            JSONObject jsonObject = new JSONObject(maps);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.recruit.example/api/job/jobcompanyfavcancel?companyid=" + uuid, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    try {
                        String msg = jsonObject.getString("msg");
                        // The flag and label change only when msg exactly equals the
                        // unfollow-success text.
                        if (msg.equals("取消关注成功")) {
                            saveButton.setText("+关注");
                            content.setCompanyfavid(false);
                        }
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    map.put("Authorization", "bearer " + ((MyApplication)getApplicationContext()).getMapToken().get("access_token"));
                    return map;
                }
            };
            SingleVolleyRequestQueue.getInstance(this.getApplication()).addToRequestQueue(jsonObjectRequest);
        }
    }


    /**
     * Saves the post by posting postid and posttitle as JSON strings. The progress HUD is shown
     * before the request is queued and dismissed in both listeners. Any response that reaches the
     * success listener marks the post as saved; the body is not checked.
     */
    public void jobFav() {
        MyApplication myApplication = MyApplication.getInstance();
        final Map<String, String> mapToken = myApplication.getMapToken();
        if (TextUtils.isEmpty(mapToken.get("access_token"))) {
            Toast.makeText(JobDetailActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
        } else {
            Map<String, String> maps = new HashMap<>();
            maps.put("postid", content.getPostId() + "");
            // String concatenation turns a null title into the text null.
            maps.put("posttitle", content.getPostTitle() + "");
            JSONObject jsonObject = new JSONObject(maps);
            SVProgressHUD.showWithStatus(this,"处理中");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.recruit.example/api/job/jobpostfavpost", jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    SVProgressHUD.dismiss(JobDetailActivity.this);
                    GsonResponseBean tokenBean = GsonUtil.fromJson(jsonObject.toString(), new TypeToken<GsonResponseBean<Object>>() {}.getType());
                    content.setPostfavid(true);
                    saveText.setText("已收藏");
                    Toast.makeText(JobDetailActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    SVProgressHUD.dismiss(JobDetailActivity.this);
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> maps = new HashMap<>();
                    maps.put("Authorization", "bearer " + mapToken.get("access_token"));
                    return maps;
                }
            };
            SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(jsonObjectRequest);
        }
    }

    /**
     * Applies to the post unless the static RecruitCache.isCompany flag marks a company account.
     * On success it calls getDetail again, so the apply flag and label come from the server rather
     * than being set here.
     */
    public void sendJianli() {
        MyApplication myApplication = MyApplication.getInstance();
        final Map<String, String> mapToken = myApplication.getMapToken();
        if (TextUtils.isEmpty(mapToken.get("access_token"))) {
            Toast.makeText(JobDetailActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
        } else {
            if (RecruitCache.isCompany){
                Toast.makeText(JobDetailActivity.this,"企业无法应聘",Toast.LENGTH_SHORT).show();
            }else {
                Map<String, String> maps = new HashMap<>();
                maps.put("postid", content.getPostId() + "");
                maps.put("posttitle", content.getPostTitle() + "");
                JSONObject jsonObject = new JSONObject(maps);
                SVProgressHUD.showWithStatus(this,"处理中");
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.recruit.example/api/job/postapllypost", jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        SVProgressHUD.dismiss(JobDetailActivity.this);
                        GsonResponseBean tokenBean = GsonUtil.fromJson(jsonObject.toString(), new TypeToken<GsonResponseBean<Object>>() {}.getType());
                        // getDetail does not show the loading overlay, so the page updates in
                        // place when the new detail arrives.
                        getDetail();
                        Toast.makeText(JobDetailActivity.this, tokenBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        MyVolleyError.getVolleyError(JobDetailActivity.this,volleyError);
                        SVProgressHUD.dismiss(JobDetailActivity.this);
                    }
                }) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> maps = new HashMap<>();
                        maps.put("Authorization", "bearer " + mapToken.get("access_token"));
                        return maps;
                    }
                };
                SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(jsonObjectRequest);
            }
        }
    }

    /**
     * Asks the server whether the user has a resume. Only a data value equal to the string "true"
     * leads to sendJianli; any other value offers to create one. The HUD is dismissed first, and
     * sendJianli shows its own.
     */
    private void isExistJianli() {
        MyApplication myApplication = MyApplication.getInstance();
        final Map<String, String> mapToken = myApplication.getMapToken();
        if (TextUtils.isEmpty(mapToken.get("access_token"))) {
            Toast.makeText(JobDetailActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
        } else {
            Map<String, String> maps = new HashMap<>();
            maps.put("", "");
            JSONObject jsonObject = new JSONObject(maps);
            SVProgressHUD.showWithStatus(this,"处理中");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.recruit.example/api/job/hasresume", jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    SVProgressHUD.dismiss(JobDetailActivity.this);
                    GsonResponseBean<String> responseBean = GsonUtil.fromJson(jsonObject.toString(), new TypeToken<GsonResponseBean<String>>() {}.getType());
                    System.out.print(responseBean.getDataBean());
                    if (responseBean.getDataBean().equals("true")) {
                        sendJianli();
                    } else {
                        showNoJianli();
                        SVProgressHUD.dismiss(JobDetailActivity.this);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    SVProgressHUD.dismiss(JobDetailActivity.this);
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> maps = new HashMap<>();
                    maps.put("Authorization", "bearer " + mapToken.get("access_token"));
                    return maps;
                }
            };
            SingleVolleyRequestQueue.getInstance(getApplication()).addToRequestQueue(jsonObjectRequest);
        }
    }


    /**
     * Cancels the saved post, passing the post id in the query string. On any success response it
     * clears the flag and resets the label to save.
     */
    public void jobCacelFav() {
        MyApplication myApplication = MyApplication.getInstance();
        final Map<String, String> mapToken = myApplication.getMapToken();
        if (TextUtils.isEmpty(mapToken.get("access_token"))) {
            Toast.makeText(JobDetailActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
        } else {
            Map<String, String> maps = new HashMap<>();
            maps.put("", "");
            JSONObject jsonObject = new JSONObject(maps);
            SVProgressHUD.showWithStatus(JobDetailActivity.this,"取消中");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.recruit.example/api/job/jobpostfavcancel?postid="+content.getPostId(), jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    SVProgressHUD.dismiss(JobDetailActivity.this);
                    GsonResponseBean tokenBean = GsonUtil.fromJson(jsonObject.toString(), new TypeToken<GsonResponseBean<Object>>() {}.getType());
                    Toast.makeText(JobDetailActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                    content.setPostfavid(false);
                    saveText.setText("收藏");
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    SVProgressHUD.dismiss(JobDetailActivity.this);
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> maps = new HashMap<>();
                    // The token is already known to be non-empty here, so this check always adds
                    // the header.
                    if (mapToken.get("access_token")!=null){
                        maps.put("Authorization", "bearer " + mapToken.get("access_token"));
                    }
                    return maps;
                }
            };
            SingleVolleyRequestQueue.getInstance(this.getApplication()).addToRequestQueue(jsonObjectRequest);
        }
    }

    /**
     * The second button opens the resume editor. Returning from it triggers onResume, which
     * reloads the detail.
     */
    private void showNoJianli() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.content("你还没有简历，是否创建?")
                .btnText("取消", "确定")
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        MyResumeActivity_.intent(JobDetailActivity.this).start();
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Finishes this page before starting a new one with the tapped Content as the "value" extra.
     * Moving between related jobs therefore replaces the page instead of stacking detail pages.
     * The position indexes mList directly.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        finish();
        Intent intent1 = new Intent(this, JobDetailActivity.class);
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("value", mList.get(position));
        intent1.putExtras(bundle1);
        startActivity(intent1);
    }
}
