/*
 * Splits a list of student test entries into pages of 25 for a ViewPager. Each page gets a
 * MyTestsFragment built from its slice, its index and the shared bundle. getItem and getCount both
 * assume 25 per page, so changing one requires changing the other, or pages would be missing or
 * empty.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.sytario.android.eduwizardsncert.fragments.MyTestsFragment;
import com.sytario.android.eduwizardsncert.servicepojo.StudentTestListTitlePOJO;

import java.util.ArrayList;

public class PagerAdapter_MyTests extends FragmentPagerAdapter {
	ArrayList<Integer> imagesIds = new ArrayList<Integer>();
	ArrayList<StudentTestListTitlePOJO> mServiceResultList =new  ArrayList<StudentTestListTitlePOJO>();
	Bundle bundleArg;

	public PagerAdapter_MyTests(FragmentManager fm, ArrayList<StudentTestListTitlePOJO> mServiceResultList,Bundle arg) {
		super(fm);
		this.mServiceResultList = mServiceResultList;
		this.bundleArg = arg;
	}

	/**
	 * Page position holds tests position*25 up to position*25+24. For example, position = 2 gives
	 * tests 50 to 74, and indexes past the end are skipped.
	 */
	@Override
	public Fragment getItem(int position) {

		int pageNumbr = position + 1;
		int currentTotalItem = pageNumbr * 25;
		int startItemNo = currentTotalItem - 25;

		ArrayList<StudentTestListTitlePOJO> finalList = new ArrayList<StudentTestListTitlePOJO>();
		for (int i = startItemNo; i < currentTotalItem; i++) {
			if(i < mServiceResultList.size())
				finalList.add(mServiceResultList.get(i));
		}

		return MyTestsFragment.init(position,finalList,bundleArg);
	}



	@Override
	public int getCount() {

		// Ceiling division by 25: 74 tests give 74 % 25 = 24, so 74 / 25 + 1 = 3 pages; 75 give
		// exactly 3; an empty list gives none.
		int itemsOnLastPage = mServiceResultList.size() % 25;
		int count;
		if (itemsOnLastPage == 0) {

			count = (mServiceResultList.size() / 25);
		} else {

			count = (mServiceResultList.size() / 25 + 1);
		}
		return count;
	}

	/**
	 * Empty without a super call, so page fragments stay attached once created instead of being
	 * detached as the user swipes away.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

}
