package com.sytario.android.eduwizardsncert.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows a question's picture from the unzipped files of its downloaded test.
 */
public class ImageLoader {
    private final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * path is relative to the test's folder; with halfSize the picture is decoded at half its size.
     */
    public void DecodeAndDisplayImage(String path, ImageView imageView, String testId, boolean halfSize) {
        File file = new File(context.getFilesDir(), "DownloadedTestsList/eduwizards/" + testId + "/" + path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = halfSize ? 2 : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap != null)
            imageView.setImageBitmap(bitmap);
    }
}
