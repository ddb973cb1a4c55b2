package com.example.lovec.vintners.json.forumdetailed;

import java.io.Serializable;

/**
 * One post of a thread (the first is the thread itself): author, time (seconds, as text), the
 * message as HTML and as text, its like count, whether the signed-in user liked it (agree), and
 * the thread it belongs to.
 */
public class ForumDetailedContents implements Serializable {
    Integer pid;
    Integer tid;
    String author;
    Integer authorid;
    String dateline;
    String htmlMessage;
    String text;
    Boolean agree;
    Boolean first;
    HotreplyNumber hotreplyNumber;
    Thread thread;

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public Integer getTid() {
        return tid;
    }

    public void setTid(Integer tid) {
        this.tid = tid;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Integer getAuthorid() {
        return authorid;
    }

    public void setAuthorid(Integer authorid) {
        this.authorid = authorid;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getHtmlMessage() {
        return htmlMessage;
    }

    public void setHtmlMessage(String htmlMessage) {
        this.htmlMessage = htmlMessage;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Boolean getAgree() {
        return agree != null && agree;
    }

    public void setAgree(Boolean agree) {
        this.agree = agree;
    }

    public Boolean getFirst() {
        return first;
    }

    public void setFirst(Boolean first) {
        this.first = first;
    }

    public HotreplyNumber getHotreplyNumber() {
        return hotreplyNumber;
    }

    public void setHotreplyNumber(HotreplyNumber hotreplyNumber) {
        this.hotreplyNumber = hotreplyNumber;
    }

    public Thread getThread() {
        return thread;
    }

    public void setThread(Thread thread) {
        this.thread = thread;
    }

    /**
     * The post's like count.
     */
    public static class HotreplyNumber implements Serializable {
        Integer support;

        public Integer getSupport() {
            return support == null ? 0 : support;
        }

        public void setSupport(Integer support) {
            this.support = support;
        }
    }

    /**
     * The thread a post belongs to: its id, subject, section and author.
     */
    public static class Thread implements Serializable {
        Integer tid;
        Integer fid;
        String subject;
        String author;
        Integer authorid;

        public Integer getTid() {
            return tid;
        }

        public void setTid(Integer tid) {
            this.tid = tid;
        }

        public Integer getFid() {
            return fid;
        }

        public void setFid(Integer fid) {
            this.fid = fid;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public Integer getAuthorid() {
            return authorid;
        }

        public void setAuthorid(Integer authorid) {
            this.authorid = authorid;
        }
    }
}
