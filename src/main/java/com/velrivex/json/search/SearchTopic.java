/*
 * Concrete serializable Result bound to SearchTopicContent as its type argument.
 */
package com.velrivex.json.search;

import com.example.lovec.vintners.json.Result;

import java.io.Serializable;

public class SearchTopic extends Result<SearchTopicContent> implements Serializable{
}
