/*
 * Plain holder of a tag's integer type and string value, read and written through getters and
 * setters.
 */
package com.solnevan.MyView;

/**
 * 生成自动适应tag标签属性类
 */
public class TagEntity {
	private int TagType;
	private String TagValue;
	public int getTagType() {
		return TagType;
	}
	public void setTagType(int tagType) {
		TagType = tagType;
	}
	public String getTagValue() {
		return TagValue;
	}
	public void setTagValue(String tagValue) {
		TagValue = tagValue;
	}
}
