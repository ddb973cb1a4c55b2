/*
 * Pins the generic Result type to PostContent and adds no members.
 */
package com.example.lovec.vintners.json.post;

import com.example.lovec.vintners.json.Result;

public class PostResult extends Result<PostContent>{
}
