/*
 * Binds the generic Result wrapper to a list of PostContent entries.
 */
package com.example.jswcrm.json.post;

import com.example.jswcrm.json.Result;

import java.io.Serializable;
import java.util.ArrayList;

public class Post extends Result<ArrayList<PostContent>> implements Serializable {
}
