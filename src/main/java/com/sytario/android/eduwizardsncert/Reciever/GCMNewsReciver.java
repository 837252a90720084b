/*
 * Takes a push broadcast, copies its eight string extras into a Bundle under upper-case keys, and
 * routes it by the "function" extra. A "rate" value starts GCMRateUsService, and a "news" value
 * starts GCMServerNotificationService, but only when "type" is also present. Any other function,
 * or none at all, ends with logging only.
 */
package com.sytario.android.eduwizardsncert.Reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.sytario.android.eduwizardsncert.services.GCMRateUsService;
import com.sytario.android.eduwizardsncert.services.GCMServerNotificationService;

public class GCMNewsReciver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("GcmReciever call", "GcmReciever call");

        // Each extra is null when the sender leaves it out; nulls are logged and put into the
        // bundle as they are.
        String type = intent.getStringExtra("type");
        String title = intent.getStringExtra("title");
        String msg = intent.getStringExtra("message");
        String time = intent.getStringExtra("time");
        String image_url = intent.getStringExtra("image_url");
        String function = intent.getStringExtra("function");
        String frequency = intent.getStringExtra("frequency");
        String interval = intent.getStringExtra("interval");

        Log.v(GCMNewsReciver.class.getSimpleName(), "type "+type);

        Log.v(GCMNewsReciver.class.getSimpleName(), "title "+title);
        Log.v(GCMNewsReciver.class.getSimpleName(), "msg "+msg);
        Log.v(GCMNewsReciver.class.getSimpleName(), "time "+time);
        Log.v(GCMNewsReciver.class.getSimpleName(), "image_url "+image_url);
        Log.v(GCMNewsReciver.class.getSimpleName(), "function "+function);
        Log.v(GCMNewsReciver.class.getSimpleName(), "frequency "+frequency);
        Log.v(GCMNewsReciver.class.getSimpleName(), "interval "+interval);

        Bundle bundle = new Bundle();

        // Both services get the same bundle, so these upper-case keys are the names they receive,
        // whatever the function.
        bundle.putString("TYPE", type);
        bundle.putString("TITLE", title);
        bundle.putString("MESSAGE", msg);
        bundle.putString("TIME", time);
        bundle.putString("IMAGEURL", image_url);
        bundle.putString("FUNCTION", function);
        bundle.putString("FREQUENCY", frequency);
        bundle.putString("INTERVAL", interval);

        // The null check must come before equalsIgnoreCase, which would throw on null. The match
        // ignores case, so "RATE" and "Rate" both reach the rate service.
        if (function!=null)
        {
            if (function.equalsIgnoreCase("rate")){

                Intent serv = new Intent(context, GCMRateUsService.class);
                serv.putExtras(bundle);
                context.startService(serv);
            }
            else if(function.equalsIgnoreCase("news")){

                // A news push without a type is dropped and no service starts.
                if (null != type) {
                    Log.v("GcmReciever if block  ", "GcmReciever bundle   " + bundle);
                    Intent serv = new Intent(context, GCMServerNotificationService.class);
                    serv.putExtras(bundle);
                    context.startService(serv);

                } else {
                    Log.v("GcmReciever elesblock  ", "nothing to show");
                }

            }

        }


    }
}
