/*
 * Fixed set of form field types, each pairing a display name, a type code and a short hint.
 * Because the constructor is private, other classes use only these shared instances. The type code
 * is what CenterManager compares with a field's saved type, what FieldsBean is built from, and
 * what TypeOnlyOne checks as "Geography" or "Area".
 */
package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_b_selectmodel.activitycreateform.activitycreateformitem.activityselectitemfield.typeitem;

public class TypeBean {

    private TypeBean(String name, String type, String placeholder) {
        this.name = name;
        this.type = type;
        this.placeholder = placeholder;
    }

    /**
     * 单行文本
     */
    public static TypeBean Single = new TypeBean("单行文本", "Single", "只能输入一行，适合文字少的内容");
    /**
     * 日期
     */
    public static TypeBean Date = new TypeBean("日期", "Date",  "选择单个日期时间");




    public static TypeBean DateRange = new TypeBean("日期组","DateRange", "选择时间区间");
    public static TypeBean Area = new TypeBean("选择地区","Area", "选择地区");


    /**
     * 多行文本框
     */
    public static TypeBean Multi = new TypeBean("多行文本框","Multi", "可以输入多行文本");
    /**
     * 富文本框
     */
    public static TypeBean Rich = new TypeBean("富文本框", "Rich", "可以输入多行文本");

    public static TypeBean Number = new TypeBean("数字", "Number", "只能输入数字,不如:金额、数量");
    public static TypeBean Geography = new TypeBean("地理位置","Geography", "可选择在地图上的位置");
    public static TypeBean SingleChoose = new TypeBean("单选框","SingleChoose", "可以定义多个选择项，单只能选择一项");
    public static TypeBean Choose = new TypeBean("多选框","Choose", "可定义多个选项，可以选择多项");
    public static TypeBean Image = new TypeBean("图片","Image", "可定义多个选项，可以选择多项");
    public static TypeBean Customer = new TypeBean("客户","Customer", "客户选择");

    /**
     * Display name shown as the option's title.
     */
    public String name;
    /**
     * Type code passed to FieldsBean and compared with a saved field's type.
     */
    public String type;
    /**
     * Hint text shown under the name.
     */
    public String placeholder;


}
