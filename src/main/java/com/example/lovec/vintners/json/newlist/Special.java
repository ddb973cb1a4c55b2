/*
 * Serializable category record with the same kind of settings as Childen, but with Integer ids and
 * counters, a viewSum total, and a list of Childen sub-categories. Every field is boxed and starts
 * null, so unboxing one that was never set throws a NullPointerException. Because the class is
 * Serializable, a whole record, including its Childen list, can be passed in a Bundle or Intent.
 */
package com.example.lovec.vintners.json.newlist;

import java.io.Serializable;
import java.util.ArrayList;

public class Special implements Serializable {

    Boolean notinheritedblock;//在继承授权时排除
    String articleprimaltplname;//文档模版路径
    Integer displayorder;//排序
    String description; //简介/摘要
    String url; //栏目链接地址
    String keyword;//关键词
    Integer maxpages;//最大浏览页数
    /**
     * A view total with no matching comment; it is null until set, so use it with care in sums.
     */
    Integer viewSum;
    /**
     * These ids are Integer while Childen uses Long, and Long.equals(Integer) is always false; to
     * match a Special catid against a Childen upid, compare longValue() results, for example 5L ==
     * 5.
     */
    Integer catid;//栏目id
    Integer upid;//栏目父id
    String catname;//栏目名称
    /**
     * Integer count; null means it was never set, which is not the same as 0.
     */
    Integer articles;//文档数量
    Boolean allowcomment;//是否允许评论
    Boolean notinheritedarticle;//在继承权限中排除
    Integer uid;//栏目创建者ID
    String username;//栏目创建者名
    /**
     * Long here, while most of the other numbers in this class are Integer; read it as a Long.
     */
    Long dateline;//时间
    Boolean closed;//是否关闭
    Boolean shownav;//是否显示菜单
    String seotitle;
    String primaltplname;//首页模版路径
    Boolean disallowpublish;//禁止投稿
    String foldername;//HTML存放目录
    /**
     * Together with maxpages this limits paging; for example, 15 per page with 4 pages gives at
     * most 60 items.
     */
    Integer perpage;//分页大小
    Boolean noantitheft;//防盗链接
    Long lastpublish;//最近更新时间
    /**
     * The list of sub-categories, using the Childen tree type, so each entry can have children of
     * its own.
     */
    ArrayList<Childen> childen;

    /**
     * Returns the stored list rather than a copy; changes made through it change this record.
     */
    public ArrayList<Childen> getChilden() {
        return childen;
    }

    public void setChilden(ArrayList<Childen> childen) {
        this.childen = childen;
    }

    public Integer getViewSum() {
        return viewSum;
    }

    public void setViewSum(Integer viewSum) {
        this.viewSum = viewSum;
    }

    public Integer getCatid() {
        return catid;
    }

    public void setCatid(Integer catid) {
        this.catid = catid;
    }

    public Integer getUpid() {
        return upid;
    }

    public void setUpid(Integer upid) {
        this.upid = upid;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public Integer getArticles() {
        return articles;
    }

    public void setArticles(Integer articles) {
        this.articles = articles;
    }

    public Boolean getAllowcomment() {
        return allowcomment;
    }

    public void setAllowcomment(Boolean allowcomment) {
        this.allowcomment = allowcomment;
    }

    public Integer getDisplayorder() {
        return displayorder;
    }

    public void setDisplayorder(Integer displayorder) {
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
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

    public Integer getPerpage() {
        return perpage;
    }

    public void setPerpage(Integer perpage) {
        this.perpage = perpage;
    }

    public Integer getMaxpages() {
        return maxpages;
    }

    public void setMaxpages(Integer maxpages) {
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
}
