/*
 * Serializable node in a category tree: each node holds its own id, a parent id and a list of
 * child nodes of the same type, plus category settings and metadata with matching getters and
 * setters. Every field is boxed (Long, Boolean, String), so a value that is never set stays null
 * instead of 0 or false, and unboxing it in arithmetic or a condition throws a
 * NullPointerException. Because the class is Serializable and ArrayList is too, a whole subtree
 * can be put into a Bundle or Intent in one call.
 */
package com.example.lovec.vintners.json.newlist;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * pc移动栏目
 */
public class Childen implements Serializable{
    /**
     * Compare these Long ids with equals rather than ==, because boxed values outside the small
     * cached range, for example 1000, are separate objects and == is false for them.
     */
    Long catid;//栏目id
    Long upid;//栏目父id
    /**
     * A recursive list of sub-nodes; at a leaf it may be null or empty, and nothing here limits
     * depth, so a walk over the tree must handle both cases.
     */
    ArrayList<Childen> childen;

    public Long getCatid() {
        return catid;
    }

    public void setCatid(Long catid) {
        this.catid = catid;
    }

    public Long getUpid() {
        return upid;
    }

    public void setUpid(Long upid) {
        this.upid = upid;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it change this
     * node.
     */
    public ArrayList<Childen> getChilden() {
        return childen;
    }

    public void setChilden(ArrayList<Childen> childen) {
        this.childen = childen;
    }

    /**
     * These fields are declared after the tree accessors; each Boolean flag has three states:
     * true, false, or null when unset.
     */
    String catname;//栏目名称
    Long articles;//文档数量
    Boolean allowcomment;//是否允许评论
    Long displayorder;//排序
    Boolean notinheritedarticle;//在继承权限中排除
    Boolean notinheritedblock;//在继承授权时排除
    String domain;//个性域名
    String url;//栏目链接地址
    Long uid;
    String username;
    /**
     * dateline and lastpublish are raw Long timestamps, and nothing here fixes their unit.
     */
    Long dateline;//时间
    Boolean closed;//是否关闭
    Boolean shownav;//是否显示菜单
    String description;//简介/摘要
    String seotitle;
    String keyword;
    String primaltplname;//首页模板路径
    String articleprimaltplname;//文档模板路径
    Boolean disallowpublish;//禁止投稿
    String foldername;//HTML存放目录
    /**
     * This is a Long rather than a Boolean, so it can hold values other than 0 and 1.
     */
    Long notshowarticlesummay;//是否不按区块设置显示摘要
    /**
     * perpage and maxpages together limit paging; for example, 20 per page with 10 pages gives at
     * most 200 items.
     */
    Long perpage;//分页大小
    Long maxpages;//最大浏览页数
    Boolean noantitheft;//图集是否需要防盗链接
    Long lastpublish;//最近更新时间
    Boolean topic;//是否允许发表主题

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public Long getArticles() {
        return articles;
    }

    public void setArticles(Long articles) {
        this.articles = articles;
    }

    public Boolean getAllowcomment() {
        return allowcomment;
    }

    public void setAllowcomment(Boolean allowcomment) {
        this.allowcomment = allowcomment;
    }

    public Long getDisplayorder() {
        return displayorder;
    }

    public void setDisplayorder(Long displayorder) {
        this.displayorder = displayorder;
    }

    public Boolean getNotinheritedarticle() {
        return notinheritedarticle;
    }

    public void setNotinheritedarticle(Boolean notinheritedarticle) {
        this.notinheritedarticle = notinheritedarticle;
    }

    public Boolean getNotinheritedblock() {
        return notinheritedblock;
    }

    public void setNotinheritedblock(Boolean notinheritedblock) {
        this.notinheritedblock = notinheritedblock;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Long getDateline() {
        return dateline;
    }

    public void setDateline(Long dateline) {
        this.dateline = dateline;
    }

    public Boolean getClosed() {
        return closed;
    }

    public void setClosed(Boolean closed) {
        this.closed = closed;
    }

    public Boolean getShownav() {
        return shownav;
    }

    public void setShownav(Boolean shownav) {
        this.shownav = shownav;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSeotitle() {
        return seotitle;
    }

    public void setSeotitle(String seotitle) {
        this.seotitle = seotitle;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getPrimaltplname() {
        return primaltplname;
    }

    public void setPrimaltplname(String primaltplname) {
        this.primaltplname = primaltplname;
    }

    public String getArticleprimaltplname() {
        return articleprimaltplname;
    }

    public void setArticleprimaltplname(String articleprimaltplname) {
        this.articleprimaltplname = articleprimaltplname;
    }

    public Boolean getDisallowpublish() {
        return disallowpublish;
    }

    public void setDisallowpublish(Boolean disallowpublish) {
        this.disallowpublish = disallowpublish;
    }

    public String getFoldername() {
        return foldername;
    }

    public void setFoldername(String foldername) {
        this.foldername = foldername;
    }

    public Long getNotshowarticlesummay() {
        return notshowarticlesummay;
    }

    public void setNotshowarticlesummay(Long notshowarticlesummay) {
        this.notshowarticlesummay = notshowarticlesummay;
    }

    public Long getPerpage() {
        return perpage;
    }

    public void setPerpage(Long perpage) {
        this.perpage = perpage;
    }

    public Long getMaxpages() {
        return maxpages;
    }

    public void setMaxpages(Long maxpages) {
        this.maxpages = maxpages;
    }

    public Boolean getNoantitheft() {
        return noantitheft;
    }

    public void setNoantitheft(Boolean noantitheft) {
        this.noantitheft = noantitheft;
    }

    public Long getLastpublish() {
        return lastpublish;
    }

    public void setLastpublish(Long lastpublish) {
        this.lastpublish = lastpublish;
    }

    public Boolean getTopic() {
        return topic;
    }

    public void setTopic(Boolean topic) {
        this.topic = topic;
    }


}
