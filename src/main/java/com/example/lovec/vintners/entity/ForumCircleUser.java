package com.example.lovec.vintners.entity;

import java.io.Serializable;

/**
 * 推荐的用户 (FxRestClient.getRecommendCircle): name and time of registration.
 */
public class ForumCircleUser implements Serializable {
    private String username;
    private String createTime;

    public String getUsername() {
        return username;
    }

    public String getCreateTime() {
        return createTime;
    }
}
