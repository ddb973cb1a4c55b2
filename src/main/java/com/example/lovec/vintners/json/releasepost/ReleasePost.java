package com.example.lovec.vintners.json.releasepost;

import com.example.lovec.vintners.json.Result;

/**
 * Result envelope of one page of the threads I have published.
 */
public class ReleasePost extends Result<ReleasePostContent> {
}
