package com.example.base_library.sql;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Location tracking setting of the user: on or off and the interval between fixes. The table
 * holds at most one row.
 */

@DatabaseTable(tableName = "tb_user_path_address_setting")
public class UserPathAddressSettingDB implements Serializable {
    private static final long serialVersionUID = 1687716013715188305L;

    /**
     * User id; the row key.
     */
    @DatabaseField(id = true)
    private String uid;

    /**
     * User name.
     */
    @DatabaseField
    private String cName;

    /**
     * Whether tracking is on.
     */
    @DatabaseField
    private Boolean open;

    /**
     * Interval between fixes.
     */
    @DatabaseField
    private Long interval;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public Boolean getOpen() {
        return open;
    }

    public void setOpen(Boolean open) {
        this.open = open;
    }

    public Long getInterval() {
        return interval;
    }

    public void setInterval(Long interval) {
        this.interval = interval;
    }
}
