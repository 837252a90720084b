/*
 * Backs a list view with an ArrayList of News and draws each row with the platform's two-line list
 * layout. The constructor keeps the list it is given, not a copy, so rows show whatever that list
 * holds when the view next asks for them.
 */
package com.sytario.android.eduwizardsncert.activity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytario.android.eduwizardsncert.activity.pojo.News;

import java.util.ArrayList;

/**
 * One row per news item: its title over its date and time.
 */
public class NewsListViewAdapter extends BaseAdapter {
    private final ArrayList<News> newsList;
    private final Context context;

    public NewsListViewAdapter(ArrayList<News> newsList, Context context) {
        this.newsList = newsList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id shifts when items are inserted or removed before
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the two-line layout, so only a new row is inflated.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        News news = newsList.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(news.getTitle());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(news.getDate() + " " + news.getTime());
        return convertView;
    }
}
