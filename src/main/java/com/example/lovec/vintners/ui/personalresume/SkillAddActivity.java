/*
 * Collects one new skill (a typed name, plus a proficiency and a duration picked from popup lists)
 * and submits it together with every skill already on the resume passed in through the intent.
 * onCreate binds the views into a ViewHolder and wires both pickers and the submit button to the
 * single onClick handler, which branches on the clicked view. On submit, the existing skills and
 * the new one are serialized into one tagged string and sent through Resume.resumeApply. The
 * screen closes only when that call reports success.
 */
package com.example.lovec.vintners.ui.personalresume;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.example.lovec.vintners.entity.personalresume.ResumeSkill;
import com.example.lovec.vintners.method.Resume;
import com.example.lovec.vintners.ui.base.BaseTitleActivity;
import com.example.lovec.vintners.view.ZanePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkillAddActivity extends BaseTitleActivity implements View.OnClickListener{
    ViewHolder viewHolder;
    private ResumeDetail resumeDetail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_skill_add);
        viewHolder = new ViewHolder();
        ButterKnife.bind(viewHolder,this);
        initView();
        setToolbarTitle("专业技能");
        // May be null when the intent carries no entity; onClick then sends only the new skill.
        resumeDetail = (ResumeDetail) getIntent().getSerializableExtra(DATA_ENTITY_KEY);
    }

    private void initView() {
        viewHolder.level.setTitle("掌握程度");
        // Starting with empty content means an untouched picker submits an empty level or time,
        // since only the skill name is validated.
        viewHolder.level.setContent("");
        viewHolder.level.setOnClickListener(this);

        viewHolder.year.setTitle("使用时间");
        viewHolder.year.setContent("");
        viewHolder.year.setOnClickListener(this);

        viewHolder.submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v==viewHolder.submit){
            if(TextUtils.isEmpty(viewHolder.type.getText())){
                Toast.makeText(this, "请填写技能名称", Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, String> map = new HashMap<>();
            // Each skill becomes one [u]...[/u] block holding three [b]key@#@label[/b][i]value[/i]
            // pairs in name, level, time order. The existing skills come first and the new one is
            // appended last, so the whole list is sent as the single "resumeskill" value rather
            // than only the addition.
            String string = "";
            if(resumeDetail!=null && resumeDetail.getResumeskill()!=null) {
                for (ResumeSkill resumeSkill :resumeDetail.getResumeskill()) {
                    string+="[u]" +
                            "[b]name@#@技能类别[/b][i]"+resumeSkill.getName()+"[/i]" +
                            "[b]level@#@掌握程度[/b][i]"+resumeSkill.getLevel()+"[/i]" +
                            "[b]time@#@使用时间[/b][i]"+resumeSkill.getTime()+"[/i]" +
                            "[/u]";
                }
            }
            string+="[u]" +
                    "[b]name@#@技能类别[/b][i]"+viewHolder.type.getText().toString()+"[/i]" +
                    "[b]level@#@掌握程度[/b][i]"+viewHolder.level.getContent()+"[/i]" +
                    "[b]time@#@使用时间[/b][i]"+viewHolder.year.getContent()+"[/i]" +
                    "[/u]";
            map.put("resumeskill", string);
            // On failure nothing happens here, so the form stays open with its input for another
            // attempt.
            Resume.resumeApply(this, map, isSuccess -> {
                if(isSuccess){
                    Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        }else if(v==viewHolder.level){
            List<String> strings = new ArrayList<>();
            strings.add("精通");
            strings.add("熟练");
            strings.add("一般");
            // The picked item's text is stored as-is, so the submitted level is one of the three
            // labels listed above.
            showZanePopupWindow("选择掌握程度",strings).setOnZanePopupWindowClickListener((view, position, info) -> {
                        viewHolder.level.setContent((String) info);
            });
        }else if(v==viewHolder.year){
            List<String> strings = new ArrayList<>();
            strings.add("1年");
            strings.add("2年");
            strings.add("3年");
            strings.add("4年");
            showZanePopupWindow("选择使用时间",strings).setOnZanePopupWindowClickListener((view, position, info) -> {
                        viewHolder.year.setContent((String) info);
            });
        }
    }

    ZanePopupWindow zanePopupWindow;
    /**
     * Builds a fresh popup on every call, replacing the field, and centres it on screen with the
     * submit button serving only as the anchor view; callers attach their click listener to the
     * returned window after it is already showing.
     */
    public ZanePopupWindow showZanePopupWindow(String title, List<String> list){
        zanePopupWindow = new ZanePopupWindow(this,  list);
        zanePopupWindow.showAtLocation(viewHolder.submit, Gravity.CENTER,0,0);
        return zanePopupWindow;
    }

    class ViewHolder{
        @BindView(R.id.activity_work_experience)
        LinearLayout activityWorkExperience;
        @BindView(R.id.type)
        EditText type;
        @BindView(R.id.level)
        MyTabButtonPlus level;
        @BindView(R.id.year)
        MyTabButtonPlus year;
        @BindView(R.id.submit)
        TextView submit;
    }
}
