/*
 * Fixes Result to Replyresumelist and marks the subclass Serializable, adding nothing else.
 */
package com.example.lovec.vintners.json.replyresumelist;

import com.example.lovec.vintners.json.Result;

import java.io.Serializable;

public class Replyresumelists extends Result<Replyresumelist> implements Serializable{
}
