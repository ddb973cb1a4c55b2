/*
 * Declares an activity on InitViewActivity whose initParams leaves the passed ViewParams
 * unchanged.
 */
package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.typeAddAudit;

import com.frame.activity.InitViewActivity;

/**
 * 说明 ：选择审核流程
 */
public class AuditSelectAudit extends InitViewActivity {
    @Override
    protected void initParams(ViewParams params) {

    }
}
