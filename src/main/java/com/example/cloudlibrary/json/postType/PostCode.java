/*
 * Binds the generic Result base to a single PostCodeContent payload.
 */
package com.example.cloudlibrary.json.postType;

import com.example.base_library.Result;

public class PostCode extends Result<PostCodeContent> {
}
