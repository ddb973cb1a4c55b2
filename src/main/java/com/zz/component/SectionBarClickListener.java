/*
 * Callback for a section bar click, reporting which side was clicked and its text.
 */
package com.zz.component;

public interface SectionBarClickListener {
	void sectionBarClickListener(boolean isLeft,String text);
}
