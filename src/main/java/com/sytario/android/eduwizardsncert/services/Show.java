/*
 * IntentService that, for each intent it handles, either launches the ServiceDialog activity or
 * disables the MyAlarmReceiver component. It reads a stored time value and two popup counters from
 * the private preferences file named by POPUP_TIME_VALUE, using key names taken from string
 * resources. While the current count is below the final count, it stores the count plus one and
 * starts the dialog. Once the count reaches the limit, it switches the receiver off. Both outcomes
 * of the time comparison run the same counter check.
 */
package com.sytario.android.eduwizardsncert.services;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.Reciever.MyAlarmReceiver;
import com.sytario.android.eduwizardsncert.activity.ServiceDialog;

import java.util.Calendar;

public class Show extends IntentService {
    private String TIME_DURATION;
    public String POPUP_TIME_VALUE = "popup_time_duration";
    long Value;
    SharedPreferences.Editor editor;
    private String FINAL_COUNT_POPUP;
    private String CURRENT_COUNT_POPUP;
    int final_count;
    int current_count;
    public Show() {
        super("Show");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Key names come from string resources, so they must match the keys used by whatever code
        // writes these preferences.
        TIME_DURATION = getApplicationContext().getResources().getString(R.string.Pref_rate_us_duration);
        FINAL_COUNT_POPUP = getApplicationContext().getResources().getString(R.string.Pref_final_popup_count);
        CURRENT_COUNT_POPUP = getApplicationContext().getResources().getString(R.string.Pref_current_popup_count);

        SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences(POPUP_TIME_VALUE, MODE_PRIVATE);
        // Missing entries default to 0. With nothing stored, final_count is 0, so the counter
        // check fails at once and the first run disables the receiver.
        Value = sharedpreferences.getLong(TIME_DURATION, ((0)));
        final_count = sharedpreferences.getInt(FINAL_COUNT_POPUP, (0));
        current_count = sharedpreferences.getInt(CURRENT_COUNT_POPUP, (0));
        editor = sharedpreferences.edit();
        Log.v("onHandleIntent",
                " TIME_DURATION "+Value+" FINAL_COUNT_POPUP "+final_count+" CURRENT_COUNT_POPUP "+current_count);


        // Wall-clock milliseconds. With Value left at its default of 0, temp < Value is false and
        // the else branch runs.
        Long temp = Calendar.getInstance().getTimeInMillis();
        Log.v("IntentService sp Value",""+Value);
        Log.v("IntentService timeCurrent ",""+temp);

        if (temp < Value) {
            // Example: with final_count 3 and current_count 1, the service stores 2 and shows the
            // dialog. Once the stored count is 3, the next run disables the receiver instead.
            if (current_count < final_count) {
                Log.v("show","show");
                editor.putInt(CURRENT_COUNT_POPUP,current_count+1);
                // commit writes synchronously, so the incremented count is on disk before the next
                // intent reads it.
                editor.commit();
                Intent i = new Intent(getApplicationContext(), ServiceDialog.class);
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                // service context rather than from an activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);

            } else {
                ComponentName receiver = new ComponentName(getApplicationContext(), MyAlarmReceiver.class);

                // 0 is COMPONENT_ENABLED_STATE_DEFAULT, 1 is ENABLED and 2 is DISABLED. The
                // receiver is disabled from states 0 and 1, left as is at 2, and any other state
                // is ignored.
                int status =getApplicationContext().getPackageManager().getComponentEnabledSetting(receiver);
                if (status == 1) {
                    //Receiver is enabled
                    Log.v("hello", "receiver is enabled");
                    // DONT_KILL_APP keeps the app's process alive while the component state
                    // changes.
                    getApplicationContext().getPackageManager().setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

                }
                else
                if (status == 2) {
                    //Receiver is disabled
                    Log.v("hello", "receiver is disabled");
                }
                else
                if (status == 0) {
                    //Default
                    Log.v("hello", "receiver is default enabled");
                    getApplicationContext().getPackageManager().setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

                }

            }
        }
        else
        {

            // Same counter logic as the branch above, minus the "show" log line.
            if (current_count < final_count) {
                editor.putInt(CURRENT_COUNT_POPUP,current_count+1);
                editor.commit();
                Intent i = new Intent(getApplicationContext(), ServiceDialog.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);

            } else {
                ComponentName receiver = new ComponentName(getApplicationContext(), MyAlarmReceiver.class);

                int status =getApplicationContext().getPackageManager().getComponentEnabledSetting(receiver);
                if (status == 1) {
                    //Receiver is enabled
                    Log.v("hello", "receiver is enabled");
                    getApplicationContext().getPackageManager().setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

                }
                else
                if (status == 2) {
                    //Receiver is disabled
                    Log.v("hello", "receiver is disabled");
                }
                else
                if (status == 0) {
                    //Default
                    Log.v("hello", "receiver is default enabled");
                    getApplicationContext().getPackageManager().setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

                }

            }
            }
    }

    /**
     * These overrides only delegate to IntentService, so the base class still queues intents and
     * runs onHandleIntent on its worker thread.
     */
    @Override
    public void setIntentRedelivery(boolean enabled) {

        super.setIntentRedelivery(enabled);
    }

    @Override
    public void onCreate() {

        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {

        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {

        return super.onBind(intent);
    }
}
