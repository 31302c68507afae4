package com.soldalor.app.ui.activities.auth;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.databinding.ActivitySignPhoneBinding;
import com.soldalor.app.ui.custom.base.binding.activities.BindingActivity;
import com.soldalor.app.utils.IntentUtilities;
import com.soldalor.app.utils.PrivacyPolicy;

/**
 * Phone sign-in screen. Its view model reads the deep link intent, if any, from the
 * "deepilink_intent_key" extra.
 */
public class SignPhoneActivity extends BindingActivity<ActivitySignPhoneBinding, SignPhoneActivityVM> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rules)
    TextView rules;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_sign_phone);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        new PrivacyPolicy().setPolicy(rules);
    }

    @Override
    public SignPhoneActivityVM createViewModel() {
        return SoldalorApp.getViewModelFactory().provideSignPhoneActivityVM(this, getBinding());
    }

    @Override
    public void onBackPressed() {
        // Back reopens SocialActivity, because SocialActivityVM finishes that screen before
        // opening this one.
        IntentUtilities.openActivity(this, SocialActivity.class);
        finish();
    }
}
