/*
 * Runs the sign-in, sign-up, password and invite flows of a signed-out user against the test
 * backend from BackendTest, starting each one from the login screen. Screens are chained with
 * open, which clicks a view, waits for the started intent, checks its target and builds that
 * activity; enter types a code or password on the verify screen. Codes are read back from the
 * backend, dialogs and toasts from Robolectric's shadows, and tracked events from both the
 * backend's recorded requests and the queue in shared preferences. Outages are made by shutting
 * the backend down partway through a test.
 */
package com.soldalor.app.ui.activities.auth;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soldalor.app.BackendTest;
import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.data.models.LoginForm;
import com.soldalor.app.data.models.LoginType;
import com.soldalor.app.network.rest.requests.UserRequest;
import com.soldalor.app.network.rest.services.UserService;
import com.soldalor.app.ui.activities.HomeActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in, sign-up, password and invite jobs, driven from the login screen of a signed-out user.
 */
public class AuthJobsTest extends BackendTest {
    /**
     * This is the number in international form with a plus; the tests type it without the plus, as
     * 4915112345678, and expect the account to hold this value.
     */
    private static final String BEN = "+4915112345678";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void emailSignInVerifiesByCodeAndOpensHome() {
        SignMailActivity mail = open(SignMailActivity.class, login().getBinding().email);
        // An address without a top-level part is refused on the spot with a toast, before any
        // screen opens.
        mail.getBinding().email.setText("anna@example");
        mail.getBinding().btnSignUp.performClick();
        assertEquals(app.getString(R.string.auth_sign_up_error_email), ShadowToast.getTextOfLatestToast());

        // With a trailing space the address still passes and the verify screen opens, and the
        // backend's code is later looked up without the space.
        mail.getBinding().email.setText("anna@example.com ");
        VerifyActivity verify = open(VerifyActivity.class, mail.getBinding().btnSignUp);
        // The mail screen closes itself once the verify screen has been started.
        assertTrue(mail.isFinishing());
        // The code is read from whatever the backend last issued for this address, so the test
        // needs no fixed code.
        enter(verify, backend.lastCode("anna@example.com"));

        assertStarted(HomeActivity.class);
        assertEquals("u-anna", SoldalorApp.getAccount().getId());
        // The login event carries the user id under user_ID, and tracked finds it whether the
        // event was sent or is still queued.
        assertEquals("u-anna", tracked("login").get("user_ID").getAsString());
        // After sign-in the session, the messaging connection and the push token registration all
        // come up asynchronously, so the three are awaited together.
        await("session, socket and push token", () -> SoldalorApp.getSession().hasValidSession()
                && SoldalorApp.getMessaging().isConnected() && backend.pushToken("u-anna") != null);
    }

    @Test
    public void signInDuringAnOutageShowsTheErrorInsteadOfTheSignUpForm() {
        // Both entry screens are opened while the backend is still up, so only their submissions
        // run during the outage.
        SignMailActivity mail = open(SignMailActivity.class, login().getBinding().email);
        SignPhoneActivity phone = open(SignPhoneActivity.class, login().getBinding().phone);
        backend.shutdown();

        mail.getBinding().email.setText("anna@example.com");
        mail.getBinding().btnSignUp.performClick();
        await("the mail error", () -> app.getString(R.string.error_no_connection).equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toasts makes the phone wait below see its own toast and not the one left by
        // the mail screen.
        ShadowToast.reset();
        phone.getBinding().phoneNumber.setText("4915112345678");
        phone.getBinding().btnLogin.performClick();
        await("the phone error", () -> app.getString(R.string.error_no_connection).equals(ShadowToast.getTextOfLatestToast()));
        // Neither failure starts a screen, so the sign-up form is never opened.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Ben has a pending invite; here he declines it (accepting is the invite job). */
    @Test
    public void phoneSignInRefusesWrongCodeThenDeclinesInvite() {
        SignPhoneActivity phone = open(SignPhoneActivity.class, login().getBinding().phone);
        // A five-digit number is refused with a toast before any request is made.
        phone.getBinding().phoneNumber.setText("49151");
        phone.getBinding().btnLogin.performClick();
        assertEquals(app.getString(R.string.auth_sign_up_error_msisdn), ShadowToast.getTextOfLatestToast());

        phone.getBinding().phoneNumber.setText("4915112345678");
        VerifyActivity verify = open(VerifyActivity.class, phone.getBinding().btnLogin);
        String code = backend.lastCode(BEN);
        // Any code other than the real one will do: if the backend issued 000000 the test types
        // 111111, otherwise it types 000000.
        enter(verify, code.equals("000000") ? "111111" : "000000");
        assertEquals(app.getString(R.string.verification_failed), dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        // A failed code only shows a dialog, and the verify screen stays open for another try.
        assertFalse(verify.isFinishing());

        enter(verify, code);
        // After the correct code the invite dialog appears, and its negative button must carry the
        // decline label before it is clicked.
        dialogButton(Dialog.BUTTON_NEGATIVE, app.getString(R.string.invite_decline));
        assertStarted(HomeActivity.class);
        assertEquals(BEN, SoldalorApp.getAccount().getMsisdn());
        await("invite declined", () -> backend.invite("inv-1").state.equals("declined"));
        // After declining, the u-ben account has no conversations.
        assertTrue(backend.conversations("u-ben").isEmpty());
    }

    @Test
    public void signUpSendsNameVisibilityAndCroppedAvatar() throws Exception {
        SignPhoneActivity phone = open(SignPhoneActivity.class, login().getBinding().phone);
        // A number the backend does not know leads to the sign-up form instead of the verify
        // screen.
        phone.getBinding().phoneNumber.setText("4917012345678");
        SocialSubmitActivity form = open(SocialSubmitActivity.class, phone.getBinding().btnLogin);
        assertEquals(View.VISIBLE, form.getBinding().container.getVisibility());
        // The name is padded with spaces and the search switch is turned off; the backend later
        // stores the trimmed name and marks the user private, the inverse of the switch.
        form.getBinding().name.setText(" Dana Roth ");
        form.getBinding().showInSearchSwitch.setChecked(false);

        // Android grants the storage group at once: the picker also writes its copy of the picture.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.getBinding().avatarImage.performClick();
        // Idling the main looper lets the bottom sheet dialog show before its grid is looked up.
        ShadowLooper.idleMainLooper();
        AdapterView<?> sheet = ShadowDialog.getLatestDialog().findViewById(com.cocosw.bottomsheet.R.id.bottom_sheet_gridview);
        // The choose row is clicked at position 1, with R.id.choose passed as the row id.
        sheet.performItemClick(null, 1, R.id.choose);
        ShadowActivity submitShadow = shadowOf(form);
        ShadowActivity.IntentForResult gallery = submitShadow.getNextStartedActivityForResult();
        // The gallery request is expected under request code 3111, and the chosen file is handed
        // back as the data URI of its result.
        assertEquals(3111, gallery.requestCode);
        submitShadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));

        // After the pick the form starts the cropper under CropImage's request code; peek waits
        // for it without consuming the intent.
        await("crop screen", () -> submitShadow.peekNextStartedActivityForResult().requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        ShadowActivity.IntentForResult crop = submitShadow.getNextStartedActivityForResult();
        // The crop activity is really built from that intent, and its result code and intent are
        // forwarded to the form.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        submitShadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Once the upload is done, the avatar value turns into an address containing /files/.
        awaitWithTime("avatar uploaded", () -> form.getViewModel().getModel().getAvatar().contains("/files/"));

        // By the time the verify screen has started, the backend already holds the new user,
        // looked up by its number, so its fields are checked before the code is entered.
        VerifyActivity verify = open(VerifyActivity.class, form.getBinding().submit);
        Backend.User dana = backend.user("+4917012345678");
        assertEquals("Dana Roth", dana.name);
        assertTrue(dana.isPrivate);
        // The backend's 400x400 image is the same address the form uploaded.
        assertEquals(form.getViewModel().getModel().getAvatar(), dana.image.get("400x400"));
        enter(verify, backend.lastCode("+4917012345678"));
        assertStarted(HomeActivity.class);
        assertEquals(dana.id, SoldalorApp.getAccount().getId());
        // The signup event uses the key userID, unlike the user_ID key of the login event.
        assertEquals(dana.id, tracked("signup").get("userID").getAsString());
    }

    @Test
    public void passwordUserSignsInByPassword() {
        SignMailActivity mail = open(SignMailActivity.class, login().getBinding().email);
        mail.getBinding().email.setText("clara@example.com");
        VerifyActivity verify = open(VerifyActivity.class, mail.getBinding().btnSignUp);
        // An account with a password gets the password prompt, and no code is issued for it.
        assertEquals(app.getString(R.string.password_please_enter), verify.getBinding().description.getText().toString());
        assertNull(backend.lastCode("clara@example.com"));

        enter(verify, "sunflower7");
        assertStarted(HomeActivity.class);
        assertEquals("u-clara", SoldalorApp.getAccount().getId());
        assertTrue(SoldalorApp.getAccount().isUsePassword());
    }

    @Test
    public void forgotPasswordResetsAndTurnsToCodeMode() {
        SignMailActivity mail = open(SignMailActivity.class, login().getBinding().email);
        mail.getBinding().email.setText("clara@example.com");
        VerifyActivity verify = open(VerifyActivity.class, mail.getBinding().btnSignUp);
        // The forgot link is found by its text anywhere in the verify window.
        View forgot = withText(verify, R.string.verify_forgot_password).get(0);
        assertEquals(View.VISIBLE, forgot.getVisibility());

        forgot.performClick();
        // Resetting switches the view model to code mode, and idling the looper lets the views
        // catch up before they are checked.
        await("code mode", () -> !verify.getViewModel().usesPassword);
        ShadowLooper.idleMainLooper();
        assertFalse(backend.user("u-clara").usePassword);
        assertEquals(View.GONE, forgot.getVisibility());
        // A code is now issued for the address, so normal code entry completes the sign-in.
        assertEquals(app.getString(R.string.login_verify_desc), verify.getBinding().description.getText().toString());
        enter(verify, backend.lastCode("clara@example.com"));
        assertStarted(HomeActivity.class);
    }

    /** The sign-up form opens the verify screen with its login form alone. */
    @Test
    public void forgotPasswordFromTheFormsOpenerResetsByItsEmail() throws Exception {
        // A bare Activity opens the verify screen through VerifyActivity.open, using a token from
        // a direct login call with an empty password and a login form that holds only the type and
        // the address.
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        String token = SoldalorApp.getApiService(UserService.class).login(UserRequest.newLogin("clara@example.com", ""))
                .execute().body().getVerificationToken();
        VerifyActivity.open(opener, token, new LoginForm().setType(LoginType.Email).setEmail("clara@example.com"), true, null);
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, shadowOf(opener).getNextStartedActivity()).setup().get();

        withText(verify, R.string.verify_forgot_password).get(0).performClick();
        // The reset still reaches u-clara, so the address is taken from the login form passed to
        // open.
        await("code mode", () -> !verify.getViewModel().usesPassword);
        assertFalse(backend.user("u-clara").usePassword);
    }

    @Test
    public void pendingInviteAcceptedOpensItsConversation() {
        benSignsInByPhone();

        // The invite text is the invite_found template filled with the organization name twice and
        // then the invite's message.
        assertEquals(String.format(app.getString(R.string.invite_found), "Kiezladen", "Kiezladen", "Ben, your order is ready for pickup."),
                dialogMessage());
        dialogButton(Dialog.BUTTON_POSITIVE, app.getString(R.string.invite_accept));
        assertStarted(HomeActivity.class);
        // Accepting creates a conversation for u-ben on link-kiez and marks invite inv-1 as
        // accepted.
        assertEquals("link-kiez", backend.conversations("u-ben").get(0).linkId);
        await("invite accepted", () -> backend.invite("inv-1").state.equals("accepted"));
    }

    @Test
    public void inviteAcceptedDuringAnOutageStillGoesHome() {
        benSignsInByPhone();
        // This call only waits until the invite dialog is up; the message itself is not checked.
        dialogMessage();

        backend.shutdown();
        dialogButton(Dialog.BUTTON_POSITIVE, app.getString(R.string.invite_accept));
        // During the outage the accept still leads to the home screen, and a toast with the
        // conversation_already_created text is shown.
        assertStarted(HomeActivity.class);
        assertEquals(app.getString(R.string.conversation_already_created), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordFromConversationListSnackbar() throws Exception {
        signIn("anna@example.com");
        // With the account marked as freshly logged in, the home screen offers a snackbar whose
        // action opens the password change screen.
        SoldalorApp.getAccount().setFreshlyLoggedIn(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await("password snackbar", () -> home.findViewById(android.support.design.R.id.snackbar_action) != null);
        ChangePasswordActivity change = open(ChangePasswordActivity.class, home.findViewById(android.support.design.R.id.snackbar_action));

        change.getBinding().passwordNew.setText("sunrise12");
        change.getBinding().passwordConfirm.setText("sunrise21");
        ShadowLooper.idleMainLooper();
        // Different confirmations keep the button disabled, but performClick still runs its
        // listener, which shows the mismatch message.
        assertFalse(change.getBinding().btnVerify.isEnabled());
        change.getBinding().btnVerify.performClick();
        await("mismatch refused", () -> !withText(change, R.string.password_not_matching).isEmpty());
        // This pair matches but is five characters long, so it fails on length and leaves the
        // backend without a password.
        change.getBinding().passwordNew.setText("sun12");
        change.getBinding().passwordConfirm.setText("sun12");
        change.getBinding().btnVerify.performClick();
        await("short one refused", () -> !withText(change, R.string.password_wrong_length).isEmpty());
        assertFalse(backend.user("u-anna").usePassword);

        change.getBinding().passwordNew.setText("sunrise12");
        change.getBinding().passwordConfirm.setText("sunrise12");
        ShadowLooper.idleMainLooper();
        // Nine matching characters enable the button; saving finishes the screen with RESULT_OK
        // and stores the password both on the backend and in the account.
        assertTrue(change.getBinding().btnVerify.isEnabled());
        change.getBinding().btnVerify.performClick();
        await("password set", change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertEquals("sunrise12", backend.user("u-anna").password);
        assertTrue(SoldalorApp.getAccount().isUsePassword());
    }

    /** The login screen as MainActivity opens it for a signed-out user. */
    /** Ben, who has a pending invite, signs in by phone and enters his code. */
    private void benSignsInByPhone() {
        // Types the number without its plus and enters the code the backend last issued for BEN,
        // leaving the invite dialog to the caller.
        SignPhoneActivity phone = open(SignPhoneActivity.class, login().getBinding().phone);
        phone.getBinding().phoneNumber.setText("4915112345678");
        VerifyActivity verify = open(VerifyActivity.class, phone.getBinding().btnLogin);
        enter(verify, backend.lastCode(BEN));
    }

    private SocialActivity login() {
        // Each call builds a fresh, fully set-up SocialActivity, so every flow starts from its own
        // login screen.
        return Robolectric.buildActivity(SocialActivity.class).setup().get();
    }

    /** Clicks the view, waits for the next screen, checks it is the expected one and builds it. */
    private <T extends Activity> T open(Class<T> screen, View view) {
        // Old started intents are dropped so that a screen opened earlier is not taken for this
        // one.
        shadowOf(app).clearNextStartedActivities();
        view.performClick();
        Intent intent = assertStarted(screen);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        // setup creates, starts and resumes the screen before it is returned.
        return controller.setup().get();
    }

    private Intent assertStarted(Class<? extends Activity> screen) {
        // The wait uses peek, which does not consume the intent; the intent is taken only once it
        // exists, and its target class is then compared by full name.
        await(screen.getSimpleName(), () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Types the code or password and presses the verify button. */
    private void enter(VerifyActivity verify, String secret) {
        // Old dialogs are cleared so the dialog helpers wait for one raised by this attempt.
        ShadowDialog.reset();
        verify.getBinding().verificationCode.setText(secret);
        verify.getBinding().btnVerify.performClick();
    }

    private String dialogMessage() {
        await("dialog", () -> ShadowDialog.getLatestDialog() != null);
        // Reads the latest dialog's text from the view with the platform message id.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private void dialogButton(int which, String label) {
        await("dialog", () -> ShadowDialog.getLatestDialog() != null);
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The label is checked first, so a wrong button is never clicked by mistake.
        assertEquals(label, dialog.getButton(which).getText().toString());
        dialog.getButton(which).performClick();
    }

    /** The shown views that carry this text. */
    private static List<View> withText(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        // The string resource is resolved and searched in the activity's decor view; an empty list
        // means no match, which the awaits rely on.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** The properties of the last tracked event of this name, sent or still queued. */
    private JsonObject tracked(String event) {
        JsonArray all = new JsonArray();
        // Sent events are gathered in request order, and the still-queued events from shared
        // preferences are appended after them.
        for (JsonObject request : backend.trackingRequests()) all.addAll(request.getAsJsonArray("events"));
        all.addAll(new Gson().fromJson(app.getSharedPreferences("tracking", 0).getString("events", "[]"), JsonArray.class));
        JsonObject found = null;
        for (JsonElement e : all) {
            // Each match overwrites found, so the latest event wins; its properties object is
            // returned, or null when no event matches.
            if (event.equals(e.getAsJsonObject().get("event").getAsString())) found = e.getAsJsonObject().getAsJsonObject("properties");
        }
        return found;
    }

    /** A real JPEG in the app's files, as a gallery would hand it over. */
    private File picture() throws Exception {
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 120; x++) {
            // Columns below 60 get one colour and the rest another, so the JPEG has real content
            // to crop.
            for (int y = 0; y < 80; y++) image.setRGB(x, y, x < 60 ? 0x3366cc : 0xffcc00);
        }
        File file = new File(app.getFilesDir(), "avatar.jpg");
        // The picture is written as a real JPEG into the app's files directory, and the gallery
        // result carries its file URI.
        ImageIO.write(image, "jpg", file);
        return file;
    }
}
