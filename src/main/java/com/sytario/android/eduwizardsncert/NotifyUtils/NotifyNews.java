/*
 * Posts a news notification on the App.NEWS_CHANNEL channel that opens NewsDetailsActivity when
 * tapped, passing title, message and time as extras along with FLAG set to "1". Both overloads
 * vibrate for 500 ms, use the default notification sound and the launcher icon, and post with id
 * 0, so each new news notification replaces the one before it. The first overload shows plain text
 * in a BigTextStyle. The second renders title and message as HTML and switches to a
 * BigPictureStyle when a bitmap is given.
 */
package com.sytario.android.eduwizardsncert.NotifyUtils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.annotation.RequiresApi;
import android.text.Html;

import com.sytario.android.eduwizardsncert.App;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.NewsDetailsActivity;

public class NotifyNews {

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static void ShowNewsNotification(Context mContext, String title, String message,String time) {
        NotificationManager mNotificationManager;
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent mIntent = new Intent(mContext, NewsDetailsActivity.class);
        mIntent.putExtra("FLAG", "1");
        mIntent.putExtra("TITLE", title);
        mIntent.putExtra("MESSAGE", message);
        mIntent.putExtra("TIME",time);
        // Creates an explicit intent for an Activity in your app
        PendingIntent pIntent = PendingIntent.getActivity(mContext, 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Vibrator v = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibration is triggered directly on every call, separately from the notification and
        // before it is posted.
        v.vibrate(500);
        // Decoded on every call for the large icon; the same launcher resource also serves as the
        // small icon.
        Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.launcher);
        Notification n = new Notification.Builder(mContext, App.NEWS_CHANNEL)
                .setContentTitle(title)
                .setContentText(message)
                .setTicker(title)
                .setStyle(new Notification.BigTextStyle().bigText(message))
                .setSmallIcon(R.mipmap.launcher)
                .setLargeIcon(icon)
                .setSound(soundUri)
                .setContentIntent(pIntent)
                .setAutoCancel(true).build();
        // The fixed id 0 replaces any earlier news notification, including one posted by the other
        // overload.
        mNotificationManager.notify(0, n);


    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static void ShowNewsNotification(Context mContext, String title, String message,String time, Bitmap remote_picture) {
        NotificationManager mNotificationManager;
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent mIntent = new Intent(mContext, NewsDetailsActivity.class);
        mIntent.putExtra("FLAG", "1");
        mIntent.putExtra("TITLE", title);
        mIntent.putExtra("MESSAGE", message);
        mIntent.putExtra("TIME",time);
        // Creates an explicit intent for an Activity in your app
        PendingIntent pIntent = PendingIntent.getActivity(mContext, 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Vibrator v = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(500);
        Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.launcher);
        // A null picture falls back to the text layout; otherwise the bitmap becomes the expanded
        // image, with the message as its summary.
        if (remote_picture == null) {
            Notification n = new Notification.Builder(mContext, App.NEWS_CHANNEL)
                    .setContentTitle(title)
                    .setContentText(Html.fromHtml(message))
                    .setTicker(Html.fromHtml(title))
                    .setStyle(new Notification.BigTextStyle().bigText(Html.fromHtml(message)))
                    .setSmallIcon(R.mipmap.launcher)
                    .setLargeIcon(icon)
                    .setSound(soundUri)
                    .setContentIntent(pIntent)
                    .setAutoCancel(true).build();
            mNotificationManager.notify(0, n);

        } else {
            // In the picture layout the parsed title serves as both the collapsed title and the
            // expanded big title, and the message appears as the summary under the image.
            Notification notification = new Notification.Builder(mContext, App.NEWS_CHANNEL)
                    .setContentTitle(Html.fromHtml(title))
                    .setContentText(Html.fromHtml(message))
                    .setTicker(Html.fromHtml(title))
                    .setSmallIcon(R.mipmap.launcher)
                    .setLargeIcon(icon)
                    .setSound(soundUri)
                    .setContentIntent(pIntent)
                    .setAutoCancel(true)
                    .setStyle(new Notification.BigPictureStyle().setBigContentTitle(Html.fromHtml(title))
                            .setSummaryText(Html.fromHtml(message))
                            .bigPicture(remote_picture)).build();
            // Posted with the same id 0 as the text layout, so the picture and text forms replace
            // each other.
            mNotificationManager.notify(0, notification);

        }

    }

}
