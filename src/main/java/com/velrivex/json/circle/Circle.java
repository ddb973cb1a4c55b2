/*
 * Concrete serializable Result bound to CircleContent; GetCircleData parses replies into it with
 * Gson.
 */
package com.velrivex.json.circle;

import com.velrivex.json.Result;

import java.io.Serializable;

public class Circle extends Result<CircleContent> implements Serializable{
}
