/*
 * Hosts the password-change screen: onCreate inflates the layout through bind, and createViewModel
 * asks the app's view-model factory for a ChangePasswordActivityVM built from this activity and
 * its binding.
 */
package com.soldalor.app.ui.activities.auth;

import android.os.Bundle;

import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.databinding.ActivityChangePasswordBinding;
import com.soldalor.app.ui.custom.base.binding.activities.BindingActivity;

public class ChangePasswordActivity extends BindingActivity<ActivityChangePasswordBinding, ChangePasswordActivityVM> {

    private final static int LAYOUT = R.layout.activity_change_password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(LAYOUT);
    }

    @Override
    public ChangePasswordActivityVM createViewModel() {
        // The factory receives the binding as well as the activity, so the view model works on the
        // same views this screen shows.
        return SoldalorApp.getViewModelFactory().provideChangePasswordVM(this, getBinding());
    }
}
