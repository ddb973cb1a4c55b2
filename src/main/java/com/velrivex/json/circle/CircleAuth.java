package com.velrivex.json.circle;

import com.example.lovec.vintners.json.Result;

import java.io.Serializable;

/**
 * Extends the vintners Result, not com.velrivex.json.Result as Circle does.
 */
public class CircleAuth extends Result<AuthBusinessCard> implements Serializable{
}
