/*
 * Hosts the settings screen: it inflates the settings layout through the binding base class and
 * gives the resulting binding to a new settings view model.
 */
package com.soldalor.app.ui.activities.settings;

import android.os.Bundle;

import com.soldalor.app.R;
import com.soldalor.app.databinding.ActivitySettingsBinding;
import com.soldalor.app.ui.custom.base.binding.activities.BindingActivity;

public class SettingsActivity extends BindingActivity<ActivitySettingsBinding, SettingsActivityVM> {

	private static final int LAYOUT = R.layout.activity_settings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		bind(LAYOUT);
	}

	@Override public SettingsActivityVM createViewModel() {
		return new SettingsActivityVM(this, getBinding());
	}
}
