package com.example.base_library.sql;

import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 应用列表
 */

@DatabaseTable(tableName = "tb_application_list")
public class ApplicationListDB implements Serializable {

}
