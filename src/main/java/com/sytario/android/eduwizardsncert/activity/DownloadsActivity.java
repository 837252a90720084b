/*
 * Builds a pager of downloaded packages for one section, shown as a fragment inside a host
 * activity. onCreateView reads the isSDCARD argument and the host intent's extras, then clears
 * both lists. It fills them from either the device databases (loadTests, then loadData) or the
 * SD-card ones (loadTestsSD, then loadDataSD), closing the test helper right after. If no package
 * was found, a dialog appears whose OK button finishes the host activity. In either case
 * initializePaging passes the package list and a bundle of the extras to PagerAdapter_Downloads,
 * and onDetach closes the test helper fields again.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.adapters.PackageDbHelper;
import com.sytario.android.eduwizardsncert.activity.adapters.PackageDbHelperSD;
import com.sytario.android.eduwizardsncert.activity.adapters.TestDBHelper;
import com.sytario.android.eduwizardsncert.activity.adapters.TestDBHelperSD;
import com.sytario.android.eduwizardsncert.utils.FragmentUtils;

import java.util.ArrayList;

/**
 * Fragment that also serves as a View.OnClickListener and as the SD-card button callback of
 * EduwizardsContainerV1. Its string fields are set only in onCreateView, so loadData and the other
 * loaders expect onCreateView to have run first on the same instance.
 */
public class DownloadsActivity extends Fragment implements View.OnClickListener,
		EduwizardsContainerV1.OnClickSDCardsButton {
	/**
	 * Lower bound for the page scale in zoomOut. It is static and not final, so one value is
	 * shared by every instance.
	 */
	private static float MIN_SCALE = 0.85f;
	/**
	 * Read from the fragment arguments on each onCreateView. True selects the SD-card helpers and
	 * databases, and false selects the device ones.
	 */
	boolean isSdCard;
	/**
	 * This list is emptied and filled again on every onCreateView. Its size decides whether the
	 * "nothing downloaded" dialog appears.
	 */
	ArrayList<String> packages = new ArrayList<String>();
	/**
	 * Package names from test records that loadTests or loadTestsSD fetch with the argument "no".
	 * It is cleared together with packages on each onCreateView, so re-creating the view does not
	 * append the same records again.
	 */
	ArrayList<String> unSyncedpackages = new ArrayList<String>();
	/**
	 * Rebuilt in initializePaging each time the view is created, from packages and a bundle of
	 * forwarded extras.
	 */
	PagerAdapter_Downloads pagerAdapter;
	/**
	 * Extras of the host activity's intent. onCreateView calls getString on it straight away, so
	 * the activity must be started with extras, because getExtras returns null when there are
	 * none.
	 */
	Bundle intentExtras;
	/**
	 * Device test-database helper. It is created only on the non-SD branch of onCreateView, closed
	 * there after loadTests, and closed again in onDetach when set.
	 */
	TestDBHelper myHelper;
	/**
	 * section_code comes from the extra "package_code", not from a key of its own name. loadData
	 * calls equalsIgnoreCase on it for every row, so it must be non-null whenever a cursor is
	 * read.
	 */
	String section_code, section_name, Activity_name;
	/**
	 * Each field mirrors one intent extra under a different key. info comes from "information" and
	 * decides which query loadData runs. section_package_code comes from "section_package_name".
	 */
	String class_name, subject_name, chapter_id, downloaded, info,
			section_package_code, show_question_screen, SectionType;
	/**
	 * SD-card test-database helper. It is set only when isSdCard is true and the SD card state
	 * check passes.
	 */
	TestDBHelperSD myHelperSD;
	/**
	 * Pager container found in the inflated layout by initializePaging.
	 */
	PagerContainer container;

	/**
	 * The order of steps matters. Lists are cleared before loading, test records are read before
	 * packages, and the empty check runs after loading, so packages.size() reflects only this
	 * creation. For example, with isSdCard true and a failing SD card state, both SD loads are
	 * skipped, packages stays empty, the dialog appears, and the pager still gets an adapter with
	 * zero pages.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.downloads_viewpager_layout,
				container, false);
		// getArguments() must return a bundle, otherwise this line throws. A missing key gives
		// false, which selects the device databases.
		isSdCard = getArguments().getBoolean("isSDCARD");
		intentExtras = getActivity().getIntent().getExtras();
		section_code = intentExtras.getString("package_code");
		section_name = intentExtras.getString("Section_name");
		Activity_name = intentExtras.getString("Activity_name");
		class_name = intentExtras.getString("class_name");
		subject_name = intentExtras.getString("subject_name");
		chapter_id = intentExtras.getString("chapter_id");
		downloaded = intentExtras.getString("downloaded");
		info = intentExtras.getString("information");
		section_package_code = intentExtras.getString("section_package_name");
		show_question_screen = intentExtras.getString("show_question_screen");
		SectionType = intentExtras.getString("SECTION_TYPE");
		// Clearing is needed because these fields outlive the view. Without it, a second
		// onCreateView would append every row again, so 3 packages would become 6 pages.
		packages.clear();
		unSyncedpackages.clear();

		if (isSdCard) {
			// When this check fails, nothing is loaded and myHelperSD stays unset, so the
			// empty-list dialog below is shown.
			if (FragmentUtils.getSdCardState()) {
				myHelperSD = new TestDBHelperSD(getActivity());
				loadTestsSD();
				loadDataSD();
				// Closed right after both loads. loadDataSD opens and closes its own
				// PackageDbHelperSD, so only the test helper is closed here.
				myHelperSD.close();
			}
		} else {
			myHelper = new TestDBHelper(getActivity());
			loadTests();
			loadData();
			// Closed after both loads; loadData works through its own PackageDbHelper rather than
			// myHelper.
			myHelper.close();
		}
		// An empty package list triggers the dialog, but the view is still built and returned
		// beneath it.
		if (packages.size() == 0) {
			AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
					.create();
			alertDialog.setMessage("You have not downloaded any Chapter(s) yet.");
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Both launch methods finish the host activity, so every path through this
					// choice ends the same way; the tests only pick which method runs. class_name
					// and subject_name must be non-null here. For example, "eleven" with "phy"
					// calls launchSubSectionLayerList, while "ten" with "maths" calls
					// launchSubjectLayerActivity.
					if (class_name.equalsIgnoreCase("eleven")) {
						if (subject_name.equalsIgnoreCase("phy")
								|| subject_name.equalsIgnoreCase("chem")) {
							launchSubSectionLayerList();
						} else {
							launchSubjectLayerActivity();
						}
					} else {
						if (subject_name.equalsIgnoreCase("chem")) {
							launchSubSectionLayerList();
						} else {
							launchSubjectLayerActivity();
						}
					}
					// Cancels the dialog after the launch call has asked the activity to finish.
					dialog.cancel();
				}
			});
			alertDialog.show();
		}
		initializePaging(v);
		return v;
	}

	/**
	 * Finishes the host activity only if the fragment is still attached, because getActivity()
	 * returns null after detach.
	 */
	private void launchSubSectionLayerList() {
		if (getActivity() != null) {
			getActivity().finish();
		}
	}

	/**
	 * Same effect as launchSubSectionLayerList: it finishes the host activity when one is
	 * attached.
	 */
	private void launchSubjectLayerActivity() {
		if (getActivity() != null) {
			getActivity().finish();
		}
	}

	/**
	 * Only nine values go into the adapter bundle. section_name, chapter_id and SECTION_TYPE are
	 * read in onCreateView but are not forwarded, so pages cannot reach them through these
	 * arguments.
	 */
	private void initializePaging(View v) {

		container = (PagerContainer) v
				.findViewById(R.id.downloads_pager_container);
		container.getViewPager();
		Bundle bundleArgs = new Bundle();
		bundleArgs.putBoolean("isSDCARD", isSdCard);
		bundleArgs.putString("package_code", section_code);
		bundleArgs.putString("Activity_name", Activity_name);
		bundleArgs.putString("class_name", class_name);
		bundleArgs.putString("subject_name", subject_name);
		bundleArgs.putString("downloaded", downloaded);
		bundleArgs.putString("show_question_screen", show_question_screen);
		bundleArgs.putString("information", info);
		bundleArgs.putString("section_package_name", section_package_code);
		// The adapter receives the packages list object itself, together with this fragment's
		// child fragment manager, as its pages live inside this fragment's view.
		pagerAdapter = new PagerAdapter_Downloads(getChildFragmentManager(), packages, bundleArgs);

		ViewPager viewPager1 = (ViewPager) v.findViewById(R.id.downloads_pager);
		// Turns off clipping so page content may draw beyond the pager's own bounds.
		viewPager1.setClipChildren(false);
		viewPager1.setAdapter(pagerAdapter);
		// Keeps every page alive off screen. For example, 4 packages give a limit of 4, so no page
		// is destroyed while swiping. With no packages the count is 0, which ViewPager treats as
		// below its minimum and replaces with its default of 1.
		viewPager1.setOffscreenPageLimit(pagerAdapter.getCount());
		viewPager1.setPageMargin(0);
	}

	/**
	 * Scales a page view down by a factor taken from MIN_SCALE.
	 */
	private void zoomOut(View view) {
		int pageWidth = view.getWidth();
		int pageHeight = view.getHeight();
		// Math.abs(1) is 1, so the second argument is 0 and scaleFactor always comes out as
		// MIN_SCALE, which is 0.85.
		float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(1));
		// For a page 400 pixels high, this gives 400 * 0.15 / 4 = 15 pixels. The horizontal value
		// is worked out the same way from the width.
		float vertMargin = pageHeight * (1 - scaleFactor) / 4;
		float horzMargin = pageWidth * (1 - scaleFactor) / 4;
		// Both axes get the same factor, so the page keeps its aspect ratio while it shrinks to
		// 85% around its pivot.
		view.setScaleX(scaleFactor);
		view.setScaleY(scaleFactor);
	}

	// Load Downloaded Packages in Device
	public void loadData() {
		// Uses its own PackageDbHelper, separate from myHelper, and closes it only after the
		// cursor has been read.
		PackageDbHelper helper = new PackageDbHelper(getActivity());

		Cursor cursor = null;
		String ClassName = null, packageName = null;

		// The info extra picks the query, comparing without regard to case.
		// "fromEduContainerScreen" uses getPackageslist1 and later reads the column
		// section_package_name. "fromEduContainerScreenNOTMATH" uses getPackageslist3, and any
		// other value, null included, uses getPackageslist2; both of these read package_name.
		if (info != null && info.equalsIgnoreCase("fromEduContainerScreen")) {
			cursor = helper.getPackageslist1(section_code);
		} else if (info != null
				&& info.equalsIgnoreCase("fromEduContainerScreenNOTMATH")) {
			cursor = helper.getPackageslist3(section_code);

		} else {
			if (section_package_code != null) {
				cursor = helper.getPackageslist2(section_code,
						section_package_code);
			} else {
				// A null section_package_code is passed on as the empty string, so
				// getPackageslist2 always gets a non-null second argument.
				cursor = helper.getPackageslist2(section_code, "");
			}
		}

		if (cursor != null) {
			// On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop
			// body never runs and packages gets nothing.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {

				// Only one of ClassName and packageName is read per row, matching the query chosen
				// above. The other keeps its earlier value, which is null on the first row.
				if (info != null
						&& info.equalsIgnoreCase("fromEduContainerScreen")) {
					ClassName = cursor.getString(cursor
							.getColumnIndex("section_package_name"));
				} else {
					packageName = cursor.getString(cursor
							.getColumnIndex("package_name"));
				}
				// Every branch of this chain, the final else included, adds ClassName in
				// fromEduContainerScreen mode and packageName otherwise. The list is therefore the
				// same whichever pair matches; the first matching branch only changes the log
				// lines. subject_name is read only after section_code matches, but section_code
				// itself is read for every row.
				if (section_code.equalsIgnoreCase("11MA")
						&& subject_name.equalsIgnoreCase("Maths")) {
					Log.v("downloadActivity", "downloadActivity db ");
					if (info != null
							&& info.equalsIgnoreCase("fromEduContainerScreen")) {
						Log.v("downloadActivity",
								"fromEduContainerScreen db ");
						packages.add(ClassName);

					} else {
						packages.add(packageName);
					}

				} else if (section_code.equalsIgnoreCase("12MA")
						&& subject_name.equalsIgnoreCase("Maths")) {
					Log.v("downloadActivity 12", "downloadActivity db 12 ");
					if (info != null
							&& info.equalsIgnoreCase("fromEduContainerScreen")) {
						Log.v("downloadActivity",
								"fromEduContainerScreen db ");
						packages.add(ClassName);

					} else {
						packages.add(packageName);
					}

				} else if (section_code.equalsIgnoreCase("6MA")
						&& subject_name.equalsIgnoreCase("Maths")) {
					Log.v("downloadActivity 6", "downloadActivity db 6 ");
					if (info != null
							&& info.equalsIgnoreCase("fromEduContainerScreen")) {
						Log.v("downloadActivity",
								"fromEduContainerScreen db ");
						packages.add(ClassName);

					} else {
						packages.add(packageName);
					}

				} else if (section_code.equalsIgnoreCase("7MA")
						&& subject_name.equalsIgnoreCase("Maths")) {
					Log.v("downloadActivity 6", "downloadActivity db 6 ");
					if (info != null
							&& info.equalsIgnoreCase("fromEduContainerScreen")) {
						Log.v("downloadActivity",
								"fromEduContainerScreen db ");
						packages.add(ClassName);

					} else {
						packages.add(packageName);
					}

				} else if (section_code.equalsIgnoreCase("8MA")
						&& subject_name.equalsIgnoreCase("Maths")) {
					Log.v("downloadActivity 6", "downloadActivity db 6 ");
					if (info != null
							&& info.equalsIgnoreCase("fromEduContainerScreen")) {
						Log.v("downloadActivity",
								"fromEduContainerScreen db ");
						packages.add(ClassName);

					} else {
						packages.add(packageName);
					}

				} else if (section_code.equalsIgnoreCase("9MA")
						&& subject_name.equalsIgnoreCase("Maths")) {
					Log.v("downloadActivity 6", "downloadActivity db 6 ");
					if (info != null
							&& info.equalsIgnoreCase("fromEduContainerScreen")) {
						Log.v("downloadActivity",
								"fromEduContainerScreen db ");
						packages.add(ClassName);

					} else {
						packages.add(packageName);
					}

				} else if (section_code.equalsIgnoreCase("10MA")
						&& subject_name.equalsIgnoreCase("Maths")) {
					Log.v("downloadActivity 6", "downloadActivity db 6 ");
					if (info != null
							&& info.equalsIgnoreCase("fromEduContainerScreen")) {
						Log.v("downloadActivity",
								"fromEduContainerScreen db ");
						packages.add(ClassName);

					} else {
						packages.add(packageName);
					}

				} else if (section_code.equalsIgnoreCase("10HIS")
						&& subject_name.equalsIgnoreCase("History")) {
					Log.v("downloadActivity 6", "downloadActivity db 6 ");
					if (info != null
							&& info.equalsIgnoreCase("fromEduContainerScreen")) {
						Log.v("downloadActivity",
								"fromEduContainerScreen db ");
						packages.add(ClassName);

					} else {
						packages.add(packageName);
					}

				} else if (section_code.equalsIgnoreCase("9HIS")
						&& subject_name.equalsIgnoreCase("History")) {
					Log.v("downloadActivity 6", "downloadActivity db 6 ");
					if (info != null
							&& info.equalsIgnoreCase("fromEduContainerScreen")) {
						Log.v("downloadActivity",
								"fromEduContainerScreen db ");
						packages.add(ClassName);

					} else {
						packages.add(packageName);
					}

				} else if (section_code.equalsIgnoreCase("10HIN")
						&& subject_name.equalsIgnoreCase("Hindi")) {
					Log.v("downloadActivity 6", "downloadActivity db 6 ");
					if (info != null
							&& info.equalsIgnoreCase("fromEduContainerScreen")) {
						Log.v("downloadActivity",
								"fromEduContainerScreen db ");
						packages.add(ClassName);

					} else {
						packages.add(packageName);
					}

				} else if (section_code.equalsIgnoreCase("9HIN")
						&& subject_name.equalsIgnoreCase("Hindi")) {
					Log.v("downloadActivity 6", "downloadActivity db 6 ");
					if (info != null
							&& info.equalsIgnoreCase("fromEduContainerScreen")) {
						Log.v("downloadActivity",
								"fromEduContainerScreen db ");
						packages.add(ClassName);

					} else {
						packages.add(packageName);
					}

				} else if (section_code.equalsIgnoreCase("8HIN")
						&& subject_name.equalsIgnoreCase("Hindi")) {
					Log.v("downloadActivity 6", "downloadActivity db 6 ");
					if (info != null
							&& info.equalsIgnoreCase("fromEduContainerScreen")) {
						Log.v("downloadActivity",
								"fromEduContainerScreen db ");
						packages.add(ClassName);

					} else {
						packages.add(packageName);
					}

				} else if (section_code.equalsIgnoreCase("7HIN")
						&& subject_name.equalsIgnoreCase("Hindi")) {
					Log.v("downloadActivity 6", "downloadActivity db 6 ");
					if (info != null
							&& info.equalsIgnoreCase("fromEduContainerScreen")) {
						Log.v("downloadActivity",
								"fromEduContainerScreen db ");
						packages.add(ClassName);

					} else {
						packages.add(packageName);
					}

				} else
					if (section_code.equalsIgnoreCase("6HIN")
							&& subject_name.equalsIgnoreCase("Hindi")) {
						Log.v("downloadActivity 6", "downloadActivity db 6 ");
						if (info != null
								&& info.equalsIgnoreCase("fromEduContainerScreen")) {
							Log.v("downloadActivity",
									"fromEduContainerScreen db ");
							packages.add(ClassName);

						} else {
							packages.add(packageName);
						}

					}
					else if (section_code.equalsIgnoreCase("10CIV")
								&& subject_name.equalsIgnoreCase("Civics")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("9CIV")
								&& subject_name.equalsIgnoreCase("Civics")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("10GEOG")
								&& subject_name.equalsIgnoreCase("Geography")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("9GEOG")
								&& subject_name.equalsIgnoreCase("Geography")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("10ECO")
								&& subject_name.equalsIgnoreCase("Economics")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("9ECO")
								&& subject_name.equalsIgnoreCase("Economics")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("6SST")
								&& subject_name.equalsIgnoreCase("SOCIAL STUDY")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("7SST")
								&& subject_name.equalsIgnoreCase("SOCIAL STUDY")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("8SST")
								&& subject_name.equalsIgnoreCase("SOCIAL STUDY")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("6ENG1")
								&& subject_name.equalsIgnoreCase("English")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("7ENG1")
								&& subject_name.equalsIgnoreCase("English")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("8ENG1")
								&& subject_name.equalsIgnoreCase("English")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("9ENG1")
								&& subject_name.equalsIgnoreCase("English Beehive")) {
							// Here the subject must be "English Beehive", ignoring case. With
							// subject "English", the code 9ENG1 falls through to the final else,
							// which adds the same value anyway.
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("10ENG1")
								&& subject_name.equalsIgnoreCase("English First Flight")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}

					else if (section_code.equalsIgnoreCase("9ENG2")
								&& subject_name.equalsIgnoreCase("English Moments")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("10ENG2")
								&& subject_name.equalsIgnoreCase("English Footprints without Feet")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("9ENG3")
								&& subject_name.equalsIgnoreCase("English Literature reader")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("11HOEN")
								&& subject_name.equalsIgnoreCase("English Hornbill")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("11WSEN")
								&& subject_name.equalsIgnoreCase("English Woven Words:Short Stories")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("11WPEN")
								&& subject_name.equalsIgnoreCase("English Woven Words:Poetry")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("11WEEN")
								&& subject_name.equalsIgnoreCase("English Woven Words:Essay")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("11SNEN")
								&& subject_name.equalsIgnoreCase("English Snapshots")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}

					else if (section_code.equalsIgnoreCase("11FUGE")
								&& subject_name.equalsIgnoreCase("Fundamentals of Physical Geography")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("11PRGE")
								&& subject_name.equalsIgnoreCase("Practical Geography")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("11HHGE")
								&& subject_name.equalsIgnoreCase("India Physical Environment")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("11THHI")
								&& subject_name.equalsIgnoreCase("Themes in World History")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("11PSYS")
								&& subject_name.equalsIgnoreCase("Psychology")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("11ACON")
								&& subject_name.equalsIgnoreCase("Financial Accounting-I")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("11ACTW")
								&& subject_name.equalsIgnoreCase("Accountancy-II")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("11INEC")
								&& subject_name.equalsIgnoreCase("Indian Economic Development")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("11STEC")
								&& subject_name.equalsIgnoreCase("Statistics for Economics")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("11INSO")
								&& subject_name.equalsIgnoreCase("Introducing Sociology")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("11UNSO")
								&& subject_name.equalsIgnoreCase("Understanding Society")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("11POPO")
								&& subject_name.equalsIgnoreCase("Political Theory")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else if (section_code.equalsIgnoreCase("11INPO")
								&& subject_name.equalsIgnoreCase("Indian Constitution at Work")) {
							Log.v("downloadActivity 6", "downloadActivity db 6 ");
							if (info != null
									&& info.equalsIgnoreCase("fromEduContainerScreen")) {
								Log.v("downloadActivity",
										"fromEduContainerScreen db ");
								packages.add(ClassName);

							} else {
								packages.add(packageName);
							}

						}
					else {
						// Rows whose section code and subject match none of the pairs above land
						// here and are added by the same rule.
						packages.add(info != null && info.equalsIgnoreCase("fromEduContainerScreen") ? ClassName : packageName);
					}
				// Advancing at the end of the body lets isAfterLast end the loop once the last row
				// has been handled.
				cursor.moveToNext();
			}
			// Closes the cursor, then its helper, after every row has been added.
			cursor.close();
			helper.close();
		}
	}

	/**
	 * Collects package_name from each test record that myHelper returns for the argument "no". The
	 * names go into unSyncedpackages in cursor order, duplicates kept. It must run after myHelper
	 * is created and before it is closed, as onCreateView does.
	 */
	private void loadTests() {
		Cursor cursor = myHelper.getTestRecordList("no");
		int iRow = cursor.getColumnCount();

		if (cursor != null) {
			cursor.moveToFirst();
			int index = cursor.getPosition();
			int count = 0;
			// As in loadData, an empty cursor is already after the last row, so nothing is added.
			while (!cursor.isAfterLast()) {
				String packagename = cursor.getString(cursor
						.getColumnIndex("package_name"));

				unSyncedpackages.add(packagename);
				count++;
				cursor.moveToNext();
			}
			cursor.close();
		}

	}

	/**
	 * Same as loadTests but reads through myHelperSD. It must run after myHelperSD is created and
	 * before it is closed.
	 */
	private void loadTestsSD() {
		Cursor cursor = myHelperSD.getTestRecordList("no");
		int iRow = cursor.getColumnCount();

		if (cursor != null) {
			cursor.moveToFirst();
			int index = cursor.getPosition();
			int count = 0;
			while (!cursor.isAfterLast()) {
				String packagename = cursor.getString(cursor
						.getColumnIndex("package_name"));

				unSyncedpackages.add(packagename);
				count++;
				cursor.moveToNext();
			}
			cursor.close();
		}

	}

	/**
	 * Unlike loadData, passes neither info nor section_code to its helper. It adds package_name
	 * from every row returned, so in this method the SD list is not narrowed by section or mode.
	 */
	public void loadDataSD() {
		PackageDbHelperSD helper = new PackageDbHelperSD(getActivity());
		Cursor cursor = helper.getPackageslist();

		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {

				String packageName = cursor.getString(cursor
						.getColumnIndex("package_name"));
				packages.add(packageName);
				cursor.moveToNext();
			}
			cursor.close();
			helper.close();
		}
	}

	/**
	 * The View.OnClickListener role has no effect here; clicks delivered to this method are
	 * ignored.
	 */
	@Override
	public void onClick(View v) {

	}

	/**
	 * Callback for the container's SD-card button. It only shows a long toast, and it neither
	 * reloads data nor switches between SD and device databases.
	 */
	@Override
	public void onClickSDCardsButton() {
		Toast.makeText(getActivity(), "Yahooo",
				Toast.LENGTH_LONG).show();

	}

	/**
	 * Each helper field is null unless its branch of onCreateView ran, hence the checks. When set,
	 * the helper was already closed once in onCreateView and is closed again here.
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		if (myHelper != null) {
			myHelper.close();
		}
		if (myHelperSD != null) {
			myHelperSD.close();
		}
	}

}
