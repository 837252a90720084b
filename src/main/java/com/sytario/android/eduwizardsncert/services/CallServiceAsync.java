/*
 * Runs the upload on AsyncTask's background thread and the callback on the main thread. The
 * target's callback method is looked up by name only when the upload ends.
 */
package com.sytario.android.eduwizardsncert.services;

import android.os.AsyncTask;
import android.util.Log;

import com.ralsavik.cmlibrary.Callback;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * Uploads one local file (the path given to execute) to url as the POST body, then hands the
 * server's reply text to the public method callbackMethodName(String) of the target.
 */
public class CallServiceAsync extends AsyncTask<String, Void, String> {
    private final Object target;
    private final String url;
    private final String fileName;
    private final String callbackMethodName;

    public CallServiceAsync(Object target, String url, String fileName, String callbackMethodName) {
        this.target = target;
        this.url = url;
        this.fileName = fileName;
        this.callbackMethodName = callbackMethodName;
    }

    @Override
    protected String doInBackground(String... paths) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // fileName travels only in the Content-Disposition header; the body is the raw bytes
            // of paths[0], and any further paths are ignored.
            connection.setRequestProperty("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
            OutputStream out = connection.getOutputStream();
            // The whole file is read into memory before it is written, so its size is bounded by
            // the available heap.
            out.write(FileUtils.readFileToByteArray(new File(paths[0])));
            out.close();
            InputStream in = connection.getInputStream();
            String response = IOUtils.toString(in, "UTF-8");
            in.close();
            return response;
        } catch (Exception e) {
            Log.e("CallServiceAsync", "upload failed", e);
            // Any failure, including a 4xx or 5xx status that makes getInputStream throw, ends as
            // null, and onPostExecute still passes that null to the callback.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        new Callback(target, Callback.getMethod(target.getClass(), callbackMethodName, String.class)).execute(response);
    }
}
