/*
 * Turns a list of chat messages into row wrappers for a RecyclerView: one wrapper per message,
 * plus a date header wherever neighbouring messages fall on different days. Each message kind has
 * its own layout, whose resource ID is also its view type, and its own wrapper class that the
 * layout binds to for sender side, file downloads, image viewing or map opening. items and
 * wrappers come from the base adapter. createWrappers rebuilds wrappers from items, while
 * addOrUpdate edits wrappers in place for one message and inserts new ones at position 0.
 */
package com.soldalor.app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.soldalor.app.BR;
import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.binding.fields.ObservableString;
import com.soldalor.app.data.models.Account;
import com.soldalor.app.data.models.File;
import com.soldalor.app.data.models.Message;
import com.soldalor.app.di.DownloadClientApi;
import com.soldalor.app.network.rest.custom.DownloadProgressListener;
import com.soldalor.app.network.rest.services.DownloadService;
import com.soldalor.app.ui.activities.image.ImageViewActivity;
import com.soldalor.app.ui.custom.base.binding.viewholders.BindingViewHolder;
import com.soldalor.app.utils.AppUtilities;
import com.soldalor.app.utils.DateUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConversationAdapter
		extends RecyclerCustomBindingAdapter<Message, ConversationAdapter.ChatViewHolder> {

	/**
	 * Layout resource IDs are used directly as view types, so onCreateViewHolder can inflate the
	 * view type it is given.
	 */
	private final static int VIEW_TYPE_DATE = R.layout.item_conversation_date;
	private final static int VIEW_TYPE_MESSAGE_TEXT = R.layout.item_message_text;
	private final static int VIEW_TYPE_MESSAGE_GEO = R.layout.item_message_geo;
	private final static int VIEW_TYPE_MESSAGE_FILE = R.layout.item_message_file;
	private final static int VIEW_TYPE_MESSAGE_IMAGE = R.layout.item_message_image;
	private final static int VIEW_TYPE_MESSAGE_VIDEO = R.layout.item_message_video;

	/**
	 * Held weakly so the adapter does not keep the activity alive; every use checks get() for null
	 * first.
	 */
	private final WeakReference<Activity> currentActivity;
	/**
	 * The signed-in account, read once; each wrapper compares its message's sender ID with this
	 * account's ID to set isMyMsg.
	 */
	private Account currentAccount;
	/**
	 * Set on attach and used for contexts, for scrolling, and as a check in the geocoding task
	 * that the adapter is still attached.
	 */
	private RecyclerView recyclerView;

	/**
	 * One holder class serves every layout; which binding variable it sets depends on the wrapper
	 * kind.
	 */
	class ChatViewHolder extends BindingViewHolder<Wrapper, ViewDataBinding> {

		ChatViewHolder(View itemView) {
			super(itemView);
		}

		/**
		 * onBind runs first so a GeoWrapper can start geocoding. A message wrapper binds as the
		 * wrapper variable, and a DateWrapper, which has no item, binds only its date.
		 * executePendingBindings applies the values now rather than on the next frame, so a
		 * recycled row does not briefly show old content.
		 */
		@Override public void bind(Wrapper data) {
			data.onBind();
			if (data.getItem() != null) {
				getBinding().setVariable(BR.wrapper, data);
			} else if (data instanceof DateWrapper) {
				getBinding().setVariable(BR.date, ((DateWrapper) data).date);
			}
			getBinding().executePendingBindings();
		}
	}

	public ConversationAdapter(Activity activity) {
		currentActivity = new WeakReference<>(activity);
		currentAccount = SoldalorApp.getAccount();
	}

	@Override public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ChatViewHolder(LayoutInflater.from(parent.getContext())
												.inflate(viewType, parent, false));
	}

	/**
	 * Audio messages get the file layout here, and createWrapper gives them an AudioWrapper, which
	 * is a FileWrapper. A wrapper with no item, or a message of none of these kinds, falls through
	 * to the date layout.
	 */
	@Override public int getItemViewType(int position) {
		if (wrappers.get(position).getItem() != null) {
			Message msg = wrappers.get(position).getItem();
			if (msg.isPdf() || msg.isFile() || msg.isAudio()) {
				return VIEW_TYPE_MESSAGE_FILE;
			} else if (msg.isVideo()) {
				return VIEW_TYPE_MESSAGE_VIDEO;
			} else if (msg.isImage()) {
				return VIEW_TYPE_MESSAGE_IMAGE;
			} else if (msg.isText()) {
				return VIEW_TYPE_MESSAGE_TEXT;
			} else if (msg.isGeo()) {
				return VIEW_TYPE_MESSAGE_GEO;
			}
		}

		return VIEW_TYPE_DATE;
	}

	@Override public ChatViewHolder onCreateHolder(View view) {
		return new ChatViewHolder(view);
	}

	/**
	 * Tests the kinds in this order; a message that matches none of them is wrapped as text.
	 */
	@Override public Wrapper createWrapper(Message data) {
		if (data.isPdf() || data.isFile()) {
			return new FileWrapper(data);
		} else if (data.isVideo()) {
			return new VideoWrapper(data);
		} else if (data.isImage()) {
			return new ImageWrapper(data);
		} else if (data.isText()) {
			return new TextWrapper(data);
		} else if (data.isGeo()) {
			return new GeoWrapper(data);
		} else if (data.isAudio()) {
			return new AudioWrapper(data);
		}

		return new TextWrapper(data);
	}

	/**
	 * Example with items dated D1, D1, D2: i=0 adds message 0; i=1 is the same day and adds
	 * message 1; i=2 differs, so it adds a D1 header and then message 2; as the last item, it then
	 * adds a D2 header. The result is msg, msg, D1-header, msg, D2-header, so each header follows
	 * its day's messages. An empty items list leaves wrappers empty.
	 */
	@Override protected void createWrappers() {
		wrappers.clear();
		for (int i = 0; i < items.size(); i++) {
			if (i > 0) {
				Date msg1Date = items.get(i).getDate();
				Date msg2Date = items.get(i - 1).getDate();
				if (!DateUtils.isTheSameDay(msg1Date, msg2Date)) {
					wrappers.add(new DateWrapper(items.get(i - 1).getDate()));
				}
			}

			wrappers.add(createWrapper(items.get(i)));

			if (i == (items.size() - 1)) {
				wrappers.add(new DateWrapper(items.get(i).getDate()));
			}
		}
	}

	/**
	 * addOrUpdate and the wrappers need this to have run, because they use the stored RecyclerView
	 * for its context and for scrolling.
	 */
	@Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		this.recyclerView = recyclerView;
	}

	/**
	 * If a wrapper already holds a message with the same ID, its item is replaced and only that
	 * row is refreshed; the wrapper object itself is kept and not rebuilt by createWrapper.
	 * Otherwise the message counts as new and goes to the top. A message with a null ID never
	 * matches an existing one.
	 */
	public void addOrUpdate(Message msg) {
		for (int i = 0; i < wrappers.size(); i++) {
			Message message = wrappers.get(i).getItem();
			if (message != null) {
				if (message.getMessageId() != null && message.getMessageId().equals(msg.getMessageId())) {
					wrappers.get(i).setItem(msg);
					Log.i("TAG", "update: " + msg.getLocalStatus());
					notifyItemChanged(i);
					return;
				}
			}
		}

		// The header goes in first; inserting the message at 0 afterwards pushes the header below
		// it, matching the layout createWrappers builds, which also ends with a header.
		if (wrappers.size() == 0 || !DateUtils.isTheSameDay(msg.getDate(),
		                                                   wrappers.get(0).getItem().getDate())) {
			wrappers.add(0, new DateWrapper(msg.getDate()));
			notifyItemInserted(0);
		}

		wrappers.add(0, createWrapper(msg));
		notifyItemInserted(0);
		// Scrolls to the new message at position 0; recyclerView must already be set by
		// onAttachedToRecyclerView.
		recyclerView.smoothScrollToPosition(0);

	}

	@Override public void setOnItemLongClickListener(OnItemLongClickListener<Message> listener) {
		super.setOnItemLongClickListener(listener);
	}

	/**
	 * Header row. It never sets item, and ChatViewHolder.bind and getItemViewType treat a null
	 * item as a header.
	 */
	public class DateWrapper extends Wrapper {

		private Date date;

		DateWrapper(Date date) {
			this.date = date;
		}

		@Override public Message getItem() {
			return (Message) item;
		}
	}

	/**
	 * isMyMsg is computed once, at construction, by comparing the sender ID with the current
	 * account ID.
	 */
	public class TextWrapper extends Wrapper {

		public boolean isMyMsg;

		TextWrapper(Message msg) {
			this.item = msg;
			isMyMsg = msg.getUser().getId().equals(currentAccount.getId());
		}

		@Override public Message getItem() {
			return (Message) item;
		}
	}

	public class FileWrapper extends Wrapper {

		public boolean isMyMsg;

		FileWrapper(Message msg) {
			this.item = msg;
			isMyMsg = msg.getUser().getId().equals(currentAccount.getId());
		}

		@Override public Message getItem() {
			return (Message) item;
		}

		/**
		 * Kinds are checked in this order using the RecyclerView's context, so the adapter must be
		 * attached; a message of none of these kinds gets no icon (null).
		 */
		public Drawable getButtonIcon() {
			if (getItem().isPdf()) {
				return AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.ic_pdf_icon);
			} else if (getItem().isVideo()) {
				return AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.ic_video_icon);
			} else if (getItem().isFile()) {
				return AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.ic_file_icon);
			} else if (getItem().isAudio()) {
				return AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.ic_audio_icon);
			} else {
				return null;
			}
		}

		/**
		 * Opens the file from local storage if it is already there. Otherwise it downloads the
		 * file with percentage progress, saves it to the storage path, and then opens it. It does
		 * nothing when the message has no file, the activity is gone, or progress is not a
		 * ContentLoadingProgressBar. The URL and path come from the original argument, not from
		 * the message's own file.
		 */
		public void onFileClicked(View v, View progress, File original) {
			if (getItem().getFile() == null || currentActivity.get() == null || !(progress instanceof
					ContentLoadingProgressBar)) {
				return;
			}

			String originalUrl = original.getOriginal();
			java.io.File storagePath = original.getStoragePath(v.getContext());

			if (storagePath.exists()) {
				openFile(v.getContext(), storagePath);
				return;
			}

			progress.setVisibility(View.VISIBLE);
			// Percent is bytesRead / contentLength * 100 in float, then cast to int; for example,
			// 250 of 1000 bytes gives 25.
			DownloadProgressListener progressListener = (bytesRead, contentLength, done) -> ((ContentLoadingProgressBar) progress).setProgress((int) ((float) bytesRead / (float) contentLength * 100));

			// The request and the stream mapping run on the io scheduler, the copy to disk runs on
			// the computation scheduler, and the subscriber runs on the main thread so it can
			// touch views.
			new DownloadClientApi(progressListener)
					.getService(DownloadService.class)
					.downloadFile(originalUrl)
					.subscribeOn(Schedulers.io())
					.unsubscribeOn(Schedulers.io())
					.map(ResponseBody::byteStream)
					.observeOn(Schedulers.computation())
					.doOnNext(inputStream -> AppUtilities.copyInputStreamToFile(inputStream, storagePath))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<InputStream>() {
						// Resets the bar for the next download before hiding it, then opens the
						// saved file.
						@Override public void onCompleted() {
							((ContentLoadingProgressBar) progress).setProgress(0);
							progress.setVisibility(View.GONE);
							openFile(v.getContext(), storagePath);
						}

						// An error from any stage of the chain ends here, and every error is
						// reported with the same no-connection message.
						@Override public void onError(Throwable e) {
							progress.setVisibility(View.GONE);
							Toast.makeText(v.getContext(), R.string.error_no_connection, Toast.LENGTH_LONG).show();
						}

						// Nothing to do per item; the file is opened only once the stream
						// completes.
						@Override public void onNext(InputStream inputStream) {
						}
					});
		}

		/**
		 * Builds a view intent typed with the file's MIME type and wraps it in a chooser titled
		 * File; NEW_TASK lets the given context start it even when that context is not an
		 * activity.
		 */
		private void openFile(Context context, java.io.File storagePath) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			String fileType = AppUtilities.getMimeType(SoldalorApp.get(), Uri.fromFile(storagePath));
			intent.setDataAndType(Uri.fromFile(storagePath), fileType);
			Intent chooser = Intent.createChooser(intent, "File");
			chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(chooser);
		}
	}

	/**
	 * Reuses FileWrapper's icon and download-and-open behaviour unchanged.
	 */
	public class AudioWrapper extends FileWrapper {
		AudioWrapper(Message msg) {
			super(msg);
		}
	}

	public class VideoWrapper extends FileWrapper {
		VideoWrapper(Message msg) {
			super(msg);
		}
	}

	public class ImageWrapper extends Wrapper {

		public boolean isMyMsg;

		ImageWrapper(Message msg) {
			this.item = msg;
			isMyMsg = msg.getUser().getId().equals(currentAccount.getId());
		}

		@Override public Message getItem() {
			return (Message) item;
		}

		/**
		 * Passes the tapped view and both image sizes, 300x300 and 800x800, to the viewer; it is
		 * ignored when the message has no file or the activity is gone.
		 */
		public void onImageClicked(View v) {
			if (getItem().getFile() == null || currentActivity.get() == null) return;

			ImageViewActivity.open(currentActivity.get(), v, getItem().getFile().getImage300x300(),
			                       getItem().getFile().getImage800x800());
		}
	}

	public class GeoWrapper extends Wrapper {

		/**
		 * Filled in asynchronously by FindPlaces; it stays unchanged if no address is found.
		 */
		public ObservableString address = new ObservableString();
		public boolean isMyMsg;
		/**
		 * Set before the task starts, so each wrapper geocodes at most once, even when its row is
		 * bound again.
		 */
		private boolean reverseGeocoded = false;

		GeoWrapper(Message msg) {
			this.item = msg;
			isMyMsg = msg.getUser().getId().equals(currentAccount.getId());
		}

		@Override public Message getItem() {
			return (Message) item;
		}

		/**
		 * Opens the message's geo URI only when both coordinates exist, the activity is alive, and
		 * some installed app can resolve the intent; otherwise the tap does nothing.
		 */
		public void onImageClicked(View v) {
			if (getItem().getGeoLatitude() != null && getItem().getGeoLongitude() != null
					&& currentActivity.get() != null) {

				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(getItem().getGeoUri());
				if (intent.resolveActivity(currentActivity.get().getPackageManager()) != null) {
					currentActivity.get().startActivity(intent);
				}
			}
		}

		@Override public void onBind() {
			super.onBind();
			if (!reverseGeocoded) {
				reverseGeocoded = true;
				new FindPlaces().execute(getItem().getGeoLatitude(), getItem().getGeoLongitude());
			}
		}

		private class FindPlaces extends AsyncTask<Double, Void, List<Address>> {

			/**
			 * Cancels and returns null when the adapter is detached or a coordinate is missing; a
			 * cancelled AsyncTask skips onPostExecute. Otherwise it asks the platform geocoder for
			 * at most one address, and an IOException leaves the result null.
			 */
			@Override protected List<Address> doInBackground(Double... params) {
				if (recyclerView == null || params.length < 2 || params[0] == null || params[1] == null) {
					cancel(true);
					return null;
				}

				Geocoder geoCoder = new Geocoder(SoldalorApp.get(), Locale.getDefault());

				List<Address> addresses = null;
				try {
					addresses = geoCoder.getFromLocation(params[0], params[1], 1);
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				return addresses;
			}

			/**
			 * Runs on the main thread; a null or empty result leaves the address as it was.
			 */
			@Override protected void onPostExecute(List<Address> foundAddresses) {
				super.onPostExecute(foundAddresses);

				if (recyclerView == null) return;

				Address firstAddress = null;
				if (foundAddresses != null && !foundAddresses.isEmpty()) {
					firstAddress = foundAddresses.get(0);
				}

				if (firstAddress != null) {
					// The first address line is used whenever the address has one.
					String addr = String.format("%s, %s, %s",
					                            // If there's a street address,
					                            // add it
					                            firstAddress.getMaxAddressLineIndex() >= 0 ? firstAddress.getAddressLine(0) : "",
					                            // Locality is usually a city
					                            firstAddress.getLocality(),
					                            // The country of the address
					                            firstAddress.getCountryName());
					// Yields first line, locality and country joined by commas; String.format
					// writes a null part as the text null, and an address with no lines starts
					// with a comma.
					address.set(addr);
				}
			}
		}
	}
}
