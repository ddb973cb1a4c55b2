/*
 * Edits the job-intention section of a resume: expected salary, industry and function. Fields are
 * prefilled from the ResumeDetail in the intent, and salary options are fetched asynchronously and
 * cached in currentSalary. The industry picker (request 1111) must be used before the function
 * picker (request 2222), which is scoped by the chosen industry's id, and picking a new industry
 * clears the function. onSubmit checks all three choices and posts them through
 * Resume.resumeApply.
 */
package com.example.lovec.vintners.ui.personalresume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.control_library.MyTabButtonPlus;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.personalresume.ResumeDetail;
import com.example.lovec.vintners.entity.personalresume.ResumeIndustry;
import com.example.lovec.vintners.entity.personalresume.ResumeParameter;
import com.example.lovec.vintners.method.Resume;
import com.example.lovec.vintners.ui.base.BaseTitleActivity;
import com.example.lovec.vintners.view.SelectePopupWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 求职意向
 */
public class WorkIntentionActivity extends BaseTitleActivity implements View.OnClickListener{
    @BindView(R.id.salary)
    MyTabButtonPlus salary;
    @BindView(R.id.industrytype)
    MyTabButtonPlus industrytype;
    @BindView(R.id.funtype)
    MyTabButtonPlus funtype;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Existing resume from the intent; it may be null, in which case every field starts empty.
     */
    ResumeDetail resumeDetail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_work_intention);
        // Read before initView so the prefill can use it; ButterKnife.bind must also precede
        // initView because initView touches the bound views.
        resumeDetail = (ResumeDetail) getIntent().getSerializableExtra(DATA_ENTITY_KEY);
        setToolbarTitle("求职意向");
        ButterKnife.bind(this);
        initView();
        // The fetch is asynchronous; until it succeeds currentSalary stays null, and a failure
        // leaves it null for the salary tap to retry.
        Resume.getResumeParameter(this, new Resume.OnResumeRequestDataCallbask() {
            @Override
            public void OnResumeCallback(boolean isSuccess, Object data) {
                if(isSuccess&&data!=null){
                    ResumeParameter resumeParameter = (ResumeParameter)data;
                    currentSalary = resumeParameter.getSalaryList();
                }
            }
        });
    }
    private void initView() {
        salary.setContent("");
        salary.setTitle("期望月薪");
        salary.setOnClickListener(this);
        industrytype.setContent("");
        industrytype.setTitle("期望行业");
        industrytype.setOnClickListener(this);
        funtype.setContent("");
        funtype.setTitle("期望岗位");
        funtype.setOnClickListener(this);
        // Prefill creates ResumeIndustry objects holding only ids, so onSubmit's null checks pass
        // with the stored ids without reopening either picker.
        if(resumeDetail!=null) {
            salary.setContent(resumeDetail.getResumesalary());
            industrytype.setContent(resumeDetail.getResumeindustrytypename());
            funtype.setContent(resumeDetail.getResumefuntypename());
            resumeIndustry = new ResumeIndustry();
            funt = new ResumeIndustry();
            resumeIndustry.setCatId(resumeDetail.getResumeindustrytype());
            funt.setCatId(resumeDetail.getResumefuntype());
        }
        submit.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        if(v == industrytype){
            Intent intent = new Intent(this, SelectIndustryActivity.class);
            intent.putExtra(DATA_ENTITY_KEY,resumeIndustry);
            startActivityForResult(intent, 1111);
        }else if(v == funtype){
            // The function list depends on the industry, so its id is sent as "catpid" and the
            // current function as the preselection.
            if(resumeIndustry == null){
                Toast.makeText(WorkIntentionActivity.this,"请先选择期望行业",Toast.LENGTH_SHORT).show();
            }else {
                Intent intent = new Intent(this, SelectIndustryActivity.class);
                intent.putExtra(DATA_ENTITY_KEY, funt);
                intent.putExtra("catpid", resumeIndustry.getCatId());
                startActivityForResult(intent, 2222);
            }
        }else if(v == salary){
            // With no cached list, a tap only starts another fetch and no popup appears; the user
            // must tap again once it has arrived.
            if(currentSalary==null){
                Resume.getResumeParameter(this, new Resume.OnResumeRequestDataCallbask() {
                    @Override
                    public void OnResumeCallback(boolean isSuccess, Object data) {
                        if(isSuccess&&data!=null){
                            ResumeParameter resumeParameter = (ResumeParameter)data;
                            currentSalary = resumeParameter.getSalaryList();
                        }
                    }
                });
            }else{
                // The row's current text is passed as the selected item; the listener receives the
                // chosen list entry as a String.
                showSelectPopupWindow(currentSalary,salary.getContent()).setOnZanePopupWindowClickListener(new SelectePopupWindow.OnZanePopupWindowClickListener() {
                    @Override
                    public void OnClick(View v, int postion, Object info) {
                        salary.setContent((String)info);
                    }
                });
            }
        }else if(v==submit){
            onSubmit();
        }
    }
    private void onSubmit() {
        // Checks run in order salary, industry, function, and only the first missing one is
        // reported.
        if(TextUtils.isEmpty(salary.getContent())){
            Toast.makeText(WorkIntentionActivity.this,"请选择薪水",Toast.LENGTH_SHORT).show();
        }else if(resumeIndustry == null){
            Toast.makeText(WorkIntentionActivity.this,"请选择行业",Toast.LENGTH_SHORT).show();
        }else if(funt == null){
            Toast.makeText(WorkIntentionActivity.this,"请选择岗位",Toast.LENGTH_SHORT).show();
        }else{
            Map<String,String> params = new HashMap<String,String>();
            params.put("resumesalary", salary.getContent());
            params.put("resumeindustrytype",resumeIndustry.getCatId());
            // The function id must contain at least one digit to be accepted, but the full id is
            // sent unchanged: "12,34" passes because "12" is found, and "12,34" is posted.
            String cats = funt.getCatId() == null ? "" : getNumbers(funt.getCatId());
            if(cats.length()>0){
                params.put("resumefuntype", funt.getCatId());
            }else{
                Toast.makeText(WorkIntentionActivity.this,"请选择岗位",Toast.LENGTH_SHORT).show();
                return;
            }
            // Only success is handled; on failure there is no message and the screen stays open.
            Resume.resumeApply(WorkIntentionActivity.this, params, new Resume.OnResumeRequestCallbask() {
                @Override
                public void OnResumeCallback(boolean isSuccess) {
                    if(isSuccess){
                        Toast.makeText(WorkIntentionActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            });
        }
    }
    /**
     * Returns the first run of digits in content, or "" when there is none; the loop returns on
     * its first match, so "a15b7" gives "15".
     */
    public String getNumbers(String content) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }
    /**
     * Overrides the base version so the popup is shown centred and returned to the caller, which
     * then attaches its click listener.
     */
    @Override
    public SelectePopupWindow showSelectPopupWindow(List<String> list,String currentSelected){
        SelectePopupWindow zanPopupWindow = new SelectePopupWindow(this, list,currentSelected);
        zanPopupWindow.showAtCent();
        return zanPopupWindow;
    }
    /**
     * resumeIndustry is the chosen industry and funt the chosen function; each is null until
     * picked or prefilled.
     */
    ResumeIndustry resumeIndustry,funt;
    List<String> currentSalary;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // A new industry clears funt and the function row, so a function from the previous
            // industry cannot be submitted with it.
            if (requestCode == 1111) {
                resumeIndustry = (ResumeIndustry) data.getSerializableExtra("data");
                if(resumeIndustry!=null) {
                    industrytype.setContent(resumeIndustry.getCatTitle());
                    funtype.setContent("");
                    funt=null;
                }
            }
            else if(requestCode == 2222){
                // A result without a "data" extra sets funt to null, so onSubmit will then ask for
                // a function again.
                funt = (ResumeIndustry)data.getSerializableExtra("data");
                if(funt!=null)
                    funtype.setContent(funt.getCatTitle());
            }
        }
    }
}
