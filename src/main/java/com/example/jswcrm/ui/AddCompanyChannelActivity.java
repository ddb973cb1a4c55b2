/*
 * Lets the user pick product channels for a company, either several at once or a single one, and
 * returns them to the caller with result code 101. The "type" extra decides both which channel
 * query onRefresh sends and how itemOnClick behaves: types "1" and "3" allow multiple selection,
 * mirrored in a horizontal strip of chosen channels and a confirm bar, while other types return
 * the tapped channel at once. onHandleMessage fills the full list from the reply, and submit
 * collects every flagged row from it.
 */
package com.example.jswcrm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.base_library.BaseAppCompatActivity;
import com.example.base_library.sql.ChannelContent;
import com.example.base_library.token.MyToken;
import com.example.jswcrm.R;
import com.example.jswcrm.adapter.AddCompanyChannelAdapter;
import com.example.jswcrm.json.channel.Channel;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

/**公司里边增加产品渠道页面
 */

public class AddCompanyChannelActivity  extends BaseAppCompatActivity implements XRecyclerView.LoadingListener {

    @Override
    public int getLayoutResource() {
        return R.layout.activity_look_over_person;
    }

    XRecyclerView person_xRecyclerView;//全部
    RecyclerView person_RecyclerView;//已选择的
    /**
     * Holds the full channel list, built in mode "1"; adapters below holds only the chosen rows
     * for the horizontal strip, built in mode "2".
     */
    AddCompanyChannelAdapter adapter;
    AddCompanyChannelAdapter adapters;
    TextView determinel;//确定
    TextView title_tv;
    RelativeLayout title;
    LinearLayout look_over_bottom;
    /**
     * Mode string from the caller; "4" also reads a "pid" extra that becomes the productCode
     * filter.
     */
    String type;
    String pid;
    /**
     * Holds the last fade-in animation started on the confirm bar.
     */
    public YoYo.YoYoString rope;
    @Override
    public void initAfter(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        if ("4".equals(type)){
            pid = bundle.getString("pid");
        }

        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("设置产品渠道");
        title = (RelativeLayout) findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        determinel = (TextView) findViewById(R.id.determine);
        determinel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        person_xRecyclerView = (XRecyclerView) findViewById(R.id.person_xRecyclerView);
        //创建默认的线性LayoutManager
        LinearLayoutManager layoutManager =new LinearLayoutManager(this);
        person_xRecyclerView.setVisibility(View.VISIBLE);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager. VERTICAL);
        person_xRecyclerView.setLayoutManager(layoutManager);
        person_xRecyclerView.setHasFixedSize(true);
        person_xRecyclerView.setRefreshProgressStyle(22);
        person_xRecyclerView.setLoadingMoreProgressStyle(7);
        person_xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        person_xRecyclerView.setLoadingListener(this);
        adapter = new AddCompanyChannelAdapter("1");
        adapter.setItemOnClick(itemOnClick);
        person_xRecyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManagers =new LinearLayoutManager(this);
        layoutManagers.setAutoMeasureEnabled(true);
        layoutManagers.setOrientation(LinearLayoutManager. HORIZONTAL);
        person_RecyclerView = (RecyclerView) findViewById(R.id.person_RecyclerView);
        person_RecyclerView.setLayoutManager(layoutManagers);
        adapters = new AddCompanyChannelAdapter("2");
        person_RecyclerView.setAdapter(adapters);
        look_over_bottom = (LinearLayout) findViewById(R.id.look_over_bottom);
        // The confirm bar stays hidden until at least one channel is chosen.
        look_over_bottom.setVisibility(View.GONE);

        showDialog("数据读取中...");
        // dismissDialog in onHandleMessage closes this dialog once a reply arrives.
        onRefresh();
    }
    /**
     * Reads the select flags from the full list, not from the strip, so the result holds every
     * flagged channel in list order; an empty selection still returns an empty list under "cLIst".
     */
    public void submit(){
        ArrayList<ChannelContent> cLIst = new ArrayList<>();
        for (ChannelContent c :adapter.getContents()){
            if (c.getSelect()){
                cLIst.add(c);
            }
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cLIst", cLIst);
        intent.putExtras(bundle);
        setResult(101, intent);
        finish();

    }


    @Override
    public void onRefresh() {
        // Type "1" asks for all channels, "4" filters by product code, "2" and "3" send the plain
        // query; any other type sends no request.
        if ("1".equals(type)){
            myStringRequest("https://203.0.113.1:37777/api/channels" + "?all=true", MyToken.getInstance().getToken(), 101);
        }else if ("2".equals(type)){
            myStringRequest("https://203.0.113.1:37777/api/channels",MyToken.getInstance().getToken(), 101);
        }else if ("3".equals(type)){
            myStringRequest("https://203.0.113.1:37777/api/channels",MyToken.getInstance().getToken(), 101);
        }else if ("4".equals(type)){
            myStringRequest("https://203.0.113.1:37777/api/channels" + "?productCode=" + pid,MyToken.getInstance().getToken(), 101);
        }

    }

    @Override
    public void onLoadMore() {
        // There is no paging; the footer spinner is stopped at once.
        person_xRecyclerView.loadMoreComplete();
    }

    AddCompanyChannelAdapter.SettingChannel itemOnClick = new AddCompanyChannelAdapter.SettingChannel() {
        @Override
        public void myOnClick(int position) {
            // Multi-select mode keeps the strip in step with the flags in adapter.
            if ("1".equals(type) ||"3".equals(type) ){
                if (adapters.getContents().size() > 0 && look_over_bottom.getVisibility() == View.GONE){
                    look_over_bottom.setVisibility(View.VISIBLE);
                    rope = YoYo.with(Techniques.FadeInUp)
                            .duration(800)
                            .playOn(look_over_bottom);
                }
                // When the tapped row is flagged it is handed to the strip directly; otherwise the
                // strip is rebuilt from every row still flagged, and cleared when none remain.
                if (adapter.getContents().get(position).getSelect()){
                    adapters.setContents(adapter.getContents().get(position));
                }else {
                    ArrayList<com.example.base_library.sql.ChannelContent> channel = new ArrayList<com.example.base_library.sql.ChannelContent>();
                    for (com.example.base_library.sql.ChannelContent ch : adapter.getContents()){
                        if (ch.getSelect()){
                            channel.add(ch);
                        }
                    }
                    if (channel.size() > 0) {
                        adapters.setContents(channel);
                    }else {
                        adapters.clean();
                    }
                }

                // Visibility follows the strip size: the bar fades in when it goes from hidden to
                // non-empty and hides when the strip empties.
                if (adapters.getContents().size() > 0){
                    if (look_over_bottom.getVisibility() == View.GONE) {
                        look_over_bottom.setVisibility(View.VISIBLE);
                        rope = YoYo.with(Techniques.FadeInUp)
                                .duration(800)
                                .playOn(look_over_bottom);
                    }
                }else {
                    look_over_bottom.setVisibility(View.GONE);

                }
                // The label shows the strip count, e.g. after choosing three channels and
                // unflagging one the strip is rebuilt with two and the button reads "确定(2)".
                determinel.setText("确定("+ adapters.getContents().size() + ")");
            }else {
                    // Single-select types return the tapped channel under "content" and close
                    // right away, with no confirm step.
                    ChannelContent content = adapter.getContents().get(position);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("content", content);
                    intent.putExtras(bundle);
                    setResult(101, intent);
                    finish();
                }
        }
    };

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        dismissDialog();
        person_xRecyclerView.refreshComplete();//刷新完成
        // what 2 is skipped as a failed request, leaving the current rows.
        if (msg.what != 2) {
                Gson gson = new Gson();
                if (msg.what == 101) {
                    Channel channel = gson.fromJson(msg.obj.toString(),Channel.class);
                    // An empty or missing content list also keeps the current rows, since nothing
                    // clears adapter here.
                    if(channel.getContent() != null && channel.getContent().size() > 0){
                        adapter.setContents(channel.getContent());
                    }
                }
        }
    }
}
