package com.soldalor.app.ui.custom.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base of every screen: Calligraphy fonts, runtime permissions with callbacks, keyboard visibility
 * and fragment changes.
 */
public class BaseActivity extends AppCompatActivity {

    private static final int PERMISSIONS_REQUEST = 1;

    private Runnable onPermissionsGranted;
    private Runnable onPermissionsDenied;

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Runs granted at once when every permission is held. Otherwise the missing ones are requested
     * and the answer runs granted or denied; only the latest request's callbacks are kept.
     */
    public void checkPermission(String[] permissions, Runnable granted, Runnable denied) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                onPermissionsGranted = granted;
                onPermissionsDenied = denied;
                ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_REQUEST);
                return;
            }
        }
        granted.run();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST) return;
        // An empty result means the request was cancelled, which counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        (granted ? onPermissionsGranted : onPermissionsDenied).run();
    }

    /**
     * True when nothing of this task lies beneath this activity, so finishing it would leave the
     * app.
     */
    public boolean isLastActivity() {
        return isTaskRoot();
    }

    /**
     * Reports each change of the soft keyboard, which shows as the keyboard resizing the content
     * view to less than three quarters of the window's height.
     */
    public void setKeyboardListener(OnKeyboardVisibilityListener listener) {
        View content = findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean visible;

            @Override
            public void onGlobalLayout() {
                int windowHeight = content.getRootView().getHeight();
                boolean shown = windowHeight - content.getHeight() > windowHeight / 4;
                if (shown != visible) {
                    visible = shown;
                    listener.onVisibilityChanged(shown);
                }
            }
        });
    }

    /**
     * Puts the fragment into the container unless a fragment of the same class is already there,
     * e.g. after the activity was recreated.
     */
    public void changeFragmentWithoutRepeat(Fragment fragment, @IdRes int containerId, boolean addToBackStack) {
        String tag = fragment.getClass().getName();
        if (getSupportFragmentManager().findFragmentByTag(tag) != null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag);
        if (addToBackStack) transaction.addToBackStack(tag);
        transaction.commit();
    }
}
