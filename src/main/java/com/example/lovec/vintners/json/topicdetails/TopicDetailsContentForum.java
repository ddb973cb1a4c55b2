/*
 * Holds one forum record as 50 mutable properties, each a package-private field with a getter and
 * setter and no logic between them. Unlike the wrapper-typed TopicDetailsContentCoverPic beside
 * it, every number here is a primitive int and every flag a primitive boolean. An unset number
 * therefore reads as 0 and an unset flag as false, never null. Only the six String properties,
 * type, name, lastpost, domain, summary and icon, can be null.
 */
package com.example.lovec.vintners.json.topicdetails;

/**
 * Does not implement Serializable, so an instance cannot go through Java object streams, and a
 * Serializable object holding one in a non-transient field fails with NotSerializableException.
 */
public class TopicDetailsContentForum {

    /**
     * fid and fup are plain ints, so a missing value reads as 0 and cannot be told apart from a
     * real 0.
     */
    int fid;
    int fup;
    String type;
    String name;
    /**
     * Primitive boolean flags use isX accessors, which JavaBeans accepts only for primitive
     * boolean; if a flag became Boolean, bean tools would look for getX instead.
     */
    boolean status;
    int displayorder;
    int styleid;
    /**
     * Counters such as threads, posts, todayposts and yesterdayposts are limited to the int range,
     * at most 2147483647, and arithmetic on them wraps past that value; nothing checks sign or
     * range.
     */
    int threads;
    int posts;
    int todayposts;
    int yesterdayposts;
    int rank;
    int oldrank;
    /**
     * lastpost is kept as a raw String with no parsing, so its format is whatever the caller
     * stored.
     */
    String lastpost;
    String domain;
    boolean allowsmilies;
    boolean allowhtml;
    boolean allowbbcode;
    boolean allowimgcode;
    boolean allowmediacode;
    boolean allowanonymous;
    /**
     * allowpostspecial is an int, unlike the boolean allow flags around it, so it can hold any
     * integer rather than just two states.
     */
    int allowpostspecial;
    boolean allowspecialonly;
    boolean allowappend;
    boolean alloweditrules;
    boolean allowfeed;
    boolean allowside;
    boolean recyclebin;
    boolean modnewposts;
    boolean jammer;
    boolean disablewatermark;
    boolean inheritedmod;
    /**
     * autoclose, forumcolumns and catforumcolumns accept any int, zero and negatives included; a
     * caller that divides by forumcolumns must guard against zero itself.
     */
    int autoclose;
    int forumcolumns;
    int catforumcolumns;
    boolean threadcaches;
    boolean alloweditpost;
    boolean simple;
    boolean modworks;
    boolean allowglobalstick;
    int level;
    int commoncredits;
    boolean archive;
    int recommend;
    int favtimes;
    int sharetimes;
    boolean disablethumb;
    boolean disablecollect;
    String summary;
    String icon;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getFup() {
        return fup;
    }

    public void setFup(int fup) {
        this.fup = fup;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        // Returns null when setName was never called or was given null, and string operations on
        // that result throw NullPointerException.
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isStatus() {
        // Returns false both when status was set to false and when it was never set, since a
        // primitive boolean field starts at false.
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getDisplayorder() {
        return displayorder;
    }

    public void setDisplayorder(int displayorder) {
        this.displayorder = displayorder;
    }

    public int getStyleid() {
        return styleid;
    }

    public void setStyleid(int styleid) {
        this.styleid = styleid;
    }

    public int getThreads() {
        return threads;
    }

    public void setThreads(int threads) {
        this.threads = threads;
    }

    public int getPosts() {
        return posts;
    }

    public void setPosts(int posts) {
        this.posts = posts;
    }

    public int getTodayposts() {
        return todayposts;
    }

    public void setTodayposts(int todayposts) {
        this.todayposts = todayposts;
    }

    public int getYesterdayposts() {
        return yesterdayposts;
    }

    public void setYesterdayposts(int yesterdayposts) {
        this.yesterdayposts = yesterdayposts;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getOldrank() {
        return oldrank;
    }

    public void setOldrank(int oldrank) {
        this.oldrank = oldrank;
    }

    public String getLastpost() {
        return lastpost;
    }

    public void setLastpost(String lastpost) {
        this.lastpost = lastpost;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public boolean isAllowsmilies() {
        return allowsmilies;
    }

    public void setAllowsmilies(boolean allowsmilies) {
        this.allowsmilies = allowsmilies;
    }

    public boolean isAllowhtml() {
        return allowhtml;
    }

    public void setAllowhtml(boolean allowhtml) {
        this.allowhtml = allowhtml;
    }

    public boolean isAllowbbcode() {
        return allowbbcode;
    }

    public void setAllowbbcode(boolean allowbbcode) {
        this.allowbbcode = allowbbcode;
    }

    public boolean isAllowimgcode() {
        return allowimgcode;
    }

    public void setAllowimgcode(boolean allowimgcode) {
        this.allowimgcode = allowimgcode;
    }

    public boolean isAllowmediacode() {
        return allowmediacode;
    }

    public void setAllowmediacode(boolean allowmediacode) {
        this.allowmediacode = allowmediacode;
    }

    public boolean isAllowanonymous() {
        return allowanonymous;
    }

    public void setAllowanonymous(boolean allowanonymous) {
        this.allowanonymous = allowanonymous;
    }

    public int getAllowpostspecial() {
        return allowpostspecial;
    }

    public void setAllowpostspecial(int allowpostspecial) {
        // Stores the int unchanged; it is not mapped onto any fixed set of values.
        this.allowpostspecial = allowpostspecial;
    }

    public boolean isAllowspecialonly() {
        return allowspecialonly;
    }

    public void setAllowspecialonly(boolean allowspecialonly) {
        this.allowspecialonly = allowspecialonly;
    }

    public boolean isAllowappend() {
        return allowappend;
    }

    public void setAllowappend(boolean allowappend) {
        this.allowappend = allowappend;
    }

    public boolean isAlloweditrules() {
        return alloweditrules;
    }

    public void setAlloweditrules(boolean alloweditrules) {
        this.alloweditrules = alloweditrules;
    }

    public boolean isAllowfeed() {
        return allowfeed;
    }

    public void setAllowfeed(boolean allowfeed) {
        this.allowfeed = allowfeed;
    }

    public boolean isAllowside() {
        return allowside;
    }

    public void setAllowside(boolean allowside) {
        this.allowside = allowside;
    }

    public boolean isRecyclebin() {
        return recyclebin;
    }

    public void setRecyclebin(boolean recyclebin) {
        this.recyclebin = recyclebin;
    }

    public boolean isModnewposts() {
        return modnewposts;
    }

    public void setModnewposts(boolean modnewposts) {
        this.modnewposts = modnewposts;
    }

    public boolean isJammer() {
        return jammer;
    }

    public void setJammer(boolean jammer) {
        this.jammer = jammer;
    }

    public boolean isDisablewatermark() {
        return disablewatermark;
    }

    public void setDisablewatermark(boolean disablewatermark) {
        this.disablewatermark = disablewatermark;
    }

    public boolean isInheritedmod() {
        return inheritedmod;
    }

    public void setInheritedmod(boolean inheritedmod) {
        this.inheritedmod = inheritedmod;
    }

    public int getAutoclose() {
        return autoclose;
    }

    public void setAutoclose(int autoclose) {
        this.autoclose = autoclose;
    }

    public int getForumcolumns() {
        return forumcolumns;
    }

    public void setForumcolumns(int forumcolumns) {
        this.forumcolumns = forumcolumns;
    }

    public int getCatforumcolumns() {
        return catforumcolumns;
    }

    public void setCatforumcolumns(int catforumcolumns) {
        this.catforumcolumns = catforumcolumns;
    }

    public boolean isThreadcaches() {
        return threadcaches;
    }

    public void setThreadcaches(boolean threadcaches) {
        this.threadcaches = threadcaches;
    }

    public boolean isAlloweditpost() {
        return alloweditpost;
    }

    public void setAlloweditpost(boolean alloweditpost) {
        this.alloweditpost = alloweditpost;
    }

    public boolean isSimple() {
        return simple;
    }

    public void setSimple(boolean simple) {
        this.simple = simple;
    }

    public boolean isModworks() {
        return modworks;
    }

    public void setModworks(boolean modworks) {
        this.modworks = modworks;
    }

    public boolean isAllowglobalstick() {
        return allowglobalstick;
    }

    public void setAllowglobalstick(boolean allowglobalstick) {
        this.allowglobalstick = allowglobalstick;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        // level is stored as given, with no range enforced.
        this.level = level;
    }

    public int getCommoncredits() {
        return commoncredits;
    }

    public void setCommoncredits(int commoncredits) {
        this.commoncredits = commoncredits;
    }

    public boolean isArchive() {
        return archive;
    }

    public void setArchive(boolean archive) {
        this.archive = archive;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getFavtimes() {
        return favtimes;
    }

    public void setFavtimes(int favtimes) {
        this.favtimes = favtimes;
    }

    public int getSharetimes() {
        return sharetimes;
    }

    public void setSharetimes(int sharetimes) {
        this.sharetimes = sharetimes;
    }

    public boolean isDisablethumb() {
        return disablethumb;
    }

    public void setDisablethumb(boolean disablethumb) {
        this.disablethumb = disablethumb;
    }

    public boolean isDisablecollect() {
        return disablecollect;
    }

    public void setDisablecollect(boolean disablecollect) {
        this.disablecollect = disablecollect;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        // Accepts null and stores it, so a String property can be put back to unset; int and
        // boolean properties can only be reset to 0 or false.
        this.summary = summary;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        // Last setter of the record; like the others, it does not coordinate with any other
        // property.
        this.icon = icon;
    }
}
