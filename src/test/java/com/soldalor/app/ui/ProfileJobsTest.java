/*
 * Drives the profile, profile edit, settings and event tracking screens against the test backend
 * from BackendTest, with one signed-in account per scenario. Each test builds activities with
 * Robolectric, acts on their views, and checks the started intents, the toasts, the backend's
 * stored users and links, and the tracking queue kept in shared preferences. Results between
 * screens are handed over by hand with receiveResult, so a calling screen only sees what a test
 * forwards to it. Small helpers find views by text, by description or by type, and read tracked
 * events back from the backend's recorded requests.
 */
package com.soldalor.app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.makeramen.roundedimageview.RoundedImageView;
import com.soldalor.app.BackendTest;
import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.data.models.Account;
import com.soldalor.app.data.models.LoginType;
import com.soldalor.app.databinding.ActivityProfileEditBinding;
import com.soldalor.app.network.rest.requests.UserRequest;
import com.soldalor.app.network.rest.requests.VerifyCodeRequest;
import com.soldalor.app.network.rest.services.UserService;
import com.soldalor.app.ui.activities.HomeActivity;
import com.soldalor.app.ui.activities.MainActivity;
import com.soldalor.app.ui.activities.auth.ChangePasswordActivity;
import com.soldalor.app.ui.activities.profile.ProfileEditActivity;
import com.soldalor.app.ui.activities.qrscan.QrScanActivity;
import com.soldalor.app.ui.activities.settings.SettingsActivity;
import com.soldalor.app.ui.fragments.profile.ProfileViewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileJobsTest extends BackendTest {
    /**
     * The Robolectric application supplies the string resources, the started-activity records, the
     * permission grants, the cache directory and the tracking preferences used throughout.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void profileTabShowsTheAccountSharesItAndOpensEditAndSettings() throws Exception {
        signIn("anna@example.com");
        // The profile tab is looked up in the fragment manager of a fully set-up home screen
        // opened with homeIntent.
        ProfileViewFragment profile = profileTab(Robolectric.buildActivity(HomeActivity.class, homeIntent()).setup().get());
        View view = profile.getView();
        assertTrue(withText(view, "Anna Berg").isShown());
        ImageView qr = (ImageView) withDescription(view, app.getString(R.string.profile_qr_code));
        // The QR drawable arrives asynchronously, so the test polls until the image reports an
        // intrinsic width of 300 instead of asserting at once; imageWidth reads 0 while no
        // drawable is set.
        awaitWithTime("QR code image", () -> imageWidth(qr) == 300);

        profile.getBinding().fabProfile.performClick();
        // The share intent is taken from the application's started-activity records, which hold
        // intents without launching anything.
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the user template filled with the profile address; an organization
        // account gets the other template, checked at the end.
        assertEquals(app.getString(R.string.shared_profile_link_user, "https://soldalor.example/anna"), share.getStringExtra(Intent.EXTRA_TEXT));
        // The shown link text has no scheme, yet clicking the view that contains it opens the full
        // https address.
        withText(view, "soldalor.example/anna").performClick();
        assertEquals("https://soldalor.example/anna", shadowOf(app).getNextStartedActivity().getDataString());
        // Menu actions are fired by id through the toolbar menu, which needs no visible overflow;
        // each one must start exactly the named activity.
        profile.getBinding().toolbar.getMenu().performIdentifierAction(R.id.action_edit, 0);
        assertEquals(ProfileEditActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        profile.getBinding().toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Signing in again switches the shared account to an organization before a new home screen
        // and a new profile fragment are built.
        signIn("hello@kiezladen.example");
        profile = profileTab(Robolectric.buildActivity(HomeActivity.class, homeIntent()).setup().get());
        profile.getBinding().fabProfile.performClick();
        assertEquals(app.getString(R.string.shared_profile_link_organization, "https://soldalor.example/kiezladen"),
                shadowOf(app).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Pictures are decoded for real here, so that one that is no picture fails. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileEditSavesNameUsernamePrivacyAndAScaledPhoto() throws Exception {
        signIn("anna@example.com");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent()).setup().get();
        ProfileViewFragment profile = profileTab(home);
        profile.getBinding().toolbar.getMenu().performIdentifierAction(R.id.action_edit, 0);
        Intent editIntent = shadowOf(app).getNextStartedActivity();
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class, editIntent).setup().get();
        ActivityProfileEditBinding binding = edit.getBinding();

        ((EditText) withText(binding.getRoot(), "Anna Berg")).setText("Anna B.");
        // The field rewrites its text as it is typed. The expected value shows uppercase lowered,
        // the space and hyphen turned into underscores and the exclamation mark gone, with the
        // result cut to twenty characters, so the last digit of the year is lost.
        binding.etUsername.setText("Anna Berg-Berlin 2024!");
        assertEquals("anna_berg_berlin_202", binding.etUsername.getText().toString());
        // Clicking the private option label makes the saved user end up with isPrivate set.
        withText(binding.getRoot(), app.getString(R.string.profile_edit_private)).performClick();

        binding.ivPhoto.performClick();
        // The photo click opens a bottom sheet dialog whose items sit in a GridView, and find
        // walks the dialog's decor view to reach it.
        GridView sheet = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridView.class);
        // Rows are matched by menu item id rather than by position, and only the choose row is
        // clicked.
        for (int i = 0; i < sheet.getCount(); i++) {
            if (((MenuItem) sheet.getItemAtPosition(i)).getItemId() == R.id.choose) sheet.performItemClick(null, i, i);
        }
        // Choosing a picture first asks for storage permission; the request is captured so its
        // code and permissions can be answered below.
        ShadowActivity.PermissionsRequest asked = shadowOf(edit).getLastRequestedPermission();
        // Android grants the storage group at once; the picker copies the photo with the write permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // asked permission is reported as granted.
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A file that is no picture is refused, and the screen stops loading.
        File broken = new File(app.getCacheDir(), "broken.jpg");
        // These are plain text bytes under a jpg name; in native graphics mode the decoder really
        // fails on them.
        Files.write(broken.toPath(), "not a picture".getBytes());
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(broken)));
        awaitWithTime("the picture refused", () -> app.getString(R.string.error_cant_pick_image).equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the photo field still holds a file: URI and loading is off, so the
        // screen can take another pick.
        assertTrue(edit.getViewModel().photo.get().startsWith("file:"));
        assertFalse(edit.getViewModel().isLoading.get());
        File photo = new File(app.getCacheDir(), "photo.jpg");
        // The blank 1600 by 1200 JPEG is expected to come back scaled to 800 by 600, half on each
        // side with the 4:3 ratio kept.
        ImageIO.write(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload runs in the background, and uploadedImage is awaited before saving so the
        // saved profile includes the photo.
        awaitWithTime("photo upload", () -> edit.getViewModel().uploadedImage != null);

        binding.save.performClick();
        // The edit screen finishing marks the save as done; after that the backend's stored u-anna
        // user is checked field by field.
        await("profile saved", edit::isFinishing);
        assertEquals("Anna B.", backend.user("u-anna").name);
        assertEquals("anna_berg_berlin_202", backend.user("u-anna").username);
        assertTrue(backend.user("u-anna").isPrivate);
        // The image behind the account's 150x150 address is downloaded and decoded; it measures
        // 800 by 600, so this address serves the scaled upload and not a 150-pixel square.
        try (InputStream in = new URL(SoldalorApp.getAccount().getImage150x150()).openStream()) {
            BufferedImage uploaded = ImageIO.read(in);
            assertEquals(800, uploaded.getWidth());
            assertEquals(600, uploaded.getHeight());
        }

        // Robolectric does not deliver an activity's result to its caller, so the edit screen's
        // result code and intent are passed to the home screen by hand. Idling the main looper
        // then runs the refresh that follows.
        shadowOf(home).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        ShadowLooper.idleMainLooper();
        View view = profile.getView();
        assertTrue(withText(view, "Anna B.").isShown());
        // The profile now shows the new name and the link built from the new username.
        assertTrue(withText(view, "soldalor.example/anna_berg_berlin_202").isShown());
        ImageView avatar = find(view, RoundedImageView.class);
        // Width 800 means the avatar now shows the uploaded picture, which also loads
        // asynchronously.
        awaitWithTime("new picture", () -> imageWidth(avatar) == 800);
    }

    @Test
    public void passwordSwitchOpensChangePasswordOrResetsIt() throws Exception {
        signIn("anna@example.com");
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        // The u-anna account has no password, so the switch starts unchecked; turning it on starts
        // the change-password screen for a result.
        assertFalse(edit.getBinding().checkPassword.isChecked());
        edit.getBinding().checkPassword.performClick();
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(edit).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The u-clara account signs in by password, so the switch starts checked and the
        // change-password button is visible.
        signInWithPassword("clara@example.com", "sunflower7");
        edit = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        assertTrue(edit.getBinding().checkPassword.isChecked());
        assertEquals(View.VISIBLE, edit.getBinding().buttonChangePassword.getVisibility());
        // Turning the switch off resets the password: the backend and the shared account both
        // report no password afterwards, and the button hides.
        edit.getBinding().checkPassword.performClick();
        await("password reset", () -> !SoldalorApp.getAccount().isUsePassword());
        assertFalse(backend.user("u-clara").usePassword);
        // A newly built Account must agree with the shared one, so the reset is not held by the
        // shared instance alone.
        assertFalse(new Account(app).isUsePassword());
        assertEquals(View.GONE, edit.getBinding().buttonChangePassword.getVisibility());
    }

    @Test
    public void claimScansAnUnassignedLinkAndClaimsIt() throws Exception {
        // Claiming is tested with the organization account u-kiez.
        signIn("hello@kiezladen.example");
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        edit.getBinding().claim.performClick();
        ShadowActivity.IntentForResult scan = shadowOf(edit).getNextStartedActivityForResult();
        // The scanner is started for a result with the claim_link flag set, and the scanner is
        // built next from that same intent.
        assertTrue(scan.intent.getBooleanExtra("claim_link", false));
        QrScanActivity scanner = Robolectric.buildActivity(QrScanActivity.class, scan.intent).setup().get();
        // A decoded QR result is fed straight to the scanner; on this backend the code leads to
        // the unowned link-free, which ends up owned by u-kiez.
        scanner.handleResult(new Result("SLD-FREE-0001", null, null, BarcodeFormat.QR_CODE));
        await("scanned code", scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());

        // The scanner's result intent is forwarded to the edit screen by hand, and the edit screen
        // then asks for confirmation in a dialog.
        shadowOf(edit).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("claimed", () -> app.getString(R.string.profile_edit_link_claimed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("u-kiez", backend.linkOwner("link-free"));

        // A link someone owns already is refused.
        shadowOf(edit).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("link_id", "link-atelier"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A hand-built result with only a link_id extra is enough to make the edit screen try the
        // claim; the refusal toast shows and the owner stays u-atelier.
        await("refused", () -> app.getString(R.string.profile_edit_link_claimed_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("u-atelier", backend.linkOwner("link-atelier"));
    }

    @Test
    public void settingsShowIdentityKeepOrRevertNotificationsAndOpenLegalPages() throws Exception {
        signIn("anna@example.com");
        // The settings screen shows the signed-in identity, and the row holding it keeps an icon
        // as its first child.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View root = settings.getBinding().getRoot();
        TextView identity = withText(root, "anna@example.com");
        // For this email account, the login type icon next to the identity is hidden.
        View loginTypeIcon = ((ViewGroup) identity.getParent()).getChildAt(0);
        assertEquals(View.GONE, loginTypeIcon.getVisibility());
        TextView notifications = withText(root, app.getString(R.string.settings_mail_notifications));
        // The notification label is itself the CompoundButton, so its checked state is read from
        // the matched view.
        assertTrue(((CompoundButton) notifications).isChecked());

        // Switching notifications off is stored on the backend and copied into the account's
        // settings; both are awaited because the update is asynchronous.
        notifications.performClick();
        await("setting stored", () -> !backend.user("u-anna").notifications);
        await("account updated", () -> !SoldalorApp.getAccount().getSettings().isMailNotificationsActive());
        assertFalse(((CompoundButton) notifications).isChecked());

        // With the backend down the toggle is refused: exactly one toast has been shown in the
        // test so far, the switch reverts to unchecked, and the account keeps notifications off.
        backend.shutdown();
        notifications.performClick();
        await("refusal toast", () -> ShadowToast.shownToastCount() == 1);
        assertFalse(((CompoundButton) notifications).isChecked());
        assertFalse(SoldalorApp.getAccount().getSettings().isMailNotificationsActive());

        // The two arrays are paired by index, so each legal entry must open the URL string at the
        // same position.
        int[] texts = {R.string.settings_imprint, R.string.privacy, R.string.terms, R.string.settings_licenses};
        int[] urls = {R.string.url_legal_imprint, R.string.url_legal_policy, R.string.url_legal_terms, R.string.url_legal_licenses};
        for (int i = 0; i < texts.length; i++) {
            withText(root, app.getString(texts[i])).performClick();
            assertEquals(app.getString(urls[i]), shadowOf(app).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void trackedEventsAreQueuedAndSentAtTenAndWhenSearchPauses() throws Exception {
        signIn("anna@example.com");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Launching MainActivity as the launcher would, with an account already signed in, starts
        // the home screen; that started intent is used to build home.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // A valid session is needed before the session ids carried by the sent requests are
        // compared at the end.
        await("session", () -> SoldalorApp.getSession().hasValidSession());
        // The queue is also sent once ten seconds after the start; the checks below start after that.
        assertTrue(queue().contains("convs_show"));
        await("the flush ten seconds after the start", () -> queue().equals("[]"));

        // Each set-up edit screen queues one profile.edit.show event; nine of them stay in the
        // queue, read back as a JSON array from shared preferences.
        for (int i = 0; i < 9; i++) Robolectric.buildActivity(ProfileEditActivity.class).setup();
        JsonArray queued = new Gson().fromJson(queue(), JsonArray.class);
        assertEquals(9, queued.size());
        assertEquals("profile.edit.show", queued.get(8).getAsJsonObject().get("event").getAsString());
        // The tenth event empties the queue at once and sends all ten in one request.
        Robolectric.buildActivity(ProfileEditActivity.class).setup();
        assertEquals("[]", queue());
        await("ten sent", () -> sentWith("profile.edit.show") != null);
        assertEquals(10, sentWith("profile.edit.show").getAsJsonArray("events").size());

        // Pausing the home screen sends the queue in a new request that carries an app.show event.
        home.pause();
        await("search pause sent", () -> sentWith("app.show") != null);
        assertEquals("[]", queue());
        // Both requests carry the current session id, and they share one app_session_id.
        assertEquals(SoldalorApp.getSession().getId(), sentWith("profile.edit.show").get("session_id").getAsString());
        assertEquals(SoldalorApp.getSession().getId(), sentWith("app.show").get("session_id").getAsString());
        assertEquals(sentWith("profile.edit.show").get("app_session_id"), sentWith("app.show").get("app_session_id"));
    }

    /** The last tracking request that holds an event of this name. */
    private JsonObject sentWith(String event) {
        // Requests are scanned in recorded order and found is overwritten on each match, so the
        // last matching request wins; the result is null when none matches, which the awaits above
        // poll for.
        JsonObject found = null;
        for (JsonObject request : backend.trackingRequests()) {
            for (JsonElement e : request.getAsJsonArray("events")) {
                if (event.equals(e.getAsJsonObject().get("event").getAsString())) found = request;
            }
        }
        return found;
    }

    private String queue() {
        // Events that are queued but not yet sent are stored as a JSON array string in the
        // tracking preferences; a missing entry reads as an empty queue, [].
        return app.getSharedPreferences("tracking", 0).getString("events", "[]");
    }

    private Intent homeIntent() {
        // The home intent sets the navigation extra to 2, and profileTab then looks up the profile
        // fragment on the home screen it opens.
        return new Intent(app, HomeActivity.class).putExtra(HomeActivity.NAVIGATION_KEY, 2);
    }

    private static ProfileViewFragment profileTab(HomeActivity home) {
        // The fragment is found by its simple class name, used as its tag; the cast fails if that
        // tag holds another fragment, and null comes back when none is added.
        return (ProfileViewFragment) home.getSupportFragmentManager().findFragmentByTag(ProfileViewFragment.class.getSimpleName());
    }

    /** Signs in an account that uses a password, as VerifyActivity does. */
    private void signInWithPassword(String email, String password) throws Exception {
        UserService users = SoldalorApp.getApiService(UserService.class);
        // A login with an empty password only yields a verification token. The password goes into
        // the verify request, and its response is saved into the shared account as an Email login.
        String token = users.login(UserRequest.newLogin(email, "")).execute().body().getVerificationToken();
        SoldalorApp.getAccount().saveFromResponse(users.verify(VerifyCodeRequest.byPassword(token, password)).execute().body(), LoginType.Email);
    }

    private static TextView withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // The first view in traversal order whose text contains the string, ignoring case, is
        // returned and cast to TextView; the assertion fails with a message when nothing matches.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no view shows " + text, found.isEmpty());
        return (TextView) found.get(0);
    }

    private static View withDescription(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        // This searches content descriptions instead of text and has no assertion, so an empty
        // match throws IndexOutOfBoundsException.
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The depth-first search checks a view before its children and returns the first instance
        // of the type, or null when there is none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int imageWidth(ImageView view) {
        // It returns zero while no drawable is set, so the awaits can poll before the image loads.
        return view.getDrawable() == null ? 0 : view.getDrawable().getIntrinsicWidth();
    }
}
