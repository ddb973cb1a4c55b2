package com.example.base_library.sql;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * The role the user picked in the role list; the table holds at most one row, and routing at
 * start-up opens the tabs of the stored role.
 */

@DatabaseTable(tableName = "tb_user_info_roles")
public class UserInfoRolesDB implements Serializable {
    private static final long serialVersionUID = -2367399452992785128L;

    /**
     * Id of the role (UserInfoRoles.id).
     */
    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private String name;

    @DatabaseField
    private String companyUuid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }
}
