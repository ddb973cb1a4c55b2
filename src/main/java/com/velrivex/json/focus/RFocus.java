/*
 * Concrete serializable Result, bound to Focus as its type argument.
 */
package com.velrivex.json.focus;

import com.example.lovec.vintners.json.Result;

import java.io.Serializable;

public class RFocus extends Result<Focus> implements Serializable{
}
