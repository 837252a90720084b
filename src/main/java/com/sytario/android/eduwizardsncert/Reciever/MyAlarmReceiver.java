package com.sytario.android.eduwizardsncert.Reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sytario.android.eduwizardsncert.services.Show;

/**
 * The rate-us alarm: hands its "Duration" on to Show, which asks or stops asking.
 */
public class MyAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent show = new Intent(context, Show.class);
        show.putExtras(intent);
        context.startService(show);
    }
}
