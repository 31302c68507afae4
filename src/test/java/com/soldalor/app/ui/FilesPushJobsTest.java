/*
 * Robolectric tests for conversation attachments and notifications. They cover sending camera and
 * gallery pictures and files; opening received files, pictures, places and videos; the FCM push
 * path; and sending the push token after verification and on refresh. startSignedIn signs in,
 * launches MainActivity, waits for messaging to connect and creates a conversation through the
 * REST service, storing its id in conversationId, which sent() and the backend message calls read.
 * openConversation then opens that conversation. Every activity built through open is kept in
 * screens and torn down after each test, and the RxJava hooks that one test replaces are reset at
 * the same time.
 */
package com.soldalor.app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentCallbacks2;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.provider.MediaStore;
import android.transition.Transition;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.soldalor.app.BackendTest;
import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.data.dao.ConversationCollection;
import com.soldalor.app.data.models.Message;
import com.soldalor.app.databinding.ItemMessageFileBinding;
import com.soldalor.app.databinding.ItemMessageGeoBinding;
import com.soldalor.app.databinding.ItemMessageImageBinding;
import com.soldalor.app.databinding.ItemMessageVideoBinding;
import com.soldalor.app.messaging.protocol.Soldalor;
import com.soldalor.app.network.rest.requests.ConversationRequest;
import com.soldalor.app.network.rest.requests.UserRequest;
import com.soldalor.app.network.rest.services.ConversationsService;
import com.soldalor.app.network.rest.services.UserService;
import com.soldalor.app.services.MyFcmListenerService;
import com.soldalor.app.services.MyInstanceIDListenerService;
import com.soldalor.app.ui.activities.MainActivity;
import com.soldalor.app.ui.activities.auth.VerifyActivity;
import com.soldalor.app.ui.activities.conversation.ConversationActivity;
import com.soldalor.app.ui.activities.image.ImageViewActivity;
import com.soldalor.app.ui.custom.base.binding.viewholders.BindingViewHolder;
import com.soldalor.app.ui.fragments.AttachFileFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import backend.Backend;
import io.realm.Realm;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Attachments, files and pictures in a conversation; push notifications and the FCM token. Anna talks to the
 * organizations whose links she opened (Kiezladen, Atelier Nord); they answer through the backend stand-in.
 */
public class FilesPushJobsTest extends BackendTest {
    /**
     * The application object that supplies permissions, the started-activity queue, files, strings
     * and system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers for each activity opened through open, closed after each test so no screen
     * outlives it.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        // Each screen is paused, stopped and destroyed in lifecycle order.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        // pushRaisesNotificationForUnreadMessagesOfOthers replaces the computation and IO
        // schedulers globally; resetting the hooks stops later tests from running on its test
        // clock.
        RxJavaHooks.reset();
    }

    @Test
    public void sendPicture() throws Exception {
        ConversationActivity act = openConversation(startSignedIn("link-kiez"));
        // Opens the attach sheet and taps take photo, which asks for permissions before anything
        // else.
        attach(act, R.id.take);
        ShadowActivity.PermissionsRequest asked = shadowOf(act).getLastRequestedPermission();
        // One result is passed for each permission the app requested, and all of them are denials.
        act.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.permission_camera_storage_denied), ShadowToast.getTextOfLatestToast());
        // Takes the recorded permission request off the queue so the next read returns the camera
        // intent.
        shadowOf(act).getNextStartedActivityForResult(); // the permission dialog

        // With all three permissions granted, the same tap starts the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        attach(act, R.id.take);
        Intent camera = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes the photo where the provider's uri points: files/pictures (multipicker's paths.xml). Through
        // the ContentResolver it would need a file descriptor, which this JVM refuses to open up.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file name at the end varies, so only the provider prefix is compared.
        assertEquals("content://com.soldalor.app.multipicker.fileprovider/photos/", output.toString().replace(output.getLastPathSegment(), ""));
        // Writes a 40 by 30 JPEG under the generated name, where the app will look for the photo
        // when the result arrives.
        Files.write(new File(app.getFilesDir(), "pictures/" + output.getLastPathSegment()).toPath(), jpeg(40, 30));
        // The camera returns an empty intent because the photo was written to EXTRA_OUTPUT.
        shadowOf(act).receiveResult(camera, Activity.RESULT_OK, new Intent());
        await("the photo in the chat", () -> rows(act, ItemMessageImageBinding.class).size() == 1);

        attach(act, R.id.choose);
        Intent gallery = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals("image/*", gallery.getType());
        File chosen = write("beach.jpg", jpeg(30, 40));
        // The gallery result points at the chosen file through a file URI.
        shadowOf(act).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        await("the chosen picture in the chat", () -> rows(act, ItemMessageImageBinding.class).size() == 2);

        await("both pictures sent", () -> sent(Soldalor.Event.Message.Type.JPEG).size() == 2);
        // The server stores every sent picture under the message.image file class.
        for (Backend.Message m : sent(Soldalor.Event.Message.Type.JPEG)) assertEquals("message.image", backend.fileClass(m.fileId));
    }

    @Test
    public void sendFile() throws Exception {
        ConversationActivity act = openConversation(startSignedIn("link-kiez"));
        // Only read access is granted, which is all that picking an existing file needs.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        pickFile(act, R.id.attach_pdf, "application/pdf", write("menu.pdf", bytes(2500)));
        // The label counts whole kilobytes: 2500 bytes read as 2 kB and 1500 as 1 kB.
        await("the PDF row", () -> fileRowTexts(act).contains("Download menu.pdf (2 kB)"));
        pickFile(act, R.id.attach_file, "*/*", write("notes.txt", bytes(1500)));
        await("the file row", () -> fileRowTexts(act).contains("Download notes.txt (1 kB)"));

        await("the PDF sent", () -> sent(Soldalor.Event.Message.Type.PDF).size() == 1);
        assertEquals("message.pdf", backend.fileClass(sent(Soldalor.Event.Message.Type.PDF).get(0).fileId));
        // The file id is read from the message bound to the row in the app, not from the server's
        // list.
        Message notes = rows(act, ItemMessageFileBinding.class).get(0).getWrapper().getItem();
        assertEquals("message.file", backend.fileClass(notes.getFileId()));
    }

    @Test
    public void openReceivedFile() throws Exception {
        ConversationActivity act = openConversation(startSignedIn("link-kiez"));
        byte[] invoice = bytes(4200);
        // The other side sends a 4200-byte PDF, which is labelled 4 kB.
        backend.sendFileAs("u-kiez", conversationId, Soldalor.Event.Message.Type.PDF, "invoice.pdf", "application/pdf", invoice);
        await("the file row", () -> fileRowTexts(act).contains("Download invoice.pdf (4 kB)"));
        ItemMessageFileBinding row = rows(act, ItemMessageFileBinding.class).get(0);

        row.buttonDownload.performClick();
        // The progress bar shows at once because the download finishes later.
        assertEquals(View.VISIBLE, row.progressBar.getVisibility());
        Intent view = awaitOpened("application/pdf");
        // The file handed to the viewer holds exactly the bytes that were sent.
        assertArrayEquals(invoice, Files.readAllBytes(new File(view.getData().getPath()).toPath()));
        assertEquals(View.GONE, row.progressBar.getVisibility());

        // The stored copy opens at once, without a download.
        row.buttonDownload.performClick();
        // The second tap starts the chooser synchronously, so the queue is read without waiting,
        // and it points at the same stored file.
        assertEquals(view.getData(), ((Intent) shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getData());
    }

    @Test
    public void viewPicture() throws Exception {
        ConversationActivity act = openConversation(startSignedIn("link-kiez"));
        backend.sendFileAs("u-kiez", conversationId, Soldalor.Event.Message.Type.JPEG, "shop.jpg", "image/jpeg", jpeg(60, 40));
        await("the picture row", () -> rows(act, ItemMessageImageBinding.class).size() == 1);
        com.soldalor.app.data.models.File picture = rows(act, ItemMessageImageBinding.class).get(0).getWrapper().getItem().getFile();
        // ImageView 1 is the picture itself, because 0 is the sender's avatar; tap climbs to the
        // nearest clickable ancestor.
        tap(find(rows(act, ItemMessageImageBinding.class).get(0).getRoot(), ImageView.class, 1));

        Intent started = shadowOf(app).getNextStartedActivity();
        // The viewer receives the 300-pixel image as its first image and the 800-pixel image as
        // the full one.
        assertEquals(picture.getImage300x300(), started.getStringExtra(ImageViewActivity.EXTRA_IMAGE));
        assertEquals(picture.getImage800x800(), started.getStringExtra("imageFull"));
        ImageViewActivity viewer = open(ImageViewActivity.class, started);
        ImageView image = viewer.getBinding().image;
        awaitWithTime("the thumbnail", () -> image.getDrawable() instanceof BitmapDrawable);
        // The thumbnail drawable is kept so the full-size image can be told apart from it later.
        Drawable thumbnail = image.getDrawable();
        // Robolectric draws no frames, so the shared element transition is started and ended here as the system would.
        Transition enter = viewer.getWindow().getSharedElementEnterTransition();
        ReflectionHelpers.callInstanceMethod(enter, "start");
        ReflectionHelpers.callInstanceMethod(enter, "end");
        // A new BitmapDrawable instance after the transition ends means the full-size image
        // replaced the thumbnail.
        awaitWithTime("the full size", () -> image.getDrawable() instanceof BitmapDrawable && image.getDrawable() != thumbnail);
    }

    @Test
    @Config(shadows = GeocoderService.class)
    public void receivedPlaceAndVideo() throws Exception {
        ConversationActivity act = openConversation(startSignedIn("link-kiez"));
        Address address = new Address(Locale.GERMANY);
        address.setAddressLine(0, "Alexanderplatz 1");
        address.setAddressLine(1, "10178 Berlin");
        address.setLocality("Berlin");
        address.setCountryName("Germany");
        // Set before the place message arrives, so the address lookup returns this one address.
        GeocoderService.addresses = Collections.singletonList(address);
        // A maps app is installed.
        ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.MapActivity");
        // Registers an activity that handles geo URIs, so the app finds a maps app to open.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(maps, geo);

        backend.sendGeoAs("u-kiez", conversationId, 52.5219, 13.4132, "Our shop");
        backend.sendFileAs("u-kiez", conversationId, Soldalor.Event.Message.Type.VIDEO, "tour.mp4", "video/mp4", bytes(3000));
        List<Backend.Message> all = backend.messages(conversationId);
        // The video is the last message sent, and its original file lives under
        // files/<id>/original on the API.
        String videoUrl = backend.apiUrl() + "files/" + all.get(all.size() - 1).fileId + "/original";
        // The device's decoder (Robolectric's MediaMetadataRetriever) finds this frame at that URL.
        ShadowMediaMetadataRetriever.addFrame(videoUrl, new HashMap<>(), 1, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));

        await("the place row with its address", () -> rows(act, ItemMessageGeoBinding.class).size() == 1
                && texts(rows(act, ItemMessageGeoBinding.class).get(0).getRoot()).contains("Alexanderplatz 1, Berlin, Germany"));
        ItemMessageGeoBinding place = rows(act, ItemMessageGeoBinding.class).get(0);
        assertTrue(texts(place.getRoot()).contains("Our shop"));
        // Tapping the map image opens a geo URI.
        tap(find(place.getRoot(), ImageView.class, 1));
        Intent map = shadowOf(app).getNextStartedActivity();
        // Coordinates are written with six decimals followed by the label in parentheses, so a
        // latitude of 1.5 would read 1.500000.
        assertEquals("geo:0,0?q=52.521900,13.413200(Our shop)", map.getData().toString());

        awaitWithTime("a frame of the video", () -> {
            if (rows(act, ItemMessageVideoBinding.class).isEmpty()) return false;
            ImageView frame = find(rows(act, ItemMessageVideoBinding.class).get(0).getRoot(), ImageView.class, 1);
            // A width of 64 identifies the registered frame, as opposed to any placeholder.
            return frame.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) frame.getDrawable()).getBitmap().getWidth() == 64;
        });
        tap(find(rows(act, ItemMessageVideoBinding.class).get(0).getRoot(), ImageView.class, 1));
        // Tapping the frame opens a chooser for a video/mp4 viewer.
        awaitOpened("video/mp4");
    }

    @Test
    public void pushRaisesNotificationForUnreadMessagesOfOthers() throws Exception {
        // Gives the second organization an avatar, which later becomes the notification's large
        // icon.
        backend.setUserImage("u-atelier", "image/jpeg", jpeg(50, 50));
        String kiez = startSignedIn("link-kiez");
        String atelier = create("link-atelier");
        // Each new conversation stores one welcome message; waiting for both means the messages
        // sent later are the new ones.
        await("both welcome messages", () -> Realm.getDefaultInstance().where(Message.class).findAll().size() == 2);
        // Hiding the UI disconnects messaging, so the backend messages below arrive only through
        // the push.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        await("the app offline", () -> !SoldalorApp.getMessaging().isConnected());

        // Sends one own message, one unread reply, one reply marked read, and one message in the
        // other conversation; only unread messages from others become notifications, one per
        // conversation.
        backend.sendMessageAs("u-anna", kiez, "Two coffees, please");
        backend.sendMessageAs("u-kiez", kiez, "Coming up");
        backend.markReadAs("u-anna", backend.sendMessageAs("u-kiez", kiez, "Ready at the counter"));
        backend.sendMessageAs("u-atelier", atelier, "Your prints are ready");
        TestScheduler clock = new TestScheduler();
        // The computation scheduler becomes a test clock, so timers fire only when it is advanced;
        // IO work runs immediately.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        MyFcmListenerService service = Robolectric.buildService(MyFcmListenerService.class).create().get();
        // A data-only push whose type is message.
        RemoteMessage push = new RemoteMessage.Builder("soldalor@fcm").addData("type", "message").build();
        service.onMessageReceived(push);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await("a notification per conversation", () -> shadowOf(notifications).size() == 2);
        Map<String, Notification> shown = new HashMap<>();
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            // Notifications are keyed by their text so each can be looked up by message.
            shown.put(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString(), n);
        }
        assertEquals(new HashSet<>(asList("Coming up", "Your prints are ready")), shown.keySet());
        assertEquals("Atelier Nord", shown.get("Your prints are ready").extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNotNull(shown.get("Your prints are ready").getLargeIcon());

        // Sending the content intent starts the conversation screen, whose title names the
        // organization.
        shown.get("Coming up").contentIntent.send();
        assertEquals("Kiezladen", open(ConversationActivity.class, shadowOf(app).getNextStartedActivity()).getTitle().toString());
        shown.get("Your prints are ready").contentIntent.send();
        assertEquals("Atelier Nord", open(ConversationActivity.class, shadowOf(app).getNextStartedActivity()).getTitle().toString());

        // Advancing the clock by 30 seconds fires the timer that closes messaging again.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        await("messaging closed again", () -> !SoldalorApp.getMessaging().isConnected());

        // A service destroyed before its timer fires closes messaging and leaves the event bus.
        ServiceController<MyFcmListenerService> other = Robolectric.buildService(MyFcmListenerService.class).create();
        other.get().onMessageReceived(push);
        await("messaging open", () -> SoldalorApp.getMessaging().isConnected());
        other.destroy();
        assertFalse(SoldalorApp.getMessaging().isConnected());
        assertFalse(EventBus.getDefault().isRegistered(other.get()));
    }

    @Test
    public void tokenSentOnSignInAndRefresh() throws Exception {
        // A bare activity serves only as the opener whose shadow records the started intent.
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        // A login request returns the verification token that the mail link would carry.
        String token = SoldalorApp.getApiService(UserService.class).login(UserRequest.newLogin("anna@example.com", ""))
                .execute().body().getVerificationToken();
        VerifyActivity.openByMail(opener, "anna@example.com", token, false, null);
        VerifyActivity verify = open(VerifyActivity.class, shadowOf(opener).getNextStartedActivity());
        ((TextView) verify.findViewById(R.id.verification_code)).setText(backend.lastCode("anna@example.com"));
        verify.getBinding().btnVerify.performClick();
        // Verification sends the device's current FCM token to the backend for the user.
        await("the token sent", () -> FirebaseInstanceId.getInstance().getToken().equals(backend.pushToken("u-anna")));
        // The FirebaseMessaging log shows the subscription to the global topic.
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").stream().anyMatch(log -> log.msg.equals("subscribed to global")));

        // Stores a new token value where the refresh is expected to read it; onTokenRefresh must
        // then send it to the backend.
        app.getSharedPreferences("com.google.firebase.iid", 0).edit().putString("token", "refreshed-token").commit();
        Robolectric.buildService(MyInstanceIDListenerService.class).create().get().onTokenRefresh();
        await("the new token sent", () -> "refreshed-token".equals(backend.pushToken("u-anna")));
    }

    // ---- a signed-in user with a conversation, as the app gets there

    private String conversationId;

    /** Anna signed in and connected as the app starts, with a conversation created from the link; returns its id. */
    private String startSignedIn(String linkId) throws Exception {
        signIn("anna@example.com");
        // Starts as the launcher does; MainActivity's own start-up navigation is then cleared so
        // later queue reads do not see it.
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        shadowOf(app).clearNextStartedActivities();
        await("messaging", () -> SoldalorApp.getMessaging().isConnected());
        // The id is also kept in conversationId for sent() and the backend calls in the tests.
        return conversationId = create(linkId);
    }

    /** Creates the conversation as LinkActivity's chat button does. */
    private String create(String linkId) throws Exception {
        // Creates the conversation through the REST API, stores the response in Realm through
        // ConversationCollection and returns the stored conversation's id.
        return new ConversationCollection(Realm.getDefaultInstance()).fromResponse(SoldalorApp.getApiService(ConversationsService.class)
                .create(new ConversationRequest(linkId)).execute().body()).getId();
    }

    /** Opens the conversation as the link screen does once it is created. */
    private ConversationActivity openConversation(String id) {
        // A throwaway activity acts as the opener so that its shadow records the intent
        // ConversationActivity.open starts.
        Activity link = Robolectric.buildActivity(Activity.class).setup().get();
        ConversationActivity.open(link, id);
        return open(ConversationActivity.class, shadowOf(link).getNextStartedActivity());
    }

    private <A extends Activity> A open(Class<A> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Each controller is recorded so closeScreens can tear it down.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    private void attach(ConversationActivity act, int choice) {
        act.getBinding().attachButton.performClick();
        // Idling lets the attach sheet fragment be added before its buttons are looked up, and the
        // second idle runs the tap's posted work.
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : act.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AttachFileFragment) fragment.getView().findViewById(choice).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    private void pickFile(ConversationActivity act, int choice, String type, File file) {
        attach(act, choice);
        // Checks the MIME type the picker asks for, then returns the file as the picker's result.
        Intent picker = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(type, picker.getType());
        shadowOf(act).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The device's geocoding service, which the app asks for the address of a place. */
    @Implements(Geocoder.class)
    public static class GeocoderService {
        /**
         * Static because the shadow instance is created by Robolectric; empty unless a test sets
         * it.
         */
        static List<Address> addresses = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    /** What the app opened to view a file: a chooser of viewers of the file's type. */
    private Intent awaitOpened(String mimeType) {
        Intent[] chooser = new Intent[1];
        await("a viewer", () -> (chooser[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The view intent sits inside the chooser's EXTRA_INTENT and must carry the expected MIME
        // type.
        Intent view = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(mimeType, view.getType());
        return view;
    }

    /** Messages Anna sent of a type, as the server stored them. */
    private List<Backend.Message> sent(Soldalor.Event.Message.Type type) {
        List<Backend.Message> result = new ArrayList<>();
        for (Backend.Message m : backend.messages(conversationId)) {
            // Keeps only messages from the signed-in user's id that have the given type.
            if (m.userId.equals("u-anna") && m.type == type) result.add(m);
        }
        return result;
    }

    private <B extends ViewDataBinding> List<B> rows(ConversationActivity act, Class<B> type) {
        RecyclerView list = act.getBinding().recyclerView;
        List<B> result = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row's view holder is treated as a BindingViewHolder, and rows are then picked
            // by the class of their data binding.
            ViewDataBinding row = ((BindingViewHolder<?, ?>) list.getChildViewHolder(list.getChildAt(i))).getBinding();
            if (type.isInstance(row)) result.add(type.cast(row));
        }
        return result;
    }

    private List<String> fileRowTexts(ConversationActivity act) {
        List<String> result = new ArrayList<>();
        // Reads the download button text, which shows the file name and size.
        for (ItemMessageFileBinding row : rows(act, ItemMessageFileBinding.class)) result.add(row.buttonDownload.getText().toString());
        return result;
    }

    private static List<String> texts(View root) {
        List<String> result = new ArrayList<>();
        // Unlike the other text helpers, this one collects only visible TextViews.
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) result.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) result.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return result;
    }

    /** The n-th view of the type in the row, depth first (0 is the sender's avatar for images). */
    private static <V extends View> V find(View root, Class<V> type, int n) {
        List<View> all = new ArrayList<>();
        collect(root, type, all);
        // Throws if the row has n or fewer views of the type.
        return type.cast(all.get(n));
    }

    private static void collect(View view, Class<?> type, List<View> into) {
        if (type.isInstance(view)) into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, into);
        }
    }

    /** Clicks the view as a finger would: the nearest view that takes clicks. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // The loop above climbs from the view through its parents until one has a click listener,
        // so tapping an image reaches its clickable container.
        view.performClick();
    }

    private File write(String name, byte[] content) throws Exception {
        // Written under the app's external files directory so Uri.fromFile gives the pickers a
        // plain file URI.
        File file = new File(app.getExternalFilesDir(null), name);
        Files.write(file.toPath(), content);
        return file;
    }

    private static byte[] jpeg(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank RGB image encoded as JPEG, sized per test.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    private static byte[] bytes(int size) {
        byte[] content = new byte[size];
        // Filled with 'x' so the content has exactly the requested size.
        Arrays.fill(content, (byte) 'x');
        return content;
    }
}
