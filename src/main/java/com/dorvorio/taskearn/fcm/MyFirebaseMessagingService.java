package com.dorvorio.taskearn.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.dorvorio.taskearn.R;
import com.dorvorio.taskearn.main.LoginActivity;
import com.dorvorio.taskearn.utils.StoreUserData;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    StoreUserData storeUserData;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        storeUserData = new StoreUserData(this);
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
            int i = storeUserData.getInt("NOTIFICATION_COUNT") + 1; // increase notification count
            storeUserData.setInt("NOTIFICATION_COUNT", i); //store notification count
            sendNotification(remoteMessage.getData().get("message")); // sending notification
        }
    }


    //Create and show a simple notification containing the received FCM message.
    private void sendNotification(String messageBody) {
        try {
            Intent intent = new Intent(this, LoginActivity.class); // open page used as landing on notification click
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK); //clear the existing task before launching
            int notificationId = (int) System.currentTimeMillis(); // one id for the notification and its own pending intent
            PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId,
                    intent, PendingIntent.FLAG_ONE_SHOT); //pending intent for launching an activity
            Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher); // for Large Notification Icon
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION); // notification sound

            final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this) // notification builder to build notifaction
                    .setSmallIcon(R.mipmap.ic_launcher) // app icon
                    .setLargeIcon(largeIcon)// large icon
                    .setContentTitle(getResources().getString(R.string.app_name)) // title
                    .setContentText(messageBody) // body
                    .setAutoCancel(true)
                    .setVibrate(new long[]{100, 500})
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);

            final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(); // Big notification
            bigTextStyle.bigText(messageBody); // big notification text
            bigTextStyle.setBigContentTitle(getResources().getString(R.string.app_name)); //text for expanded notification
            bigTextStyle.setSummaryText(getResources().getString(R.string.app_name)); // text for collapsed notificationc
            notificationBuilder.setStyle(bigTextStyle); // setting big style
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(notificationId,
                    notificationBuilder.build()); // notification
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
