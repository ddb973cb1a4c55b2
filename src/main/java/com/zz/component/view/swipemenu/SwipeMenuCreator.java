package com.zz.component.view.swipemenu;

/**
 * This is an interface to use to create menu.
 */
public interface SwipeMenuCreator {

	/**
	 * Called with the menu to fill; implementations add its items here.
	 */
	void create(SwipeMenu menu);
}
