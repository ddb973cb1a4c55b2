/*
 * Callback interface receiving a tag's position and its string value.
 */
package com.solnevan.MyView;

/**
 *tag 监听接口
 */
public interface TagListener{
	public void TagClik(int position,String value);
}
