package com.example.control_library.comapny;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A contact person of a CRM customer: name, department, job, a profile (birthday, remark) and the
 * ways to reach them (information: phone, tel, 手机 ...).
 */
public class ConstantsBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @Expose private int id;
    @Expose private String realName;
    @Expose private String department;
    @Expose private String job;
    @Expose private ProfileBean profile;
    @Expose private List<InformationBeanX> information = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public ProfileBean getProfile() {
        return profile;
    }

    public void setProfile(ProfileBean profile) {
        this.profile = profile;
    }

    public List<InformationBeanX> getInformation() {
        return information;
    }

    public void setInformation(List<InformationBeanX> information) {
        this.information = information;
    }

    /**
     * Personal details of the contact.
     */
    public static class ProfileBean implements Serializable {
        private static final long serialVersionUID = 1L;

        @Expose private String birthday;
        @Expose private String remark;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * One way to reach the contact: its id, kind and value.
     */
    public static class InformationBeanX implements Serializable {
        private static final long serialVersionUID = 1L;

        @Expose private int id;
        @Expose private String type;
        @Expose private String value;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
