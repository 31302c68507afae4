/*
 * Drives the search screen: it holds the query text, debounces typing and creates the child
 * fragments that show the results. The constructor adds a DiscoverFragment to containerDiscover
 * through the fragment's child manager. With the places feature on, it also adds a MoreFragment of
 * categories to containerMore through the activity's manager. Each text change cancels any pending
 * search, and a non-empty result schedules a discover search one second later on the UI thread.
 * Empty text clears the discover results. search() runs the same requests at once and hides the
 * keyboard.
 */
package com.soldalor.app.ui.fragments.search;

import com.soldalor.app.R;
import com.soldalor.app.binding.TextChangeListener;
import com.soldalor.app.binding.fields.ObservableString;
import com.soldalor.app.databinding.FragmentSearchBinding;
import com.soldalor.app.ui.custom.base.binding.fragments.FragmentViewModel;
import com.soldalor.app.utils.AppUtilities;

import java.util.Timer;
import java.util.TimerTask;

public class SearchFragmentVM extends FragmentViewModel<SearchFragment, FragmentSearchBinding>
{
    /**
     * Debounce delay in milliseconds before a typed query is searched.
     */
    private static final long DELAY = 1000;

    /**
     * A cancelled Timer cannot schedule new tasks, so a fresh one is created for each non-empty
     * edit.
     */
    private Timer timer = new Timer();

    public ObservableString query = new ObservableString();

    private MoreFragment moreFragment;
    private DiscoverFragment discoverFragment;

    /**
     * Every keystroke cancels the pending search, so only the last text is searched. For example,
     * typing "ca" and then "t" within a second searches only "cat", one second after the "t".
     */
    public TextChangeListener textChangeListener = new TextChangeListener(null, (text, start, before, count) -> {
        if (timer != null) {
            timer.cancel();
        }
    }, editable -> {
        if (editable.length() > 0) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's background thread, so the fragment calls are
                    // posted to the UI thread. They are skipped if the discover fragment is not
                    // attached.
                    if (isAddedDiscover()) {
                        getActivity().runOnUiThread(() -> {
                            discoverFragment.placesSearchRequest(query.get());
                            discoverFragment.getViewModel().discover(query.get());
                        });
                    }
                }
            }, DELAY);

        } else {
            // For empty text, no new timer is scheduled, and the earlier one was already cancelled
            // by the change callback.
            getDiscoverFragment().getViewModel().clear();
        }
    });

    public SearchFragmentVM(SearchFragment fragment, FragmentSearchBinding binding) {
        super(fragment, binding);

        // The discover fragment is created and added in both branches. Only the places branch also
        // adds the category fragment.
        discoverFragment = new DiscoverFragment();
        if(AppUtilities.hasPlacesFeature()) {
            fragment
                    .getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.containerDiscover, discoverFragment)
                    .commit();

            addMoreFragment();
        } else {
            fragment
                    .getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.containerDiscover, discoverFragment)
                    .commit();
        }
    }

    @Override
    protected void initialize(FragmentSearchBinding binding) {

    }

    public void clearEditText() {
        query.clear();
    }

    public boolean isAddedMore() {
        // True only when a MoreFragment exists and is currently attached.
        return !(moreFragment == null || !moreFragment.isAdded());
    }

    public boolean isAddedDiscover() {
        return !(discoverFragment == null || !discoverFragment.isAdded());
    }

    /**
     * Each call builds a new MoreFragment from the asset JSON and adds it with the activity's
     * fragment manager, not the child manager. Callers check isAddedMore first to avoid stacking
     * copies.
     */
    public void addMoreFragment() {
        String json = AppUtilities.loadAssetTextAsString(getActivity(), "search_categories.json");
        moreFragment = MoreFragment.getNewInstance(json);
        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.containerMore, moreFragment)
                .commit();
    }

    public DiscoverFragment getDiscoverFragment() {
        return discoverFragment;
    }

    /**
     * Immediate search that skips the one-second debounce.
     */
    public void search() {
        discoverFragment.placesSearchRequest(query.get());

        discoverFragment.getViewModel().discover(query.get());

        AppUtilities.hideKeyboard(getActivity());
    }
}
