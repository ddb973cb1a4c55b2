/*
 * Concrete serializable Result from another package than Circle's, bound to ViewCount.
 */
package com.velrivex.json.count;

import com.example.lovec.vintners.json.Result;

import java.io.Serializable;

public class Count  extends Result<ViewCount> implements Serializable{

}
