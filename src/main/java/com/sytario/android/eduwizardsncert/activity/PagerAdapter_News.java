package com.sytario.android.eduwizardsncert.activity;

/**
 * The news pager's adapter; the news screen declares it but lists the news in a ListView.
 */
public class PagerAdapter_News {
}
