/*
 * Adds a language skill to a resume. The user types a language name and picks a mastery level and
 * a reading/writing level from a three-option popup. currentClickView records which row opened the
 * popup, so the shared listener writes the choice back to that row. On submit, every language
 * already held in the ResumeDetail from the intent is serialized together with the new one into a
 * single tagged string. That string is sent as resumelanguage through Resume.resumeApply, and the
 * screen closes on success.
 */
package com.example.lovec.vintners.ui.personalresume;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.control_library.MyTabButtonPlus;
import com.example.control_library.TakePhotoPopWin;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.entity.personalresume.ResumeDetail;
import com.example.lovec.vintners.entity.personalresume.ResumeLanguage;
import com.example.lovec.vintners.method.Resume;
import com.example.lovec.vintners.ui.base.BaseTitleActivity;

import java.util.HashMap;
import java.util.Map;

public class LanguageSkillActivity extends BaseTitleActivity implements View.OnClickListener {
    ViewHolder viewHolder;
    /**
     * The row that opened the current popup. It is set just before each popup is shown and is read
     * by onClickListener.
     */
    View currentClickView;
    ResumeDetail resumeDetail;

    /**
     * The most recent popup, replaced on every showPopFormBottom call and dismissed by
     * onClickListener after a choice is made.
     */
    TakePhotoPopWin takePhotoPopWin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_language_skill);
        viewHolder = new ViewHolder();
        ButterKnife.bind(viewHolder, this);
        initView();
        setToolbarTitle("添加语言");
        // When this is null, the submitted string holds only the new language.
        resumeDetail = (ResumeDetail) getIntent().getSerializableExtra(DATA_ENTITY_KEY);
    }

    private void initView() {
        viewHolder.level.setTitle("掌握程度");
        viewHolder.level.setContent("");
        viewHolder.level.setOnClickListener(this);
        viewHolder.readSkill.setTitle("读写能力");
        viewHolder.readSkill.setContent("");
        viewHolder.readSkill.setOnClickListener(this);
        viewHolder.submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == viewHolder.submit) {
            String str = "";
            Map<String, String> map = new HashMap<>();
            // Existing languages are re-sent together with the new entry
            if (resumeDetail != null && resumeDetail.getResumelanguage() != null) {
                for (ResumeLanguage resumeLanguage : resumeDetail.getResumelanguage()) {
                    // Each language becomes one [u]…[/u] block whose fields take the form
                    // [b]key@#@label[/b][i]value[/i]. For example, one stored entry plus the new
                    // one gives two blocks, with the stored entry first and the new one last.
                    str = str + "[u][b]name@#@语言类别[/b][i]" + resumeLanguage.getName() + "[/i][b]level@#@掌握程度[/b][i]" + resumeLanguage.getLevel() + "[/i][b]time@#@读写听能力[/b][i]" + resumeLanguage.getTime() + "[/i][/u]";
                }
            }
            // No field is checked before this point, so a row that was never picked contributes
            // the empty content set in initView.
            String language = str + "[u][b]name@#@语言类别[/b][i]" + viewHolder.type.getText().toString() + "[/i][b]level@#@掌握程度[/b][i]" + viewHolder.level.getContent() + "[/i][b]time@#@读写听能力[/b][i]" + viewHolder.readSkill.getContent() + "[/i][/u]";
            map.put("resumelanguage", language);

            Resume.resumeApply(LanguageSkillActivity.this, map, (isSuccess) -> {
                if (isSuccess) {
                    Toast.makeText(LanguageSkillActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });

        } else if (v == viewHolder.level) {
            currentClickView = viewHolder.level;
            // Both rows offer the same three options, and only the popup title differs.
            showPopFormBottom("选择熟练程度", "精通", "熟练", "一般");
        } else if (v == viewHolder.readSkill) {
            currentClickView = viewHolder.readSkill;
            showPopFormBottom("选择读写能力", "精通", "熟练", "一般");
        }
    }


    /**
     * 显示选择熟练程度的弹窗
     */
    public void showPopFormBottom(String titleStr, String text1, String text2, String text3) {
        takePhotoPopWin = new TakePhotoPopWin(this, onClickListener, titleStr, text1, text2, text3);
        // The popup is shown centered with zero offsets, using the submit view as the anchor.
        takePhotoPopWin.showAtLocation(viewHolder.submit, Gravity.CENTER, 0, 0);

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each option id writes the same label that showPopFormBottom displayed for it. Any
            // other id falls to the default case and leaves the popup open.
            switch (v.getId()) {
                case R.id.takephotopopwinContent1:
                    setContent(currentClickView, "精通");
                    takePhotoPopWin.dismiss();
                    break;
                case R.id.takephotopopwinContent2:
                    setContent(currentClickView, "熟练");
                    takePhotoPopWin.dismiss();
                    break;
                case R.id.takephotopopwinContent3:
                    setContent(currentClickView, "一般");
                    takePhotoPopWin.dismiss();
                    break;
                default:

            }
        }
    };

    /**
     * Any view other than level updates readSkill, so this relies on currentClickView being one of
     * the two rows.
     */
    private void setContent(View view, String content) {
        if (view == viewHolder.level) {
            viewHolder.level.setContent(content);
        } else {
            viewHolder.readSkill.setContent(content);
        }
    }

    class ViewHolder {
        @BindView(R.id.type)
        EditText type;
        @BindView(R.id.level)
        MyTabButtonPlus level;
        @BindView(R.id.readSkill)
        MyTabButtonPlus readSkill;
        @BindView(R.id.submit)
        TextView submit;

        @BindView(R.id.activity_work_experience)
        LinearLayout activityWorkExperience;
    }
}
