package com.example.lovec.vintners.entity;

//招聘搜索属性
public class RecruitSearchAttribute {
    String name;//职位名称
    String id;  //职位id

    public RecruitSearchAttribute(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
