package com.example.lovec.vintners.json.post;

/**
 * Payload of a PostResult answer. Nothing in the app reads its fields, so it holds none.
 */
public class PostContent {
}
