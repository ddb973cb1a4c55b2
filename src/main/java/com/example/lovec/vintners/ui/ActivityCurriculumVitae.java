/*
 * Sets up a résumé screen: a round head image, a text for changing it, and eight MyTabButtonPlus
 * rows, each given a title and fixed content in init. Every clickable item uses the activity
 * itself as its click listener, so all clicks arrive at the one onClick.
 */
package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.control_library.Iamgshape.RoundImageView;
import com.example.control_library.MyNavigation;
import com.example.control_library.MyTabButtonPlus;
import com.example.lovec.vintners.R;

/**
 * 设置个人简历
 */

public class ActivityCurriculumVitae extends Activity implements View.OnClickListener {
    //标题
    MyNavigation title;

    RoundImageView iv_headImg;
    TextView tv_settingHeadImg;

    MyTabButtonPlus pcbt_UserName;
    MyTabButtonPlus pcbt_Gender;
    MyTabButtonPlus pcbt_WorkingLife;
    MyTabButtonPlus pcbt_Education;
    MyTabButtonPlus pcbt_HouseholdRegister;
    MyTabButtonPlus pcbt_DocumentType;
    MyTabButtonPlus pcbt_IdentificationNumber;
    MyTabButtonPlus pcbst_WorkExperience;

    /**
     * The no-title feature is requested before setContentView because Android requires window
     * features to be set before the content is added.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 去除标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activitycurriculumvitae);

        title = (MyNavigation) findViewById(R.id.curriculumvitae_Title);
        title.setTitle("个人简历");

        init();
    }

    /**
     * Each row is looked up, given a title and given its content in the same way. The contents are
     * literal strings written here, not read from any stored profile.
     */
    private void init() {
        iv_headImg = (RoundImageView) findViewById(R.id.curriculumvitae_headImg);
        tv_settingHeadImg = (TextView) findViewById(R.id.curriculumvitae_settingHeadImg);
        // The head-image text and all eight rows share this activity as their click listener;
        // onClick can tell them apart by view id.
        tv_settingHeadImg.setOnClickListener(this);

        pcbt_UserName = (MyTabButtonPlus) findViewById(R.id.curriculumvitae_UserName);
        pcbt_UserName.setTitle("姓名");
        pcbt_UserName.setContent("酒商");
        pcbt_UserName.setOnClickListener(this);

        pcbt_Gender = (MyTabButtonPlus) findViewById(R.id.curriculumvitae_Gender);
        pcbt_Gender.setTitle("性别");
        pcbt_Gender.setContent("男");
        pcbt_Gender.setOnClickListener(this);

        pcbt_WorkingLife = (MyTabButtonPlus) findViewById(R.id.curriculumvitae_WorkingLife);
        pcbt_WorkingLife.setTitle("工作年限");
        pcbt_WorkingLife.setContent("2年");
        pcbt_WorkingLife.setOnClickListener(this);

        pcbt_Education = (MyTabButtonPlus) findViewById(R.id.curriculumvitae_Education);
        pcbt_Education.setTitle("学历");
        pcbt_Education.setContent("本科");
        pcbt_Education.setOnClickListener(this);

        pcbt_HouseholdRegister = (MyTabButtonPlus) findViewById(R.id.curriculumvitae_HouseholdRegister);
        pcbt_HouseholdRegister.setTitle("户籍");
        pcbt_HouseholdRegister.setContent("成都");
        pcbt_HouseholdRegister.setOnClickListener(this);

        pcbt_DocumentType = (MyTabButtonPlus) findViewById(R.id.curriculumvitae_DocumentType);
        pcbt_DocumentType.setTitle("证件类型");
        pcbt_DocumentType.setContent("身份证");
        pcbt_DocumentType.setOnClickListener(this);

        pcbt_IdentificationNumber = (MyTabButtonPlus) findViewById(R.id.curriculumvitae_IdentificationNumber);
        pcbt_IdentificationNumber.setTitle("证件号码");
        pcbt_IdentificationNumber.setContent("110");
        pcbt_IdentificationNumber.setOnClickListener(this);

        // The last row's content is an action label, where the other rows show a value.
        pcbst_WorkExperience = (MyTabButtonPlus) findViewById(R.id.curriculumvitae_WorkExperience);
        pcbst_WorkExperience.setTitle("工作经历");
        pcbst_WorkExperience.setContent("添加");
        pcbst_WorkExperience.setOnClickListener(this);




    }

    @Override
    public void onClick(View v) {

    }
}
