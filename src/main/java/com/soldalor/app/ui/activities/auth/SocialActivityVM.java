/*
 * Drives the sign-in choice screen. It binds the Facebook button, sends Google, phone and email
 * sign-in to their activities, and wipes local data on logout. Google sign-in runs through the
 * activity, which reports back to the listener set in the constructor; on success the resulting
 * LoginForm goes on to SocialSubmitActivity. The isInLogin flag is shared by loginGoogle and that
 * listener so only one attempt runs at a time. Each forward path passes along the Intent held
 * under "deepilink_intent_key" in the launching Intent.
 */
package com.soldalor.app.ui.activities.auth;

import android.content.Intent;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.login.LoginBehavior;
import com.facebook.login.widget.LoginButton;
import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.data.models.Conversation;
import com.soldalor.app.data.models.ConversationUser;
import com.soldalor.app.data.models.File;
import com.soldalor.app.data.models.LoginForm;
import com.soldalor.app.data.models.LoginType;
import com.soldalor.app.data.models.Message;
import com.soldalor.app.databinding.ActivitySocialBinding;
import com.soldalor.app.tracking.Tracking;
import com.soldalor.app.ui.custom.base.binding.activities.ActivityViewModel;
import com.soldalor.app.utils.NotificationsUtils;

import java.util.ArrayList;
import java.util.List;

public class SocialActivityVM extends ActivityViewModel<SocialActivity, ActivitySocialBinding> {

	@BindView(R.id.loginFacebookButton)
	LoginButton mFacebookButton;

	/**
	 * True from loginGoogle until the listener reports success or failure. It blocks repeat taps
	 * and limits the failure toast to attempts started here.
	 */
	private boolean isInLogin = false;

	public SocialActivityVM(SocialActivity activity, ActivitySocialBinding binding) {
		super(activity, binding);

		// Binding must come before setFacebookPermissions, which dereferences mFacebookButton.
		ButterKnife.bind(this, getActivity());
		getActivity().setSocialListener(new SocialActivity.SocialConnectionListener() {
			@Override
			public void onSuccess(LoginForm loginForm) {
				isInLogin = false;
				// Null when no deep link was passed; it is forwarded unchanged.
				Intent intent = getActivity().getIntent().getParcelableExtra("deepilink_intent_key");
				SocialSubmitActivity.open(getActivity(), loginForm, intent);
				getActivity().finish();
			}

			@Override
			public void onConnectionFailed(LoginType type) {
				// A failure while no login was started from this screen ends without a message.
				if (isInLogin) {
					Toast.makeText(getActivity(), R.string.social_login_failed, Toast.LENGTH_SHORT).show();
				}
				isInLogin = false;
			}
		});
		setFacebookPermissions();
	}

	private void setFacebookPermissions() {
		List<String> facebookPermissions = new ArrayList<>();
		facebookPermissions.add("public_profile");
		facebookPermissions.add("email");
		mFacebookButton.setReadPermissions(facebookPermissions);
		// Forces the web login dialog and asks only for the profile and email permissions.
		mFacebookButton.setLoginBehavior(LoginBehavior.WEB_ONLY);
	}

	public void loginFacebook() {

	}

	public void loginGoogle() {
		if (!isInLogin) {
			isInLogin = true;
			Tracking.getSharedInstance().track("login_google_btn");
			getActivity().loginGoogle();
		}
	}

	public void loginPhone() {
		Tracking.getSharedInstance().track("login_phone_btn");
		Intent intent = getActivity().getIntent().getParcelableExtra("deepilink_intent_key");
		Intent in = new Intent(getActivity(), SignPhoneActivity.class);
		in.putExtra("deepilink_intent_key", intent);
		getActivity().startActivity(in);
		// Finishing here means going back from the phone screen does not return to this one.
		finish();
	}

	public void loginEmail() {
		Intent intent = getActivity().getIntent().getParcelableExtra("deepilink_intent_key");
		Intent in = new Intent(getActivity(), SignMailActivity.class);
		in.putExtra("deepilink_intent_key", intent);
		getActivity().startActivity(in);
		finish();
	}

	public void logout() {
		// All four tables are cleared inside one transaction, before the session, account,
		// messaging and notification state are reset.
		getRealm().beginTransaction();
		getRealm().where(Conversation.class).findAll().deleteAllFromRealm();
		getRealm().where(ConversationUser.class).findAll().deleteAllFromRealm();
		getRealm().where(Message.class).findAll().deleteAllFromRealm();
		getRealm().where(File.class).findAll().deleteAllFromRealm();
		getRealm().commitTransaction();

		SoldalorApp.getEventState().clear();
		SoldalorApp.getSession().clear();
		SoldalorApp.getAccount().clear();
		SoldalorApp.getMessaging().disconnect();
		SoldalorApp.getMixPanel().reset();
		NotificationsUtils.clearAll(getActivity());

		Tracking.getSharedInstance().trackLogout();
	}
}
