/*
 * Shows two lists as one: positions below brands.size() are brands, and the rest are place
 * suggestions. getItemViewType returns the layout id itself, which onCreateViewHolder inflates
 * directly. The holder chooses its binding variable by the item's class. Each setter replaces its
 * list and redraws every row.
 */
package com.soldalor.app.ui.adapters;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.soldalor.app.BR;
import com.soldalor.app.R;
import com.soldalor.app.data.models.Place;
import com.soldalor.app.network.rest.responses.LinkResponse;
import com.soldalor.app.ui.custom.base.binding.viewholders.BindingViewHolder;

import java.util.ArrayList;

/**
 * Lists the brand results first and the place suggestions after them. A brand click goes to the
 * listener; a place row handles its own click.
 */
public class PlacesAdapter extends RecyclerView.Adapter<BindingViewHolder<Object, ViewDataBinding>> {

    public interface OnItemClickListener {
        void onBrandClicked(LinkResponse brand);
    }

    private ArrayList<LinkResponse> brands = new ArrayList<>();
    private ArrayList<Place> places = new ArrayList<>();
    private OnItemClickListener onBrandClickListener;

    public void setOnBrandClickListener(OnItemClickListener onBrandClickListener) {
        this.onBrandClickListener = onBrandClickListener;
    }

    public void setBrandsData(ArrayList<LinkResponse> brands) {
        // Stores the caller's list itself; changing that list later without calling a setter
        // leaves the adapter out of step.
        this.brands = brands;
        notifyDataSetChanged();
    }

    public void setPredictionData(ArrayList<Place> places) {
        this.places = places;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 2 brands and 3 places, positions 0 and 1 use the brand layout and
        // positions 2 to 4 use the place layout.
        return position < brands.size() ? R.layout.item_discover_item : R.layout.item_search_place;
    }

    @Override
    public BindingViewHolder<Object, ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<Object, ViewDataBinding>(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false)) {
            @Override
            public void bind(Object item) {
                // Place items go to the layout's place variable and every other item to link, so
                // each layout must declare the variable it receives.
                getBinding().setVariable(item instanceof Place ? BR.place : BR.link, item);
                getBinding().executePendingBindings();
            }
        };
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<Object, ViewDataBinding> holder, int position) {
        if (position < brands.size()) {
            LinkResponse brand = brands.get(position);
            holder.bind(brand);
            // onBrandClickListener is called without a null check, so it must be set before a
            // brand row can be clicked.
            holder.itemView.setOnClickListener(v -> onBrandClickListener.onBrandClicked(brand));
        } else {
            // The brand count is subtracted from the position: with 2 brands, position 3 shows
            // places.get(1). Brand rows and place rows have different view types, so a holder that
            // got a brand click listener is never reused for a place row.
            holder.bind(places.get(position - brands.size()));
        }
    }

    @Override
    public int getItemCount() {
        return brands.size() + places.size();
    }
}
