/*
 * Schedules the repeating rate-us reminder from the INTERVAL and FREQUENCY extras. It computes an
 * end time and stores that time and the popup counters in the popup_time_duration preferences. It
 * also enables MyAlarmReceiver if it is disabled and sets a repeating broadcast alarm to it.
 * alarmManager and pendingIntent are static, so every instance in the process shares them.
 */
package com.sytario.android.eduwizardsncert.services;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.Reciever.MyAlarmReceiver;

public class GCMRateUsService extends IntentService  {

	public GCMRateUsService() { 
		super("GCMRateUsService"); 
	}
	String frequency,interval;
	Context context;

	public static AlarmManager alarmManager;
	public static PendingIntent pendingIntent;

	public String POPUP_TIME_VALUE = "popup_time_duration";
	private String TIME_DURATION;
	private String FINAL_COUNT_POPUP;
	private String CURRENT_COUNT_POPUP;

	Intent intentAR;

	@Override
	protected void onHandleIntent(Intent intent) {


		context  = getApplicationContext();

		if( null != intent)
		{
			Bundle bundle = intent.getExtras();
			if( bundle.isEmpty()){
				Log.v("GCMRateUsService stART", "budle is empTy");
			}
			else
			{
				Log.v("GCMRateUsService stART", "GCMRateUsService stART");
				frequency=bundle.getString("FREQUENCY");
				interval = bundle.getString("INTERVAL");
			}
		}

		TIME_DURATION = context.getResources().getString(R.string.Pref_rate_us_duration);
		FINAL_COUNT_POPUP= context.getResources().getString(R.string.Pref_final_popup_count);
		CURRENT_COUNT_POPUP=context.getResources().getString(R.string.Pref_current_popup_count);


		alarmManager=(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		intentAR = new Intent(context,MyAlarmReceiver.class);

		// Both extras must be integer strings, and INTERVAL is used in milliseconds; parseInt
		// throws NumberFormatException on null or non-numeric text.
		int repeater = Integer.parseInt(interval);
		int multiplier=Integer.parseInt(frequency);
		int time_duration=repeater*multiplier;

		// With INTERVAL 86,400,000 and FREQUENCY 3, the stop time is now + 86,400,000 +
		// 259,200,000, four days ahead; the same value goes into the intent extra and into the
		// preferences.
		Long timeInMillisStop=System.currentTimeMillis()+repeater+time_duration;
		intentAR.putExtra("Duration", timeInMillisStop);

		SharedPreferences sharedpreferences4 = context.getSharedPreferences(POPUP_TIME_VALUE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences4.edit();
		editor.putLong(TIME_DURATION, timeInMillisStop);
		editor.putInt(FINAL_COUNT_POPUP, multiplier);
		// The final count is the frequency, and the current count restarts at zero each time the
		// alarm is scheduled.
		editor.putInt(CURRENT_COUNT_POPUP, 0);
		editor.commit();
		intentAR.setAction("com.sytario.android.eduwizardsncert.Reciever.MyAlarmReceiver");
		

		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
		// extras, so rescheduling updates the Duration that the receiver sees.
		pendingIntent=PendingIntent.getBroadcast(context, 0, intentAR, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Log.v("time_interval", ""+time_duration);

		ComponentName component = new ComponentName(getApplicationContext(), MyAlarmReceiver.class);
		int status = getApplicationContext().getPackageManager().getComponentEnabledSetting(component);
		if(status == PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
			Log.v("hello","receiver is enabled");
		else if (status == PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
		{
			Log.v("hello","receiver is disabled");
			// Re-enables a disabled receiver without killing the app, so the alarm's broadcasts
			// are delivered.
			getApplicationContext().getPackageManager().setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
					PackageManager.DONT_KILL_APP);

		}
		else if (status == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT)
			Log.v("hello","receiver is default enabled");
		else
			Log.v("hello","receiver is anonymous state");


		// Type 0 is AlarmManager.RTC_WAKEUP, which uses wall-clock time. The first broadcast fires
		// one interval from now and then every interval after, and an alarm already set with an
		// equal PendingIntent is replaced.
		alarmManager.setRepeating(0, System.currentTimeMillis()+repeater , repeater, pendingIntent);
	}
}
