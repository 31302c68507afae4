/*
 * Completes sign-up after a social or form login. For a social LoginForm it registers the account
 * with the server at once; for a form it waits for submit. A social reply either finishes
 * verification and opens the home or deep-link screen, or reveals the form so the user can add a
 * name, avatar and search visibility. Failures fall back to an email login that leads to
 * VerifyActivity. Avatar changes run pick, crop, downscale and upload in turn, ending in
 * uploadedImage, whose id submit sends.
 */
package com.soldalor.app.ui.activities.auth;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnTextChanged;

import com.cocosw.bottomsheet.BottomSheet;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.binding.fields.ObservableBoolean;
import com.soldalor.app.data.models.LoginForm;
import com.soldalor.app.data.models.Session;
import com.soldalor.app.databinding.ActivitySocialSubmitBinding;
import com.soldalor.app.network.rest.requests.SessionRequest;
import com.soldalor.app.network.rest.requests.UserRequest;
import com.soldalor.app.network.rest.requests.UserSocialLoginRequest;
import com.soldalor.app.network.rest.responses.FileUploadResponse;
import com.soldalor.app.network.rest.responses.LoginResponse;
import com.soldalor.app.network.rest.responses.UserResponse;
import com.soldalor.app.network.rest.services.FileService;
import com.soldalor.app.network.rest.services.SessionsService;
import com.soldalor.app.network.rest.services.UserService;
import com.soldalor.app.tracking.Event;
import com.soldalor.app.tracking.Tracking;
import com.soldalor.app.ui.activities.HomeActivity;
import com.soldalor.app.ui.custom.base.binding.activities.ActivityViewModel;
import com.soldalor.app.utils.AppUtilities;
import com.soldalor.app.utils.DialogUtils;
import com.soldalor.app.utils.IntentUtilities;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class SocialSubmitActivityVM extends ActivityViewModel<SocialSubmitActivity, ActivitySocialSubmitBinding> implements ImagePickerCallback {

	/**
	 * Output file of the camera picker. SocialSubmitActivity saves and restores it so
	 * reinitializeImageChooser can rebuild the picker after the activity is recreated.
	 */
	public String imageCameraPickerOutputPath;

	public ObservableBoolean isLoading = new ObservableBoolean(false);
	public ObservableBoolean isAvatarFromSocialExist = new ObservableBoolean(false);
	/**
	 * Starts true and turns false once the social account reply arrives in onNewUser.
	 */
	public ObservableBoolean isInvalidValidLink = new ObservableBoolean(true);

	@BindView(R.id.avatarImage)
	ImageView avatarImage;

	private final UserService userService;
	private final LoginForm model;
	private Event event;
	private UserResponse userResponse;
	private ImagePicker imageGalleryPicker;
	private CameraImagePicker imageCameraPicker;
	/**
	 * Kept in a field because Picasso holds its targets only weakly; a local variable could be
	 * collected before the bitmap arrives.
	 */
	private Target target;
	/**
	 * True hides the form. It is shown at once for form sign-up, and for social sign-up only when
	 * the account is not yet verified.
	 */
	public ObservableBoolean containerIsGone = new ObservableBoolean(true);
	private FileUploadResponse uploadedImage;
	public ObservableBoolean isShowInSearch = new ObservableBoolean(true);

	public SocialSubmitActivityVM(SocialSubmitActivity activity, ActivitySocialSubmitBinding binding, LoginForm model) {
		super(activity, binding);
		this.model = model;
		ButterKnife.bind(this, getActivity());

		userService = SoldalorApp.getApiService(UserService.class);

		// The login type decides the whole flow: form types wait for submit, other types call the
		// server immediately.
		if (model.getType().isForm()) {
			proceedForm();
		} else {
			proceedSocial();
		}
	}

	private void proceedForm() {
		containerIsGone.set(false);
	}

	public LoginForm getModel() {
		return model;
	}

	public void submit(View view) {
		if (model.getType().isForm()) {
			// Form sign-up creates the user. The flag sent is the inverse of isShowInSearch, and
			// an avatar id is sent only after an upload has finished.
			userService
					.create(new UserRequest("user",
							model.getEmail(),
							model.getPhone(),
							model.getName(),
							null,
							!isShowInSearch.get(),
							uploadedImage != null ? uploadedImage.getId() : null))
					.enqueue(getActivity(), this::onLoginUser, this::onErrorLoginForm);
		} else {
			// Social sign-up updates the account returned to onNewUser, so userResponse must
			// already be set. Its type and msisdn are reused, and the email is sent empty.
			userService
					.update(new UserRequest(userResponse.getType(),
							"",
							userResponse.getMsisdn(),
							model.getName(),
							null,
							!isShowInSearch.get(),
							uploadedImage != null ? uploadedImage.getId() : null))
					.enqueue(getActivity(), this::onSubmit, this::onError);
		}
	}

	@OnTextChanged(value = R.id.name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	void onNameInput(Editable s) {
		// Trimmed on every edit, so "  abc " is stored as "abc".
		String text = s.toString().trim();
		model.setName(text);
	}

	@OnCheckedChanged(R.id.showInSearchSwitch) void setShowInSearch(boolean showInSearch) {
		model.setShowInSearch(showInSearch);
		// Both are updated because submit reads the observable, not the model.
		isShowInSearch.set(showInSearch);
	}


	private void onSubmit(Response<UserResponse> response) {
		// onSubmit is reached only from the social update call, so in practice it verifies the
		// updated user.
		if (model.getType().isForm()) {
			navigateConversations();
		} else {
			onVerify(response.body());
		}
	}

	private void navigateConversations() {
		// A deep link, if one was passed, replaces the home screen as the destination; in both
		// cases this screen is closed.
		Intent intent = getActivity().getIntent().getParcelableExtra("deepilink_intent_key");
		if (intent != null) {
			getActivity().startActivity(intent);
		} else {
			IntentUtilities.openActivity(getActivity(), HomeActivity.class);
		}
		finish();
	}

	private void proceedSocial() {
		userService
				.createSocial(new UserSocialLoginRequest(model))
				.enqueue(getActivity(), this::onNewUser, this::onError);
		// The social avatar is shown while the server request is still running.
		setAvatarImage(model.getAvatar());
	}

	private void onNewUser(Response<UserResponse> response) {
		userResponse = response.body();
		isInvalidValidLink.set(false);
		// A 201 reply marks a newly created account and is tracked as a sign-up; any other success
		// is tracked as a login.
		if (response.code() == 201) {
			Tracking.getSharedInstance().trackSignup(userResponse.getId(), getModel().getType().signature, userResponse);
		} else {
			Tracking.getSharedInstance().trackLogin(userResponse.getId(), getModel().getType().signature, userResponse);
		}
		SoldalorApp.getAccount().saveFromResponse(response.body(), getModel().getType());
		// Verified accounts go straight on; otherwise the form is revealed and submit finishes the
		// flow.
		if (response.body().isVerified()) {
			onVerify(response.body());
		} else {
			containerIsGone.set(false);
		}
	}

	private void onVerify(UserResponse response) {
		// Saved again so that the update reply from onSubmit also reaches the account store.
		SoldalorApp.getAccount().saveFromResponse(response, getModel().getType());
		SoldalorApp.getMixPanel().alias(response.getId(), null);
		SoldalorApp.getMixPanel().identify(response.getId());
		SoldalorApp.getMixPanel().getPeople().identify(response.getId());
		SoldalorApp.getMixPanel().getPeople().set("type", response.getType());
		// A new session is requested only when there is no valid one. Navigation below does not
		// wait for it, so saveSession runs after finish has been called.
		if (!SoldalorApp.getSession().hasValidSession()) {
			SessionRequest request = new SessionRequest();
			SoldalorApp.getApiService(SessionsService.class)
					.create(request)
					.enqueue(getActivity(), this::saveSession);
		}
		navigateConversations();
	}

	private void saveSession(Response<Session> response) {
		// Messaging connects and the FCM token is registered only once the session is stored.
		SoldalorApp.getSession().saveFromSessionResponse(response.body());
		SoldalorApp.getMessaging().connect();
		registerFcmToken();
	}

	private void registerFcmToken() {
		SoldalorApp.getComponentProvider().provideFcmSessionRegistrator(getActivity()).register();
	}

	private void onError(Throwable t) {
		// A failure of createSocial or of the update falls back to a login by the form's email. If
		// that also fails, onErrorLoginSocial sends the user back.
		userService.login(UserRequest.newLogin(model.getEmail(), ""))
				.enqueue(getActivity(), this::onLoginUser, this::onErrorLoginSocial);
	}

	private void onLoginUser(Response<LoginResponse> response) {
		// Any reply other than 201 is treated as an existing account, so the form is marked as a
		// login before verification.
		if (response.code() != 201) {
			getLoginForm().setIsSignup(false);
		}
		Intent intent = getActivity().getIntent().getParcelableExtra("deepilink_intent_key");

		VerifyActivity.open(getActivity(), response.body().getVerificationToken(), getLoginForm(), response.body().isUsePassword(), intent);
		getActivity().finish();
	}

	private void onErrorLoginSocial(Throwable t) {
		// Dismissing goes through onBackPressed, which returns to SocialActivity.
		DialogUtils.showInfoDialog(getActivity(), getActivity().getString(R.string.social_failed), (d, w) -> {
			d.dismiss();
			getActivity().onBackPressed();
		});
	}

	private void onErrorLoginForm(Throwable throwable) {
		AppUtilities.showToast(getActivity(), R.string.error_cant_create_account, true);
	}

	private void setAvatarImage(String url) {
		// Set before the load starts, so the flag stays true even if the image fails.
		isAvatarFromSocialExist.set(true);
		Picasso.with(getActivity())
				.load(url)
				.transform(new CropCircleTransformation())
				.into(avatarImage);
	}

	public void choose(View view) {
		new BottomSheet.Builder(getActivity()).sheet(R.menu.menu_social_photo).listener((dialog, which) -> {
			// Messaging disconnect is switched off while the camera or gallery is open.
			// onActivityResult and a denied permission switch it back on.
			SoldalorApp.getMessaging().setShouldDisconnect(false);
			switch (which) {
				case R.id.take:
					takePhoto();
					break;
				case R.id.choose:
					pickPhoto();
					break;
				default:
					break;
			}
		}).show();
	}

	private void takePhoto() {
		getActivity().checkPermission(
				new String[] {
						Manifest.permission.CAMERA,
						Manifest.permission.WRITE_EXTERNAL_STORAGE },
				() -> {
					imageCameraPicker = new CameraImagePicker(getActivity());
					imageCameraPicker.setImagePickerCallback(this);
					imageCameraPicker.shouldGenerateThumbnails(false);
					// The returned path is kept so the picker can be rebuilt after the activity is
					// recreated.
					imageCameraPickerOutputPath = imageCameraPicker.pickImage();
				},
				() -> {
					SoldalorApp.getMessaging().setShouldDisconnect(true);
					Toast.makeText(getActivity(), R.string.permission_camera_storage_denied, Toast.LENGTH_LONG).show();
				});

	}

	private void pickPhoto() {
		getActivity()
				.checkPermission(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, () -> {
					imageGalleryPicker = new ImagePicker(getActivity());
					imageGalleryPicker.setImagePickerCallback(this);
					imageGalleryPicker.shouldGenerateThumbnails(false);
					imageGalleryPicker.pickImage();
				}, () -> {
					SoldalorApp.getMessaging().setShouldDisconnect(true);
					Toast.makeText(getActivity(), R.string.permission_camera_storage_denied, Toast.LENGTH_LONG).show();
				});

	}

	private void sendImage(String path) {
		isLoading.set(true);
		target = new Target() {
			@Override
			public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				// Quality 100 keeps the already downscaled bitmap at full JPEG quality before it
				// is uploaded as the part "file".
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
				byte[] byteArray = stream.toByteArray();
				MultipartBody.Part body = MultipartBody.Part.createFormData("file", "foo", RequestBody.create(MediaType.parse("image/jpeg"), byteArray));
				SoldalorApp.getApiService(FileService.class).upload("user.image", body).enqueue(getActivity(), SocialSubmitActivityVM.this::onFileUploaded, SocialSubmitActivityVM.this::onUploadError);
			}

			@Override
			public void onBitmapFailed(Drawable errorDrawable) {
				isLoading.set(false);
				AppUtilities.showToast(getActivity(), R.string.error_cant_pick_image, false);
			}

			@Override
			public void onPrepareLoad(Drawable placeHolderDrawable) {

			}
		};
		Uri imageUri = Uri.fromFile(new File(path));
		// Fits the image inside 800 by 800 without upscaling: 1600x1200 becomes 800x600, while
		// 400x300 stays as it is.
		SoldalorApp.getPicasso().load(imageUri).resize(800, 800).centerInside().onlyScaleDown().into(target);
	}

	private void onUploadError(Throwable throwable) {
		isLoading.set(false);
		AppUtilities.showToast(getActivity(), R.string.error_upload_image, false);
	}

	private void onFileUploaded(Response<FileUploadResponse> response) {
		isLoading.set(false);
		uploadedImage = response.body();
		// The 400x400 rendition becomes both the model's avatar and the preview.
		model.setAvatar(uploadedImage.getFile().getImage400x400());
		setAvatarImage(uploadedImage.getFile().getImage400x400());
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Re-enabled on every result, whatever the request code.
		SoldalorApp.getMessaging().setShouldDisconnect(true);
		// First step: the picker result goes back to its picker, which then calls onImagesChosen
		// or onError.
		if (resultCode == Activity.RESULT_OK && (requestCode == Picker.PICK_IMAGE_DEVICE || requestCode == Picker.PICK_IMAGE_CAMERA)) {
			if (requestCode == Picker.PICK_IMAGE_CAMERA) {
				if (imageCameraPicker == null) {
					// The picker is null when the activity was recreated while the user was away,
					// so it is rebuilt before submit.
					reinitializeImageChooser(requestCode);
				}
				imageCameraPicker.submit(data);
			} else {
				if (imageGalleryPicker == null) {
					reinitializeImageChooser(requestCode);
				}
				imageGalleryPicker.submit(data);
			}
		}
		// Last step: the cropped file is downscaled and uploaded.
		if (resultCode == Activity.RESULT_OK && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
			sendImage(CropImage.getActivityResult(data).getUri().getPath());
		}
	}

	private void reinitializeImageChooser(final int requestCode) {
		if (requestCode == Picker.PICK_IMAGE_DEVICE) {
			imageGalleryPicker = new ImagePicker(getActivity());
			imageGalleryPicker.setImagePickerCallback(this);
			imageGalleryPicker.shouldGenerateThumbnails(false);
		} else if (requestCode == Picker.PICK_IMAGE_CAMERA) {
			imageCameraPicker = new CameraImagePicker(getActivity());
			// A camera result needs the output path that the first picker chose, which was
			// restored from saved state.
			imageCameraPicker.reinitialize(imageCameraPickerOutputPath);
			imageCameraPicker.setImagePickerCallback(this);
			imageCameraPicker.shouldGenerateThumbnails(false);
		}
	}

	@Override public void onError(final String s) {
		// Posted to the UI thread because the toast must be shown there.
		getActivity().runOnUiThread(() -> {
			AppUtilities.showToast(getActivity(), R.string.error_cant_pick_image, false);
		});
	}

	@Override public void onImagesChosen(final List<ChosenImage> chosenImages) {
		getActivity().runOnUiThread(() -> {
			// Only the first chosen image is cropped, to a fixed 1:1 oval; the crop result comes
			// back through onActivityResult.
			CropImage.activity(Uri.parse("file://" + chosenImages.get(0).getOriginalPath()))
					.setGuidelines(CropImageView.Guidelines.ON)
					.setCropShape(CropImageView.CropShape.OVAL)
					.setAspectRatio(1, 1)
					.setFixAspectRatio(true)
					.start(getActivity());
		});
	}

	// region Getters
	public UserService getApiService() {
		return userService;
	}

	/**
	 * Returns the same object as getModel.
	 */
	public LoginForm getLoginForm() {
		return model;
	}
	// endregion
}
