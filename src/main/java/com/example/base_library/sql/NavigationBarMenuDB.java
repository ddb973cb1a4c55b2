package com.example.base_library.sql;

import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 底部工具菜单栏
 */

@DatabaseTable(tableName = "tb_navigation_bar_menu")
public class NavigationBarMenuDB implements Serializable {

}
