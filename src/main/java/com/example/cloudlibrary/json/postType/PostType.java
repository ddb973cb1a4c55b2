/*
 * Binds the generic Result base to a List of PostTypeContentContent entries.
 */
package com.example.cloudlibrary.json.postType;

import com.example.base_library.Result;

import java.util.List;

public class PostType extends Result<List<PostTypeContentContent>> {
}
