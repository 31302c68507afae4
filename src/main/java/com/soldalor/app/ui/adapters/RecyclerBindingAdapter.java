package com.soldalor.app.ui.adapters;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.soldalor.app.ui.custom.base.binding.viewholders.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows every item in the same binding layout, set as the layout's variable with the given BR id.
 */
public class RecyclerBindingAdapter<T> extends RecyclerView.Adapter<BindingViewHolder<T, ViewDataBinding>> {

    private int itemLayout;
    private int variableId;
    private List<T> items = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;
    private OnHolderCreated<T> onHolderCreated;

    public void setItemLayout(int itemLayout) {
        this.itemLayout = itemLayout;
    }

    public void setVariable(int variableId) {
        this.variableId = variableId;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called with each row's binding and item once the row is bound.
     */
    public void setOnHolderCreated(OnHolderCreated<T> onHolderCreated) {
        this.onHolderCreated = onHolderCreated;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * The row click is set before any binding, so a layout that binds its own click on the row
     * replaces it.
     */
    @Override
    public BindingViewHolder<T, ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder<T, ViewDataBinding> holder = new BindingViewHolder<T, ViewDataBinding>(
                LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false)) {
            @Override
            public void bind(T item) {
                getBinding().setVariable(variableId, item);
                getBinding().executePendingBindings();
            }
        };
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition(), items.get(holder.getAdapterPosition()));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<T, ViewDataBinding> holder, int position) {
        holder.bind(items.get(position));
        if (onHolderCreated != null) {
            onHolderCreated.onHolderCreated(holder.getBinding(), items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
