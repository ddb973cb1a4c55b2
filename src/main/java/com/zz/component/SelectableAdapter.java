/*
 * Declares selection bookkeeping for an adapter: adding, removing and checking selected items by
 * element or index, clearing them all, and returning the selection.
 */
package com.zz.component;

import java.util.Collection;

public interface SelectableAdapter<E> {

	public void addSelectItem(E cocoHistory);
	public boolean isSelected(E cocoHistory);
	public void removeSelectItem(int index);
	public void removeSelectItem(E cocoHistory);
	public void clearSelectItem();
	public Collection<E> getAllSelectItem();
	public boolean containSelect();
	public void addSelectItem(int index);
}
