/*
 * Shows a grid of categories decoded from a JSON array string that is handed in when the fragment
 * is created. getNewInstance stores the JSON in the argument bundle, and onCreateView inflates a
 * layout that holds a single RecyclerView. onViewCreated binds the views through ButterKnife and
 * then calls initRecyclerView, which sets up the adapter, sizes the grid columns to the screen
 * width and parses the JSON into the adapter's items. onDestroyView releases the bindings made in
 * onViewCreated.
 */
package com.soldalor.app.ui.fragments.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.soldalor.app.BR;
import com.soldalor.app.R;
import com.soldalor.app.data.models.Category;
import com.soldalor.app.ui.adapters.RecyclerBindingAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class MoreFragment extends Fragment
{
    /**
     * Argument key that getNewInstance writes and initRecyclerView reads back.
     */
    private static final String KEY_JSON = "key_json";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private RecyclerBindingAdapter<Category> adapter = new RecyclerBindingAdapter<>();
    private Unbinder mUnbinder;

    /**
     * The JSON goes into the arguments bundle rather than a field, because Android keeps fragment
     * arguments when it recreates the fragment.
     */
    public static MoreFragment getNewInstance(String categoryJson) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_JSON, categoryJson);

        MoreFragment fragment = new MoreFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to run before initRecyclerView, since that method uses the bound
        // mRecyclerView.
        mUnbinder = ButterKnife.bind(this, view);
        initRecyclerView();
    }

    @Override
    public void onDestroyView() {
        // Drops the view references bound in onViewCreated, so the fragment holds no dead views
        // while it has no view.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    private void initRecyclerView() {
        // Each item is inflated from item_search_category, and its Category goes into the layout's
        // data-binding variable "category".
        adapter.setItemLayout(R.layout.item_search_category);
        adapter.setVariable(BR.category);

        float cellWidthDp = 102;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float cellWidthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cellWidthDp, displayMetrics) ;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Fits as many whole 102dp cells as the screen width allows. For example, at density 3.0 a
        // cell is 306px, and a 1080px-wide screen gives 1080 / 306 = 3.53, which is floored to 3
        // columns.
        double columnCount = Math.floor(screenWidth / cellWidthPx);

        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),(int) columnCount));
        mRecyclerView.setAdapter(adapter);

        // Gson reads the JSON array into Category[]. It is copied into an ArrayList because
        // Arrays.asList returns a fixed-size list.
        Category[] categories =  new Gson().fromJson(getArguments().getString(KEY_JSON), Category[].class);
        adapter.setItems(new ArrayList<>(Arrays.asList(categories)));
    }
}
