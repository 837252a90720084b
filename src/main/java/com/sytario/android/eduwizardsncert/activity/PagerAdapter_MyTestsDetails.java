package com.sytario.android.eduwizardsncert.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.sytario.android.eduwizardsncert.servicepojo.StudentTestListTitlePOJO;

import java.util.ArrayList;

/**
 * The pages of a chapter's sub-items, 25 to a page, as for the chapter list.
 */
public class PagerAdapter_MyTestsDetails extends PagerAdapter_MyTests {
    public PagerAdapter_MyTestsDetails(FragmentManager fm, ArrayList<StudentTestListTitlePOJO> list, Bundle arg) {
        super(fm, list, arg);
    }
}
