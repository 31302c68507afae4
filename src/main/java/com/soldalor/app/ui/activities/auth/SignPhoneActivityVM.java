/*
 * Drives phone sign-in the same way the email screen does. ButterKnife wires the phone field so
 * each text change stores a '+'-prefixed number and the keyboard action calls login. login trims
 * and validates the number, tracks the timed event, and loginUserServer logs a 'signup' event
 * through getMixPanel before sending a login request with an empty email. Success opens
 * VerifyActivity by number; a 404 leads to sign-up through SocialSubmitActivity, and both pass on
 * the deep-link extra. The phone field is read by the callbacks when the response arrives.
 */
package com.soldalor.app.ui.activities.auth;

import android.text.Editable;

import butterknife.ButterKnife;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.binding.fields.ObservableString;
import com.soldalor.app.data.models.LoginForm;
import com.soldalor.app.data.models.LoginType;
import com.soldalor.app.databinding.ActivitySignPhoneBinding;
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

public class SignPhoneActivityVM extends ActivityViewModel<SignPhoneActivity, ActivitySignPhoneBinding> {

    public ObservableString id = new ObservableString();
    /**
     * Holds '+' plus the typed text; empty only until the first text change.
     */
    public String phone = "";

    private Event event;
    private UserService userService;

    public SignPhoneActivityVM(SignPhoneActivity activity, ActivitySignPhoneBinding binding) {
        super(activity, binding);
        event = Tracking.getSharedInstance().trackWithDuration("auth.login");
        userService = SoldalorApp.getApiService(UserService.class);
        ButterKnife.bind(this, getActivity());
    }


    public void login() {
        // Trimmed in place so validation, tracking and the callbacks use the same value.
        phone = phone.trim();
        if (!ValidateUtils.isValidMsisdn(phone)) {
            AppUtilities.showToast(getActivity(), getActivity().getString(R.string.auth_sign_up_error_msisdn), true);
        } else {
            // Tracked only once the number passes validation.
            event.track();
            AppUtilities.hideKeyboard(getActivity());
            loginUserServer(phone);
        }

    }


    @OnEditorAction(R.id.phone_number)
    boolean onAction() {
        AppUtilities.hideKeyboard(getActivity());
        this.login();
        return true;
    }

    @OnTextChanged(R.id.phone_number)
    void onPhoneChanged(Editable editable) {
        // Example: typing '123' stores '+123'; clearing the field stores '+', which then goes to
        // isValidMsisdn.
        phone = "+"+editable.toString();
    }


    //NAVIGATIONS
    public void navigateToCreateUser(String phone) {
        LoginForm loginForm = new LoginForm().setType(LoginType.Phone).setPhone(phone);
        // getParcelableExtra returns null when the extra is absent, so sign-up may get a null
        // deep-link intent.
        SocialSubmitActivity.open(getActivity(), loginForm,getActivity().getIntent().getParcelableExtra("deepilink_intent_key"));
    }


    public void loginUserServer(String phone) {
        Map<String, Object> properties = new HashMap<>();
        // Logs this.phone rather than the parameter; when called from login they are the same
        // trimmed value.
        properties.put("identifier", this.phone.trim());
        SoldalorApp.getMixPanel().trackMap("signup",properties);
        // An empty email makes this a phone login; the email flow sends the reverse.
        userService.login(UserRequest.newLogin("", phone)).enqueue(getActivity(), this::onLoginUser, this::onErrorLogin);
    }

    private void onLoginUser(Response<LoginResponse> response) {
        // Reads the field at response time and trims it again before passing it on.
        VerifyActivity.openByMsisdn(getActivity(), phone.trim(), response.body().getVerificationToken(), response.body().isUsePassword(),getActivity().getIntent().getParcelableExtra("deepilink_intent_key"));
        getActivity().finish();
    }

    /**
     * An unknown number (404) leads to sign-up with the number as stored; any other error is shown.
     */
    private void onErrorLogin(Throwable e) {
        // Only a ConnectionError with status NOT_FOUND falls through; any other status, such as
        // 500, or any other throwable type shows the no-connection toast.
        if (!(e instanceof ConnectionError) || ((ConnectionError) e).getStatus() != Status.NOT_FOUND) {
            AppUtilities.showToast(getActivity(), R.string.error_no_connection, false);
            return;
        }

        navigateToCreateUser(phone);

    }


}
