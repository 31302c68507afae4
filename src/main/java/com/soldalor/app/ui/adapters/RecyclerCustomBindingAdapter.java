package com.soldalor.app.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldalor.app.ui.custom.base.binding.viewholders.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a wrapper per row instead of the bare item; subclasses decide which wrappers the items
 * give. The view type is the layout a row is inflated from.
 */
public abstract class RecyclerCustomBindingAdapter<T, VH extends BindingViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> items = new ArrayList<>();
    protected List<Wrapper<T>> wrappers = new ArrayList<>();
    private OnItemLongClickListener<T> onItemLongClickListener;

    public abstract Wrapper<T> createWrapper(T item);

    public abstract VH onCreateHolder(View view);

    /**
     * One wrapper per item, in the items' order.
     */
    protected void createWrappers() {
        wrappers.clear();
        for (T item : items) {
            wrappers.add(createWrapper(item));
        }
    }

    public void setItems(List<T> items) {
        this.items = items;
        createWrappers();
        notifyDataSetChanged();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        this.onItemLongClickListener = listener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    /**
     * Rows of wrappers without an item, such as headers, take no long click.
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        Wrapper<T> wrapper = wrappers.get(position);
        holder.bind(wrapper);
        holder.itemView.setOnLongClickListener(onItemLongClickListener == null || wrapper.getItem() == null ? null : v -> {
            onItemLongClickListener.onItemLongClick(holder.getAdapterPosition(), wrapper.getItem());
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return wrappers.size();
    }

    /**
     * Static, so that subclasses can name it in their own headers, e.g. as a holder's type
     * argument.
     */
    public abstract static class Wrapper<T> {

        protected T item;

        public T getItem() {
            return item;
        }

        public void setItem(T item) {
            this.item = item;
        }

        /**
         * Called each time the wrapper's row is bound.
         */
        public void onBind() {
        }
    }
}
