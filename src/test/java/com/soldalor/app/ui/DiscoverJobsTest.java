/*
 * Robolectric tests that drive the app's discovery features through its real screens. They cover
 * the discover screen's search, the search tab's business and nearby-place results, category grids
 * that lead to nearby places, QR scanning, the link page, and both the custom-scheme and Branch
 * deep links that enter through MainActivity. Each test signs in, builds activities with
 * Robolectric, acts on views, and follows whatever activity a click starts by reading the
 * application shadow's queue of started intents, which the started and follow helpers consume one
 * entry at a time. Lists are read by forcing a RecyclerView layout so that its rows exist as child
 * views. Tests that expect location-based results call locateDevice before any screen is built.
 */
package com.soldalor.app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.soldalor.app.BackendTest;
import com.soldalor.app.R;
import com.soldalor.app.data.models.Category;
import com.soldalor.app.databinding.ActivityDiscoverBinding;
import com.soldalor.app.databinding.ActivityLinkBinding;
import com.soldalor.app.ui.activities.HomeActivity;
import com.soldalor.app.ui.activities.MainActivity;
import com.soldalor.app.ui.activities.auth.SocialActivity;
import com.soldalor.app.ui.activities.conversation.ConversationActivity;
import com.soldalor.app.ui.activities.discover.DiscoverActivity;
import com.soldalor.app.ui.activities.link.LinkActivity;
import com.soldalor.app.ui.activities.qrscan.QrScanActivity;
import com.soldalor.app.ui.activities.search.SearchCategoryActivity;
import com.soldalor.app.ui.activities.search.SearchNearbyActivity;
import com.soldalor.app.ui.fragments.conversationList.ConversationListFragment;
import com.soldalor.app.ui.fragments.search.DiscoverFragment;
import com.soldalor.app.ui.fragments.search.SearchFragment;

import org.junit.After;
import org.junit.Test;

import io.branch.referral.Branch;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * signIn, await, awaitWithTime and backend are not declared here, so they come from BackendTest.
 */
public class DiscoverJobsTest extends BackendTest {
    /**
     * The single application object used throughout for permissions, string resources, system
     * services and the queue of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void discoverScreenSearchesOpensClearsAndScans() throws Exception {
        signIn("anna@example.com");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The discover button on the conversation list starts DiscoverActivity, and follow turns
        // that started intent into a live activity so its binding can be used.
        fragment(home, R.id.conversationListContainer, ConversationListFragment.class).getBinding().fabDiscover.performClick();
        ActivityDiscoverBinding discover = follow(DiscoverActivity.class).getBinding();

        discover.etQuery.setText("kiez");
        // Typing starts a search whose results arrive later, so the row count is awaited before
        // any row is read.
        await("links found", () -> discover.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(asList("Kiezladen", "Kiezladen Deli"), texts(discover.recyclerView, R.id.primaryText));
        // Index 1 is the second result asserted above, so the LinkActivity that starts must carry
        // that result's link id.
        rows(discover.recyclerView).get(1).performClick();
        assertEquals("link-kiez-deli", started(LinkActivity.class).getStringExtra(LinkActivity.KEY_LINK_ID));

        // Clearing posts its work to the main looper, and idling the looper runs that work before
        // the empty field and empty list are asserted.
        discover.btnClear.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", discover.etQuery.getText().toString());
        assertEquals(0, discover.recyclerView.getAdapter().getItemCount());
        // The first Button in the discover layout, searched depth first, starts the scanner;
        // started fails if the next started activity has a different class.
        views(discover.getRoot(), Button.class).get(0).performClick();
        started(QrScanActivity.class);
    }

    @Test
    public void searchTabListsBusinessesAndNearbyPlaceSuggestions() throws Exception {
        signIn("anna@example.com");
        // Location is granted and a last known fix is set before the tab is built, so the place
        // search has a position to search around.
        locateDevice();
        SearchFragment search = searchTab();
        // The result list belongs to the DiscoverFragment nested in the search fragment's child
        // manager, not to the activity's fragment manager.
        RecyclerView list = fragment(search.getChildFragmentManager(), R.id.containerDiscover, DiscoverFragment.class).getBinding().recyclerView;

        search.getBinding().etQuery.setText("café");
        // Two rows are expected, one business and one place suggestion. texts skips rows that lack
        // the id, so primaryText reads only the business row and placeName reads only the place
        // row, and each yields a single name.
        await("business and place", () -> list.getAdapter().getItemCount() == 2);
        // Potsdam Café matches too but lies outside the 10 km around the device.
        assertEquals(asList("Café Hackesche Höfe"), texts(list, R.id.primaryText));
        assertEquals(asList("Café Hackesche Höfe"), texts(list, R.id.placeName));
        // Shows that the suggested place's details are requested from the backend once it is
        // listed.
        await("place detail", () -> backend.requests().contains("GET places/detail/place-4"));
    }

    @Test
    public void searchTabAsksForTheLocationPermission() throws Exception {
        signIn("anna@example.com");
        SearchFragment search = searchTab();
        HomeActivity home = (HomeActivity) search.getActivity();
        // locateDevice is not called, so the permission is not granted and building the tab
        // requests fine location; the shadow records that request.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // Sends a denial back with the same request code the app used, then idles so the UI can
        // show the hint to enable location.
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertTrue(texts(home.getWindow().getDecorView()).contains(app.getString(R.string.search_permission_location_enable)));

        // Even with location denied, typing in the search tab still returns businesses.
        RecyclerView list = fragment(search.getChildFragmentManager(), R.id.containerDiscover, DiscoverFragment.class).getBinding().recyclerView;
        search.getBinding().etQuery.setText("kiez");
        await("businesses", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(asList("Kiezladen", "Kiezladen Deli"), texts(list, R.id.primaryText));
    }

    @Test
    public void categoriesLeadToNearbyPlacesWithDistances() throws Exception {
        signIn("anna@example.com");
        locateDevice();
        SearchFragment search = searchTab();
        // The category grid sits in the containerMore fragment of the activity's own manager; only
        // the base Fragment type is checked, so any fragment class passes.
        RecyclerView grid = fragment(search.getActivity().getSupportFragmentManager(), R.id.containerMore, android.support.v4.app.Fragment.class)
                .getView().findViewById(R.id.recyclerView);
        // An id of 0 makes texts read the first TextView of each tile.
        assertEquals(asList("Food & drink", "Culture", "Nightlife", "Coffee"), texts(grid, 0));

        rows(grid).get(0).performClick();
        SearchCategoryActivity food = follow(SearchCategoryActivity.class);
        RecyclerView subGrid = food.findViewById(R.id.container).findViewById(R.id.recyclerView);
        assertEquals("Food & drink", food.getSupportActionBar().getTitle());
        assertEquals(asList("Restaurants", "Cafés", "Bars"), texts(subGrid, 0));

        rows(subGrid).get(0).performClick();
        SearchNearbyActivity nearby = follow(SearchNearbyActivity.class);
        assertEquals("Restaurants", nearby.getSupportActionBar().getTitle());
        RecyclerView places = nearby.getBinding().recyclerView;
        await("places nearby", () -> places.getAdapter().getItemCount() > 0);
        assertEquals(asList("Spreeblick Bistro", "Mitte Kitchen", "Kreuzberg Grill"), texts(places, R.id.placeName));
        List<String> distances = texts(places, R.id.textDistance);
        // The nearest place is shown in metres with three digits, and the third place in
        // kilometres with one decimal between 2 and 3 km; the list itself is printed as the
        // failure message.
        assertTrue(distances.toString(), distances.get(0).matches("\\d{3} m") && distances.get(2).matches("2\\.\\d km"));

        // The home activity's grid is still alive under Robolectric, so tapping its second tile
        // starts a second SearchCategoryActivity.
        rows(grid).get(1).performClick();
        RecyclerView cultureGrid = follow(SearchCategoryActivity.class).findViewById(R.id.container).findViewById(R.id.recyclerView);
        assertEquals(asList("Museums"), texts(cultureGrid, 0));
        rows(cultureGrid).get(0).performClick();
        RecyclerView museums = follow(SearchNearbyActivity.class).getBinding().recyclerView;
        await("museums nearby", () -> museums.getAdapter().getItemCount() > 0);
        assertEquals(asList("Neues Museum", "Pergamonmuseum"), texts(museums, R.id.placeName));
    }

    @Test
    public void placeTapOpensOrCreatesItsLink() throws Exception {
        signIn("anna@example.com");
        locateDevice();
        // Builds the same intent that the café category would start, which skips both grids.
        Intent cafes = Category.findByName(Category.loadFromAssets(app), "cat_cafe").getIntent(app);
        ActivityController<SearchNearbyActivity> nearby = Robolectric.buildActivity(SearchNearbyActivity.class, cafes).setup();
        RecyclerView places = nearby.get().getBinding().recyclerView;
        await("places nearby", () -> places.getAdapter().getItemCount() > 0);
        assertEquals(asList("Kaffee am Dom", "Café Hackesche Höfe"), texts(places, R.id.placeName));
        // Back on the screen, one tracker asks for updates: the one before stopped when the screen paused.
        nearby.pause().resume();
        LocationManager locations = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        // Exactly one GPS request is registered after pause and resume; two would mean the tracker
        // from before the pause was still listening.
        assertEquals(1, shadowOf(locations).getLocationRequests(LocationManager.GPS_PROVIDER).size());

        // Row 1 opens with its link id, row 0 opens with another id, and the POST places request
        // shows that the backend was asked to create a place for a tap.
        rows(places).get(1).performClick();
        assertEquals("link-place-4", started(LinkActivity.class).getStringExtra(LinkActivity.KEY_LINK_ID));
        rows(places).get(0).performClick();
        assertEquals("link-place-5", started(LinkActivity.class).getStringExtra(LinkActivity.KEY_LINK_ID));
        assertTrue(backend.requests().contains("POST places"));
    }

    @Test
    public void qrCodeOpensLinkOrUrlAndClaimsUnassignedLink() throws Exception {
        signIn("anna@example.com");
        // The camera permission is granted so the scanner's setup does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        QrScanActivity scan = Robolectric.buildActivity(QrScanActivity.class).setup().get();
        // handleResult is given a ZXing Result directly, so no camera frame is needed.
        scan.handleResult(qr("SLD-KIEZ-0001"));
        assertEquals("link-kiez", started(LinkActivity.class).getStringExtra(LinkActivity.KEY_LINK_ID));
        // A web address leads to an ACTION_VIEW intent with no component, which is why started is
        // called with null to skip the class check.
        scan.handleResult(qr("https://kiezladen.example/menu"));
        Intent browser = started(null);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://kiezladen.example/menu"), browser.getData());
        // In plain scan mode, a code that maps to no link produces the unknown-code toast.
        scan.handleResult(qr("SLD-FREE-0001"));
        await("unknown", () -> app.getString(R.string.error_unknown_qr).equals(ShadowToast.getTextOfLatestToast()));
        // Text that is neither a code nor a web address ends in an error dialog.
        scan.handleResult(qr("not a code"));
        await("error dialog", () -> ShadowDialog.getLatestDialog() != null);

        // The claim_link extra turns on claim mode, which accepts only codes whose link is still
        // unassigned.
        QrScanActivity claim = Robolectric.buildActivity(QrScanActivity.class, new Intent().putExtra("claim_link", true)).setup().get();
        // Resets the toasts so the toast from the earlier activity cannot satisfy the next wait.
        ShadowToast.reset();
        claim.handleResult(qr("SLD-KIEZ-0001"));
        await("not unassigned", () -> app.getString(R.string.error_unknown_qr).equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code leaves the claim screen open.
        assertFalse(claim.isFinishing());
        claim.handleResult(qr("SLD-FREE-0001"));
        // A successful claim finishes the screen with RESULT_OK and a link_id extra naming the
        // claimed link.
        await("claimed", claim::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(claim).getResultCode());
        assertEquals("link-free", shadowOf(claim).getResultIntent().getStringExtra("link_id"));
    }

    @Test
    public void linkPageShowsLinkChatsOpensSharesAndHidesButtonsFromOwner() throws Exception {
        signIn("anna@example.com");
        // Gives the link a picture, so the header image loads and the overlay check below has
        // something to sit over.
        backend.setLinkPicture("link-kiez");
        LinkActivity page = Robolectric.buildActivity(LinkActivity.class, linkIntent("link-kiez")).setup().get();
        ActivityLinkBinding link = page.getBinding();
        // The chat button becomes visible once the link has loaded for a user who has no
        // conversation yet, and the open button stays hidden.
        await("link", () -> link.chatButton.getVisibility() == View.VISIBLE);
        assertTrue(texts(link.getRoot()).containsAll(asList("Kiezladen", "Corner shop in Prenzlauer Berg")));
        assertEquals(View.GONE, link.openButton.getVisibility());
        awaitWithTime("picture", () -> page.getViewModel().isImageLoaded.get());
        // Child 1 of the collapsing toolbar is the view over the picture; an alpha below 255 means
        // the picture shows through it.
        View overPicture = ((ViewGroup) page.findViewById(R.id.collapsing_toolbar)).getChildAt(1);
        assertEquals(View.VISIBLE, overPicture.getVisibility());
        assertTrue("the picture shows through", ((ColorDrawable) overPicture.getBackground()).getAlpha() < 255);

        // The share item starts an intent with no component, whose EXTRA_TEXT carries the link's
        // public address.
        shadowOf(page).clickMenuItem(R.id.action_share);
        assertEquals("https://soldalor.example/kiezladen", started(null).getStringExtra(Intent.EXTRA_TEXT));
        link.chatButton.performClick();
        // Chatting creates the conversation on the backend, and the started conversation screen
        // receives that conversation's id.
        String conversationId = started(ConversationActivity.class).getStringExtra(ConversationActivity.KEY_CONVERSATION_ID);
        assertEquals("link-kiez", backend.conversations("u-anna").get(0).linkId);
        assertEquals(backend.conversations("u-anna").get(0).id, conversationId);

        // A fresh page for the same link now shows open instead of chat, because a conversation
        // exists, and open returns to the same conversation id.
        ActivityLinkBinding again = Robolectric.buildActivity(LinkActivity.class, linkIntent("link-kiez")).setup().get().getBinding();
        await("open", () -> again.openButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.chatButton.getVisibility());
        again.openButton.performClick();
        assertEquals(conversationId, started(ConversationActivity.class).getStringExtra(ConversationActivity.KEY_CONVERSATION_ID));

        signIn("hello@kiezladen.example");
        LinkActivity own = Robolectric.buildActivity(LinkActivity.class, linkIntent("link-kiez")).setup().get();
        // The owner sees both buttons GONE whether or not loading has finished, so the wait is on
        // the loaded link name instead.
        await("own link", () -> "Kiezladen".equals(own.getViewModel().link.get() == null ? null : own.getViewModel().link.get().getName()));
        assertEquals(View.GONE, own.getBinding().chatButton.getVisibility());
        assertEquals(View.GONE, own.getBinding().openButton.getVisibility());
    }

    @Test
    public void soldalorDeepLinkOpensLinkOrLoginFirst() throws Exception {
        // A custom-scheme URI that carries the link id in its path.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("soldalor://open/link_id/link-kiez"));
        Robolectric.buildActivity(MainActivity.class, view).setup();
        // Signed out, MainActivity routes to login and keeps the routed intent under
        // DEEPLINK_INTENT_KEY; its link_id extra shows the id was already parsed from the path.
        Intent login = started(SocialActivity.class);
        assertEquals("link-kiez", ((Intent) login.getParcelableExtra(MainActivity.DEEPLINK_INTENT_KEY)).getStringExtra("link_id"));

        signIn("anna@example.com");
        Robolectric.buildActivity(MainActivity.class, view).setup();
        // Signed in, the same URI starts LinkActivity directly.
        assertEquals("link-kiez", started(LinkActivity.class).getStringExtra("link_id"));
    }

    /**
     * Branch hands link data to the listener given to initSession. Its service can't be reached here, so the data
     * comes the way Branch's instant deep linking delivers it: as the intent's "branch_data" extra, which Branch
     * itself reads in initSession, marks +clicked_branch_link and passes to the listener (switched on with Branch's
     * public disableInstantDeepLinking(false); it is off by default).
     */
    @Test
    public void branchLinkRoutesToLinkCategoryOrTab() throws Exception {
        signIn("anna@example.com");
        Branch.disableInstantDeepLinking(false);
        assertEquals("link-atelier", started(LinkActivity.class, branchLink("{\"link_id\":\"link-atelier\"}")).getStringExtra("link_id"));
        // The discovery value opens SearchCategoryActivity, titled with the category's string
        // resource.
        Intent category = started(SearchCategoryActivity.class, branchLink("{\"discovery\":\"cat_food\"}"));
        assertEquals(app.getString(R.string.cat_food), category.getStringExtra(SearchCategoryActivity.KEY_TITLE));
        // The profile view opens HomeActivity with navigation index 2; the default of -1 would
        // show that the extra is missing.
        assertEquals(2, started(HomeActivity.class, branchLink("{\"view\":\"profile\"}")).getIntExtra(HomeActivity.NAVIGATION_KEY, -1));
    }

    @After
    public void instantDeepLinkingOff() {
        // Branch keeps this switch in static state, so it is turned back off after every test to
        // stop it from reaching later tests.
        Branch.disableInstantDeepLinking(true);
    }

    private Intent branchLink(String data) {
        // The web address only has to look like a Branch link; the JSON payload travels in the
        // branch_data extra.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://soldalor.app.link/x")).putExtra("branch_data", data);
    }

    /**
     * Runs MainActivity through its whole lifecycle with the given intent, takes the first started
     * intent and checks its class, then drains the rest of the queue so repeat launches cannot
     * reach the next call.
     */
    private Intent started(Class<? extends Activity> type, Intent mainIntent) {
        // MainActivity finishes itself; closing it as Android then does ends Branch's session, so the next link opens anew.
        Robolectric.buildActivity(MainActivity.class, mainIntent).setup().pause().stop().destroy();
        Intent intent = started(type);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the same target started again by onNewIntent
        }
        return intent;
    }

    // ---- helpers

    private SearchFragment searchTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tapping the search tab swaps its fragment in through the main looper, which is idled
        // before the container is read.
        home.findViewById(R.id.tab_search).performClick();
        ShadowLooper.idleMainLooper();
        return fragment(home, R.id.searchContainer, SearchFragment.class);
    }

    private void locateDevice() {
        // Grants the permission and sets a GPS last known fix stamped with the current time, so
        // screens built afterwards find a position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location berlin = new Location(LocationManager.GPS_PROVIDER);
        berlin.setLatitude(52.5200);
        berlin.setLongitude(13.4050);
        berlin.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, berlin);
    }

    private static Intent linkIntent(String linkId) {
        // The intent has no component; Robolectric's buildActivity fills one in for the class it
        // builds.
        return new Intent().putExtra(LinkActivity.KEY_LINK_ID, linkId);
    }

    private static Result qr(String text) {
        // Only the text and the QR format are set, with no raw bytes and no result points.
        return new Result(text, null, null, BarcodeFormat.QR_CODE);
    }

    /** The next activity started (waiting for it), of this class if one is given. */
    private Intent started(Class<? extends Activity> type) {
        // A one-element array lets the lambda keep the intent it polled. Each intent is consumed
        // once it is read, so a second call for the same launch waits for a new one, and a null
        // type skips the class check for implicit intents.
        Intent[] next = new Intent[1];
        await("an activity started", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        if (type != null) assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private <A extends Activity> A follow(Class<A> type) {
        // Builds the activity from the intent that started it, so the extras the app set are
        // delivered.
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    private static <F> F fragment(android.support.v4.app.FragmentActivity activity, int container, Class<F> type) {
        return fragment(activity.getSupportFragmentManager(), container, type);
    }

    private static <F> F fragment(android.support.v4.app.FragmentManager manager, int container, Class<F> type) {
        // The cast throws if the container holds another fragment type and passes a null through
        // when the container is empty.
        return type.cast(manager.findFragmentById(container));
    }

    /** The rows of a list, laid out as on a tall screen. */
    private static List<View> rows(RecyclerView list) {
        // The list is measured and laid out at exactly 1080 by 4000 pixels so it creates child
        // views for its rows; only rows that fit inside that height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** The text of the view with this id in each row that has one (id 0: the row's first text). */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            // With id 0 the first TextView found depth first is used, and get(0) throws if the row
            // has none; with a real id, a row without that view is skipped.
            View view = id == 0 ? views(row, TextView.class).get(0) : row.findViewById(id);
            if (view != null) texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /**
     * Collects every TextView under the root, hidden ones included.
     */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(root, TextView.class)) texts.add(view.getText().toString());
        return texts;
    }

    private static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        // The root counts if it matches, and children are then visited in order, so the result is
        // in depth-first pre-order.
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }
}
