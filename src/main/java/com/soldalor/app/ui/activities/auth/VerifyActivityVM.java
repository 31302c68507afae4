/*
 * Turns the verification screen's input into a logged-in user, then routes them onward. A text
 * watcher keeps `code` current, and `verify()` sends it with the verification token. On success
 * `onVerify` records the account, creates a session if none is valid and updates social profiles;
 * in parallel it checks for a pending invite. Every invite outcome (none, accepted, accept failed,
 * declined) ends in `navigateForward`. A separate branch runs a password reset followed by a fresh
 * login, which swaps in a new token and login mode for the next `verify()`.
 */
package com.soldalor.app.ui.activities.auth;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.data.dao.ConversationCollection;
import com.soldalor.app.data.models.Conversation;
import com.soldalor.app.data.models.LoginForm;
import com.soldalor.app.data.models.Session;
import com.soldalor.app.databinding.ActivityVerifyBinding;
import com.soldalor.app.network.rest.requests.ConversationRequest;
import com.soldalor.app.network.rest.requests.SessionRequest;
import com.soldalor.app.network.rest.requests.UserRequest;
import com.soldalor.app.network.rest.requests.UserResetPasswordRequest;
import com.soldalor.app.network.rest.requests.UserSocialUpdateRequest;
import com.soldalor.app.network.rest.requests.VerifyCodeRequest;
import com.soldalor.app.network.rest.responses.ConversationResponse;
import com.soldalor.app.network.rest.responses.InviteResponse;
import com.soldalor.app.network.rest.responses.LoginResponse;
import com.soldalor.app.network.rest.responses.UserResponse;
import com.soldalor.app.network.rest.services.ConversationsService;
import com.soldalor.app.network.rest.services.InvitesService;
import com.soldalor.app.network.rest.services.SessionsService;
import com.soldalor.app.network.rest.services.UserService;
import com.soldalor.app.tracking.Event;
import com.soldalor.app.tracking.Tracking;
import com.soldalor.app.ui.activities.HomeActivity;
import com.soldalor.app.ui.custom.base.binding.activities.ActivityViewModel;
import com.soldalor.app.utils.AppUtilities;
import com.soldalor.app.utils.DialogUtils;
import com.soldalor.app.utils.IntentUtilities;

import java.util.HashMap;

import retrofit2.Response;

public class VerifyActivityVM extends ActivityViewModel<VerifyActivity, ActivityVerifyBinding> {

	/**
	 * Chooses between password and code verification; replaced after a password reset, so bound
	 * views must be re-read.
	 */
	public boolean usesPassword;

	/**
	 * Sent with every verify call; `onLoginUser` replaces it after a reset.
	 */
	private String verificationToken;
	/**
	 * Starts as the launch extra, then is overwritten by the server's value in `onVerify` before
	 * `updateUserSocial` reads it.
	 */
	private String email;
	private final String msisdn;
	private String code;
	private String name;
	private UserService userService;
	/**
	 * Created when the view model is built and tracked on each `verify()` call.
	 */
	private Event event;
	private LoginForm loginForm;

	private InviteResponse invite;

	public VerifyActivityVM(VerifyActivity activity, ActivityVerifyBinding binding, String verificationToken, String email, String msisdn, LoginForm loginForm, boolean usesPassword) {
		super(activity, binding);
		this.verificationToken = verificationToken;
		this.usesPassword      = usesPassword;
		this.email             = email;
		this.msisdn            = msisdn;
		userService            = SoldalorApp.getApiService(UserService.class);
		event                  = Tracking.getSharedInstance().trackWithDuration("auth.login");
		this.loginForm = loginForm;
		// Attaches the `@OnTextChanged` listener below to the activity's views, so `code` follows
		// the input field.
		ButterKnife.bind(this, getActivity());
	}
	
	@OnTextChanged(R.id.verification_code)
	void onVerificationCodeChanged(Editable editable)
	{
		// Trimmed so stray spaces don't fail verification, for example " 1234 " becomes "1234";
		// stays null until the user types.
		code = editable.toString().trim();
	}
	
	public void verify()
	{
		event.track();
		// With `usesPassword` true the typed text is sent as a password, otherwise as a one-time
		// code, both tied to the same token.
		userService.verify(usesPassword ? VerifyCodeRequest.byPassword(verificationToken, code) : VerifyCodeRequest.byCode(verificationToken, code))
				   .enqueue(getActivity(), this::onVerify, this::onError);
	}
	
	private void onVerify(Response<UserResponse> response)
	{
		// The same signup/login split feeds tracking; both paths save the account with the form's
		// login type.
		if (loginForm.isSignup()) {
			Tracking.getSharedInstance().trackSignup(response.body().getId(), loginForm.getType().signature, response.body());
		} else {
			Tracking.getSharedInstance().trackLogin(response.body().getId(), loginForm.getType().signature, response.body());
		}
		SoldalorApp.getAccount().saveFromResponse(response.body(), loginForm.getType());
		SoldalorApp.getMixPanel().alias(response.body().getId(), null);
		SoldalorApp.getMixPanel().identify(response.body().getId());
		SoldalorApp.getMixPanel().getPeople().identify(response.body().getId());
		SoldalorApp.getMixPanel().getPeople().set("type", response.body().getType());
		
		// A session is requested only when none is valid; its callback connects messaging and
		// registers for push.
		if (!SoldalorApp.getSession().hasValidSession()) {
			SessionRequest request = new SessionRequest();
			SoldalorApp.getApiService(SessionsService.class).create(request)
					.enqueue(getActivity(), this::saveSession);
		}

		// Runs alongside the session request, not after it; the invite check's callbacks are what
		// move the user off this screen.
		checkForInvite();
		email = response.body().getEmail();
		name = response.body().getName();

		// Social logins also push the server's email and name back, which is why those fields are
		// assigned first.
		if (loginForm != null && loginForm.getType().isSocial()) {
			updateUserSocial();
		}
	}

	private void updateUserSocial() {
		SoldalorApp.getApiService(UserService.class)
				 .updateSocial(new UserSocialUpdateRequest(email, name, loginForm))
				 .enqueue(getActivity(), this::onUpdateSocialSuccess, this::onUpdateSocialError);
	}

	private void onUpdateSocialSuccess(Response<UserResponse> response) {
		System.out.println(response.toString());
	}

	private void onUpdateSocialError(Throwable t) {
		t.printStackTrace();
	}

	private void saveSession(Response<Session> response)
	{
		SoldalorApp.getSession().saveFromSessionResponse(response.body());
		SoldalorApp.getMessaging().connect();
		registerFcmToken();
	}
	
	private void registerFcmToken()
	{
		SoldalorApp.getComponentProvider().provideFcmSessionRegistrator(getActivity()).register();
	}

	private void navigateForward()
	{
		// Flag is set before leaving so the next screen can tell a fresh login apart.
		SoldalorApp.getAccount().setFreshlyLoggedIn(true);
		// The deep link travels under the same extra key the activity's open methods use; without
		// one the user lands on the home screen.
		Intent deepLinkIntent = getActivity().getIntent().getParcelableExtra("deepilink_intent_key");
		if (deepLinkIntent != null) {
			getActivity().startActivity(deepLinkIntent);
		} else {
			IntentUtilities.openActivity(getActivity(), HomeActivity.class);
		}
		// Closes this screen so back navigation doesn't return to verification.
		finish();
	}

	private void checkForInvite() {
		SoldalorApp.getApiService(InvitesService.class)
				 .check()
				 .enqueue(getActivity(), this::inviteFound, this::noInviteFound);
	}

	private void inviteFound(Response<InviteResponse> response) {
		invite = response.body();
		DialogUtils.showChoiceDialog(
				getActivity(),
				String.format(
						getActivity().getString(R.string.invite_found),
						invite.getLink(),
						invite.getUser(),
						invite.getMessage()
				),
				getActivity().getString(R.string.invite_accept),
				(dialog, which) -> inviteAccept(),
				getActivity().getString(R.string.invite_decline),
				(dialog, which) -> inviteDecline()
		);
	}

	/**
	 * Any failure of the invite check is treated as "no invite" and simply continues.
	 */
	private void noInviteFound(Throwable throwable) {
		navigateForward();
	}

	private void inviteAccept() {
		// The invite is stored by `inviteFound`, so these handlers depend on that call having run
		// first.
		Tracking.getSharedInstance().track("invite.accepted", new HashMap<String, Object>(){{
			put("invite_id", invite.getId());
		}});
		// Accepting means creating a conversation from the invite's link id; only once that
		// succeeds is the invite itself marked accepted.
		SoldalorApp.getApiService(ConversationsService.class)
				 .create(new ConversationRequest(invite.getLinkId()))
				 .enqueue(getActivity(), this::inviteAccepted, throwable -> {
					 // On failure a toast appears and the user goes on without the conversation.
					 AppUtilities.showToast(getActivity(), R.string.conversation_already_created, false);
					 navigateForward();
				 });
	}

	private void inviteDecline() {
		Tracking.getSharedInstance().track("invite.declined", new HashMap<String, Object>(){{
			put("invite_id", invite.getId());
		}});
		SoldalorApp.getApiService(InvitesService.class)
				 .decline(invite.getId())
				 .enqueue(getActivity(), this::inviteRequestSuccess);
		// Leaves straight away without waiting for the decline request, whose result is ignored.
		navigateForward();
	}

	private void inviteRequestSuccess(Response<Void> response) {}

	private void inviteAccepted(Response<ConversationResponse> response) {
		SoldalorApp.getApiService(InvitesService.class)
				 .accept(invite.getId())
				 .enqueue(getActivity(), this::inviteRequestSuccess);
		// Looks up the local conversation by the server id, creating an empty one if absent, so
		// the tracked id is always set.
		Conversation c =  new ConversationCollection(getRealm()).getByIdOrNew(response.body().getId());

		Tracking.getSharedInstance().track("invite.conversation_created", new HashMap<String, Object>() {{
			put("conversation_id", c.getId());
		}});
		navigateForward();
	}

	private void onError(Throwable throwable)
	{
		// Every verify failure shows the same dialog; `code` and the token stay as they were, so
		// the user can retry.
		DialogUtils.showInfoDialog(getActivity(), getActivity().getString(R.string.verification_failed));
	}

	public void forgotPasswordClicked(View view)
	{
		AppUtilities.hideKeyboard(getActivity());
		getBinding().swipeRefresh.setRefreshing(true);

		UserService service = SoldalorApp.getApiService(UserService.class);
		// A phone number takes priority; an email-based login leaves `msisdn` null, so the email
		// is used.
		UserResetPasswordRequest request = msisdn != null
				? UserResetPasswordRequest.byMsisdn(msisdn)
				: UserResetPasswordRequest.byEmail(email);
		service.resetPassword(request)
			   .enqueue(getActivity(), this::onPasswordReset, this::onResetError);
	}

	private void onPasswordReset(Response<Void> response)
	{
		// After the reset, logs in again with the same identifiers to obtain a new token and
		// password mode.
		userService.login(UserRequest.newLogin(email, msisdn))
				   .enqueue(getActivity(), this::onLoginUser, this::onResetError);
	}

	private void onLoginUser(Response<LoginResponse> response)
	{
		getBinding().swipeRefresh.setRefreshing(false);
		verificationToken = response.body().getVerificationToken();
		usesPassword      = response.body().isUsePassword();
		// Re-evaluates all binding expressions so the layout reflects the new `usesPassword`.
		getBinding().invalidateAll();
	}

	private void onResetError(Throwable throwable)
	{
		getBinding().swipeRefresh.setRefreshing(false);
		// The spinner is always cleared; a toast appears only when there is an error to describe.
		if (throwable != null) {
			AppUtilities.showToast(getActivity(), throwable.getLocalizedMessage(), true);
		}
	}
}
