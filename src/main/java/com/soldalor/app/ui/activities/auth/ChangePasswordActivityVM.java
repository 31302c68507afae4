/*
 * Backs the password-change screen. The two observable strings hold the new password and its
 * confirmation, and verify checks them before sending a new-password request. On success the bound
 * account is marked as using a password and saved, and the activity finishes with RESULT_OK; the
 * back key sets RESULT_CANCELED instead. verify reads the account from the binding, so onStart
 * must have set it before the user can submit.
 */
package com.soldalor.app.ui.activities.auth;

import android.app.Activity;

import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.binding.fields.ObservableString;
import com.soldalor.app.databinding.ActivityChangePasswordBinding;
import com.soldalor.app.network.rest.requests.UserNewPasswordRequest;
import com.soldalor.app.network.rest.services.UserService;
import com.soldalor.app.ui.custom.base.binding.activities.ActivityViewModel;
import com.soldalor.app.utils.AppUtilities;
import com.soldalor.app.utils.DialogUtils;

import retrofit2.Response;

public class ChangePasswordActivityVM extends ActivityViewModel<ChangePasswordActivity, ActivityChangePasswordBinding> {

    public ObservableString newPassword = new ObservableString("");

    public ObservableString confirmPassword = new ObservableString("");


    public ChangePasswordActivityVM(ChangePasswordActivity activity, ActivityChangePasswordBinding binding) {
        super(activity, binding);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Set again on every start, so the binding always holds the account SoldalorApp returns at
        // that moment.
        getBinding().setAccount(SoldalorApp.getAccount());
    }


    public void verify() {

        // The match check runs only for an account that does not yet use a password; for one that
        // already does, confirmPassword is sent without comparison. Example: no password yet, new
        // 'abc123' and confirm 'abc124' gives the mismatch snackbar.
        if(!getBinding().getAccount().isUsePassword()&&!confirmPassword.get().equals(newPassword.get())){
            AppUtilities.showSnackbar(getBinding().getRoot(), getActivity().getString(R.string.password_not_matching));
        } else if (newPassword.get().length() < 6) {
            AppUtilities.showSnackbar(getBinding().getRoot(), getActivity().getString(R.string.password_wrong_length));
        } else {
            // The spinner stays on until onSuccess or onError turns it off.
            getBinding().swipeRefresh.setRefreshing(true);
            SoldalorApp.getApiService(UserService.class).setNewPassword(new UserNewPasswordRequest(newPassword.get(),confirmPassword.get())).enqueue(getActivity(), this::onSuccess, this::onError);
        }

    }

    private void onSuccess(Response<Void> response) {
        getBinding().swipeRefresh.setRefreshing(false);
        // The flag is changed locally and persisted, so later reads of this account see a password
        // without asking the server again.
        getBinding().getAccount().setIsUsePassword(true);
        getBinding().getAccount().save();

        // The result is set before finish so the calling activity receives RESULT_OK.
        getActivity().setResult(Activity.RESULT_OK);
        finish();

    }

    @Override
    public void onBackKeyPress() {
        // Set before the base back handling runs, so the caller sees a cancel.
        getActivity().setResult(Activity.RESULT_CANCELED);
        super.onBackKeyPress();
    }

    private void onError(Throwable t) {
        getBinding().swipeRefresh.setRefreshing(false);

        // The dialog only asks for another attempt; both password fields keep their values.
        DialogUtils.showInfoDialog(getActivity(), getActivity().getString(R.string.verification_enter_again), (dialog, which) -> {
            dialog.dismiss();
        });

    }

}
