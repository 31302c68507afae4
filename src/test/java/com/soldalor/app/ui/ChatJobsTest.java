/*
 * Runs the home screen, conversation list and chat screen end to end against the test backend.
 * Each test signs Anna in and launches through MainActivity. It builds each activity it reaches
 * from the intent the previous one started, then polls the UI and the backend's records until the
 * expected state shows. A row is read as its visible TextViews in view-tree order, and a message's
 * status as the first delivery state found in an IndicatorView's drawable state.
 */
package com.soldalor.app.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedDrawable;

import com.soldalor.app.BackendTest;
import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.databinding.ActivityConversationBinding;
import com.soldalor.app.network.rest.requests.ConversationRequest;
import com.soldalor.app.network.rest.services.ConversationsService;
import com.soldalor.app.ui.activities.HomeActivity;
import com.soldalor.app.ui.activities.MainActivity;
import com.soldalor.app.ui.activities.conversation.ConversationActivity;
import com.soldalor.app.ui.custom.views.IndicatorView;
import com.soldalor.app.ui.fragments.conversationList.ConversationListFragment;
import com.soldalor.app.ui.fragments.profile.ProfileViewFragment;
import com.soldalor.app.ui.fragments.search.SearchFragment;
import com.soldalor.app.utils.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatJobsTest extends BackendTest {

    /**
     * The four drawable-state attributes that status() looks for on a row's IndicatorView; any
     * other state is ignored.
     */
    private static final int PENDING = R.attr.state_pending, SENT = R.attr.state_sent, DELIVERED = R.attr.state_delivered,
            READ = R.attr.state_read;

    /** Anna signed in and started as the launcher starts her: the session is made, messaging connects, home opens. */
    private HomeActivity launchHome() throws Exception {
        signIn("anna@example.com");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Robolectric only records the intent MainActivity starts, so the next line fetches home's
        // intent and the test builds HomeActivity itself.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        await("messaging", () -> SoldalorApp.getMessaging().isConnected());
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }

    /** Anna starts a chat from a link, as LinkActivity's "chat" button does; the link's owner answers with its welcome. */
    private String chatWith(String linkId) throws Exception {
        // execute() blocks the test thread until the backend answers with the new conversation.
        return SoldalorApp.getApiService(ConversationsService.class).create(new ConversationRequest(linkId)).execute().body().getId();
    }

    private RecyclerView conversationList(HomeActivity home) {
        return fragment(home, ConversationListFragment.class).getBinding().listView;
    }

    private <F extends Fragment> F fragment(HomeActivity home, Class<F> type) {
        // Relies on each tab fragment being tagged with its simple class name; a missing tag gives
        // null, which cast passes through.
        return type.cast(home.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    private ConversationActivity openChat(HomeActivity home, int row) {
        // The click only records the chat intent; ConversationActivity is built from it by hand.
        conversationList(home).findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
    }

    /** The texts a row shows, in view order; null when the row is not there. */
    private static List<String> row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null while the position is not bound, e.g. before the adapter has that row, which lets
        // awaits poll on it.
        if (holder == null) return null;
        List<String> texts = new ArrayList<>();
        for (View v : views(holder.itemView)) {
            // Only visible TextViews count, so fixed indexes used by the tests, such as get(1) for
            // the title, skip hidden fields.
            if (v instanceof TextView && v.getVisibility() == View.VISIBLE) texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    private static int status(RecyclerView list, int position) {
        // Assumes the row is bound; a null holder throws here.
        for (View v : views(list.findViewHolderForAdapterPosition(position).itemView)) {
            if (v instanceof IndicatorView) {
                for (int state : v.getDrawableState()) {
                    // Returns the first of the four states in the array, so if several were set,
                    // their order there decides.
                    if (state == PENDING || state == SENT || state == DELIVERED || state == READ) return state;
                }
            }
        }
        // 0 when no IndicatorView or none of the four states is present; it matches none of the
        // constants.
        return 0;
    }

    /**
     * Pre-order, depth first: the root, then each child's subtree in child order, which gives
     * row() its view order.
     */
    private static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return all;
    }

    @Test
    public void homeTabsSwitchAndKeepTheirFragments() throws Exception {
        HomeActivity home = launchHome();
        ConversationListFragment chats = fragment(home, ConversationListFragment.class);
        SearchFragment search = fragment(home, SearchFragment.class);
        ProfileViewFragment profile = fragment(home, ProfileViewFragment.class);
        // At start, only the chats tab shows; the other two fragments exist but are hidden.
        assertTrue(chats.isVisible() && !search.isVisible() && !profile.isVisible());

        home.findViewById(R.id.tab_search).performClick();
        // The switch shows only after the main looper runs its queued work.
        ShadowLooper.idleMainLooper();
        assertTrue(search.isVisible() && !chats.isVisible());
        home.findViewById(R.id.tab_profile).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(profile.isVisible() && !search.isVisible());
        home.findViewById(R.id.tab_chats).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(chats.isVisible() && !profile.isVisible());
        // After a full round the same three instances remain: tabs show and hide fragments rather
        // than replacing them.
        assertSame(chats, fragment(home, ConversationListFragment.class));
        assertSame(search, fragment(home, SearchFragment.class));
        assertSame(profile, fragment(home, ProfileViewFragment.class));

        // Deep links and startWithSelectedTab pass the tab as NAVIGATION_KEY.
        Class<?>[] tabs = {ConversationListFragment.class, SearchFragment.class, ProfileViewFragment.class};
        // For each tab index 0 to 2, a new HomeActivity built from the started intent must show
        // only that tab's fragment, e.g. index 1 shows SearchFragment and hides the other two.
        for (int tab = 0; tab < 3; tab++) {
            HomeActivity.startWithSelectedTab(home, tab);
            HomeActivity opened = Robolectric.buildActivity(HomeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            for (int other = 0; other < 3; other++) {
                Fragment f = opened.getSupportFragmentManager().findFragmentByTag(tabs[other].getSimpleName());
                assertEquals("tab " + tab + " shows " + tabs[other].getSimpleName(), other == tab, f.isVisible());
            }
        }
    }

    @Test
    public void conversationsArriveNewestFirstAndOneIsDeleted() throws Exception {
        HomeActivity home = launchHome();
        String kiez = chatWith("link-kiez");
        chatWith("link-atelier");
        String order = backend.sendMessageAs("u-kiez", kiez, "Your order is ready");
        RecyclerView list = conversationList(home);
        // Both rows must exist, and row 0 must already show the order text, before any field is
        // checked.
        await("two conversations", () -> list.getAdapter().getItemCount() == 2 && row(list, 0) != null
                && row(list, 0).contains("Your order is ready"));

        // Index 0 of a conversation's messages is the link owner's welcome, so index 1 is the
        // order.
        long orderTime = backend.messages(kiez).get(1).time;
        assertEquals(order, backend.messages(kiez).get(1).id);
        // Row fields in view order: time, title, a count, last text. Kiezladen's 2 matches its two
        // messages, the welcome and the order; Atelier Nord shows 1, for its welcome.
        assertEquals(Arrays.asList(DateUtils.format(orderTime), "Kiezladen", "2", "Your order is ready"), row(list, 0));
        // Atelier Nord comes second because its last message, the welcome, is older than
        // Kiezladen's order.
        assertEquals("Atelier Nord", row(list, 1).get(1));
        assertEquals("Ask us about prints.", row(list, 1).get(3));
        assertEquals("1", row(list, 1).get(2));

        // A long press asks for confirmation; the positive button deletes.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete this conversation?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("conversation deleted", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Kiezladen", row(list, 0).get(1));
        // The deletion reaches the backend too: only the Kiezladen conversation remains for Anna
        // there.
        assertEquals(1, backend.conversations("u-anna").size());
        assertEquals(kiez, backend.conversations("u-anna").get(0).id);
    }

    @Test
    public void chatSendsReceivesTypesAndCopies() throws Exception {
        HomeActivity home = launchHome();
        String kiez = chatWith("link-kiez");
        RecyclerView conversations = conversationList(home);
        await("conversation", () -> conversations.getAdapter().getItemCount() == 1 && row(conversations, 0) != null);
        ConversationActivity chat = openChat(home, 0);
        ActivityConversationBinding screen = chat.getBinding();
        RecyclerView messages = screen.recyclerView;
        Backend.Message welcome = backend.messages(kiez).get(0);
        // Opening the chat makes Anna's app report the welcome as read, which the backend records
        // under her id.
        await("welcome shown and read", () -> row(messages, 0) != null && welcome.read.containsKey("u-anna"));
        assertTrue(row(messages, 0).contains("Hi! How can we help?"));

        // The other side writes: the message shows, and Anna's app reports it delivered and read.
        String question = backend.sendMessageAs("u-kiez", kiez, "Pickup or delivery?");
        Backend.Message incoming = backend.messages(kiez).get(1);
        await("incoming shown and read", () -> row(messages, 0).contains("Pickup or delivery?")
                && incoming.delivered.containsKey("u-anna") && incoming.read.containsKey("u-anna"));
        assertEquals(question, incoming.id);

        // The other side types: shown, then hidden after a pause.
        backend.sendTypingAs("u-kiez", kiez);
        await("typing shown", () -> screen.tvWhoIsTyping.getVisibility() == View.VISIBLE);
        assertEquals("Kiezladen is typing…", screen.tvWhoIsTyping.getText().toString());
        // Advances the main looper clock by 5 s so the typing label's hide delay elapses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.INVISIBLE, screen.tvWhoIsTyping.getVisibility());

        // An empty text is not sent.
        screen.sendButton.performClick();
        ShadowLooper.idleMainLooper();
        // Still two on the backend: the welcome and the question.
        assertEquals(2, backend.messages(kiez).size());

        screen.messageEt.setText("Pickup, please");
        // Typing into the field makes the backend record Anna as typing in this conversation.
        await("typing sent", () -> backend.typingIn(kiez).contains("u-anna"));
        screen.sendButton.performClick();
        ShadowLooper.idleMainLooper();
        // The sent text shows at row 0 after one looper pass, and the field is emptied; status is
        // awaited separately below.
        assertTrue(row(messages, 0).contains("Pickup, please"));
        assertEquals("", screen.messageEt.getText().toString());
        // The indicator goes SENT, then DELIVERED and READ only as u-kiez's receipts arrive.
        await("sent", () -> status(messages, 0) == SENT);
        // Index 2 follows the welcome and the question.
        Backend.Message mine = backend.messages(kiez).get(2);
        assertEquals("Pickup, please", mine.data);
        assertEquals("u-anna", mine.userId);
        backend.markDeliveredAs("u-kiez", mine.id);
        await("delivered", () -> status(messages, 0) == DELIVERED);
        backend.markReadAs("u-kiez", mine.id);
        await("read", () -> status(messages, 0) == READ);

        // A long press copies a text.
        messages.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Pickup or delivery?", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void conversationAndUserUpdatesShowInListAndChat() throws Exception {
        HomeActivity home = launchHome();
        String kiez = chatWith("link-kiez");
        RecyclerView conversations = conversationList(home);
        await("conversation", () -> row(conversations, 0) != null);
        // One picture URL on the backend's own address, used for both the conversation and the
        // user.
        String picture = backend.apiUrl() + "qr/u-kiez.png";

        backend.updateConversation(kiez, "Kiezladen Mitte", picture);
        await("renamed in the list", () -> row(conversations, 0).contains("Kiezladen Mitte"));
        // A direct conversation shows the other member's picture, which Kiezladen has not set yet.
        assertTrue(avatar(conversations).contains("default_avatar"));

        backend.updateUser("u-kiez", "Kiez Team", picture);
        // The picture loads asynchronously and is handed over on the device clock, so this wait
        // also advances time.
        awaitWithTime("picture in the list", () -> !avatar(conversations).contains("default_avatar"));

        ConversationActivity chat = openChat(home, 0);
        // The title takes the conversation's new name, while the message row shows the sender's
        // new user name, Kiez Team.
        assertEquals("Kiezladen Mitte", chat.getTitle().toString());
        RecyclerView messages = chat.getBinding().recyclerView;
        await("welcome shown", () -> row(messages, 0) != null);
        assertEquals(Arrays.asList("Kiez Team", "Hi! How can we help?"), row(messages, 0).subList(0, 2));
    }

    /** What the first row's avatar was made from. */
    private static String avatar(RecyclerView conversations) {
        ImageView image = conversations.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivPreview);
        // Robolectric bitmaps keep a description of their source, so the default avatar's name
        // shows there until a loaded picture replaces it.
        return shadowOf(((RoundedDrawable) image.getDrawable()).getSourceBitmap()).getDescription();
    }
}
