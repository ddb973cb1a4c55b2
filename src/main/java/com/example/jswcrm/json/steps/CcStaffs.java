/*
 * Two public String fields, set directly; both null until assigned.
 */
package com.example.jswcrm.json.steps;

public class CcStaffs {
    public String type;// 类型
    public String account;// 账号
}
