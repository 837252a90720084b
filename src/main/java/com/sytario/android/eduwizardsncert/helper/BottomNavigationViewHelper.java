package com.sytario.android.eduwizardsncert.helper;

import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.design.bottomnavigation.LabelVisibilityMode;

public class BottomNavigationViewHelper {
    /**
     * Gives every tab the same width and keeps every label showing, rather than shifting the
     * selected tab.
     */
    public static void removeShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
        ((BottomNavigationMenuView) view.getChildAt(0)).updateMenuView();
    }
}
