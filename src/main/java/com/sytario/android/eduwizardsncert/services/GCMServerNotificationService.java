/*
 * Turns an incoming push-message intent into a news notification. onStartCommand reads TITLE,
 * MESSAGE, TIME and IMAGEURL from the intent extras. When both title and message are present, it
 * either calls NotifyNews.ShowNewsNotification at once with no picture or starts a Task for the
 * image URL. Task downloads and decodes the image on a background thread, then shows the same
 * notification from onPostExecute with whatever bitmap it got. A null intent, null or empty
 * extras, or a missing title or message produce no notification at all.
 */
package com.sytario.android.eduwizardsncert.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.sytario.android.eduwizardsncert.NotifyUtils.NotifyNews;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class GCMServerNotificationService  extends Service {
    Context context;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public int onStartCommand(Intent intent, int flags, int startId) {

        context=getApplicationContext();

        String title ,msg,img_url,type,TIME;
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle == null || bundle.isEmpty()) {
                Log.v("GCM service stART", "budle is empTy");
            } else {
                Log.v("GCM service stART", "GCM service stART");

                type=bundle.getString("TYPE");
                title=bundle.getString("TITLE");
                msg=bundle.getString("MESSAGE");
                TIME=bundle.getString("TIME");
                img_url=bundle.getString("IMAGEURL");
                // Title and message are both required; if either extra is absent this start is
                // ignored without any notification or log.
                if(title != null && msg!= null){
                    if(img_url!=null){

                        // An empty IMAGEURL is handled like a missing one, so the notification
                        // goes out immediately with a null picture instead of attempting a
                        // download.
                        if(img_url.length()==0){
                            NotifyNews.ShowNewsNotification(context,title,msg,TIME,null);
                        }else {
                            // Load the image off the main thread before showing the notification
                            Task t = new Task(context, title, msg,TIME, img_url);
                            t.execute();
                        }
                    }else {
                        NotifyNews.ShowNewsNotification(context,title,msg,TIME,null);
                    }

                }
            }

        }

        // The start mode is whatever Service's default implementation returns; none is chosen
        // here.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Parses intentValue as a JSON object and returns its string under key "0"; for example
     * {"0":"Hi"} yields "Hi". Null input returns null directly. Text that is not a JSON object, or
     * an object without a "0" key, also returns null after the JSONException is printed.
     */
    private static String getAbsoluteValue(String intentValue) {
        String output = null;
        if (intentValue != null) {

            try {
                JSONObject json = new JSONObject(intentValue);
                output = json.getString("0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return output;
    }
    /**
     * Captures the notification fields at start time. doInBackground fills remote_picture off the
     * main thread, and onPostExecute, which AsyncTask runs back on the main thread, reads it.
     */
    class Task extends AsyncTask<Void ,Void ,Void> {
        Context mContext ;
        String title,message,imgurl,time;
        Bitmap remote_picture = null;
        public Task(Context con, String t,String msg,String tme,String url){
            mContext=con;
            title=t;
            message=msg;
            time=tme;
            imgurl=url;
        }
        @Override
        protected Void doInBackground(Void... params) {

            try {
                URL url = new URL(imgurl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();

                // decodeStream gives null when the bytes are not a decodable image, so
                // remote_picture can stay null even after a successful connection.
                remote_picture = BitmapFactory.decodeStream(input);
                input.close();
                connection.disconnect();

            } catch (IOException e) {
                // After an IOException remote_picture keeps its initial null, and onPostExecute
                // still shows the notification, just without a picture.
                e.printStackTrace();
            }

            Log.v("dfsS",""+remote_picture);
            return null;
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            NotifyNews.ShowNewsNotification(mContext,title,message,time,remote_picture);

        }
    }
}
