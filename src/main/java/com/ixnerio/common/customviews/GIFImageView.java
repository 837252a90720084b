/*
 * Plays a raw GIF resource as a looping Movie. setGifImageResource decodes it, resets the clock
 * and asks for a new layout. onMeasure then sizes the view to the movie's frame, and onDraw picks
 * the frame from the time elapsed since that reset.
 */
package com.ixnerio.common.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plays an animated GIF resource in a loop.
 */
public class GIFImageView extends View {
    private Movie movie;
    private long start;

    public GIFImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifImageResource(int resId) {
        movie = Movie.decodeStream(getResources().openRawResource(resId));
        start = SystemClock.uptimeMillis();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        else
            setMeasuredDimension(movie.width(), movie.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null)
            return;
        // A movie that reports no duration loops every 1000 ms. For example, 2500 ms after the
        // reset with a 1000 ms duration, frame time 500 is drawn.
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime((int) ((SystemClock.uptimeMillis() - start) % duration));
        movie.draw(canvas, 0, 0);
        // Invalidating from inside onDraw schedules the next frame, so the animation keeps
        // advancing for as long as the view is drawn.
        invalidate();
    }
}
