/*
 * Hosts the screen for one conversation, whose id comes in as an intent extra set by open.
 * onCreate reads that id before bind, and createViewModel passes the same field to the view-model
 * factory. A timed tracking event starts in onCreate and is recorded in onStop. Menu taps and
 * AttachFileFragment callbacks are handed to the view-model. The camera picker's output path is
 * saved to and restored from instance state, so a recreated activity can still finish a camera
 * capture.
 */
package com.soldalor.app.ui.activities.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.databinding.ActivityConversationBinding;
import com.soldalor.app.tracking.Event;
import com.soldalor.app.tracking.Tracking;
import com.soldalor.app.ui.custom.base.binding.activities.BindingActivity;
import com.soldalor.app.ui.fragments.AttachFileFragment;

import java.util.HashMap;

public class ConversationActivity extends BindingActivity<ActivityConversationBinding, ConversationActivityVM> implements AttachFileFragment.ActivityCallback {
    private static final int LAYOUT = R.layout.activity_conversation;
    public final static String KEY_CONVERSATION_ID = "conversation_id";

    private String conversationId;
    private Event event;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is stored ahead of bind so that conversationId is set before createViewModel
        // reads it.
        conversationId = getIntent().getExtras().getString(KEY_CONVERSATION_ID);

        bind(LAYOUT);
        // Starts a duration-tracked "convs_show" event tagged with the conversation id; onStop
        // calls track on this same object each time the screen stops.
        event = Tracking.getSharedInstance().trackWithDuration("convs_show", new HashMap<String, Object>() {{
            put("conv_id", conversationId);
        }});
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved under "picker_path" because the view-model rebuilds a missing camera picker from
        // this path when a camera result arrives.
        outState.putString("picker_path", getViewModel().imageCameraPickerOutputPath);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The field is only overwritten when the key was saved, so a bundle without it keeps the
        // current path.
        if (savedInstanceState != null && savedInstanceState.containsKey("picker_path"))
            getViewModel().imageCameraPickerOutputPath = savedInstanceState.getString("picker_path");

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_conversation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The info action opens the conversation's linked profile, and the call still falls
        // through to super for default handling.
        if (item.getItemId() == R.id.action_info) {
            getViewModel().openProfile();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts this screen for the given conversation id, stored under the same key that onCreate
     * reads back.
     */
    public static void open(Context context, String conversationId) {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(KEY_CONVERSATION_ID, conversationId);
        context.startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        event.track();
    }

    @Override
    public ConversationActivityVM createViewModel() {
        return SoldalorApp.getViewModelFactory().provideConversationVM(this, getBinding(), conversationId);
    }

    /**
     * Each of the three attach callbacks only delegates, and the view-model handles permissions
     * and picker setup.
     */
    @Override
    public void onAttachCamPhoto() {
        getViewModel().takePhoto();
    }

    @Override
    public void onAttachFilePhoto() {
        getViewModel().pickPhoto();
    }

    @Override
    public void onAttachFile(String mimeType) {
        getViewModel().pickFile(mimeType);
    }
}
