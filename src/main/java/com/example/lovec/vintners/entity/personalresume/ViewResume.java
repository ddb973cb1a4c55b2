package com.example.lovec.vintners.entity.personalresume;

import java.io.Serializable;

/**
 * A company that viewed my resume: its logo, name, industry and when it looked.
 */
public class ViewResume implements Serializable {
    private String companyLogo;
    private String companyTitle;
    private String companyIndustry;
    private String time;

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCompanyTitle() {
        return companyTitle;
    }

    public void setCompanyTitle(String companyTitle) {
        this.companyTitle = companyTitle;
    }

    public String getCompanyIndustry() {
        return companyIndustry;
    }

    public void setCompanyIndustry(String companyIndustry) {
        this.companyIndustry = companyIndustry;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
