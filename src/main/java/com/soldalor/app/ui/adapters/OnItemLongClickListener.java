/*
 * Callback for a long press on a list row, receiving the row's position and its item.
 */
package com.soldalor.app.ui.adapters;

public interface OnItemLongClickListener<T> {
	void onItemLongClick(int position, T item);
}
