/*
 * Callback that receives a newly created holder's data binding together with the item it belongs
 * to.
 */
package com.soldalor.app.ui.adapters;

import android.databinding.ViewDataBinding;

public interface OnHolderCreated<T> {
	void onHolderCreated(ViewDataBinding binding, T item);
}
