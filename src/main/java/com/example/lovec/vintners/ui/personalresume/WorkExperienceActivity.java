/*
 * Collects one work-experience entry (company, description, industry, start and end time) and
 * submits it together with every entry already on the resume through Resume.resumeApply. onCreate
 * binds the views into a ViewHolder, reads the existing ResumeDetail from the intent, and initView
 * wires each row to onClick. Tapping a time row opens a TimeSelector limited to 1960–2038, and
 * tapping the industry row opens SelectIndustryActivity, whose result comes back in
 * onActivityResult. On submit the existing entries and the new one are joined into one tagged
 * string, and a successful reply closes the screen.
 */
package com.example.lovec.vintners.ui.personalresume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.control_library.MyTabButtonPlus;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.personalresume.ResumeDetail;
import com.example.lovec.vintners.entity.personalresume.ResumeIndustry;
import com.example.lovec.vintners.entity.personalresume.ResumeWork;
import com.example.lovec.vintners.method.Resume;
import com.example.lovec.vintners.ui.base.BaseTitleActivity;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.zz.component.view.date.TimeUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.feezu.liuli.timeselector.TimeSelector;

/**
 * 工作履历
 */
public class WorkExperienceActivity extends BaseTitleActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * Holds the ButterKnife-bound views; it is bound in onCreate before initView, so its fields
     * are null until then.
     */
    ViewHolder viewHolder;
    DatePickerDialog datePickerDialog;
    /**
     * onDateSet writes the date to startTime only when this equals viewHolder.startTime; any other
     * value sends it to endTime.
     */
    View currentClickItem;
    public static final String DATEPICKER_TAG = "datepicker";
    /**
     * The resume passed in under DATA_ENTITY_KEY; when null, submit sends only the new entry.
     */
    private ResumeDetail resumeDetail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_work_experience);
        viewHolder = new ViewHolder();
        // Binding targets the holder, not the activity, and must come after addView so the bound
        // ids exist in the inflated layout.
        ButterKnife.bind(viewHolder,this);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        monthOfYear = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so the dialog receives, for example, 0 for January.
        datePickerDialog = DatePickerDialog.newInstance( this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar  .get(Calendar.DAY_OF_MONTH), false);
        initView();
        resumeDetail = (ResumeDetail) getIntent().getSerializableExtra(DATA_ENTITY_KEY);
        setToolbarTitle("工作经历");
    }
    private void initView() {
        viewHolder.trade.setTitle("所属行业");
        viewHolder.trade.setContent("");
        viewHolder.trade.setOnClickListener(this);
        viewHolder.startTime.setTitle("开始时间");
        viewHolder.startTime.setContent("");
        viewHolder.startTime.setOnClickListener(this);
        viewHolder.endTime.setTitle("结束时间");
        viewHolder.endTime.setContent("");
        viewHolder.endTime.setOnClickListener(this);
        viewHolder.submit.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        if(v == viewHolder.startTime){
            TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    viewHolder.startTime.setContent(time);
                }
            }, "1960-1-1 00:00", "2038-12-31 00:00");
            timeSelector.show();
        }else if(v == viewHolder.endTime){
            TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    // Expects text shaped like "yyyy-M-d HH:mm": splitting on the space keeps the
                    // date, and splitting that on "-" yields year, month and day, which are
                    // compared numerically with today.
                    String [] year = time.split(" ");
                    String y = year[0];
                    String [] y1 = y.split("-");
                    // Picking today's date means the job is ongoing
                    if(TimeUtil.getCurrentYear() == Integer.valueOf(y1[0])&& TimeUtil.getCurrentMonth() == Integer.valueOf(y1[1])&&TimeUtil.getCurrentDay()==Integer.valueOf(y1[2]))
                            viewHolder.endTime.setContent("至今");
                    else
                        viewHolder.endTime.setContent(time);
                }
            }, "1960-1-1 00:00", "2038-12-31 00:00");
            timeSelector.show();
        }
        else if(v==viewHolder.submit){
            //提交
            Map<String,String> params = new HashMap<String,String>();
            // Only company name and description are required; industry and both times may still be
            // empty strings and are sent as such.
            if (TextUtils.isEmpty(viewHolder.comapyName.getText())||TextUtils.isEmpty(viewHolder.inputDesrible.getText())){
                Toast.makeText(WorkExperienceActivity.this,"请填写必要信息",Toast.LENGTH_SHORT).show();
            }else {
                String comapyName = viewHolder.comapyName.getText().toString();
                String describle = viewHolder.inputDesrible.getText().toString();
                String trade = viewHolder.trade.getContent();
                // The "resumework" field carries the whole list: existing entries first, in their
                // stored order, then the new entry last.
                String resumeWorkStr = "";
                if(resumeDetail!=null&&resumeDetail.getResumework()!=null){
                    for(ResumeWork info : resumeDetail.getResumework()){
                        // Each entry is wrapped in [u]…[/u], and each field is written as
                        // [b]key@#@label[/b] followed by its value in [i]…[/i], in the order
                        // yearBegin, yearEnd, company, cats, summary; values are inserted as they
                        // are, with no escaping.
                        resumeWorkStr+="[u][b]yearBegin@#@开始时间[/b][i]"+info.getYearBegin()+"[/i][b]yearEnd@#@结束时间[/b][i]"+info.getYearEnd()+"[/i][b]company@#@公司[/b][i]"+info.getCompany()+"[/i][b]cats@#@职位[/b][i]"+info.getCats()+"[/i][b]summary@#@简介[/b][i]"+info.getSummary()+"[/i][/u]";
                    }
                }
                // The new entry's cats field takes the selected industry title shown in the trade
                // row.
                resumeWorkStr+="[u][b]yearBegin@#@开始时间[/b][i]"+viewHolder.startTime.getContent()+"[/i][b]yearEnd@#@结束时间[/b][i]"+ viewHolder.endTime.getContent()+"[/i][b]company@#@公司[/b][i]"+comapyName+"[/i][b]cats@#@职位[/b][i]"+trade+"[/i][b]summary@#@简介[/b][i]"+describle+"[/i][/u]";
                params.put("resumework", resumeWorkStr);
                // On success the activity finishes; on failure it stays open with the form intact
                // so the user can submit again.
                Resume.resumeApply(WorkExperienceActivity.this, params, new Resume.OnResumeRequestCallbask() {
                    @Override
                    public void OnResumeCallback(boolean isSuccess) {
                        if(isSuccess){
                            Toast.makeText(WorkExperienceActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                            finish();
                        }else{
                            Toast.makeText(WorkExperienceActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }else if(v == viewHolder.trade){
            Intent intent = new Intent(this, SelectIndustryActivity.class);
            // Passes the current selection, which is null until the picker has returned one.
            intent.putExtra(DATA_ENTITY_KEY,resumeIndustry);
            // Request code 1111 is the one onActivityResult checks to accept the picked industry.
            startActivityForResult(intent, 1111);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a result is used whenever an intent comes back, and the
        // method does nothing when data is null.
        if (data != null) {
            if (requestCode == 1111) {
                // The picker returns its choice as a Serializable under the key "data"; a missing
                // extra leaves resumeIndustry null and the row unchanged.
                resumeIndustry = (ResumeIndustry) data.getSerializableExtra("data");
                if(resumeIndustry!=null)
                    viewHolder.trade.setContent(resumeIndustry.getCatTitle());
            }
        }
    }
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear arrives zero-based, so 1 is added for display: month 2 becomes "3".
        if(currentClickItem == viewHolder.startTime){
            viewHolder.startTime.setContent(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        }else{
            viewHolder.endTime.setContent(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        }
    }
    /**
     * The chosen industry; it is null until SelectIndustryActivity returns one.
     */
    ResumeIndustry resumeIndustry;
    class ViewHolder{
        @BindView(R.id.activity_work_experience)
        LinearLayout activityWorkExperience;
        @BindView(R.id.name_layout)
        LinearLayout nameLayout;
        @BindView(R.id.comapyName)
        EditText comapyName;
        @BindView(R.id.input_desrible)
        EditText inputDesrible;
        @BindView(R.id.submit)
        TextView submit;
        @BindView(R.id.startTime)
        MyTabButtonPlus startTime;
        @BindView(R.id.endTime)
        MyTabButtonPlus endTime;
        @BindView(R.id.trade)
        MyTabButtonPlus trade;
    }
}
