/*
 * Shows a pull-to-refresh list of stations fetched from the server and returns the ones the user
 * picks. initView wires the title bar, the loading page's retry hook and the list. initDate shows
 * a progress dialog and calls requestDate, which the retry hook and pull-to-refresh also call.
 * Each response replaces the whole list through InnerAdapter, which draws a selected or unselected
 * mark on every row. The right-hand title button hands adapter.getSelected() back under "datas"
 * with result code 200, the code ActivityWhoCanUse tests before reading it.
 */
package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.itemwhocanuse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.bridetia.activity.BaseActivity;
import com.bridetia.adapers.BaseRecycleAdapter;
import com.bridetia.singlehelper.GlideHelper;
import com.bridetia.singlehelper.LoginInitHelper;
import com.bridetia.singlehelper.httphelper.HResponse;
import com.example.control_library.Iamgshape.RoundImageView;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswcrm.json.post.PostContent;
import com.example.jswoa.R;
import com.example.oa.statichelper.Requests;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.lang.reflect.Type;
import java.util.List;

public class ActivitySelectPosition extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    /**
     * Covers the list when there is nothing to show, and its retry callback reruns requestDate.
     */
    private LoadingPage loadingPage;
    private XRecyclerView rvContent;
    private InnerAdapter adapter;
    private TextView ivBack, tvTitle, tvRight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectposition;
    }

    @Override
    public void initView() {
        ivBack = (TextView) findViewById(R.id.ivBack);
        ivBack.setText(getString(R.string.back));
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("选择岗位");
        tvRight = (TextView) findViewById(R.id.tvRight);
        tvRight.setText("完成");
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        loadingPage = (LoadingPage) findViewById(R.id.loadingPage);
        loadingPage.setOnLoadReapplication(new LoadingPage.OnLoadReapplication() {
            @Override
            public void loadReapplication(RippleView r) {
                requestDate();
            }
        });
        rvContent = (XRecyclerView) findViewById(R.id.rvContent);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setHasFixedSize(true);
        rvContent.setRefreshProgressStyle(22);
        rvContent.setArrowImageView(R.drawable.iconfont_downgrey);
        rvContent.setLoadingListener(this);
        // Only pull-to-refresh is used, because requestDate replaces the whole list in one
        // request; onLoadMore is therefore left empty.
        rvContent.setLoadingMoreEnabled(false);
        // Kept in a field because requestDate and onClick both read it later.
        rvContent.setAdapter(adapter = new InnerAdapter(this));
        adapter.setSelectMode(2);
    }

    @Override
    public void initDate() {
        super.initDate();
        this.showDialog(getString(R.string.oaLoading));
        requestDate();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.tvRight) {
            Intent i = new Intent();
            i.putExtra("datas", adapter.getSelected());
            // Result code 200, not RESULT_OK, is what the caller's onActivityResult compares
            // against.
            setResult(200, i);
            this.finish();
        }
    }

    @Override
    public void onRefresh() {
        requestDate();
    }

    /**
     * Left empty because loading more is turned off in initView.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void requestDate() {
        super.requestDate();
        Requests.getStationList(new HResponse() {
            @Override
            public void onResponse(String response) {
                // checkData returns null for a reply it rejects, and that case goes to
                // onErrorResponse below, so both failures share one error display.
                String s = Requests.checkData(response);
                if (s != null) {
                    try {
                        // 请求内容赋值
                        Type type = new TypeToken<List<PostContent>>() {
                        }.getType();
                        // The payload is a JSON array of PostContent, parsed with the shared Gson
                        // instance in Requests.
                        List<PostContent> datas = Requests.g.fromJson(s, type);
                        // replace swaps out every row, so a refresh never duplicates stations; if
                        // parsing throws, the old rows stay and the empty check below judges
                        // those.
                        adapter.replace(datas);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 请求成功
                    if (adapter.getDates().size() == 0) {
                        // 如果没有数据显示没有数据
                        loadingPage.setLodingImg(1);
                        loadingPage.setVisibility(View.VISIBLE);
                    } else {
                        // Hide the loading page once at least one row exists.
                        loadingPage.setVisibility(View.GONE);
                    }
                } else {
                    onErrorResponse(new RuntimeException("解析失败"));
                }
            }

            @Override
            public void onErrorResponse(Throwable e) {
                super.onErrorResponse(e);
                // The error image appears only while the list is empty, so a failed refresh keeps
                // stations already on screen.
                if (adapter.getDates().size() == 0) {
                    // 如果网络错误和登陆过期显示图片
                    loadingPage.setLodingImg(2);
                    loadingPage.setVisibility(View.VISIBLE);
                }
                // 判断是否需要登陆
                LoginInitHelper.getInstance().checkLogin(ActivitySelectPosition.this);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                dismissDialog();
                // Closes the progress dialog opened in initDate and ends the pull-to-refresh
                // animation.
                rvContent.refreshComplete();
            }
        });
    }

    /**
     * Row adapter for stations; selection state is read through isSelcted and getSelected from
     * BaseRecycleAdapter.
     */
    class InnerAdapter extends BaseRecycleAdapter<PostContent, InnerAdapter.InnerHolder> {

        public InnerAdapter(Activity activity) {
            super(activity, R.layout.look_over_person_item);
        }

        @Override
        protected void setContent(InnerHolder holder, PostContent bean, int position) {
            // The mark is recomputed on every bind, since a recycled holder still shows the
            // previous row's image.
            if (isSelcted(bean)) {
                holder.look_over_person_select.setImageResource(R.drawable.yxsk_xz);
            } else {
                holder.look_over_person_select.setImageResource(R.drawable.yxsk_wxz);
            }
            holder.look_over_person_name.setText(bean.getName());
            // The second text line shows the station's introduction.
            holder.look_over_person_num.setText(bean.getIntroduce());
        }

        @Override
        protected InnerHolder createHolder(View inflate, int type) {
            return new InnerHolder(inflate);
        }

        class InnerHolder extends RecyclerView.ViewHolder {
            private ImageView look_over_person_select, look_over_person_enter;
            private RoundImageView look_over_person_headImg;
            private TextView look_over_person_name, look_over_person_num;

            public InnerHolder(View itemView) {
                super(itemView);
                look_over_person_select = (ImageView) itemView.findViewById(R.id.look_over_person_select);
                look_over_person_headImg = (RoundImageView) itemView.findViewById(R.id.look_over_person_headImg);
                look_over_person_name = (TextView) itemView.findViewById(R.id.look_over_person_name);
                look_over_person_num = (TextView) itemView.findViewById(R.id.look_over_person_num);
                look_over_person_enter = (ImageView) itemView.findViewById(R.id.look_over_person_enter);
                // 头像
                GlideHelper.getInstance().bindImgCircle(look_over_person_headImg, R.drawable.bumenicon);
                // 前进
                look_over_person_enter.setVisibility(View.GONE);
            }
        }
    }
}
