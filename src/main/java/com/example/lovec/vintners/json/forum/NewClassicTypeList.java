package com.example.lovec.vintners.json.forum;

import com.example.lovec.vintners.json.Result;

import java.util.List;

/**
 * Result envelope of the news channel list (GET /api/news/type): every channel with its sub-menu.
 */
public class NewClassicTypeList extends Result<List<NewsClassicType>> {
}
