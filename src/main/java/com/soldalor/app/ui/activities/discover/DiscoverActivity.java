/*
 * Hosts the link search screen. onCreate inflates activity_discover through bind, and
 * createViewModel gives this activity and its binding to a DiscoverActivityVM, which holds the
 * search state and logic.
 */
package com.soldalor.app.ui.activities.discover;

import android.os.Bundle;

import com.soldalor.app.R;
import com.soldalor.app.databinding.ActivityDiscoverBinding;
import com.soldalor.app.ui.custom.base.binding.activities.BindingActivity;

public class DiscoverActivity extends BindingActivity<ActivityDiscoverBinding, DiscoverActivityVM> {
    private static final int LAYOUT = R.layout.activity_discover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(LAYOUT);
    }

    @Override
    public DiscoverActivityVM createViewModel() {
        return new DiscoverActivityVM(this, getBinding());
    }
}
