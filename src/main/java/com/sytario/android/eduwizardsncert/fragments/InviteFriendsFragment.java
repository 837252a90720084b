/*
 * Declares an empty support-library fragment with no view or behaviour of its own.
 */
package com.sytario.android.eduwizardsncert.fragments;

import android.support.v4.app.Fragment;

public class InviteFriendsFragment extends Fragment {
}
