/*
 * Runs the profile edit screen. It seeds observable name, username, photo and privacy fields from
 * the stored account, cleans the username as it is typed, switches password use on or off, and
 * saves through UserService. The photo path goes choose, then a permission check, then the picker
 * activity, then onActivityResult passing the intent back to the picker, then onImagesChosen, then
 * sendImage. sendImage scales the image with Picasso, JPEG-encodes it and uploads it. The upload
 * id sent by saveChanges comes from that upload. A QR scan result can also claim a link after the
 * user confirms.
 */
package com.soldalor.app.ui.activities.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.cocosw.bottomsheet.BottomSheet;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.binding.fields.ObservableBoolean;
import com.soldalor.app.binding.fields.ObservableString;
import com.soldalor.app.data.models.Account;
import com.soldalor.app.databinding.ActivityProfileEditBinding;
import com.soldalor.app.network.rest.requests.UserRequest;
import com.soldalor.app.network.rest.requests.UserResetPasswordRequest;
import com.soldalor.app.network.rest.responses.FileUploadResponse;
import com.soldalor.app.network.rest.responses.UserResponse;
import com.soldalor.app.network.rest.services.FileService;
import com.soldalor.app.network.rest.services.LinksService;
import com.soldalor.app.network.rest.services.UserService;
import com.soldalor.app.tracking.Tracking;
import com.soldalor.app.ui.activities.auth.ChangePasswordActivity;
import com.soldalor.app.ui.activities.qrscan.QrScanActivity;
import com.soldalor.app.ui.custom.base.binding.activities.ActivityViewModel;
import com.soldalor.app.utils.AppUtilities;
import com.soldalor.app.utils.DialogUtils;
import com.soldalor.app.utils.IntentUtilities;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class ProfileEditActivityVM extends ActivityViewModel<ProfileEditActivity, ActivityProfileEditBinding> implements ImagePickerCallback {
    /**
     * This request code tells a QR scan result apart from picker results in onActivityResult.
     */
    private static final int CLAIM_LINK_REQUEST = 10001;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public ObservableBoolean keyboardVisible = new ObservableBoolean(false);
    public Account account;
    private ImagePicker imageGalleryPicker;
    private CameraImagePicker imageCameraPicker;
    /**
     * This field is public so the activity can save and restore it. reinitializeImageChooser gives
     * it to a new camera picker after recreation.
     */
    public String imageCameraPickerOutputPath;
    public ObservableString name;
    public ObservableString username;
    public ObservableString photo;
    public ObservableBoolean isPrivate;
    public ObservableBoolean isLoading;
    private EditText usernameTextEdit;
    /**
     * Stays null until an upload succeeds, and saveChanges then sends a null image id.
     */
    public FileUploadResponse uploadedImage;
    /**
     * Picasso holds targets only weakly, so keeping it in a field stops it being collected before
     * the bitmap arrives.
     */
    private Target target;

    public ProfileEditActivityVM(ProfileEditActivity activity, ActivityProfileEditBinding binding) {
        super(activity, binding);
        // The view is looked up on the activity, so the layout must already be bound when the view
        // model is built.
        usernameTextEdit = getActivity().findViewById(R.id.et_username);
        account = SoldalorApp.getAccount();
        name = new ObservableString(account.getName());
        username = new ObservableString(account.getUsername());
        photo = new ObservableString(account.getImage150x150());
        isPrivate = new ObservableBoolean(account.isPrivate());
        isLoading = new ObservableBoolean(false);
        initUsernameWatcher();
    }

    private void initUsernameWatcher() {
        usernameTextEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Example: "John.Doe!" becomes "john.doe!", then "john_doe_", because every
                // non-word character, including any non-ASCII letter, turns into an underscore.
                // The result is then cut to 20 characters.
                String filteredString = usernameTextEdit.getText().toString().toLowerCase().replaceAll("\\W", "_");
                filteredString = filteredString.replaceAll("[^a-z0-9_]", "_");
                if (filteredString.length() > 20) {
                    filteredString = filteredString.substring(0, 20);
                }
                // Without removing the listener first, setText would fire onTextChanged again and
                // recurse with no end.
                usernameTextEdit.removeTextChangedListener(this);
                usernameTextEdit.setText(filteredString);
                // setText resets the cursor, so it is moved back to the end of the filtered text.
                usernameTextEdit.setSelection(usernameTextEdit.getText().length());
                usernameTextEdit.addTextChangedListener(this);
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onUsePasswordChanged(CompoundButton compoundButton, boolean isChecked) {
        // Turning the switch on when the account has no password opens the password screen.
        // Turning it off when a password is set asks the server for a reset, by msisdn when one
        // exists and otherwise by email.
        if (isChecked && !account.isUsePassword()) {
            resetPassword();
        } else if (!isChecked && account.isUsePassword()) {
            UserService userService = SoldalorApp.getApiService(UserService.class);
            UserResetPasswordRequest request = (!TextUtils.isEmpty(account.getMsisdn())) ? UserResetPasswordRequest.byMsisdn(account.msisdn) : UserResetPasswordRequest.byEmail(account.email);
            userService.resetPassword(request).enqueue(getActivity(), this::onPasswordReset, this::onPasswordResetFailed);
        }
        getBinding().executePendingBindings();
    }

    private void onPasswordResetFailed(Throwable throwable) {
        // Re-setting the view model makes the bound views read its state again after the failed
        // request.
        getBinding().setViewModel(this);
    }

    private void onPasswordReset(Response<Void> response) {
        // On success the change-password button is hidden, and the account is saved with password
        // use turned off.
        getBinding().buttonChangePassword.setVisibility(View.GONE);
        account.setIsUsePassword(false);
        account.save();

    }

    public void resetPassword() {
        // Whatever result comes back, onActivityResult re-binds the view model when it sees this
        // request code.
        IntentUtilities.openActivityForResult(getActivity(), ChangePasswordActivity.class, ProfileEditActivity.CODE_NO_CHANGES);
    }

    public void saveChanges() {
        Tracking.getSharedInstance().track("profile.edit.save");
        UserService userService = SoldalorApp.getApiService(UserService.class);
        // The image id is sent only once an upload has finished. A save made while an upload is
        // still running goes out without it.
        userService.update(UserRequest.newEdit(
                name.get(),
                username.get(),
                isPrivate.get(),
                uploadedImage != null ? uploadedImage.getId() : null)).enqueue(getActivity(), this::updateUser);
    }


    private void updateUser(Response<UserResponse> response) {
        // The response is stored with the account's current login type, then CODE_HAVE_CHANGES is
        // set and the screen closes.
        account.saveFromResponse(response.body(), account.getLoginType());
        getActivity().setResult(ProfileEditActivity.CODE_HAVE_CHANGES);
        onBackKeyPress();
    }

    public void claimLink() {
        Intent intent = new Intent(getActivity(), QrScanActivity.class);
        intent.putExtra("claim_link", true);
        getActivity().startActivityForResult(intent, CLAIM_LINK_REQUEST);
    }

    public void choose() {
        // Messaging is kept connected while the picker activity is in front. Its result, or a
        // refused permission, sets the flag back to true.
        new BottomSheet.Builder(getActivity()).sheet(R.menu.menu_social_photo).listener((dialog, which) -> {
            // The flag is cleared before either choice, so that messaging stays connected while
            // the picker is in front.
            SoldalorApp.getMessaging().setShouldDisconnect(false);
            switch (which) {
                case R.id.choose:
                    pickPhoto();
                    break;
                case R.id.take:
                    takePhoto();
                    break;
            }
        }).show();
    }

    private void takePhoto() {
        getActivity().checkPermission(PERMISSIONS, () -> {
            imageCameraPicker = new CameraImagePicker(getActivity());
            imageCameraPicker.setImagePickerCallback(this);
            imageCameraPicker.shouldGenerateThumbnails(false);
            // pickImage returns the path the camera will write to, and it is kept for restoring
            // after recreation.
            imageCameraPickerOutputPath = imageCameraPicker.pickImage();
        }, () -> {
            // When permission is refused no picker result will come, so the flag is restored here.
            SoldalorApp.getMessaging().setShouldDisconnect(true);
            Toast.makeText(getActivity(), R.string.permission_camera_storage_denied, Toast.LENGTH_LONG).show();
        });
    }

    private void pickPhoto() {
        getActivity().checkPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, () -> {
            imageGalleryPicker = new ImagePicker(getActivity());
            imageGalleryPicker.setImagePickerCallback(this);
            imageGalleryPicker.shouldGenerateThumbnails(false);
            imageGalleryPicker.pickImage();
        }, () -> {
            SoldalorApp.getMessaging().setShouldDisconnect(true);
            Toast.makeText(getActivity(), R.string.permission_camera_storage_denied, Toast.LENGTH_LONG).show();
        });
    }


    @Override public void onBackKeyPress() {
        finish();
    }

    public void showNameInfo() {
        DialogUtils.showInfoDialog(getActivity(), getActivity().getString(R.string.dialog_info_name));
    }

    public void onKeyboardVisibilityChanged(boolean isOpen) {
        keyboardVisible.set(isOpen);
    }

    public void setImage(String imagePath) {
        photo.set(imagePath);
    }

    private void sendImage(String originalPath) {
        isLoading.set(true);
        target = new Target() {
            @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Quality 100 keeps JPEG loss as low as possible on the already scaled bitmap.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                // The upload is a multipart form with a part named "file" and a fixed file name.
                MultipartBody.Part file = MultipartBody.Part.createFormData("file", "foo", RequestBody.create(MediaType.parse("image/jpeg"), byteArray));
                SoldalorApp.getApiService(FileService.class).upload("user.image", file).enqueue(getActivity(), ProfileEditActivityVM.this::onFileUploaded, ProfileEditActivityVM.this::onUploadError);

            }

            @Override public void onBitmapFailed(Drawable errorDrawable) {
                isLoading.set(false);
                AppUtilities.showToast(getActivity(), R.string.error_cant_pick_image, false);
            }

            @Override public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        Uri uri = Uri.fromFile(new File(originalPath));
        // The preview switches to the local file at once, before the upload finishes.
        photo.set(uri.toString());
        // Example: a 1600x1200 photo is shrunk to 800x600 to fit inside 800x800. onlyScaleDown
        // leaves a 640x480 photo unchanged.
        SoldalorApp.getPicasso().load(uri).resize(800, 800).centerInside().onlyScaleDown().into(target);
    }

    private void onUploadError(Throwable throwable) {
        isLoading.set(false);
        AppUtilities.showToast(getActivity(), R.string.error_upload_image, false);
    }

    private void onFileUploaded(Response<FileUploadResponse> response) {
        isLoading.set(false);
        uploadedImage = response.body();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Messaging may disconnect again whatever the result is.
        SoldalorApp.getMessaging().setShouldDisconnect(true);
        if (resultCode == Activity.RESULT_OK && (requestCode == Picker.PICK_IMAGE_CAMERA || requestCode == Picker.PICK_IMAGE_DEVICE)) {
            if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                // After the activity is recreated the picker field is null, so a new picker is
                // built before the data is passed on.
                if (imageCameraPicker == null) {
                    reinitializeImageChooser(requestCode);
                }
                imageCameraPicker.submit(data);
            } else {
                if (imageGalleryPicker == null) {
                    reinitializeImageChooser(requestCode);
                }
                imageGalleryPicker.submit(data);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == CLAIM_LINK_REQUEST) {
            claimLink(data.getStringExtra("link_id"));
        } else if(requestCode == ProfileEditActivity.CODE_NO_CHANGES) {
            getBinding().setViewModel(this);
        }
    }

    private void reinitializeImageChooser(int requestCode) {
        if (requestCode == Picker.PICK_IMAGE_DEVICE) {
            imageGalleryPicker = new ImagePicker(getActivity());
            imageGalleryPicker.setImagePickerCallback(this);
            imageGalleryPicker.shouldGenerateThumbnails(false);
        } else if (requestCode == Picker.PICK_IMAGE_CAMERA) {
            imageCameraPicker = new CameraImagePicker(getActivity());
            // reinitialize gives the camera picker the saved output path, so submit can find the
            // captured file.
            imageCameraPicker.reinitialize(imageCameraPickerOutputPath);
            imageCameraPicker.setImagePickerCallback(this);
            imageCameraPicker.shouldGenerateThumbnails(false);
        }
    }


    private void claimLink(String linkId) {
        // The link is claimed only if the user confirms; "no" has no listener.
        DialogUtils.showChoiceDialog(getActivity(), getActivity().getString(R.string.profile_edit_claim_link), getActivity().getString(R.string.dialog_yes), (dialog, which) -> {
            SoldalorApp.getApiService(LinksService.class).claim(linkId).enqueue(getActivity(), this::linkClaimed, this::linkClaimFailed);
        }, getActivity().getString(R.string.dialog_no), null);
    }

    private void linkClaimed(Response<Void> response) {
        if (response.isSuccessful()) {
            // The QR code URL is removed from Picasso's cache, so the next load fetches the
            // updated image.
            SoldalorApp.getPicasso().invalidate(account.getQrCodeUrl());
            AppUtilities.showToast(getActivity(), R.string.profile_edit_link_claimed, true);
        }
    }

    private void linkClaimFailed(Throwable error) {
        AppUtilities.showToast(getActivity(), R.string.profile_edit_link_claimed_error, true);
    }

    @Override
    public void onImagesChosen(final List<ChosenImage> images) {
        // The picker callback is moved onto the UI thread because sendImage updates observables
        // and starts Picasso. Only the first chosen image is used.
        getActivity().runOnUiThread(() -> {
            SoldalorApp.getMessaging().setShouldDisconnect(true);
            sendImage(images.get(0).getOriginalPath());
        });

    }

    @Override public void onError(String s) {
        // Errors from the picker are shown on the UI thread as the same "can't pick image" toast
        // used when the bitmap fails to load.
        getActivity().runOnUiThread(() -> {
            AppUtilities.showToast(getActivity(), R.string.error_cant_pick_image, false);
        });
    }
}
