/*
 * Collects one education entry (school, major and degree) for a resume and submits it. onCreate
 * binds the views onto a ViewHolder, fills the fields from a ResumeDetail passed in the intent,
 * and requests the resume parameters so the degree choices are cached in mDegreeList. Tapping the
 * degree row opens a selection popup built from that list. Tapping submit checks the three fields
 * in order and sends them through Resume.resumeApply, and the screen closes only when the callback
 * reports success.
 */
package com.example.lovec.vintners.ui.personalresume;

import android.os.Bundle;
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
import com.example.lovec.vintners.entity.personalresume.ResumeParameter;
import com.example.lovec.vintners.method.Resume;
import com.example.lovec.vintners.ui.base.BaseTitleActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EducationalAddActivity extends BaseTitleActivity implements View.OnClickListener {
    /**
     * ButterKnife binds the views onto this holder rather than onto the activity, so every view is
     * reached as holder.x.
     */
    ViewHolder holder;
    /**
     * Degree options from the resume parameters. The list stays null until a parameter callback
     * succeeds with data.
     */
    List<String> mDegreeList;
    private ResumeDetail resumeDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_educational_add);
        holder = new ViewHolder();
        ButterKnife.bind(holder, this);
        setToolbarTitle("教育经历");
        holder.educational.setTitle("学历");
        holder.educational.setContent("");
        holder.educational.setOnClickListener(this);
        holder.submit.setOnClickListener(this);
        // The extra is optional, and when it is absent the fields keep their initial contents.
        resumeDetail = (ResumeDetail) getIntent().getSerializableExtra(DATA_ENTITY_KEY);
        if (resumeDetail != null) {
            holder.college.setText(resumeDetail.getResumeschoolname());
            holder.major.setText(resumeDetail.getResumesubmajor());
            holder.educational.setContent(resumeDetail.getResumedegree());
        }
        // Loads the degree choices early so that the first tap on the degree row can open the
        // picker straight away.
        Resume.getResumeParameter(EducationalAddActivity.this, (isSuccess, data) -> {
            if (isSuccess && data != null) {
                ResumeParameter parameter = (ResumeParameter) data;
                mDegreeList = parameter.getDegreeList();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == holder.educational) {
            // If no successful load has happened yet, this tap only retries the load, and the
            // picker opens on a later tap once mDegreeList is set.
            if (mDegreeList == null) {
                Resume.getResumeParameter(EducationalAddActivity.this, (isSuccess, data) -> {
                    if (isSuccess && data != null) {
                        ResumeParameter parameter = (ResumeParameter) data;
                        mDegreeList = parameter.getDegreeList();
                    }
                });
            } else {
                // The row's current text is passed to the popup along with the options, and the
                // chosen item's string is written back into the row.
                showSelectPopupWindow(mDegreeList, holder.educational.getContent()).setOnZanePopupWindowClickListener((view, position, info) -> {
                    holder.educational.setContent((String) info);
                });
            }
        } else if (v == holder.submit) {
            // The checks run in the order school, major, degree. The first empty field shows its
            // toast and returns, so no request is sent.
            if (holder.college.getText().toString().equals("") || holder.college.getText().toString() == null || holder.college.getText().toString().length() <= 0) {
                Toast.makeText(EducationalAddActivity.this, "请填写学校名称.", Toast.LENGTH_LONG).show();
                return;
            }
            if (holder.major.getText().toString().equals("") || holder.major.getText().toString() == null || holder.major.getText().toString().length() <= 0) {
                Toast.makeText(EducationalAddActivity.this, "请填写专业名称.", Toast.LENGTH_LONG).show();
                return;
            }
            if (holder.educational.getContent().toString().equals("") || holder.educational.getContent().toString() == null || holder.educational.getContent().toString().length() <= 0) {
                Toast.makeText(EducationalAddActivity.this, "请选中学历.", Toast.LENGTH_LONG).show();
                return;
            }
            // The keys match the ResumeDetail getters used for pre-filling: resumeschoolname,
            // resumesubmajor and resumedegree.
            Map<String, String> map = new HashMap<>();
            map.put("resumeschoolname", holder.college.getText().toString());
            map.put("resumesubmajor", holder.major.getText().toString());
            map.put("resumedegree", holder.educational.getContent().toString());

            // When isSuccess is false this callback does nothing, so the screen stays open with
            // the entered values.
            Resume.resumeApply(EducationalAddActivity.this, map, (isSuccess) -> {
                if (isSuccess) {
                    Toast.makeText(EducationalAddActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });

        }
    }

    class ViewHolder {
        @BindView(R.id.college)
        EditText college;
        @BindView(R.id.major)
        EditText major;
        @BindView(R.id.educational)
        MyTabButtonPlus educational;
        @BindView(R.id.submit)
        TextView submit;

        @BindView(R.id.activity_work_experience)
        LinearLayout activityWorkExperience;
    }
}
