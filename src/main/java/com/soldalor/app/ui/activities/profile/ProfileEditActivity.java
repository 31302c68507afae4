/*
 * Hosts the profile edit screen and hands its logic to a view model made by the app's view-model
 * factory. onCreate binds the layout, registers the activity as keyboard listener and tracks a
 * "profile.edit.show" event, and keyboard changes are passed on to the view model. The camera
 * picker's output path is kept in the saved-state bundle under "picker_path", so that a recreated
 * activity can still find the captured photo.
 */
package com.soldalor.app.ui.activities.profile;

import android.app.Activity;
import android.os.Bundle;

import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.databinding.ActivityProfileEditBinding;
import com.soldalor.app.tracking.Tracking;
import com.soldalor.app.ui.custom.base.BaseActivity;
import com.soldalor.app.ui.custom.base.binding.activities.BindingActivity;
import com.soldalor.app.utils.IntentUtilities;

public class ProfileEditActivity extends BindingActivity<ActivityProfileEditBinding, ProfileEditActivityVM> implements BaseActivity.OnKeyboardVisibilityListener {
    private static final int LAYOUT = R.layout.activity_profile_edit;
    /**
     * CODE_HAVE_CHANGES is set as the result after a save; CODE_NO_CHANGES is used as the request
     * code when this screen or the password screen is launched.
     */
    public static final int CODE_HAVE_CHANGES = 0;
    public static final int CODE_NO_CHANGES = 1;

    public ProfileEditActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(LAYOUT);
        setKeyboardListener(this);
        Tracking.getSharedInstance().track("profile.edit.show");
    }

    @Override public void onVisibilityChanged(boolean visible) {
        getViewModel().onKeyboardVisibilityChanged(visible);
    }

    public void open(Activity context) {
        // This is an instance method, so a caller needs an instance to start a new
        // ProfileEditActivity, with CODE_NO_CHANGES as the request code.
        IntentUtilities.openActivityForResult(context, ProfileEditActivity.class, CODE_NO_CHANGES);
    }

    @Override public ProfileEditActivityVM createViewModel() {
        return SoldalorApp.getViewModelFactory().provideProfileEditVM(this, getBinding());
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        outState.putString("picker_path", getViewModel().imageCameraPickerOutputPath);
        super.onSaveInstanceState(outState);
    }

    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The key check guards a bundle without the path; a null path that was saved is copied
        // back as null.
        if (savedInstanceState != null && savedInstanceState.containsKey("picker_path")) {
            getViewModel().imageCameraPickerOutputPath = savedInstanceState.getString("picker_path");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }
}
