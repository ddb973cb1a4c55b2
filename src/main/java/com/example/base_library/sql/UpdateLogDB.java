package com.example.base_library.sql;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Log of the contact synchronisations: one row per successful sync, so the next request can ask
 * only for what changed since then.
 */

@DatabaseTable(tableName = "tb_update_log")
public class UpdateLogDB implements Serializable {
    private static final long serialVersionUID = -1933516188675442875L;

    @DatabaseField(generatedId = true)
    private Integer id;

    /**
     * "department" or "staff".
     */
    @DatabaseField
    private String type;

    /**
     * Sync time from TimeUtil.dataOne().
     */
    @DatabaseField
    private long time;

    @DatabaseField
    private String company_uuid;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getCompany_uuid() {
        return company_uuid;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }
}
