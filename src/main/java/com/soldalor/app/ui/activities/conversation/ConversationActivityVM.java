/*
 * Runs the state of the conversation screen. It looks up the conversation and shows its live
 * message list, sends text messages, and shows typing indicators in both directions. onStart marks
 * messages read, subscribes a provider that refills the adapter and registers for EventBus events;
 * onStop undoes the subscription and the registration. Attachments flow from a permission check to
 * a multipicker picker, then through onActivityResult to onImagesChosen or onFilesChosen and into
 * sendFile. sendFile uploads with a progress dialog and sends a file message once the upload
 * response arrives. When a picker instance is missing at result time it is rebuilt, and the camera
 * picker uses the saved output path.
 */
package com.soldalor.app.ui.activities.conversation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.FilePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.squareup.picasso.Target;
import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.binding.fields.ObservableBoolean;
import com.soldalor.app.binding.fields.ObservableString;
import com.soldalor.app.data.dao.MessageCollection;
import com.soldalor.app.data.dao.UserCollection;
import com.soldalor.app.data.models.Conversation;
import com.soldalor.app.data.models.Message;
import com.soldalor.app.databinding.ActivityConversationBinding;
import com.soldalor.app.di.base.ResultProvider;
import com.soldalor.app.events.MessageIncomingEvent;
import com.soldalor.app.events.MessageUIEvent;
import com.soldalor.app.events.TypingEvent;
import com.soldalor.app.messaging.rpc.TypingStart;
import com.soldalor.app.network.rest.custom.UploadProgressRequestBody;
import com.soldalor.app.network.rest.responses.FileUploadResponse;
import com.soldalor.app.network.rest.services.FileService;
import com.soldalor.app.ui.activities.HomeActivity;
import com.soldalor.app.ui.activities.link.LinkActivity;
import com.soldalor.app.ui.adapters.ConversationAdapter;
import com.soldalor.app.ui.custom.base.binding.activities.ActivityViewModel;
import com.soldalor.app.ui.fragments.AttachFileFragment;
import com.soldalor.app.utils.AppUtilities;
import com.soldalor.app.utils.IntentUtilities;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class ConversationActivityVM extends ActivityViewModel<ConversationActivity, ActivityConversationBinding> implements ImagePickerCallback, FilePickerCallback {

    private String conversationId;
    public ObservableString messageText = new ObservableString();
    public ObservableString whoIsTyping = new ObservableString();
    public ObservableBoolean isTyping = new ObservableBoolean(false);
    public ObservableBoolean isLoading = new ObservableBoolean(false);
    public ConversationAdapter conversationAdapter;
    private Conversation conversation;
    private ResultProvider<Message> realmProvider;
    private String currentUserId;
    private final Handler handler = new Handler();
    // Kept as one instance so a pending clear can be cancelled
    private final Runnable clearTypingRunnable = this::clearTyping;

    private Target target;
    private MessageCollection messageCollection;
    private UserCollection userCollection;
    private ProgressDialog loading = null;

    private CameraImagePicker imageCameraPicker;
    /**
     * Package-private so ConversationActivity can save and restore it; holds the path returned by
     * the camera picker's pickImage.
     */
    String imageCameraPickerOutputPath;
    private ImagePicker imageGalleryPicker;
    private FilePicker filePicker;

    /**
     * The third argument reverses the layout, so adapter position 0 is drawn at the bottom of the
     * list.
     */
    public LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);

    /**
     * Set in sendFile and read back in onFileUploaded as the name of the sent file message.
     */
    private String currentFileName;

    public ConversationActivityVM(ConversationActivity activity, ActivityConversationBinding binding, String conversationId) {
        super(activity, binding);
        // Connects the @OnTextChanged handler to message_et in the activity's view tree through
        // ConversationActivityVM_ViewBinding.
        ButterKnife.bind(this, activity);

        this.conversationId = conversationId;
        this.currentUserId = SoldalorApp.getAccount().getId();
        this.messageCollection = SoldalorApp.getDaoRepository().provideMessageCollection(getRealm());
        this.userCollection = SoldalorApp.getDaoRepository().provideUserCollection(getRealm());

        // initAdapter finishes the activity when no conversation has this id, and it then returns
        // before the title and adapter are set up.
        initAdapter();
    }

    private void initAdapter() {
        conversation = SoldalorApp.getDaoRepository().provideConversationCollection(getRealm()).getById(conversationId);
        if (conversation == null) {
            finish();
            return;
        }
        getActivity().setTitle(conversation.getName());
        conversationAdapter = new ConversationAdapter(getActivity());
        // A long press copies the message, but copyToClipboard does nothing for a message whose
        // type is not "text".
        conversationAdapter.setOnItemLongClickListener((position, item) -> copyToClipboard((Message) item));
    }

    private void copyToClipboard(Message message) {
        if ("text".equals(message.getType())) {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = ClipData.newPlainText("soldalor", message.getData());
            clipboard.setPrimaryClip(clip);
            AppUtilities.showToast(getActivity(), R.string.conversation_copied_to_clipboard, false);
        }
    }

    /**
     * Limits outgoing typing notices. It is set when a TypingStart is sent and reset after
     * doWithDelay's 5000 delay, so steady typing sends one notice per period. For example, edits
     * at 0 s and 3 s send one notice, and an edit at 6 s sends another.
     */
    private boolean userIsTyping = false;

    @OnTextChanged(value = R.id.message_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onMessageTextChanged(CharSequence text) {
        // Empty text, such as after messageText.clear() in sendMessage, never sends a typing
        // notice.
        if (!text.toString().equals("") && !userIsTyping) {
            userIsTyping = true;
            new TypingStart(conversation).send();
            AppUtilities.doWithDelay(getActivity(), 5000, () -> userIsTyping = false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageUIEvent(MessageUIEvent messageUIEvent) {
        // Events arrive for every conversation; only messages belonging to this one are added to
        // or updated in the adapter.
        Message message = messageCollection.getById(messageUIEvent.messageId);
        if (this.conversation.getId().equals(message.getConversation().getId())) {
            conversationAdapter.addOrUpdate(message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageIncomingEvent(MessageIncomingEvent messageIncomingEvent) {
        Message message = messageCollection.getById(messageIncomingEvent.getMessageId());
        if (this.conversation.getId().equals(message.getConversation().getId())) {
            // Incoming messages in the open conversation are marked read at once, and messages in
            // other conversations are left unread.
            messageCollection.sendRead(message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTypingEvent(TypingEvent typingEvent) {
        // Each typing event for this conversation shows the sender's name and reschedules the
        // clear. Removing the pending runnable first hides the indicator 5000 ms after the last
        // event rather than the first; for example, events at 0 s and 4 s hide it at 9 s.
        if (this.conversation.getId().equals(typingEvent.conversationId)) {
            setUserTyping(userCollection.getById(typingEvent.userId).getName(), true);
            handler.removeCallbacks(clearTypingRunnable);
            handler.postDelayed(clearTypingRunnable, 5000);
        }
    }

    public void setUserTyping(String user, boolean isTyping) {
        this.whoIsTyping.set(user);
        this.isTyping.set(isTyping);
    }

    private void clearTyping() {
        setUserTyping(null, false);
    }

    @Override
    public void onStart() {
        // Everything in this conversation is marked read before the provider begins delivering
        // messages.
        messageCollection.sendReadForAllInConversation(conversationId);
        // Each delivery from the provider replaces the adapter's whole item list with this
        // conversation's messages, and execute starts the provider.
        realmProvider = SoldalorApp.getRealmRepository()
                .getMessageProvider(messages -> conversationAdapter.setItems(messages), conversationId);
        realmProvider.execute();
        // Registered only while started, so the @Subscribe handlers run only between onStart and
        // onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        if (realmProvider != null)
            realmProvider.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    public void sendMessage() {
        // The sent message is added to the adapter right away instead of waiting for the provider,
        // and then the draft is cleared.
        Message message = new MessageCollection(getRealm()).send(conversation, messageText.get());
        conversationAdapter.addOrUpdate(message);
        messageText.clear();
    }

    public void checkAndSend() {
        // Empty drafts are ignored.
        if (!messageText.isEmpty())
            sendMessage();
    }

    public void choose() {
        // The fragment reports the user's choice through ConversationActivity's callbacks, which
        // call takePhoto, pickPhoto or pickFile.
        AttachFileFragment attachFileFragment = new AttachFileFragment();
        attachFileFragment.show(getActivity().getSupportFragmentManager(), attachFileFragment.getTag());
    }

    public void pickFile(@NonNull String mimeType) {
        // The picker is created and launched only once the permission is granted; otherwise a
        // toast reports the denial.
        getActivity().checkPermission(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, () -> {
            filePicker = new FilePicker(getActivity());
            filePicker.setFilePickerCallback(this);
            filePicker.setMimeType(mimeType);
            filePicker.pickFile();
        }, () -> Toast.makeText(getActivity(), R.string.permission_camera_storage_denied, Toast.LENGTH_LONG).show());
    }

    public void takePhoto() {
        getActivity().checkPermission(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, () -> {
            imageCameraPicker = new CameraImagePicker(getActivity());
            imageCameraPicker.setImagePickerCallback(this);
            imageCameraPicker.shouldGenerateThumbnails(false);
            // The output path is kept so that onActivityResult can rebuild a missing camera picker
            // that points at the same file.
            imageCameraPickerOutputPath = imageCameraPicker.pickImage();
        }, () -> Toast.makeText(getActivity(), R.string.permission_camera_storage_denied, Toast.LENGTH_LONG).show());
    }

    public void pickPhoto() {
        getActivity().checkPermission(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, () -> {
            imageGalleryPicker = new ImagePicker(getActivity());
            imageGalleryPicker.setImagePickerCallback(this);
            imageGalleryPicker.shouldGenerateThumbnails(false);
            imageGalleryPicker.pickImage();
        }, () -> Toast.makeText(getActivity(), R.string.permission_camera_storage_denied, Toast.LENGTH_LONG).show());
    }

    private void sendFile(File selectedFile) {
        // Shows a horizontal progress dialog and sets isLoading. Both onFileUploaded and
        // onUploadError reset isLoading, but the request body's callbacks only dismiss the dialog.
        showProgressDialog(getActivity().getString(R.string.dialog_uploading));
        isLoading.set(true);
        currentFileName = selectedFile.getName();

        final String mimeType = AppUtilities.getMimeType(getActivity(), Uri.fromFile(selectedFile));

        UploadProgressRequestBody fileBody = new UploadProgressRequestBody(selectedFile, new UploadProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                // Progress updates are dropped when no dialog exists.
                if (loading != null)
                    loading.setProgress(percentage);
            }

            @Override
            public void onError(IOException e) {
                e.printStackTrace();
                hideProgressDialog();
                // The toast is posted to the UI thread, and isLoading is left unchanged by this
                // callback.
                getActivity().runOnUiThread(() -> AppUtilities.showToast(getActivity(), R.string.error_cant_pick_image, false));
            }

            @Override
            public void onFinish() {
                hideProgressDialog();
            }
        });
        // Sent as the multipart form field "file" under the chosen file's name.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", currentFileName, fileBody);

        // The message type comes from the mime type, ignoring case. "application/pdf" gives
        // message.pdf, "image/jpeg" or "image/png" gives message.image, and anything else, such as
        // "image/gif", stays message.file.
        String messageType = "message.file";
        if (mimeType.toLowerCase().contains("pdf"))
            messageType = "message.pdf";
        else if (mimeType.toLowerCase().contains("jpeg") || mimeType.toLowerCase().contains("png"))
            messageType = "message.image";

        // The upload result goes to onFileUploaded on success and to onUploadError on failure.
        SoldalorApp.getApiService(FileService.class).upload(messageType, filePart)
                .enqueue(getActivity(), this::onFileUploaded, this::onUploadError);
    }

    private void onUploadError(Throwable throwable) {
        hideProgressDialog();
        isLoading.set(false);
        AppUtilities.showToast(getActivity(), R.string.error_upload_image, false);
    }

    private void onFileUploaded(Response<FileUploadResponse> response) {
        hideProgressDialog();
        isLoading.set(false);
        // Sends the file message with the server's upload response body and the name saved in
        // sendFile.
        new MessageCollection(getRealm()).send(conversation, currentFileName, response.body());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, as are request codes that match none of the three
        // pickers.
        if (resultCode != Activity.RESULT_OK || (requestCode != Picker.PICK_IMAGE_DEVICE && requestCode != Picker.PICK_IMAGE_CAMERA && requestCode != Picker.PICK_FILE))
            return;

        if (requestCode == Picker.PICK_IMAGE_CAMERA) {
            // When this view-model did not launch the picker, for example after the activity was
            // recreated, the picker is rebuilt before the result is submitted.
            if (imageCameraPicker == null)
                reinitializeImageChooser(requestCode);

            imageCameraPicker.submit(data);
        } else if (requestCode == Picker.PICK_IMAGE_DEVICE) {
            if (imageGalleryPicker == null)
                reinitializeImageChooser(requestCode);

            imageGalleryPicker.submit(data);
        } else {
            if (filePicker == null)
                reinitializeImageChooser(requestCode);
            filePicker.submit(data);
        }
    }

    /**
     * Any code other than the gallery and camera ones builds the file picker, without the earlier mime type.
     */
    private void reinitializeImageChooser(int requestCode) {
        if (requestCode == Picker.PICK_IMAGE_DEVICE) {
            imageGalleryPicker = new ImagePicker(getActivity());
            imageGalleryPicker.setImagePickerCallback(this);
            imageGalleryPicker.shouldGenerateThumbnails(false);
        } else if (requestCode == Picker.PICK_IMAGE_CAMERA) {
            imageCameraPicker = new CameraImagePicker(getActivity());
            // Points the new picker at the saved output path so that it can find the captured
            // photo.
            imageCameraPicker.reinitialize(imageCameraPickerOutputPath);
            imageCameraPicker.setImagePickerCallback(this);
            imageCameraPicker.shouldGenerateThumbnails(false);
        } else {
            filePicker = new FilePicker(getActivity());
            filePicker.setFilePickerCallback(this);
        }
    }

    @Override
    public void onImagesChosen(List<ChosenImage> images) {
        // Only the first chosen image is sent, and the messaging flag setShouldDisconnect(true) is
        // set before the upload starts.
        getActivity().runOnUiThread(() -> {
            SoldalorApp.getMessaging().setShouldDisconnect(true);
            sendFile(new File(images.get(0).getOriginalPath()));
        });
    }

    @Override
    public void onFilesChosen(List<ChosenFile> files) {
        getActivity().runOnUiThread(() -> {
            SoldalorApp.getMessaging().setShouldDisconnect(true);
            // As with images, only the first chosen file is uploaded.
            sendFile(new File(files.get(0).getOriginalPath()));
        });
    }

    @Override
    public void onError(String s) {
        // Picker errors show the same can't-pick toast for both images and files.
        getActivity().runOnUiThread(() -> AppUtilities.showToast(getActivity(), R.string.error_cant_pick_image, false));
    }

    @Override
    public void onBackKeyPress() {
        // Back goes to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an
        // existing HomeActivity instead of stacking a new one.
        IntentUtilities.openActivity(getActivity(), HomeActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void openProfile() {
        LinkActivity.open(getActivity(), conversation.getLinkId());
    }

    private void showProgressDialog(String message) {
        // The dialog is built once as non-cancelable and reused for later uploads, and only its
        // message changes.
        if (loading == null) {
            loading = new ProgressDialog(getActivity());
            loading.setCancelable(false);
            loading.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        }
        loading.setMessage(message);
        loading.show();
    }

    private void hideProgressDialog() {
        // Dismissal is skipped while the activity is finishing.
        if (loading != null && !getActivity().isFinishing())
            loading.dismiss();
    }
}
