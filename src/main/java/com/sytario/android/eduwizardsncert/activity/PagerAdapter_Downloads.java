/*
 * Splits a list of package strings into pages of 25 for a ViewPager, giving each page a
 * DownloadsFragment built from its slice, its index and the shared bundle. getItem and getCount
 * both assume 25 per page, so they must change together.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.sytario.android.eduwizardsncert.fragments.DownloadsFragment;

import java.util.ArrayList;

public class PagerAdapter_Downloads extends FragmentPagerAdapter {
	ArrayList<String> packages = new ArrayList<String>();
	Bundle bundleArg;

	public PagerAdapter_Downloads(FragmentManager fm, ArrayList<String> packages,Bundle arg) {
		super(fm);
		this.packages = packages;
		this.bundleArg = arg;
	}

	/**
	 * Page position holds items position*25 up to position*25+24. For example, position = 1 gives
	 * items 25 to 49, and the last page may hold fewer.
	 */
	@Override
	public Fragment getItem(int position) {

		int pageNumbr = position + 1;
		int currentTotalItem = pageNumbr * 25;
		int startItemNo = currentTotalItem - 25;

		ArrayList<String> finalList = new ArrayList<String>();
		for (int i = startItemNo; i < currentTotalItem; i++) {
			if(i < packages.size())
				finalList.add(packages.get(i));
		}

		return DownloadsFragment.init(position,finalList,bundleArg);
	}



	@Override
	public int getCount() {

		// Ceiling division by 25: 60 packages give 60 % 25 = 10, so 60 / 25 + 1 = 3 pages; 50 give
		// 2; 0 give none.
		int itemsOnLastPage = packages.size() % 25;
		int count;
		if (itemsOnLastPage == 0) {

			count = (packages.size() / 25);
		} else {

			count = (packages.size() / 25 + 1);
		}
		return count;
	}

	/**
	 * Overriding without calling super keeps each created page fragment attached rather than
	 * detaching it when it leaves the pager's range.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

}
