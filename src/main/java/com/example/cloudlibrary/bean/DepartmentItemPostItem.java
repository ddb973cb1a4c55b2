/*
 * Holds one staff assignment row: the chosen department, post and optional post code, plus a type
 * flag that defaults to 1 and an automatic flag. It is Serializable and is sent as-is in the posts
 * list built by the add-staff form.
 */
package com.example.cloudlibrary.bean;

import com.example.cloudlibrary.json.department.DepartmentItem;
import com.example.cloudlibrary.json.postType.PostCodeItem;
import com.example.cloudlibrary.json.postType.PostListItem;

import java.io.Serializable;

public class DepartmentItemPostItem implements Serializable{
    PostCodeItem postNo;//岗位编码
    String type = "1";//岗位编码标识
    /**
     * Returns true while automatic is null. Once setAutomatic stores a non-null value, whether
     * true or false, it returns false.
     */
    public Boolean isAutomatic(){
        return automatic == null;
    }
    public void setAutomatic(Boolean automatic) {
        this.automatic = automatic;
    }
    Boolean automatic;//是否选中自动编码
    public PostCodeItem getPostNo() {
        return postNo;
    }
    public void setPostNo(PostCodeItem postNo) {
        this.postNo = postNo;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public int getPostId() {
        return postId;
    }
    public void setPostId(int postId) {
        this.postId = postId;
    }
    public int getOfficeId() {
        return officeId;
    }
    public void setOfficeId(int officeId) {
        this.officeId = officeId;
    }
    /**
     * postId and officeId are stored separately from post and office and are not filled from them
     * here.
     */
    int postId;//岗位id
    int officeId;//部门id
    public DepartmentItem getOffice() {
        return office;
    }
    public void setOffice(DepartmentItem office) {
        this.office = office;
    }
    public PostListItem getPost() {
        return post;
    }
    public void setPost(PostListItem post) {
        this.post = post;
    }
    DepartmentItem office;// 部门
    PostListItem post;// 岗位
}
