/*
 * Runs a debounced link search. Each edit to the query restarts a one-second timer; when the timer
 * fires, discover sends the query to DiscoverService and fills the adapter with the links it
 * returns. Clearing the text or a failed request empties the list. Tapping a result logs the tap
 * and opens LinkActivity for that link. Every search is also recorded through Tracking.
 */
package com.soldalor.app.ui.activities.discover;

import android.support.v7.widget.LinearLayoutManager;

import com.soldalor.app.BR;
import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.binding.TextChangeListener;
import com.soldalor.app.binding.fields.ObservableString;
import com.soldalor.app.databinding.ActivityDiscoverBinding;
import com.soldalor.app.network.rest.responses.LinkResponse;
import com.soldalor.app.network.rest.services.DiscoverService;
import com.soldalor.app.tracking.Tracking;
import com.soldalor.app.ui.activities.link.LinkActivity;
import com.soldalor.app.ui.activities.qrscan.QrScanActivity;
import com.soldalor.app.ui.adapters.RecyclerBindingAdapter;
import com.soldalor.app.ui.custom.base.binding.activities.ActivityViewModel;
import com.soldalor.app.utils.IntentUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Response;

public class DiscoverActivityVM extends ActivityViewModel<DiscoverActivity, ActivityDiscoverBinding> {
    public ObservableString query = new ObservableString();
    public RecyclerBindingAdapter<LinkResponse> adapter = new RecyclerBindingAdapter<>();
    public LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    private Timer timer = new Timer();

    private static final long DELAY = 1000;
    /**
     * The four-argument callback cancels any pending search on every change, and the callback that
     * receives the edited text then starts a new one. Typing "ab" quickly cancels the search for
     * "a", so only one request, for "ab", goes out 1000 ms after the last key.
     */
    public TextChangeListener textChangeListener = new TextChangeListener(null,
            (s, start, before, count) -> {
                if (timer != null) {
                    timer.cancel();
                }
            },
            editable -> {
                if (editable.length()>0){

                    // A new Timer is created each time because a cancelled java.util.Timer accepts
                    // no more tasks.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the timer's background thread, so the search and
                            // its adapter updates are posted to the UI thread.
                            getActivity().runOnUiThread(DiscoverActivityVM.this::discover);
                        }
                    }, DELAY);
                }else {
                    // Empty text shows no results instead of searching for an empty query.
                    adapter.clear();
                }
            });


    private DiscoverService discoverService = SoldalorApp.getApiService(DiscoverService.class);


    public DiscoverActivityVM(DiscoverActivity activity, ActivityDiscoverBinding binding) {
        super(activity, binding);
        initAdapter();
    }

    private void initAdapter() {
        adapter.setItemLayout(R.layout.item_discover_item);
        adapter.setVariable(BR.link);
        // Logs the query, the tapped link's name and id, and its list position, then opens that
        // link.
        adapter.setOnItemClickListener((pos, item) -> {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("query", query.get());
            properties.put("chanel", item.getName());
            properties.put("channel ID", item.getId());
            properties.put("pos", pos);
            SoldalorApp.getMixPanel().trackMap("searchresult show", properties);
            LinkActivity.open(getActivity(), item.getId());
        });
    }


    /**
     * Reads the query when it runs, so it searches whatever the field holds when the timer fires.
     * The search_box event is sent as soon as the request is queued, whether or not the request
     * succeeds.
     */
    public void discover() {
        discoverService.discover(query.get())
                .enqueue(getActivity(), response -> {
                    showResult(response);
                }, (e) -> {
                    showError(e);
                });

        HashMap<String, Object> properties = new HashMap<String, Object>() {
            {
                put("query", query.get());
            }
        };
        Tracking.getSharedInstance().track("search_box", properties);

    }

    /**
     * A failure leaves the list empty instead of keeping the previous results.
     */
    private void showError(Throwable e) {
        adapter.clear();
    }

    private void showResult(Response<ArrayList<LinkResponse>> response) {
        adapter.setItems(response.body());
    }

    @Override
    public void onBackKeyPress() {
        finish();
    }

    public void scan() {
        IntentUtilities.openActivity(getActivity(), QrScanActivity.class);
    }

    /**
     * Clears both the text and the results, so no old list stays under an empty field.
     */
    public void clearEditText() {
        query.clear();
        adapter.clear();
    }
}
