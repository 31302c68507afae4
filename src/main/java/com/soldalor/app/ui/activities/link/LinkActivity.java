/*
 * Shows one link, identified by the id that open puts into the intent, and passes that id to
 * LinkActivityVM, which loads and displays the link. The time the screen is shown is measured as a
 * link.show tracking event, started in onCreate and sent in onStop. The menu offers sharing, which
 * the view model handles. openHomeActivity replaces this screen with HomeActivity.
 */
package com.soldalor.app.ui.activities.link;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.soldalor.app.R;
import com.soldalor.app.databinding.ActivityLinkBinding;
import com.soldalor.app.tracking.Event;
import com.soldalor.app.tracking.Tracking;
import com.soldalor.app.ui.activities.HomeActivity;
import com.soldalor.app.ui.custom.base.binding.activities.BindingActivity;
import com.soldalor.app.utils.IntentUtilities;

import java.util.HashMap;

public class LinkActivity extends BindingActivity<ActivityLinkBinding, LinkActivityVM> {

    public static final String KEY_LINK_ID = "link_id";

    private static final String TAG = "LinkActivity";
    private static final int LAYOUT = R.layout.activity_link;

    private Event event;
    private String linkId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen must be started with a KEY_LINK_ID extra, as open does. linkId is read before
        // bind so it is set for createViewModel.
        linkId = getIntent().getExtras().getString(KEY_LINK_ID);

        bind(LAYOUT);

        event = Tracking.getSharedInstance().trackWithDuration("link.show", new HashMap<String, Object>(){
            {
                put("link_id", linkId);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sends the duration event each time the screen stops, although the event is created only
        // once, in onCreate.
        event.track();
    }

    @Override
    public LinkActivityVM createViewModel() {
        return new LinkActivityVM(this, getBinding(), linkId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile_business, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            getViewModel().sendShareIntent();
        }

        // Every item, share included, still goes on to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    public static void open(Context context, String linkId) {
        Log.d(TAG, linkId);
        Intent intent = new Intent(context, LinkActivity.class);
        intent.putExtra(KEY_LINK_ID, linkId);
        context.startActivity(intent);
    }

    public void openHomeActivity() {
        finish();
        IntentUtilities.openActivity(this, HomeActivity.class);
    }
}
