package com.example.lovec.vintners.json.newlist;

import com.example.lovec.vintners.json.Result;

/**
 * Result envelope of one channel's news list: the banner (top) items and one page of articles.
 */
public class NewsPageList extends Result<NewsPageListContent> {
}
