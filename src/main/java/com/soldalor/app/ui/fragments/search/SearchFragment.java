/*
 * Hosts the search screen, whose view model comes from the app's view-model factory and is set on
 * the data binding. onViewCreated starts a duration-tracked "app.show" event; onPause sends that
 * event and flushes the tracker, and onDestroy flushes the MixPanel client. Whenever the fragment
 * becomes visible while the places feature is on, it makes sure the category fragment is added and
 * asks the discover fragment to set up permissions.
 */
package com.soldalor.app.ui.fragments.search;

import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.databinding.FragmentSearchBinding;
import com.soldalor.app.tracking.Event;
import com.soldalor.app.tracking.Tracking;
import com.soldalor.app.ui.custom.base.binding.fragments.BindingFragment;
import com.soldalor.app.utils.AppUtilities;

public class SearchFragment extends BindingFragment<SearchFragmentVM, FragmentSearchBinding>
{
    public static final int REQUEST_CHECK_SETTINGS = 456;

    /**
     * Created in onViewCreated and tracked in onPause, so onPause depends on onViewCreated having
     * run first.
     */
    private Event event;

    private static final int LAYOUT = R.layout.fragment_search;

    public static SearchFragment getInstance() {
        return new SearchFragment();
    }

    @Override
    public void onPause() {
        event.track();
        Tracking.getSharedInstance().flush();

        super.onPause();
    }

    @Override
    public void onDestroy() {
        SoldalorApp.getMixPanel().flush();

        super.onDestroy();
    }

    @Override
    protected SearchFragmentVM onCreateViewModel(FragmentSearchBinding binding) {
        return SoldalorApp.getViewModelFactory().provideSearchVM(this, binding);
    }

    @Override
    protected void onViewCreated(SearchFragmentVM viewModel) {
        // The timer starts when the view is ready and is reported in onPause. Each view creation
        // starts a new measurement.
        event = Tracking.getSharedInstance().trackWithDuration("app.show");

        getBinding().setViewModel(viewModel);
    }

    @Override
    protected int onCreateView() {
        return LAYOUT;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Runs only when the show or hide state changes, and only when the fragment is being shown
        // with the places feature on. The isAddedMore check stops a second MoreFragment from being
        // added on each reshow.
        if(hasPlacesFeature() && !hidden) {
            if(!getViewModel().isAddedMore()) {
                getViewModel().addMoreFragment();
            }

            if (getViewModel().getDiscoverFragment() != null) {
                getViewModel().getDiscoverFragment().initPermissions();
            }
        }
    }

    /**
     * Delegates to the account-based check in AppUtilities, so the result can change while the
     * fragment lives.
     */
    public boolean hasPlacesFeature() {
        return AppUtilities.hasPlacesFeature();
    }
}
