/*
 * Keeps the one cached Authority and derives company and staff identifiers from its content.
 * GetEmployeeInformation fills the cache through setAuthority and reads getAuthority to decide
 * whether a request is needed. The three derived getters walk the nested content and return an
 * empty string when a needed level is missing.
 */
package com.example.base_library.authority.authent;

import com.example.base_library.authority.authent.authority.Authority;

/**
 * 设置单例模型（账号权限）
 */

public class AuthorityBean {/**
 * 需要注意的是：使用内部静态类中静态对象生成单例对象模式中，应该将构造方法设置为私有
 */
private AuthorityBean() {

}

    private static class SingletonHolder {
        /**
         * 生成单例对象
         */
        private static AuthorityBean instance = new AuthorityBean();
    }

    public static AuthorityBean getInstance() {
        return SingletonHolder.instance;
    }

    protected void method() {
        System.out.println("AuthorityBean");
    }
    /**
     * Null until setAuthority is called; while it is null, GetEmployeeInformation fetches instead
     * of using the cache.
     */
    private Authority authority;

    public Authority getAuthority() {
        return authority;
    }

    public void setAuthority(Authority authority) {
        this.authority = authority;
    }

    /**
     * 获取company_uuid
     */
    public String getCompany_uuid() {
        String cUuid = "";
        Authority authority = getAuthority();
        // Company data takes precedence: when a company is present its UUID is used even if an
        // employee is also set. Otherwise the employee's company_uuid is used, which may itself be
        // null and is returned as is.
        if (authority != null && authority.getContent() != null) {
            if (authority.getContent().getCompany() != null) {
                cUuid = authority.getContent().getCompany().getCompanyUUID();
            } else if (authority.getContent().getEmployee() != null) {
                cUuid = authority.getContent().getEmployee().getCompany_uuid();
            }
        }
        return cUuid;
    }

    /**
     * 获取company_name
     */
    public String getCompany_name() {
        String cNmae = "";
        Authority authority = getAuthority();
        if (authority != null && authority.getContent() != null) {
            // Uses the same precedence as getCompany_uuid, but the employee fallback also needs
            // company_info, or the empty default stays.
            if (authority.getContent().getCompany() != null) {
                cNmae = authority.getContent().getCompany().getOperName();
            } else if (authority.getContent().getEmployee() != null && authority.getContent().
                    getEmployee().getCompany_info() != null) {
                cNmae = authority.getContent().getEmployee().getCompany_info().getCompany_name();
            }
        }
        return cNmae;
    }

    /**
     * 员工编号 staff_uuid
     */
    public String getCompany_staff_uuid() {
        String sUuid = "";
        Authority authority = getAuthority();
        if (authority != null && authority.getContent() != null && authority.getContent().
                getEmployee() != null) {
            // getStaff_uuid turns null into an empty string, so this method never returns null.
            sUuid = authority.getContent().getEmployee().getStaff_uuid();
        }
        return sUuid;
    }

}
