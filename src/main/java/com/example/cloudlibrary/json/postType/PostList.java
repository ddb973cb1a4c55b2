/*
 * Binds the generic Result base to a single PostListContent payload.
 */
package com.example.cloudlibrary.json.postType;

import com.example.base_library.Result;

public class PostList extends Result<PostListContent> {
}
