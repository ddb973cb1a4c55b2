package com.example.cloudlibrary.json.oa;

import java.io.Serializable;

/**
 * A shortcut on the OA dashboard: a flow and its form.
 */
public class OAHomeContentQuickNavs implements Serializable {
    private int flowId;
    private String formId;
    private String name;
    private String icon;

    public int getFlowId() {
        return flowId;
    }

    public void setFlowId(int flowId) {
        this.flowId = flowId;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
