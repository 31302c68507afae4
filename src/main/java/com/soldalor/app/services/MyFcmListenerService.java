package com.soldalor.app.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.data.models.Message;
import com.soldalor.app.events.MessageIncomingEvent;
import com.soldalor.app.ui.activities.conversation.ConversationActivity;

import io.realm.Realm;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Handles FCM pushes by briefly connecting the messaging socket and turning incoming-message
 * events into notifications.
 */
public class MyFcmListenerService extends FirebaseMessagingService {
    CompositeSubscription subscription = new CompositeSubscription();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // onMessageReceived runs off the main thread, so EventBus registration and the socket
        // connect are posted to the main thread.
        Observable.fromCallable(() -> {
            registerEventBus();
            connectSocket();
            return null;
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> { }, Throwable::printStackTrace);

        // Keep the connection open for 30 seconds, then tear it down
        Subscription timerSubscription = Observable.timer(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs on the main thread after the timer completes or errors, undoing the
                    // setup in reverse order.
                    disconnectSocket();
                    unregisterEventBus();
                })
                .subscribe(l -> { }, Throwable::printStackTrace);

        // Held so onDestroy can cancel a pending timer; doAfterTerminate does not run on
        // unsubscribe, so a cancelled timer skips the teardown. A newer push cancels the older
        // timer, so the connection stays open for 30 seconds after the last push.
        subscription.clear();
        subscription.add(timerSubscription);
    }

    /**
     * Only unregisters from EventBus; it pairs with the register in registerEventBus.
     */
    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    private void registerEventBus() {
        // A second push within the 30 seconds finds the service registered already.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    private void connectSocket() {
        SoldalorApp.getMessaging().connect();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageIncomingEvent(MessageIncomingEvent event) {
        // Looks the message up by id in the default Realm off the main thread, as set by the
        // subscription's thread mode, since the picture is loaded with Picasso's blocking get().
        // The Realm is closed once the notification is built.
        Realm realm = Realm.getDefaultInstance();
        try {
            Message message = realm.where(Message.class).equalTo("messageId", event.getMessageId()).findFirst();
            // Messages sent by the signed-in account never raise a notification.
            if (message.getUser().getId().equals(SoldalorApp.getAccount().getId()))
                return;
            // A message already read remotely raises no notification.
            if (message.getRemoteStatus() != Message.STATUS_READ) {
                showNotification(message.getConversation().getId(), message);
            }
        } finally {
            realm.close();
        }
    }

    private void showNotification(String conversationId, Message message) {
        Intent intent = new Intent(this, ConversationActivity.class);
        intent.putExtra("conversation_id", conversationId);
        // A request code of the conversation's own keeps one PendingIntent per conversation.
        PendingIntent pIntent = PendingIntent.getActivity(this, conversationId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_ntf)
                .setContentTitle(message.getUser().getName())
                .setContentText(message.getShortDescription())
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setLights(Color.BLUE, 3000, 2000)
                .setVibrate(new long[]{500, 500, 500, 500, 500})
                .setAutoCancel(true)
                .setCategory("msg")
                .setLargeIcon(getBitmapFromURL(message.getConversation().getImageURL()))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColor(getResources().getColor(R.color.blue))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pIntent);

        // Keyed by conversation, so a newer message replaces the earlier notification for the same
        // conversation.
        int id = conversationId.hashCode();
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(id, builder.build());
    }

    /**
     * Returns null when the url is null or loading fails; the notification then shows no large
     * icon.
     */
    private Bitmap getBitmapFromURL(String url) {
        Bitmap bitmap = null;
        if (url != null) {
            try {
                bitmap = SoldalorApp.getPicasso()
                        .load(url)
                        .get();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    private void disconnectSocket() {
        SoldalorApp.getMessaging().disconnect();
    }

    @Override
    public void onDestroy() {
        // Cancels a pending timer when the service is destroyed, and tears down what it would have.
        subscription.unsubscribe();
        if (EventBus.getDefault().isRegistered(this)) {
            disconnectSocket();
            unregisterEventBus();
        }
        super.onDestroy();
    }
}
