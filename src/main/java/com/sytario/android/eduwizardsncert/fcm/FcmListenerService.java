package com.sytario.android.eduwizardsncert.fcm;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sytario.android.eduwizardsncert.App;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.BottomNavigationBarActivity;
import com.sytario.android.eduwizardsncert.activity.ChildActivity;
import com.sytario.android.eduwizardsncert.utils.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * This is a FCM listener service that retrieves data from FCM
 */

public class FcmListenerService extends FirebaseMessagingService {


    /**
     * These are keys in the FCM data map. "image" serves both as a type value and as the key that
     * holds the picture URL.
     */
    public static final String INTENT_KEY_OPEN_NOTIFICATION_TYPE = "open_page_type";
    public static final String NOTIFICATION_DESC = "desc";
    public static final String NOTIFICATION_TITLE = "title";
    public static final String NOTIFICATION_TYPE = "type";
    public static final String NOTIFICATION_TYPE_IMAGE = "image";
    public static final String NOTIFICATION_TYPE_TEXT = "text";
    public static final String NOTIFICATION_PAGE_TYPE = "page_type";
    NotificationCompat.Builder mBuilder = null;
    int count = 0;


    @Override

    public void onMessageReceived(RemoteMessage message) {

        /**
         * Logs the data received from FCM and builds a notification from it
         */
        AppUtils.printLogOfService("TAG", "Data recived @@" + Thread.currentThread().getName() + message.getData().toString());

        // Only the data payload is read. The notification fields of the message are ignored.
        generateNotification(message.getData());
    }

    /**
     * The common methods to generate and process notification(Do not add any business logic or union statement here)
     *
     * @param message
     */

    @SuppressLint("NewApi")
    private void generateNotification(Map<String, String> message) {
        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        //The intent to launch when the user clicks the expanded notification
        Intent intent = new Intent(getApplicationContext(), ChildActivity.class);
        // NEW_TASK is needed because the activity is started from a service context rather than
        // from an activity.
        Intent intentParent = new Intent(getApplicationContext(), BottomNavigationBarActivity.class);
        intentParent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("FRAGMENT", "NEWS");

        PendingIntent contentIntent;


        // The request code is the current NOTIFICATION_ID, so each notification gets its own
        // PendingIntent. FLAG_ONE_SHOT lets that intent fire only once.
        if (intentParent != null) {
            // The parent activity forms the back stack below the child activity.
            contentIntent = PendingIntent.getActivities(getApplicationContext(), AppVariable.NOTIFICATION_ID, new Intent[]{intentParent, intent},
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contentIntent = PendingIntent.getActivity(getApplicationContext(), AppVariable.NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        }

        // Types other than text and image, compared ignoring case, post nothing, and so does a
        // message without "type".
        if (NOTIFICATION_TYPE_TEXT.equalsIgnoreCase(message.get(NOTIFICATION_TYPE))) {
            createBigTextNotification(mNotificationManager, contentIntent, message);
        } else if (NOTIFICATION_TYPE_IMAGE.equalsIgnoreCase(message.get(NOTIFICATION_TYPE))) {
            createBigPictureNotification(mNotificationManager, contentIntent, message);
        }

    }

    /**
     * The image url will be processed in an Async task and downloads
     * a bimap and saves to notification bar any exception will be logged
     *
     * @param mNotificationManager
     * @param contentIntent
     * @param message
     */
    @SuppressLint("StaticFieldLeak")
    private void createBigPictureNotification(NotificationManager mNotificationManager, PendingIntent contentIntent, Map<String, String> message) {

        // The picture is fetched on a background thread, and the notification is posted in
        // onPostExecute on the main thread. If the download or decoding fails, the bitmap is null
        // and no notification appears at all.
        new AsyncTask<String, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(String... params) {
                Bitmap bitmap;
                try {
                    // A malformed URL raises MalformedURLException, which is an IOException and so
                    // is caught below.
                    URL url = new URL(params[0]);
                    HttpURLConnection connection = (HttpURLConnection)
                            url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream in = connection.getInputStream();
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    connection.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                    bitmap = null;

                }

                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                super.onPostExecute(result);

                if (result != null) {
                    try {
                        NotificationCompat.BigPictureStyle notiStyle = new
                                NotificationCompat.BigPictureStyle();

                        // The expanded view shows the title, the "desc" text as the summary, and
                        // the downloaded picture.
                        mBuilder = new NotificationCompat.Builder(FcmListenerService.this, App.NEWS_CHANNEL).setSmallIcon(R.mipmap.ic_launcher).
                                setContentTitle(message.get(NOTIFICATION_TITLE)).setStyle(notiStyle.setSummaryText(message.get("desc")));

                        // setStyle already holds this style instance, so setting the picture on it
                        // afterwards still takes effect when the builder is built.
                        notiStyle.bigPicture(result).build();

                        mBuilder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                                R.drawable.book_icon));
                        mBuilder.setContentTitle(message.get(NOTIFICATION_TITLE));
                        mBuilder.setContentText(message.get(NOTIFICATION_DESC));
                        mBuilder.setDefaults(Notification.DEFAULT_SOUND);
                        mBuilder.setContentIntent(contentIntent);
                        mBuilder.setAutoCancel(true);

                        // Set the notification id which is used to
                        // update the specific notification after its creation.
                        // Build the notification internally and
                        // send the notification.
                        // The id advances only after a successful post. A failed image leaves it
                        // unchanged for the next message. Text messages post from another thread,
                        // so each post and its advance are done as one.
                        synchronized (AppVariable.class) {
                            mNotificationManager.notify(AppVariable.NOTIFICATION_ID, mBuilder.build());
                            AppVariable.NOTIFICATION_ID += 1;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        }.execute(message.get(NOTIFICATION_TYPE_IMAGE));

    }

    /**
     * This will generate and process a typical text only notification
     *
     * @param mNotificationManager
     * @param contentIntent
     * @param message
     */
    private void createBigTextNotification(NotificationManager mNotificationManager, PendingIntent contentIntent, Map<String, String> message) {

        // The large icon is set twice from the same resource, and the later call wins.
        Bitmap icon1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.book_icon);

        NotificationCompat.BigTextStyle bigTextStyle = new
                NotificationCompat.BigTextStyle();

        mBuilder =
                new NotificationCompat.Builder(this, App.NEWS_CHANNEL)
                        // Set the small icon resource, which will appear in the "status bar"
                        .setSmallIcon(R.mipmap.ic_launcher)
                        // Set the "content title" and the content text
                        .setContentTitle(message.get(NOTIFICATION_TITLE))
                        .setContentText(message.get(NOTIFICATION_DESC))
                        // Set the "ticker" text which is sent to accessibility services
                        .setTicker(this.getString(R.string.app_name))
                        // Set the large icon, which appears on the left of the notification in
                        // the notification drawer
                        .setLargeIcon(icon1)
                        .setStyle(bigTextStyle.bigText(message.get(NOTIFICATION_DESC)));

        mBuilder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                R.drawable.book_icon));

        // Default sound only. Auto-cancel removes the notification once it is tapped.
        mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        mBuilder.setContentIntent(contentIntent);
        mBuilder.setAutoCancel(true);

        // Same id scheme as the picture notification: post under the current id, then advance it
        // by one.
        synchronized (AppVariable.class) {
            mNotificationManager.notify(AppVariable.NOTIFICATION_ID, mBuilder.build());
            AppVariable.NOTIFICATION_ID += 1;
        }
    }

}
