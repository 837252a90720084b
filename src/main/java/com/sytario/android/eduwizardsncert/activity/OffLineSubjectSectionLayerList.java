/*
 * Activity subclass that declares no members and keeps Activity's defaults.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.app.Activity;

public class OffLineSubjectSectionLayerList extends Activity {

}
