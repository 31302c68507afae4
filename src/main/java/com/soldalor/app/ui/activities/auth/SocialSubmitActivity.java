/*
 * Hosts the final step of social or form sign-up. It reads the LoginForm passed by open and hands
 * it to the view model built in createViewModel. Besides the toolbar and back handling, it keeps
 * the camera picker output path in saved state, so SocialSubmitActivityVM can rebuild its camera
 * picker after the activity is recreated.
 */
package com.soldalor.app.ui.activities.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.data.models.LoginForm;
import com.soldalor.app.databinding.ActivitySocialSubmitBinding;
import com.soldalor.app.ui.custom.base.binding.activities.BindingActivity;
import com.soldalor.app.utils.IntentUtilities;

public class SocialSubmitActivity extends BindingActivity<ActivitySocialSubmitBinding, SocialSubmitActivityVM> {

	private LoginForm model;

	@BindView(R.id.toolbar)
	Toolbar toolbar;

	/**
	 * The deep link Intent may be null; it is stored under the same key that the view model reads
	 * when it navigates on.
	 */
	public static void open(Activity context, LoginForm model, Intent deeplink) {
		Intent intent = new Intent(context, SocialSubmitActivity.class);
		intent.putExtra("model", model);
		intent.putExtra("deepilink_intent_key", deeplink);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before bind, so model is already set if the view model is created during binding.
		model = getIntent().getParcelableExtra("model");

		bind(R.layout.activity_social_submit);
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saved on every pass, even when no photo was taken; the path is then null.
		outState.putString("picker_path", getViewModel().imageCameraPickerOutputPath);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey("picker_path")) {
				getViewModel().imageCameraPickerOutputPath = savedInstanceState.getString("picker_path");
			}
		}
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public SocialSubmitActivityVM createViewModel() {
		return SoldalorApp.getViewModelFactory().provideSocialSubmitVM(this, getBinding(), model);
	}

	public LoginForm getModel() {
		return model;
	}

	@Override
	public void onBackPressed() {
		// Back and the toolbar up arrow both open SocialActivity and close this screen, rather
		// than popping the back stack.
		IntentUtilities.openActivity(this, SocialActivity.class);
		finish();
	}
}
