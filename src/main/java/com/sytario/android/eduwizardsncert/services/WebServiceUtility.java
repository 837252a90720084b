/*
 * Splits each call into three steps. makeCallToWebService prepares a RequestData and shows its
 * loader. send does the blocking HTTP work on a new thread and records the outcome in that same
 * object. deliver, posted to the main looper, hides the loader and routes the result. The
 * RequestData is the only state the threads share, and deliver reads it only after send returns,
 * because the post comes after send.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ralsavik.cmlibrary.RequestData;
import com.sytario.android.eduwizardsncert.R;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;

/**
 * Sends one request to the app's backend (the service URL setting) as a form POST of each value in
 * data, off the main thread behind the request's loader. The reply comes back on the main thread:
 * the body to the named public method (RequestData) of target, a failure to its
 * onErrorServiceCallback(RequestData), if it has one, after the network alert.
 */
public class WebServiceUtility {

    public static void makeCallToWebService(Context context, Object target, HashMap<String, Object> data) {
        makeCallToWebService(context, target, data, "onDataResponseFromService");
    }

    public static void makeCallToWebService(Context context, Object target, HashMap<String, Object> data, String responseMethodName) {
        final RequestData requestData = new RequestData(context);
        requestData.sender = target;
        requestData.requestType = RequestData.RequestType.REQUEST_TYPE_POST;
        requestData.responseDataType = RequestData.ResponseDataType.RESPONSE_TYPE_STR;
        requestData.postData = data;
        requestData.baseURL = context.getString(R.string.service_url);
        requestData.setOnResponseSelector(responseMethodName);
        requestData.setOnErrorSelector("onErrorServiceCallback");
        requestData.showLoader();
        // The handler is bound to the main looper here, so deliver runs there even when the caller
        // is on another thread.
        final Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                send(requestData);
                mainThread.post(new Runnable() {
                    public void run() {
                        deliver(requestData);
                    }
                });
            }
        }).start();
    }

    private static void send(RequestData requestData) {
        try {
            StringBuilder form = new StringBuilder();
            // Each entry becomes key=value, both parts URL-encoded in UTF-8, joined by &. A
            // JSONObject value goes as its JSON text, so param holding {"a":"b"} becomes
            // param=%7B%22a%22%3A%22b%22%7D. A null value throws NullPointerException, which ends
            // as code -3.
            for (Map.Entry<String, Object> entry : requestData.postData.entrySet()) {
                if (form.length() > 0)
                    form.append('&');
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue().toString(), "UTF-8"));
            }
            // The address is baseURL followed directly by webServiceURL, with no separator added.
            HttpURLConnection connection = (HttpURLConnection) new URL(requestData.baseURL + requestData.webServiceURL).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(60000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            requestData.responseCode = connection.getResponseCode();
            requestData.responseStatusMessage = connection.getResponseMessage();
            // Any status other than 200 is an error whose body is not read; responseCode keeps the
            // real status, which deliver uses to pick the server-down alert.
            if (requestData.responseCode != HttpURLConnection.HTTP_OK) {
                requestData.isError = true;
            } else {
                InputStream in = connection.getInputStream();
                requestData.byteArrayRecievedFromWeb = IOUtils.toByteArray(in);
                in.close();
                requestData.responseData = new String(requestData.byteArrayRecievedFromWeb, "UTF-8");
            }
            connection.disconnect();
        } catch (SocketTimeoutException e) {
            fail(requestData, e, -1);
        } catch (java.io.IOException e) {
            fail(requestData, e, -2);
        } catch (Exception e) {
            fail(requestData, e, -3);
        }
    }

    private static void fail(RequestData requestData, Exception e, int errorCode) {
        Log.e("WebServiceUtility", "request failed", e);
        requestData.responseCode = errorCode;
        requestData.error = e.getLocalizedMessage();
        requestData.isError = true;
    }

    private static void deliver(RequestData requestData) {
        requestData.hideLoader();
        if (!requestData.isError) {
            requestData.callbackFunction.execute(requestData);
            return;
        }
        // The failure text is the exception message when there is one, otherwise the status
        // message. A 500 reply thus yields its reason phrase and the server-down alert, while a
        // timeout yields the exception text and the network alert.
        requestData.responseData = requestData.error == null ? requestData.responseStatusMessage : requestData.error;
        if (requestData.responseCode > 0)
            requestData.showAlert(requestData.context, requestData.titleForServerDown, requestData.messageForServerDown);
        else
            requestData.showAlert(requestData.context, requestData.titleForNetworkError, requestData.messageForNetworkError);
        requestData.callbackFunctionOnError.execute(requestData);
    }
}
