/*
 * One office entry of an employee, pairing a post with a department and carrying the post code as
 * text; it is bound from JSON through its setters, and any absent key is left null.
 */
package com.example.base_library.authority.authent.authority;

import java.io.Serializable;

public class AuthorityContentEmployeeOffice implements Serializable {
    private final static long serialVersionUID = 1596499197290883408L;
    /**
     * Declared as Object with a numeric sample, so check its runtime type before using it as a
     * number.
     */
    private Object charge;//": 0,
    private AuthorityContentEmployeeOfficePost post;//": {
    private String post_code;//": "10111",
    private AuthorityContentEmployeeOfficeDepartment department;//": {

    public Object getCharge() {
        return charge;
    }

    public void setCharge(Object charge) {
        this.charge = charge;
    }

    public AuthorityContentEmployeeOfficePost getPost() {
        return post;
    }

    public void setPost(AuthorityContentEmployeeOfficePost post) {
        this.post = post;
    }

    public String getPost_code() {
        return post_code;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
    }

    public AuthorityContentEmployeeOfficeDepartment getDepartment() {
        return department;
    }

    public void setDepartment(AuthorityContentEmployeeOfficeDepartment department) {
        this.department = department;
    }
}
