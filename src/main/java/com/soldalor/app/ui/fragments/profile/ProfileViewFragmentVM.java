package com.soldalor.app.ui.fragments.profile;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.binding.fields.ObservableString;
import com.soldalor.app.data.models.Account;
import com.soldalor.app.databinding.FragmentProfileViewBinding;
import com.soldalor.app.ui.custom.base.binding.fragments.FragmentViewModel;
import com.soldalor.app.utils.IntentUtilities;

public class ProfileViewFragmentVM extends FragmentViewModel<ProfileViewFragment,FragmentProfileViewBinding> {
    /**
     * Read once in the constructor; update() re-reads from this same object and does not fetch a
     * fresh account from the application.
     */
    public Account account;
    public ObservableString qrCodeUrl = new ObservableString();
    public ObservableString profileUrl = new ObservableString();
    private static final String HTTPS = "https://";
    /**
     * Compared with account.getType(); only this value and ORGANIZATION produce share text.
     */
    private static final String USER = "user";
    private static final String ORGANIZATION = "organization";

    public ProfileViewFragmentVM(ProfileViewFragment fragment, FragmentProfileViewBinding binding) {
        super(fragment, binding);
        account = SoldalorApp.getAccount();
        update();
    }

    /**
     * Copies both links from the held account into the observables; runs at construction and again
     * in onActivityResult.
     */
    private void update() {
        profileUrl.set(account.getUrl());
        qrCodeUrl.set(account.getQrCodeUrl());
    }

    @Override
    protected void initialize(FragmentProfileViewBinding binding) {

    }

    public void onBackKeyPress(){
        getActivity().finish();
    }

    public void share(){
        String text = null;
        // The constants sit on the left of equals, so a null type skips both branches instead of
        // throwing.
        if(USER.equals(account.getType())){
            text = String.format(getActivity().getString(R.string.shared_profile_link_user),HTTPS + account.getUrl());
        } else if(ORGANIZATION.equals(account.getType())){
            text = String.format(getActivity().getString(R.string.shared_profile_link_organization),HTTPS + account.getUrl());
        }
        // text stays null for any other type, and then no share intent is sent.
        if(!TextUtils.isEmpty(text)){
            IntentUtilities.sendShareIntent(getActivity(),text);
        }
    }

    public void openUrl(){
        IntentUtilities.openUrl(getActivity(), HTTPS + account.getUrl());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refresh the shown profile when returning from the edit screen
        if(resultCode == Activity.RESULT_CANCELED){
            update();
            // Sets this view model on the binding again so the layout's expressions are evaluated
            // anew against it.
            getBinding().setViewModel(this);
        }
    }
}
