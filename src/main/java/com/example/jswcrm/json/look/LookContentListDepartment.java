package com.example.jswcrm.json.look;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * One department in the view-range picker.
 */
public class LookContentListDepartment implements Serializable {
    private static final long serialVersionUID = 2711235300605610519L;
    @Expose
    private Integer id;
    @Expose
    private Integer pid;
    @Expose
    private String name;
    @Expose
    private int staff_num;
    @Expose
    private int child_num;
    @Expose
    private Boolean checked = false;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStaff_num() {
        return staff_num;
    }

    public void setStaff_num(int staff_num) {
        this.staff_num = staff_num;
    }

    public int getChild_num() {
        return child_num;
    }

    public void setChild_num(int child_num) {
        this.child_num = child_num;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
}
