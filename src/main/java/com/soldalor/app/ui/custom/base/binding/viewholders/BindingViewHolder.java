package com.soldalor.app.ui.custom.base.binding.viewholders;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of a row inflated from a binding layout; bind fills the row from its item.
 */
public abstract class BindingViewHolder<T, B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final B binding;

    public BindingViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public abstract void bind(T item);

    public B getBinding() {
        return binding;
    }
}
