/*
 * Backs the settings screen with logout, four links to legal pages taken from string resources,
 * and a switch for new-message notifications. The switch sends its new value to the server first,
 * and only writes it to the locally stored account once the request succeeds. On failure it shows
 * the error and flips the switch back. A shared flag stops that revert from sending a second
 * request.
 */
package com.soldalor.app.ui.activities.settings;

import android.widget.CompoundButton;

import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.data.models.Account;
import com.soldalor.app.databinding.ActivitySettingsBinding;
import com.soldalor.app.network.rest.requests.UserSettingsRequest;
import com.soldalor.app.network.rest.services.UserService;
import com.soldalor.app.ui.activities.auth.SocialActivity;
import com.soldalor.app.ui.custom.base.binding.activities.ActivityViewModel;
import com.soldalor.app.utils.AppUtilities;
import com.soldalor.app.utils.IntentUtilities;

public class SettingsActivityVM extends ActivityViewModel<SettingsActivity, ActivitySettingsBinding> {

	public Account account;
	/**
	 * True only while the failure handler reverts the switch; the setChecked call reaches
	 * onSwitchNotificationsChanged again, which returns early while this is set.
	 */
	private boolean ignoreNotificationSwitchChange;

	public SettingsActivityVM(SettingsActivity activity, ActivitySettingsBinding binding) {
		super(activity, binding);
		// The account is read once here; the success handler changes and saves this same instance.
		this.account = SoldalorApp.getAccount();
	}

	public void logout() {
		SocialActivity.openWithLogout(getActivity());
		// The settings screen finishes right after the logout flow starts, so it is not left
		// behind that flow.
		finish();
	}

	public void openImprintUrl() {
		IntentUtilities.openUrl(getActivity(), getActivity().getResources().getString(R.string.url_legal_imprint));
	}

	public void openPolicyUrl() {
		IntentUtilities.openUrl(getActivity(), getActivity().getResources().getString(R.string.url_legal_policy));
	}

	public void openTermsUrl() {
		IntentUtilities.openUrl(getActivity(), getActivity().getResources().getString(R.string.url_legal_terms));
	}

	public void openLicensesUrl() {
		IntentUtilities.openUrl(getActivity(), getActivity().getResources().getString(R.string.url_legal_licenses));
	}

	public void onSwitchNotificationsChanged(CompoundButton buttonView, boolean isChecked) {
		if (ignoreNotificationSwitchChange) return;
		SoldalorApp.getApiService(UserService.class)
				 .updateSettings(UserSettingsRequest.create(UserSettingsRequest.Type.new_messages_notification, isChecked))
				 .enqueue(buttonView.getContext(), t -> {
					 account.getSettings().setMailNotificationsActive(isChecked);
					 account.save();
				 }, e -> {
					 if (buttonView.getContext() != null) {
						 AppUtilities.showToast(buttonView.getContext(), e.getMessage(), true);
						 // Revert the switch without triggering another request
						 ignoreNotificationSwitchChange = true;
						 buttonView.setChecked(!isChecked);
						 ignoreNotificationSwitchChange = false;
					 }
				 });
	}

	@Override public void onBackKeyPress() {
		finish();
	}

	@Override public void onStop() {
		super.onStop();
	}
}
