/*
 * Inflates the layout returned by the abstract onCreateView() through data binding and asks the
 * subclass for a view model built on that binding. It then calls the view model's initialize
 * before setting it as the layout's viewModel variable, and returns the binding's root. Once the
 * view exists, the subclass receives the view model in its own onViewCreated hook. Start, stop,
 * hidden changes and activity results are then passed on to the view model, which exists only
 * after onCreateView has run.
 */
package com.soldalor.app.ui.custom.base.binding.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldalor.app.BR;

/**
 * Fragment whose layout is bound to a view model. Note the order of the type parameters: view
 * model first, binding second.
 */
public abstract class BindingFragment<VM extends FragmentViewModel, B extends ViewDataBinding> extends Fragment {

    private B binding;
    private VM viewModel;

    /**
     * Called once the binding exists, so getBinding() already returns it.
     */
    protected abstract VM onCreateViewModel(B binding);

    /**
     * This overload takes no arguments and returns the layout resource; it is told apart from the
     * framework's onCreateView by its parameter list.
     */
    @LayoutRes
    protected abstract int onCreateView();

    protected abstract void onViewCreated(VM viewModel);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, onCreateView(), container, false);
        viewModel = onCreateViewModel(binding);
        // initialize runs before the viewModel variable is set, so the binding's expressions
        // already see the state that initialize prepared.
        viewModel.initialize(binding);
        binding.setVariable(BR.viewModel, viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass call, so the subclass hook sees a created view and a ready
        // view model.
        onViewCreated(viewModel);
    }

    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        viewModel.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }
}
