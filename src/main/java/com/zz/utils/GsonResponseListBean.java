/*
 * Holder for a JSON response whose payload is a list, alongside its error code and message; it has
 * no setters, so fields come from reflection-based parsing.
 */
package com.zz.utils;

import java.util.ArrayList;
import java.util.List;

public class GsonResponseListBean<T> {
	private List<T> content;
	private String errCode;
	private String msg;

	/**
	 * A missing or null list is replaced by an empty one that is kept, so callers never get null.
	 */
	public List<T> getDataList() {
		if (content == null)
			content = new ArrayList<T>();
		return content;
	}

	public String getMessage() {
		return msg;
	}

	public String getErrCode() {
		return errCode;
	}
}
