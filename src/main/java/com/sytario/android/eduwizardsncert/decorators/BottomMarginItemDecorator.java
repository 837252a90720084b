package com.sytario.android.eduwizardsncert.decorators;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts a bottom margin under each grid item; the first row also gets it on top when includeTop.
 */
public class BottomMarginItemDecorator extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int margin;
    private final boolean includeTop;

    public BottomMarginItemDecorator(int spanCount, int margin, boolean includeTop) {
        this.spanCount = spanCount;
        this.margin = margin;
        this.includeTop = includeTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (includeTop && position < spanCount)
            outRect.top = margin;
        outRect.bottom = margin;
    }
}
