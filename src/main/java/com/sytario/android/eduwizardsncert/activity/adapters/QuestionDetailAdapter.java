/*
 * Fills a question-number grid from an array of QuestionGridviewPOJO, one cell per entry. Each
 * cell shows the question number counted from 1. A cell gets the rectangular background when its
 * status is 0 to 3 and its red flag is not set to true. Position equals both the array index and
 * the item id.
 */
package com.sytario.android.eduwizardsncert.activity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.pojo.QuestionGridviewPOJO;

public class QuestionDetailAdapter extends BaseAdapter{
	private LayoutInflater mInflater;
	private QuestionGridviewPOJO[] mList;	
	
	public QuestionDetailAdapter(Context parent,QuestionGridviewPOJO[] list) {
		this.mList = list;
		mInflater = (LayoutInflater) parent.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mList.length;
	}

	@Override
	public Object getItem(int position) {		
		return mList[position];
	}

	@Override
	public long getItemId(int position) {		
		return position;
	}
	
	@Override
    public View getView (int position, View convertView, ViewGroup parent) 
    {
		// A fresh view is inflated for every cell, with no parent attached; convertView is not
		// used.
		View view =  mInflater.inflate(R.layout.question_content_item, null, false);
		TextView quesItem =(TextView)view.findViewById(R.id.quesGridviewItem);
		
		// The four status branches set the same background. If isRed is true, or the status is any
		// other value, the cell keeps whatever background the layout gives it.
		if(mList[position].getStatus() ==0)
		{
			if(mList[position].getIsRed() == null|| mList[position].getIsRed() != true)
			{				
				quesItem.setBackgroundResource(R.drawable.rectangular_background);
			}			
		}
		else if(mList[position].getStatus() ==1)
		{
			if(mList[position].getIsRed() == null|| mList[position].getIsRed() != true)
			{				
				quesItem.setBackgroundResource(R.drawable.rectangular_background);
			}			
		}
		else if(mList[position].getStatus() ==2)
		{
			if(mList[position].getIsRed() == null|| mList[position].getIsRed() != true)
			{				
				quesItem.setBackgroundResource(R.drawable.rectangular_background);
			}			
		}else if(mList[position].getStatus() ==3)
		{
			if(mList[position].getIsRed() == null|| mList[position].getIsRed() != true)
			{				
				quesItem.setBackgroundResource(R.drawable.rectangular_background);
			}			
		}
		// getQuesNo is zero-based, so a question stored as 0 shows as "1".
		quesItem.setText(""+(mList[position].getQuesNo()+1));
		return view;
		
    }

}
