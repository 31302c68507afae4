/*
 * Drives email sign-in. ButterKnife wires the email field so each text change updates email and
 * the keyboard action calls loginUser. loginUser trims and validates the address, tracks the timed
 * event and sends a login request with the email and an empty phone. A successful response opens
 * VerifyActivity with the token and password flag; a 404 opens sign-up through
 * SocialSubmitActivity. Both pass on the intent stored under 'deepilink_intent_key'. The callbacks
 * read the email field when the response arrives, not the value that was sent.
 */
package com.soldalor.app.ui.activities.auth;

import android.text.Editable;

import butterknife.ButterKnife;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.data.models.LoginForm;
import com.soldalor.app.data.models.LoginType;
import com.soldalor.app.databinding.ActivitySignEmailBinding;
import com.soldalor.app.network.Status;
import com.soldalor.app.network.rest.requests.UserRequest;
import com.soldalor.app.network.rest.responses.LoginResponse;
import com.soldalor.app.network.rest.services.UserService;
import com.soldalor.app.tracking.Event;
import com.soldalor.app.tracking.Tracking;
import com.soldalor.app.ui.custom.base.binding.activities.ActivityViewModel;
import com.soldalor.app.utils.AppUtilities;
import com.soldalor.app.utils.ConnectionError;
import com.soldalor.app.utils.ValidateUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class SignMailActivityVM extends ActivityViewModel<SignMailActivity, ActivitySignEmailBinding> {

    /**
     * Holds the raw field text from onEmailChanged until loginUser replaces it with the trimmed
     * value.
     */
    public String email = "";

    private UserService userService;
    private Event event;


    public SignMailActivityVM(SignMailActivity activity, ActivitySignEmailBinding binding) {
        super(activity, binding);

        userService = SoldalorApp.getApiService(UserService.class);
        // The event is created with the view model and tracked in loginUser only once an address
        // passes validation.
        event = Tracking.getSharedInstance().trackWithDuration("auth.register");
        // Attaches this object's annotated listeners to views in the activity, through
        // SignMailActivityVM_ViewBinding.
        ButterKnife.bind(this, getActivity());
    }

    public void loginUser() {
        // Trimmed in place so validation, the request and the later callbacks all use the cleaned
        // address.
        email = email.trim();
        if (!ValidateUtils.isValidEmail(email)) {
            AppUtilities.showToast(getActivity(), getActivity().getString(R.string.auth_sign_up_error_email), true);
        } else {
            event.track();
            AppUtilities.hideKeyboard(getActivity());
            loginUserServer(email);
        }

    }


    @OnEditorAction(R.id.email)
    boolean onAction() {
        AppUtilities.hideKeyboard(getActivity());
        loginUser();
        return true;
    }

    @OnTextChanged(R.id.email)
    void onEmailChanged(Editable editable) {
        // Stored untrimmed; trimming happens only on submit.
        email = editable.toString();
    }


    //NAVIGATIONS
    public void navigateToCreateUser(String email) {
        LoginForm loginForm = new LoginForm().setType(LoginType.Email).setEmail(email);
        // getParcelableExtra returns null when the extra is absent, so sign-up may get a null
        // deep-link intent.
        SocialSubmitActivity.open(getActivity(), loginForm,getActivity().getIntent().getParcelableExtra("deepilink_intent_key"));
    }


    public void loginUserServer(String email) {
        // An empty phone makes this an email login; the phone flow sends the reverse.
        userService.login(UserRequest.newLogin(email, "")).enqueue(getActivity(), this::onLoginUser, this::onErrorLogin);
    }

    private void onLoginUser(Response<LoginResponse> response) {
        HashMap<String, Object> loginRequestParams = new HashMap<>();
        // Reads the field at response time, trimmed so the tracked value matches what was
        // validated.
        loginRequestParams.put("email", email.trim());

        Tracking.getSharedInstance().track("login_request_email", loginRequestParams);
        // The response supplies the verification token and whether the account uses a password,
        // and both go to VerifyActivity.
        VerifyActivity.openByMail(getActivity(), email.trim(), response.body().getVerificationToken(), response.body().isUsePassword(),getActivity().getIntent().getParcelableExtra("deepilink_intent_key"));

        // Finishing removes this screen from the back stack, so going back from verification does
        // not return here.
        getActivity().finish();
    }

    /**
     * An unknown email (404) is a new user and leads to sign-up; any other error is shown.
     */
    private void onErrorLogin(Throwable e) {
        // Only a ConnectionError with status NOT_FOUND falls through; a ConnectionError with any
        // other status, such as 500, or any other throwable type shows the no-connection toast.
        if (!(e instanceof ConnectionError) || ((ConnectionError) e).getStatus() != Status.NOT_FOUND) {
            AppUtilities.showToast(getActivity(), R.string.error_no_connection, false);
            return;
        }

        HashMap<String, Object> properties = new HashMap<>();
        properties.put("email", email.trim());
        // Two tracking calls record the new lead before navigation.
        Tracking.getSharedInstance().track("lead_email", properties);
        Tracking.getSharedInstance().trackLead(email.trim(), "email");
        navigateToCreateUser(email);

    }


}
