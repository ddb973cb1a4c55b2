package com.example.base_library.sql;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One recorded stop of a user's location track: who (cName), where (longitude, latitude,
 * address) and how long the user stayed (dwellTime, as shown).
 */

@DatabaseTable(tableName = "tb_user_path_address")
public class UserPathAddressDB implements Serializable {
    private static final long serialVersionUID = -581131893176127702L;

    @DatabaseField(generatedId = true)
    private Integer id;

    /**
     * User name.
     */
    @DatabaseField
    private String cName;

    @DatabaseField
    private Double longitude;

    @DatabaseField
    private Double latitude;

    @DatabaseField
    private String address;

    @DatabaseField
    private String dwellTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDwellTime() {
        return dwellTime;
    }

    public void setDwellTime(String dwellTime) {
        this.dwellTime = dwellTime;
    }
}
