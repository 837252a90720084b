/*
 * Fills a grid with one cell per string in the list, showing the string, a section label and a
 * subject icon. getView reuses a recycled cell when it is given one and otherwise inflates
 * row_grid. The icon depends only on Section_type, so every cell shows the same one. getItem and
 * getItemId carry no data and return null and 0.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytario.android.eduwizardsncert.R;

import java.util.ArrayList;

public class CustomGridViewAdapter extends BaseAdapter {
    /**
     * These cell views are fields, not locals; each getView call overwrites them, so they point at
     * the cell bound most recently.
     */
    TextView textView_section;
    TextView textView;
    ImageView grid_image;
    ArrayList<String> list;
    View grid;
    String Section_type;
    private Context mContext;

    /**
     * list backs both getCount and the cell text. Section_type must be non-null, since getView
     * calls methods on it.
     */
    public CustomGridViewAdapter(Context context,ArrayList<String> list,String Section_type) {
        mContext = context;
       this.list=list;
        this.Section_type=Section_type;
    }
    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public Object getItem(int position) {
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null root, so the layout_ attributes on row_grid's root view are not
            // applied.
            grid=inflater.inflate(R.layout.row_grid,null);
        }else{
            grid=convertView;
        }
        textView = (TextView)grid.findViewById(R.id.grid_text);
        textView_section = (TextView)grid.findViewById(R.id.textView1);
        grid_image=(ImageView)grid.findViewById(R.id.grid_image);
        // Comparison ignores case. PHYSICS, then CHEMISTRY11/CHEMISTRY12; anything else gets the math icon.
        if(Section_type.equalsIgnoreCase("PHYSICS")) {
            grid_image.setImageResource(R.mipmap.physics);
        } else if(Section_type.toUpperCase().startsWith("CHEMISTRY")) {
            grid_image.setImageResource(R.mipmap.chem);
        }
        else {
            grid_image.setImageResource(R.mipmap.math);
        }
        // Positions 0 to 5 map to SECTION A to F; for example, position 2 gives SECTION C. From
        // position 6 on, no label is set, so a recycled cell keeps the label it showed before.
        if(position==0){
            textView_section.setText("SECTION A");
        }else if(position==2){
            textView_section.setText("SECTION C");
        }else if(position==3) {
            textView_section.setText("SECTION D");
        }else if(position==4){
            textView_section.setText("SECTION E");
        }else if(position==1) {
            textView_section.setText("SECTION B");
        }else if(position==5){
            textView_section.setText("SECTION F");
        }
        String chaptername=list.get(position);
        textView.setText(chaptername);
        return grid;
    }
}
