package com.sytario.android.eduwizardsncert.services;

/**
 * The city-list request; the screens only declare it (their cities come from the state_city
 * database).
 */
public class cityList {
}
