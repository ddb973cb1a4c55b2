package com.velrivex.json.column;

import com.velrivex.json.Result;

import java.io.Serializable;

/**
 * Response wrapper whose payload is a ColumnContent, using com.velrivex.json.Result.
 */
public class Column extends Result<ColumnContent> implements Serializable{
}
