package com.example.oa.activtiyvips;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the company's WeChat VIP members (api/weixin/members/vips.json).
 */
public class VipListBean {
    private List<ContentBean> content;
    private boolean last;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * True on the last page.
     */
    public boolean isLast() {
        return last;
    }

    public static class ContentBean implements Serializable {
        private String openid;
        private String nickname;
        private String headimgurl;
        /**
         * "1" male, "2" female.
         */
        private String sex;
        private String province;
        private String city;

        public String getOpenid() {
            return openid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getSex() {
            return sex;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }
    }
}
