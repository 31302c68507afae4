/*
 * Shows the signed-in account's profile in a data-bound layout, with a toolbar whose back arrow
 * can be removed and a menu that leads to the edit and settings screens. getInstance stores the
 * back-arrow choice in the arguments, and onCreate reads it back. onViewCreated then binds the
 * view model, injects the toolbar and clears the navigation icon when no back arrow is wanted. The
 * edit screen is started for a result under a fixed request code, and the view model in the same
 * package defines an onActivityResult that refreshes its data.
 */
package com.soldalor.app.ui.fragments.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.databinding.FragmentProfileViewBinding;
import com.soldalor.app.ui.activities.profile.ProfileEditActivity;
import com.soldalor.app.ui.activities.settings.SettingsActivity;
import com.soldalor.app.ui.custom.base.binding.fragments.BindingFragment;
import com.soldalor.app.utils.IntentUtilities;

public class ProfileViewFragment extends BindingFragment<ProfileViewFragmentVM, FragmentProfileViewBinding>{
    /**
     * Argument key shared by getInstance and onCreate; if the key is absent, getBoolean returns
     * false and no back arrow is shown.
     */
    private static final String KEY_SHOULD_SHOW_BACK = "shouldShowBack";
    /**
     * Request code under which the edit screen is started for a result.
     */
    private static final int REQUEST_CODE_EDIT = 13;
    private static final int LAYOUT = R.layout.fragment_profile_view;
    private boolean mShouldShowBack;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private Unbinder mUnbinder;


    /**
     * The flag goes into the arguments rather than a constructor parameter, so the framework can
     * recreate the fragment with the same value.
     */
    public static ProfileViewFragment getInstance(boolean shouldShowBack){
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_SHOULD_SHOW_BACK,shouldShowBack);
        ProfileViewFragment fragment = new ProfileViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onCreateView() {
        return LAYOUT;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the edit and settings items never
        // appear.
        setHasOptionsMenu(true);
        // Requires creation through getInstance, because getArguments() is null for a fragment
        // built without arguments.
        mShouldShowBack = getArguments().getBoolean(KEY_SHOULD_SHOW_BACK);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SoldalorApp.getMixPanel().track("myprofile view");
        getBinding().setViewModel(getViewModel());
        // ButterKnife runs after super.onViewCreated, so mToolbar is injected from the inflated
        // view before the icon check below uses it.
        mUnbinder = ButterKnife.bind(this,view);
        if(!mShouldShowBack){
            mToolbar.setNavigationIcon(null);
        }
    }

    @Override
    protected void onViewCreated(ProfileViewFragmentVM vm) {

    }

    @Override
    public void onDestroyView() {
        // Releases the injected view references before the view goes away, so mToolbar does not
        // keep pointing at the old view.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    protected ProfileViewFragmentVM onCreateViewModel(FragmentProfileViewBinding binding) {
        return SoldalorApp.getViewModelFactory().provideProfileViewVM(this,getBinding());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_profile,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_edit:
                // Edit is started for a result so the profile can refresh on return; settings is
                // opened without one.
                startActivityForResult(new Intent(getActivity(), ProfileEditActivity.class), REQUEST_CODE_EDIT);
                break;
            case R.id.action_settings:
                IntentUtilities.openActivity(getActivity(), SettingsActivity.class);
                break;
        }
        // Control passes to the superclass even for handled items, so the result is whatever it
        // returns.
        return super.onOptionsItemSelected(item);
    }
}
