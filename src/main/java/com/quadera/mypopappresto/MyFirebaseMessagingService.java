/*
 * Turns each incoming push message that carries a notification payload into a system notification
 * with its title and body; data-only messages are only logged.
 */
package com.quadera.mypopappresto;

import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i("NotifMyPopApp","llego un msj");
        // While the app is in the background, the system shows notification messages itself and
        // does not call this method for them.
        if (remoteMessage.getNotification()!=null) {
            String titulo=remoteMessage.getNotification().getTitle();
            String cuerpo=remoteMessage.getNotification().getBody();

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.drawable.tened)
                            .setColor(getResources().getColor(R.color.blue))
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            .setContentTitle(titulo)
                            .setContentText(cuerpo);
            // The message object's hash serves as the id, so separate messages normally get
            // separate notifications instead of replacing one another.
            int mNotificationId=remoteMessage.hashCode();
            NotificationManager mNotifyMgr =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Builds the notification and issues it.
            mNotifyMgr.notify(mNotificationId, mBuilder.build());
        }
    }
}
