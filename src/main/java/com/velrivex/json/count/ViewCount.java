/*
 * Mutable holder of viewcount and isfollow; both are boxed types, so either can be null when a
 * reply leaves it out.
 */
package com.velrivex.json.count;

public class ViewCount {
    Long viewcount;
    Integer isfollow;

    public Long getViewcount() {
        return viewcount;
    }

    public void setViewcount(Long viewcount) {
        this.viewcount = viewcount;
    }

    public Integer getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(Integer isfollow) {
        this.isfollow = isfollow;
    }
}
