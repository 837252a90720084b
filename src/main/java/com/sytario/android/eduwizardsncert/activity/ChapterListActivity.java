/*
 * Builds a chapter-list screen from the my_tests_fragment layout. onCreate sets the layout, a
 * black "Chapter List" title and a back arrow on the action bar, then InitializeElements looks up
 * twenty-five numbered rows of views. Each kind of view goes into its own 25-slot array, so index
 * i holds the pieces of row i+1, and a final loop hides every row with its title, count and icon.
 * Pressing the back arrow goes through onOptionsItemSelected to onBackPressed. The order in
 * onCreate matters: the layout must be set before any findViewById call, and the views must exist
 * before they are hidden.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.utils.AppUtils;

public class ChapterListActivity extends AppCompatActivity {
    /**
     * Icon per row, filled from d_icon1 to d_icon25. In this array and the ones below, slot i
     * belongs to row i+1, and the size of 25 matches the number of rows looked up.
     */
    ImageView[] d_icon= new ImageView[25];

    /**
     * Row title views, test_txtview_1 to test_txtview_25.
     */
    TextView[] tv= new TextView[25];
    /**
     * Count views, count_1 to count_25.
     */
    TextView[] count= new TextView[25];
    /**
     * Second image per row. It is filled only from slot 1 up, so slot 0 keeps its default null,
     * and unlike the other arrays it is not touched by the hiding loop.
     */
    ImageView[] iv2= new ImageView[25];
    /**
     * Row containers, r1 to r25.
     */
    RelativeLayout[] r= new RelativeLayout[25];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: every findViewById in InitializeElements searches this layout and
        // returns null for an id the layout lacks.
        setContentView(R.layout.my_tests_fragment);
        // Calls this class's own two-argument overload, which colours the whole title; the colour
        // int is resolved from resources here, not passed as an id.
        setTitle("Chapter List", getResources().getColor(R.color.Black));
        // Assumes the theme supplies a support action bar; if getSupportActionBar() returned null,
        // this line would throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.backicon);
        // Runs after the action bar setup and leaves all 25 rows hidden.
        InitializeElements();
        AppUtils.setActionBarColor(this, R.color.white);
    }
    /**
     * Collects the views of the 25 rows into the field arrays and then hides them. It is called
     * once from onCreate, after setContentView. Every r, test_txtview, count and d_icon id must
     * exist in the layout, because the final loop dereferences each of those slots.
     */
    private void InitializeElements() {
        // Row containers; row n is stored at r[n-1] below.
        RelativeLayout  r1= (RelativeLayout) findViewById(R.id.r1);
        RelativeLayout  r2= (RelativeLayout) findViewById(R.id.r2);
        RelativeLayout  r3= (RelativeLayout) findViewById(R.id.r3);
        RelativeLayout  r4= (RelativeLayout) findViewById(R.id.r4);
        RelativeLayout  r5= (RelativeLayout) findViewById(R.id.r5);
        RelativeLayout  r6= (RelativeLayout) findViewById(R.id.r6);
        RelativeLayout  r7= (RelativeLayout) findViewById(R.id.r7);
        RelativeLayout  r8= (RelativeLayout) findViewById(R.id.r8);
        RelativeLayout  r9= (RelativeLayout) findViewById(R.id.r9);
        RelativeLayout  r10= (RelativeLayout) findViewById(R.id.r10);
        RelativeLayout  r11= (RelativeLayout) findViewById(R.id.r11);
        RelativeLayout  r12= (RelativeLayout) findViewById(R.id.r12);
        RelativeLayout  r13= (RelativeLayout) findViewById(R.id.r13);
        RelativeLayout  r14= (RelativeLayout) findViewById(R.id.r14);
        RelativeLayout  r15= (RelativeLayout) findViewById(R.id.r15);
        RelativeLayout  r16= (RelativeLayout) findViewById(R.id.r16);
        RelativeLayout  r17= (RelativeLayout) findViewById(R.id.r17);
        RelativeLayout  r18= (RelativeLayout) findViewById(R.id.r18);
        RelativeLayout  r19= (RelativeLayout) findViewById(R.id.r19);
        RelativeLayout  r20= (RelativeLayout) findViewById(R.id.r20);
        RelativeLayout  r21= (RelativeLayout) findViewById(R.id.r21);
        RelativeLayout  r22= (RelativeLayout) findViewById(R.id.r22);
        RelativeLayout  r23= (RelativeLayout) findViewById(R.id.r23);
        RelativeLayout  r24= (RelativeLayout) findViewById(R.id.r24);
        RelativeLayout  r25= (RelativeLayout) findViewById(R.id.r25);


        // Second image of rows 2 to 25, with ids made of the row number followed by 2 (tlr_22 is
        // row 2). The one for row 13 is looked up by iv_img instead of a tlr_ id.
        ImageView iv22= (ImageView) findViewById(R.id.tlr_22);
        ImageView iv32= (ImageView) findViewById(R.id.tlr_32);
        ImageView iv42= (ImageView) findViewById(R.id.tlr_42);
        ImageView iv52= (ImageView) findViewById(R.id.tlr_52);
        ImageView iv62= (ImageView) findViewById(R.id.tlr_62);
        ImageView iv72= (ImageView) findViewById(R.id.tlr_72);
        ImageView iv82= (ImageView) findViewById(R.id.tlr_82);
        ImageView iv92= (ImageView) findViewById(R.id.tlr_92);
        ImageView iv102= (ImageView) findViewById(R.id.tlr_102);
        ImageView iv112= (ImageView) findViewById(R.id.tlr_112);
        ImageView iv122= (ImageView) findViewById(R.id.tlr_122);
        ImageView iv132= (ImageView) findViewById(R.id.iv_img);
        ImageView iv142= (ImageView) findViewById(R.id.tlr_142);
        ImageView iv152= (ImageView) findViewById(R.id.tlr_152);
        ImageView iv162= (ImageView) findViewById(R.id.tlr_162);
        ImageView iv172= (ImageView) findViewById(R.id.tlr_172);
        ImageView iv182= (ImageView) findViewById(R.id.tlr_182);
        ImageView iv192= (ImageView) findViewById(R.id.tlr_192);
        ImageView iv202= (ImageView) findViewById(R.id.tlr_202);
        ImageView iv212= (ImageView) findViewById(R.id.tlr_212);
        ImageView iv222= (ImageView) findViewById(R.id.tlr_222);
        ImageView iv232= (ImageView) findViewById(R.id.tlr_232);
        ImageView iv242= (ImageView) findViewById(R.id.tlr_242);
        ImageView iv252= (ImageView) findViewById(R.id.tlr_252);



        // Title text of rows 1 to 25.
        TextView tv1= (TextView) findViewById(R.id.test_txtview_1);
        TextView tv2= (TextView) findViewById(R.id.test_txtview_2);
        TextView tv3= (TextView) findViewById(R.id.test_txtview_3);
        TextView tv4= (TextView) findViewById(R.id.test_txtview_4);
        TextView tv5= (TextView) findViewById(R.id.test_txtview_5);
        TextView tv6= (TextView) findViewById(R.id.test_txtview_6);
        TextView tv7= (TextView) findViewById(R.id.test_txtview_7);
        TextView tv8= (TextView) findViewById(R.id.test_txtview_8);
        TextView tv9= (TextView) findViewById(R.id.test_txtview_9);
        TextView tv10= (TextView) findViewById(R.id.test_txtview_10);
        TextView tv11= (TextView) findViewById(R.id.test_txtview_11);
        TextView tv12= (TextView) findViewById(R.id.test_txtview_12);
        TextView tv13= (TextView) findViewById(R.id.test_txtview_13);
        TextView tv14= (TextView) findViewById(R.id.test_txtview_14);
        TextView tv15= (TextView) findViewById(R.id.test_txtview_15);
        TextView tv16= (TextView) findViewById(R.id.test_txtview_16);
        TextView tv17=  (TextView) findViewById(R.id.test_txtview_17);
        TextView tv18= (TextView) findViewById(R.id.test_txtview_18);
        TextView tv19= (TextView) findViewById(R.id.test_txtview_19);
        TextView tv20= (TextView) findViewById(R.id.test_txtview_20);
        TextView tv21= (TextView) findViewById(R.id.test_txtview_21);
        TextView tv22= (TextView) findViewById(R.id.test_txtview_22);
        TextView tv23= (TextView) findViewById(R.id.test_txtview_23);
        TextView tv24= (TextView) findViewById(R.id.test_txtview_24);
        TextView tv25= (TextView) findViewById(R.id.test_txtview_25);

        // Count text of rows 1 to 25.
        TextView count1= (TextView) findViewById(R.id.count_1);
        TextView count2= (TextView) findViewById(R.id.count_2);
        TextView count3= (TextView) findViewById(R.id.count_3);
        TextView count4= (TextView) findViewById(R.id.count_4);
        TextView count5= (TextView) findViewById(R.id.count_5);
        TextView count6= (TextView) findViewById(R.id.count_6);
        TextView count7= (TextView) findViewById(R.id.count_7);
        TextView count8= (TextView) findViewById(R.id.count_8);
        TextView count9= (TextView) findViewById(R.id.count_9);
        TextView count10= (TextView) findViewById(R.id.count_10);
        TextView count11= (TextView) findViewById(R.id.count_11);
        TextView count12= (TextView) findViewById(R.id.count_12);
        TextView count13= (TextView) findViewById(R.id.count_13);
        TextView count14= (TextView) findViewById(R.id.count_14);
        TextView count15= (TextView) findViewById(R.id.count_15);
        TextView count16= (TextView) findViewById(R.id.count_16);
        TextView count17= (TextView) findViewById(R.id.count_17);
        TextView count18= (TextView) findViewById(R.id.count_18);
        TextView count19= (TextView) findViewById(R.id.count_19);
        TextView count20= (TextView) findViewById(R.id.count_20);
        TextView count21= (TextView) findViewById(R.id.count_21);
        TextView count22= (TextView) findViewById(R.id.count_22);
        TextView count23= (TextView) findViewById(R.id.count_23);
        TextView count24= (TextView) findViewById(R.id.count_24);
        TextView count25= (TextView) findViewById(R.id.count_25);
        // Icon of rows 1 to 25.
        ImageView d1= (ImageView) findViewById(R.id.d_icon1);
        ImageView d2= (ImageView) findViewById(R.id.d_icon2);
        ImageView d3= (ImageView) findViewById(R.id.d_icon3);
        ImageView d4= (ImageView) findViewById(R.id.d_icon4);
        ImageView d5= (ImageView) findViewById(R.id.d_icon5);
        ImageView d6= (ImageView) findViewById(R.id.d_icon6);
        ImageView d7= (ImageView) findViewById(R.id.d_icon7);
        ImageView d8= (ImageView) findViewById(R.id.d_icon8);
        ImageView d9= (ImageView) findViewById(R.id.d_icon9);
        ImageView d10= (ImageView) findViewById(R.id.d_icon10);
        ImageView d11= (ImageView) findViewById(R.id.d_icon11);
        ImageView d12= (ImageView) findViewById(R.id.d_icon12);
        ImageView d13= (ImageView) findViewById(R.id.d_icon13);
        ImageView d14= (ImageView) findViewById(R.id.d_icon14);
        ImageView d15= (ImageView) findViewById(R.id.d_icon15);
        ImageView d16= (ImageView) findViewById(R.id.d_icon16);
        ImageView d17= (ImageView) findViewById(R.id.d_icon17);
        ImageView d18= (ImageView) findViewById(R.id.d_icon18);
        ImageView d19= (ImageView) findViewById(R.id.d_icon19);
        ImageView d20= (ImageView) findViewById(R.id.d_icon20);
        ImageView d21= (ImageView) findViewById(R.id.d_icon21);
        ImageView d22= (ImageView) findViewById(R.id.d_icon22);
        ImageView d23= (ImageView) findViewById(R.id.d_icon23);
        ImageView d24= (ImageView) findViewById(R.id.d_icon24);
        ImageView d25= (ImageView) findViewById(R.id.d_icon25);

        // Copies the locals into the field arrays, shifting to zero-based slots: r1 goes to r[0]
        // and r25 to r[24].
        r[0]=r1;
        r[1]=r2;
        r[2]=r3;
        r[3]=r4;
        r[4]=r5;
        r[5]=r6;
        r[6]=r7;
        r[7]=r8;
        r[8]=r9;
        r[9]=r10;
        r[10]=r11;
        r[11]=r12;
        r[12]=r13;
        r[13]=r14;
        r[14]=r15;
        r[15]=r16;
        r[16]=r17;
        r[17]=r18;
        r[18]=r19;
        r[19]=r20;
        r[20]=r21;
        r[21]=r22;
        r[22]=r23;
        r[23]=r24;
        r[24]=r25;

        // Same zero-based shift for the titles, and after them the counts: tv1 goes to tv[0].
        tv[0]=tv1;
        tv[1]=tv2;
        tv[2]=tv3;
        tv[3]=tv4;
        tv[4]=tv5;
        tv[5]=tv6;
        tv[6]=tv7;
        tv[7]=tv8;
        tv[8]=tv9;
        tv[9]=tv10;
        tv[10]=tv11;
        tv[11]=tv12;
        tv[12]=tv13;
        tv[13]=tv14;
        tv[14]=tv15;
        tv[15]=tv16;
        tv[16]=tv17;
        tv[17]=tv18;
        tv[18]=tv19;
        tv[19]=tv20;
        tv[20]=tv21;
        tv[21]=tv22;
        tv[22]=tv23;
        tv[23]=tv24;
        tv[24]=tv25;
        count[0]=count1;
        count[1]=count2;
        count[2]=count3;
        count[3]=count4;
        count[4]=count5;
        count[5]=count6;
        count[6]=count7;
        count[7]=count8;
        count[8]=count9;
        count[9]=count10;
        count[10]=count11;
        count[11]=count12;
        count[12]=count13;
        count[13]=count14;
        count[14]=count15;
        count[15]=count16;
        count[16]=count17;
        count[17]=count18;
        count[18]=count19;
        count[19]=count20;
        count[20]=count21;
        count[21]=count22;
        count[22]=count23;
        count[23]=count24;
        count[24]=count25;

        // Starts at slot 1 because no such image is looked up for row 1. iv22 (row 2) goes to
        // iv2[1], so iv2[0] stays null.
        iv2[1]=iv22;
        iv2[2]=iv32;
        iv2[3]=iv42;
        iv2[4]=iv52;
        iv2[5]=iv62;
        iv2[6]=iv72;
        iv2[7]=iv82;
        iv2[8]=iv92;
        iv2[9]=iv102;
        iv2[10]=iv112;
        iv2[11]=iv122;
        iv2[12]=iv132;
        iv2[13]=iv142;
        iv2[14]=iv152;
        iv2[15]=iv162;
        iv2[16]=iv172;
        iv2[17]=iv182;
        iv2[18]=iv192;
        iv2[19]=iv202;
        iv2[20]=iv212;
        iv2[21]=iv222;
        iv2[22]=iv232;
        iv2[23]=iv242;
        iv2[24]=iv252;

        // Same zero-based shift as the other arrays: d1 goes to d_icon[0].
        d_icon[0]=d1;
        d_icon[1]=d2;
        d_icon[2]=d3;
        d_icon[3]=d4;
        d_icon[4]=d5;
        d_icon[5]=d6;
        d_icon[6]=d7;
        d_icon[7]=d8;
        d_icon[8]=d9;
        d_icon[9]=d10;
        d_icon[10]=d11;
        d_icon[11]=d12;
        d_icon[12]=d13;
        d_icon[13]=d14;
        d_icon[14]=d15;
        d_icon[15]=d16;
        d_icon[16]=d17;
        d_icon[17]=d18;
        d_icon[18]=d19;
        d_icon[19]=d20;
        d_icon[20]=d21;
        d_icon[21]=d22;
        d_icon[22]=d23;
        d_icon[23]=d24;
        d_icon[24]=d25;

            // Hides the title, icon, container and count of all 25 rows. GONE also removes them
            // from layout, so they take no space. A null slot here, from an id the layout lacks,
            // throws NullPointerException. The iv2 images are left as the layout sets them.
            for(int i=0;i<25;i++){
                tv[i].setVisibility(View.GONE);
                d_icon[i].setVisibility(View.GONE);
                r[i].setVisibility(View.GONE);
                count[i].setVisibility(View.GONE);
            }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Starts true so the home case reports the event as consumed; any other item goes to the
        // superclass, and its answer is returned.
        boolean handled = true;
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // The toolbar's up arrow behaves like the system back button.
            onBackPressed();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
    /**
     * Shows the title and colours all of it with titleColor, a packed colour int, not a resource
     * id. It does nothing if there is no support action bar. Example: ("Chapter List", black)
     * spans characters 0 to 12 with a black foreground.
     */
    public void setTitle(String titleText, int titleColor) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleText);
            // The title is set as plain text first and then read back, so the span covers exactly
            // what the action bar holds. SPAN_INCLUSIVE_INCLUSIVE extends the colour to text
            // inserted at either end. An empty title gives a 0-to-0 span.
            Spannable text = new SpannableString(actionBar.getTitle());
            text.setSpan(new ForegroundColorSpan(titleColor), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            actionBar.setTitle(text);
        }
    }
}
