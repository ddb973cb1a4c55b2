/*
 * Holds one category record as 27 mutable properties, each a package-private field with a plain
 * getter and setter and no logic linking one property to another. Every field uses a wrapper type
 * (Integer, Boolean, Long or String), so each property starts as null and stays null until its
 * setter runs. Implementing Serializable lets a whole instance be written through Java object
 * streams, since each field type is itself serializable.
 */
package com.example.lovec.vintners.json.newsdetails;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class
 * structure; adding, removing or retyping a field changes that value, and instances serialized
 * earlier then fail to read back with InvalidClassException.
 */
public class NewsDateilsCategory implements Serializable{
    /**
     * Fields have package access, so other classes in this package can read or write them directly
     * and skip the setters; neither path validates or copies the value.
     */
    Integer catid;
    Integer upid;
    String catname;
    Integer articles;
    /**
     * Boolean wrapper properties are exposed through getX methods, not isX, because the JavaBeans
     * convention accepts the is prefix only for primitive boolean.
     */
    Boolean allowcomment;
    Integer displayorder;
    Boolean notinheritedarticle;
    Boolean notinheritedblock;
    String domain;
    String url;
    Integer uid;
    String username;
    /**
     * Held as Long rather than Integer, so values beyond the 32-bit int range fit; lastpublish
     * uses the same type.
     */
    Long dateline;
    Boolean closed;
    Boolean shownav;
    String description;
    String seotitle;
    String keyword;
    String primaltplname;
    String articleprimaltplname;
    Boolean disallowpublish;
    String foldername;
    /**
     * Typed as String while the flags around it are Boolean, so its contents are plain text and
     * nothing converts them; the accessors keep the field's spelling, getNotshowarticlesummay.
     */
    String notshowarticlesummay;
    /**
     * perpage and maxpages have no bounds checked here; zero, negative or null values are stored
     * unchanged.
     */
    Integer perpage;
    Integer maxpages;
    Boolean noantitheft;
    Long lastpublish;

    public Integer getCatid() {
        // Returns the stored reference, which may be null; assigning the result to an int unboxes
        // it and throws NullPointerException when the property was never set.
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
        // Can return null as well as true or false; a test such as if (getAllowcomment()) unboxes
        // and throws NullPointerException on null, while Boolean.TRUE.equals(getAllowcomment())
        // treats null as false.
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

    public String getNotshowarticlesummay() {
        return notshowarticlesummay;
    }

    public void setNotshowarticlesummay(String notshowarticlesummay) {
        this.notshowarticlesummay = notshowarticlesummay;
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
        // Like every setter here, accepts null and stores it, which puts the property back into
        // its unset state.
        this.lastpublish = lastpublish;
    }

}
