/*
 * Typed response wrapper whose Result payload is post management content.
 */
package com.example.cloudlibrary.json.management;

import com.example.base_library.Result;

public class Posts extends Result<PostsManagementContent>{

}
