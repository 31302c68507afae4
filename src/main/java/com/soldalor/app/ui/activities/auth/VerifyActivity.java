package com.soldalor.app.ui.activities.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.data.models.LoginForm;
import com.soldalor.app.data.models.LoginType;
import com.soldalor.app.databinding.ActivityVerifyBinding;
import com.soldalor.app.ui.custom.base.binding.activities.BindingActivity;

/**
 * Screen where the user enters the code or password that completes a login started elsewhere.
 * Every opener passes the token, login form and deep-link intent as extras.
 */
public class VerifyActivity extends BindingActivity<ActivityVerifyBinding, VerifyActivityVM> {

	private static final String KEY_MAIL = "mail";
	private static final String KEY_MSISDN = "msisdn";
	private static final String KEY_NEW_USER = "new_user";

	public static final String KEY_VERIFICATION_TOKEN = "verification_token";
	public static final String KEY_LOGIN_FORM = "login_form";
	public static final String KEY_USES_PASSWORD = "uses_password";

	private static final int LAYOUT = R.layout.activity_verify;

	private String verificationToken;
	private LoginForm loginForm;
	private boolean usesPassword;
	private String msisdn;
	private String email;
	private boolean newUser;

	/**
	 * Use this to open the activity, when provided a code as input.
	 *
	 * @see VerifyActivityVM
	 * @param activity The triggering Activity Instance
	 * @param email Email to log in with
	 * @param verificationToken The verification token, from a session request
	 */
	public static void openByMail(Activity activity, String email, String verificationToken, boolean usesPassword, Intent deepLinkIntent)
	{
		Intent intent = new Intent(activity, VerifyActivity.class);
		// The mail is stored twice: inside the form, and under KEY_MAIL, which the view model uses
		// for password reset.
		intent.putExtra(VerifyActivity.KEY_LOGIN_FORM, new LoginForm().setType(LoginType.Email).setEmail(email).setIsSignup(false));
		intent.putExtra(VerifyActivity.KEY_VERIFICATION_TOKEN, verificationToken);
		intent.putExtra(VerifyActivity.KEY_USES_PASSWORD, usesPassword);
		intent.putExtra(VerifyActivity.KEY_MAIL, email);
		// The same literal key is read back in VerifyActivityVM.navigateForward, so both sides
		// must change together.
		intent.putExtra("deepilink_intent_key", deepLinkIntent);
		activity.startActivity(intent);
	}

	/**
	 * Use this to open the activity, when provided a code as input.
	 *
	 * @see VerifyActivityVM
	 * @param activity The triggering Activity Instance
	 * @param msisdn Phone number to log in with
	 * @param verificationToken The verification token, from a session request
	 */
	public static void openByMsisdn(Activity activity, String msisdn, String verificationToken, boolean usesPassword, Intent deepLinkIntent)
	{
		Intent intent = new Intent(activity, VerifyActivity.class);
		intent.putExtra(VerifyActivity.KEY_LOGIN_FORM, new LoginForm().setType(LoginType.Phone).setPhone(msisdn).setIsSignup(false));
		intent.putExtra(VerifyActivity.KEY_VERIFICATION_TOKEN, verificationToken);
		intent.putExtra(VerifyActivity.KEY_USES_PASSWORD, usesPassword);
		intent.putExtra(VerifyActivity.KEY_MSISDN, msisdn);
		intent.putExtra("deepilink_intent_key", deepLinkIntent);
		activity.startActivity(intent);
	}

	/**
	 * Use this to open the activity, when provided a code as input.
	 *
	 * @see VerifyActivityVM
	 * @param activity The triggering Activity Instance
	 * @param loginForm LoginForm to log in with
	 * @param verificationToken The verification token, from a session request
	 */
	public static void open(Activity activity, String verificationToken, LoginForm loginForm, boolean usesPassword, Intent deepLinkIntent)
	{
		Intent intent = new Intent(activity, VerifyActivity.class);
		// The form's email and number (a form without one holds "") stand in for KEY_MAIL and
		// KEY_MSISDN, which a password reset needs.
		intent.putExtra(VerifyActivity.KEY_LOGIN_FORM, loginForm);
		intent.putExtra(VerifyActivity.KEY_MAIL, loginForm.getEmail());
		if (!TextUtils.isEmpty(loginForm.getPhone())) intent.putExtra(VerifyActivity.KEY_MSISDN, loginForm.getPhone());
		intent.putExtra(VerifyActivity.KEY_VERIFICATION_TOKEN, verificationToken);
		intent.putExtra(VerifyActivity.KEY_USES_PASSWORD, usesPassword);
		intent.putExtra("deepilink_intent_key", deepLinkIntent);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// These fields must be set before createViewModel runs, since it hands them to the view
		// model. A missing boolean extra means code mode.
		verificationToken    = getIntent().getStringExtra(KEY_VERIFICATION_TOKEN);
		loginForm            = getIntent().getParcelableExtra(KEY_LOGIN_FORM);
		usesPassword         = getIntent().getBooleanExtra(KEY_USES_PASSWORD, false);
		msisdn               = getIntent().getStringExtra(KEY_MSISDN);
		email                = getIntent().getStringExtra(KEY_MAIL);

		bind(LAYOUT);
	}

	@Override
	public VerifyActivityVM createViewModel() {
		return SoldalorApp.getViewModelFactory().provideVerificationVM(this, getBinding(), verificationToken, email, msisdn, loginForm, usesPassword);
	}

	@Override
	public void onBackPressed() {
		// Back sends the user to the launcher instead of the previous screen. super is not called,
		// so this activity is not finished.
		Intent startMain = new Intent();
		startMain.setAction(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);

		startActivity(startMain);
	}
}
