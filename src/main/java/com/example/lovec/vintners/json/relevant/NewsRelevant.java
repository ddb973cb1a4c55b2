package com.example.lovec.vintners.json.relevant;

import com.example.lovec.vintners.json.Result;
import com.example.lovec.vintners.json.newlist.NewsPageListPageContent;

import java.util.ArrayList;

/**
 * Result envelope of the articles related to one article (GET /api/news/{id}/relate).
 */
public class NewsRelevant extends Result<ArrayList<NewsPageListPageContent>> {
}
