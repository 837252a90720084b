/*
 * Shows one question image. onCreate reads the "url" and "testid" extras and strips a fixed server
 * prefix from the url. It then passes the remaining path, the test id and false to
 * ImageLoader.DecodeAndDisplayImage, which targets imageView1. Tapping the close icon finishes the
 * activity.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.loader.ImageLoader;

public class CustomImageVIew extends Activity {
	
	RelativeLayout Webview;
	LinearLayout ques_layout;
	ImageView imageView1;
	ImageView closeicon;
	String[] urlArr=null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customimageview);
		Webview=(RelativeLayout) findViewById(R.id.webView1_web);
		ques_layout =(LinearLayout) findViewById(R.id.ques_layout);
		imageView1=(ImageView) findViewById(R.id.imageView1);
		closeicon=(ImageView) findViewById(R.id.closeicon);
		  
		 urlArr=null;

		
		Intent ii=getIntent();
		// Both extras come from getExtras(), so the intent must carry a bundle. A missing url
		// makes the replace call below throw NullPointerException.
		String url=ii.getExtras().getString("url");
		String testid=ii.getExtras().getString("testid");
		
		ImageLoader imgLoader=new ImageLoader(this);
		// Keeps only what follows the questions folder: the prefix plus "q/7.png" becomes
		// "q/7.png". A url without that prefix passes through unchanged, apart from trimmed
		// surrounding whitespace.
		url= url.replace("http://testsite.example/testengine/images/questions/", "").trim();
		imgLoader.DecodeAndDisplayImage(url, imageView1, testid,false);
				
		 closeicon.setOnClickListener(new View.OnClickListener() {

			 
             @Override
             public void onClick(View v) {
            	 finish();
             }
         });
		
	}
	


}
