/*
 * Scans codes with the camera, sends each QR code's text to the discover service and acts on the
 * type the server reports. onCreate installs the scanner view. Each onResume starts the camera
 * behind a permission check, and onPause stops it. handleResult skips non-QR formats. For a QR
 * code it vibrates, logs a tracking event and posts the text. onQrRecognize then either returns a
 * link id to the caller, when started with the "claim_link" extra, or opens a link screen or URL.
 * Scanning resumes after a failure and after every response except an accepted claim, which
 * finishes the activity.
 */
package com.soldalor.app.ui.activities.qrscan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.network.rest.responses.QrResponse;
import com.soldalor.app.network.rest.services.DiscoverService;
import com.soldalor.app.tracking.Tracking;
import com.soldalor.app.ui.activities.link.LinkActivity;
import com.soldalor.app.ui.custom.base.BaseActivity;
import com.soldalor.app.utils.AppUtilities;
import com.soldalor.app.utils.DialogUtils;
import com.soldalor.app.utils.IntentUtilities;

import java.util.HashMap;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import retrofit2.Response;

public class QrScanActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    /**
     * True only for a fresh launch with no saved state; onResume clears it after the first
     * startCamera, so later resumes no longer force a permission request.
     */
    private boolean firstTime;
    private String[] permissions = new String[]{Manifest.permission.CAMERA};
    private boolean permissionAsked;
    private ZXingScannerView mScannerView;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        mScannerView = new ZXingScannerView(this);
        setContentView(mScannerView);
        firstTime = state == null;
    }


    @Override
    public void onResume() {
        super.onResume();
        startCamera();
        firstTime = false;
    }

    private void startCamera() {
        // The first resume of a fresh launch, or any resume with camera access already granted,
        // goes through checkPermission. Otherwise only the settings snackbar appears. For example,
        // after a recreate with saved state and permission still denied, the user gets the
        // snackbar instead of another prompt.
        if (firstTime || ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            requestStartCamera();
        } else {
            showSnackbar();
        }
        // Register ourselves as a handler for scan results.
        mScannerView.setResultHandler(this);
    }

    /**
     * The first callback runs when camera permission is granted and the second when it is refused,
     * which falls back to the same snackbar.
     */
    private void requestStartCamera () {
        checkPermission(permissions,
                () -> {
                    mScannerView.startCamera();
                },
                () -> {
                    showSnackbar();
                });
    }

    /**
     * The snackbar action opens this app's system details page, where camera access can be granted
     * by hand.
     */
    private void showSnackbar() {
        AppUtilities.showSnackbar(mScannerView,
                getString(R.string.permission_camera_denied),
                getString(R.string.settings_title),
                view -> IntentUtilities.openAppDetails(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void handleResult(Result rawResult) {
        // Other barcode formats are ignored and the preview is resumed at once, so scanning simply
        // continues.
        if (rawResult.getBarcodeFormat().equals(BarcodeFormat.QR_CODE)) {
            AppUtilities.vibrate(this, 500);
            sendQrRequest(rawResult.getText());
            // The tracking event carries the raw decoded text, not the server's interpretation of
            // it.
            Tracking.getSharedInstance().track("discover.qr_code_scan", new HashMap<String, Object>() {{
                put("value", rawResult.getText());
            }});
        } else {
            mScannerView.resumeCameraPreview(this);
        }
    }

    private void sendQrRequest (String code) {
        SoldalorApp.getApiService(DiscoverService.class)
                .discoverQrLink(code)
                .enqueue(this, this::onQrRecognize, this::onQrFailRecognize);
    }

    /**
     * On a network or parsing failure the user sees an info dialog and the preview restarts so
     * another scan can be tried.
     */
    private void onQrFailRecognize(Throwable e) {
        DialogUtils.showInfoDialog(this, getString(R.string.dialog_qr_error));
        mScannerView.resumeCameraPreview(this);
    }

    private void onQrRecognize(Response<QrResponse> response) {
        // In claim mode only an "unassigned" code is accepted: its link id goes back to the caller
        // with RESULT_OK. The return skips the preview resume because the activity is finishing.
        // Any other type shows the unknown-code toast and scanning continues.
        if (getIntent().getBooleanExtra("claim_link", false)) {
            if (response.body().getType().equals("unassigned")) {
                Intent i = new Intent();
                i.putExtra("link_id", response.body().getLinkId());
                setResult(RESULT_OK, i);
                finish();
                return;
            } else {
                AppUtilities.showToast(this, R.string.error_unknown_qr, false);
            }
        } else {
            // Outside claim mode a "link" opens the link screen, a "url" opens the URL, and
            // anything else shows the unknown-code toast.
            if (response.body().getType().equals("link")) {
                LinkActivity.open(this, response.body().getLinkId());
            } else if (response.body().getType().equals("url")) {
                IntentUtilities.openUrl(this, response.body().getUrl());
            } else {
                AppUtilities.showToast(this, R.string.error_unknown_qr, false);
            }
        }
        // Reached by every response path except the accepted claim, so the scanner keeps reading
        // codes after each one is handled.
        mScannerView.resumeCameraPreview(this);
    }

    public void onBackKeyPress() {
        finish();
    }

}
