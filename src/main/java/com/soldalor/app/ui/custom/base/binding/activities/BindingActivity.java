package com.soldalor.app.ui.custom.base.binding.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.MenuItem;

import com.soldalor.app.BR;
import com.soldalor.app.ui.custom.base.BaseActivity;

/**
 * Activity whose layout is bound to a view model. Start, stop, activity results, back and the
 * toolbar's home item go to the view model.
 */
public abstract class BindingActivity<B extends ViewDataBinding, VM extends ActivityViewModel> extends BaseActivity {

    private B binding;
    private VM viewModel;

    /**
     * Sets the layout as content view, then creates the view model, which may already use the
     * binding and the views, and binds it as the layout's viewModel variable. The binding's first
     * pass runs later on the main thread, as the data-binding runtime schedules it.
     */
    protected void bind(@LayoutRes int layoutId) {
        binding = DataBindingUtil.setContentView(this, layoutId);
        viewModel = createViewModel();
        binding.setVariable(BR.viewModel, viewModel);
    }

    public abstract VM createViewModel();

    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewModel.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewModel.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        viewModel.onBackKeyPress();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
