package com.example.lovec.vintners.json.newsdetails;

import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.newlist.NewsPageListPageContent;

import java.io.Serializable;

/**
 * Result envelope of one news article (GET /api/news/{id}). Signed in, fav tells whether the user
 * has collected the article.
 */
public class NewsDateils extends Result<NewsDateils.Article> {

    /**
     * The article: id, title, author, time, summary, picture, its category and counts.
     */
    public static class Article implements Serializable {
        Integer aid;
        String title;
        String username;
        Long dateline;
        String summary;
        String pic;
        String url;
        NewsDateilsCategory category;
        NewsPageListPageContent.ArticleCount articleCount;
        Boolean fav;

        public Integer getAid() {
            return aid;
        }

        public void setAid(Integer aid) {
            this.aid = aid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public NewsDateilsCategory getCategory() {
            return category;
        }

        public void setCategory(NewsDateilsCategory category) {
            this.category = category;
        }

        public NewsPageListPageContent.ArticleCount getArticleCount() {
            return articleCount;
        }

        public void setArticleCount(NewsPageListPageContent.ArticleCount articleCount) {
            this.articleCount = articleCount;
        }

        public Boolean getFav() {
            return fav;
        }

        public void setFav(Boolean fav) {
            this.fav = fav;
        }
    }
}
