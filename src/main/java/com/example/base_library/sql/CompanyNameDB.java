package com.example.base_library.sql;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Name of the user's company, remembered for the company splash at start-up. The table holds at
 * most one row and is cleared on logout.
 */

@DatabaseTable(tableName = "tb_company_name")
public class CompanyNameDB implements Serializable {
    private static final long serialVersionUID = -1368548972301527564L;

    /**
     * Uuid of the company.
     */
    @DatabaseField(id = true)
    private String uid;

    /**
     * Company name.
     */
    @DatabaseField
    private String cName;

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
}
