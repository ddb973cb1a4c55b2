package com.example.base_library.sql;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Sales channel of the company (from the channel list), stored locally so that lists can show a
 * channel's name for the channelEnName code their records carry.
 */

@DatabaseTable(tableName = "tb_channel")
public class ChannelContent implements Serializable {
    private static final long serialVersionUID = -1793016114696759049L;

    /**
     * Channel code; the row key.
     */
    @DatabaseField(id = true)
    private String channelEnName;

    /**
     * Channel name as shown.
     */
    @DatabaseField
    private String name;

    /**
     * Selection state in the channel pickers; not stored. Starts false (Gson keeps the
     * initialiser), so pickers can test it without a null check.
     */
    private Boolean select = false;

    public String getChannelEnName() {
        return channelEnName;
    }

    public void setChannelEnName(String channelEnName) {
        this.channelEnName = channelEnName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }
}
