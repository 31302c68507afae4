/*
 * Callback for a tap on a list row, receiving the row's position and its item.
 */
package com.soldalor.app.ui.adapters;

public interface OnItemClickListener<T> {
	void onItemClick(int position, T item);
}
