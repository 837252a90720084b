/*
 * Runs one HTTP GET or POST to the URL given at construction on a background thread, and records
 * the status, body or failure in the RequestData passed to execute. onPreExecute shows a progress
 * dialog on the UI thread, and doInBackground performs the request. onPostExecute then dismisses
 * the dialog and calls a public getQuestionListFromGivenTestIdResponseMethod(RequestData) on the
 * context by reflection. The same RequestData instance travels through all three steps, so results
 * are read from its fields, with negative responseCode values marking exceptions.
 */
package com.sytario.android.eduwizardsncert.downloadservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ralsavik.cmlibrary.Callback;
import com.ralsavik.cmlibrary.RequestData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class DownloadTest extends AsyncTask<RequestData, Integer, RequestData> {

    /*send this call back methods when data becomes available */
    public Callback requestDidFinishSelector;
    /*send this call back methods when data fails */
    public Callback requestDidFailSelector;

    public String url;
    Context context;

    @Override
    protected void finalize() throws Throwable {
        url = null;

        requestDidFailSelector = null;
        requestDidFinishSelector = null;
        super.finalize();
    }

    /**
     * This URL is used for both GET and POST; the RequestData only decides the method and the form
     * fields.
     */
    public DownloadTest(Context cntx, String Url) {
        context = cntx;
        url = Url;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is created here and then used by onProgressUpdate and onPostExecute, which
        // AsyncTask runs after this method, so the context must be able to display a dialog.
        progressBar = new ProgressDialog(context);
        progressBar.setCancelable(true);
        progressBar.setMessage("Please wait ...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.show();
    }

    @Override
    protected RequestData doInBackground(RequestData... params) {
        // Only the first argument is used; calling execute with none throws here, outside the try,
        // so no error fields get filled.
        RequestData requestData = params[0];
        // Failures are mapped to responseCode: -1 for a connect or read timeout, -2 for other I/O
        // errors and -3 for anything else. Both timeout types extend IOException, so their catch
        // clauses must stay ahead of the IOException one.
        try {
            HttpParams httpParameters = new BasicHttpParams();
            // Set the timeout in milliseconds until a connection is established.
            int timeoutConnection = 30000;
            HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
            // Set the default socket timeout (SO_TIMEOUT)
            // in milliseconds which is the timeout for waiting for data.
            int timeoutSocket = 60000;
            HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpUriRequest httpRequest = null;
            // Any request type other than POST is sent as a GET with no body.
            if (requestData.requestType == RequestData.RequestType.REQUEST_TYPE_POST) {
                ArrayList<NameValuePair> parameters = new ArrayList<NameValuePair>();
                if (requestData.postData != null) {
                    Set<String> keys = requestData.postData.keySet();
                    for (String key : keys) {
                        // Each value is turned into text with toString; a null value throws
                        // NullPointerException, which the last catch records as responseCode -3.
                        NameValuePair basicNameValuePairObj = new BasicNameValuePair(key, requestData.postData.get(key).toString());
                        parameters.add(basicNameValuePairObj);

                    }
                }

                HttpPost httpPost = new HttpPost(url);
                httpPost.setEntity(new UrlEncodedFormEntity(parameters));

                httpRequest = httpPost;
            } else {
                HttpGet httpGet = new HttpGet(url);
                httpRequest = httpGet;
            }

            Log.v("ASIHttpRequest", "httpRequest Executed");
            HttpResponse httpResponse = httpclient.execute(httpRequest);

            if (httpResponse != null) {
                Log.v("ASIHttpRequest", "<<<<<<<<<<<<<<<<<<Starts receiving response from Web>>>>>>>>>>>>>>>>>>>>>");
                // Only status 200 counts as success; any other status, including other 2xx codes
                // such as 204, sets isError and leaves the body unread.
                if (httpResponse.getStatusLine().getStatusCode() != HttpURLConnection.HTTP_OK) {
                    Log.v("ASIHttpRequest", "Response Code: " + httpResponse.getStatusLine().getStatusCode() + " Reason: " + httpResponse.getStatusLine().getReasonPhrase());
                    requestData.responseCode = httpResponse.getStatusLine().getStatusCode();
                    requestData.responseStatusMessage = httpResponse.getStatusLine().getReasonPhrase();
                    requestData.isError = true;

                } else {
                    Log.v("ASIHttpRequest", "Response Code: " + httpResponse.getStatusLine().getStatusCode() + " Reason: " + httpResponse.getStatusLine().getReasonPhrase());
                    InputStream responseData = httpResponse.getEntity().getContent();
                    // On success isError and error are not touched, so the RequestData keeps
                    // whatever values it carried in.
                    requestData.responseCode = httpResponse.getStatusLine().getStatusCode();
                    requestData.responseStatusMessage = httpResponse.getStatusLine().getReasonPhrase();
                    byte[] byteArr = getBytesFromStream(responseData);
                    requestData.byteArrayRecievedFromWeb = byteArr;
                    // Prints the whole body decoded with the platform default charset.
                    System.out.println("!!" + new String(byteArr));
                    responseData.close();
                }
            } else {
                Log.v("ASIHttpRequest", "Response is Null");
                // Code 0 marks a missing response, kept apart from the negative codes used for
                // exceptions.
                requestData.responseCode = 0;
                requestData.error = "Response returned null";
                requestData.isError = true;
            }
        } catch (SocketTimeoutException e) {
            fillRequestDataWithErrorDetails(requestData, e, -1);

        } catch (ConnectTimeoutException e) {
            fillRequestDataWithErrorDetails(requestData, e, -1);
        } catch (IOException e) {
            fillRequestDataWithErrorDetails(requestData, e, -2);
        } catch (Exception e) {
            fillRequestDataWithErrorDetails(requestData, e, -3);
        }
        return requestData;
    }

    /**
     * Sets error from the exception's localized message, which can be null, and leaves
     * responseStatusMessage as it was.
     */
    private void fillRequestDataWithErrorDetails(RequestData requestData, Exception e, int errorCode) {
        Log.e("ASIHttpRequest", "httpResponse Exception", e);
        requestData.responseCode = errorCode;
        requestData.error = e.getLocalizedMessage();
        requestData.isError = true;
    }

    ProgressDialog progressBar;

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Uses only the first value, against the dialog's range of 0 to 100.
        progressBar.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(RequestData s) {
        progressBar.dismiss();
        try {
            // getMethod finds only public methods, including inherited ones, taking exactly one
            // RequestData. If the context has none, the trace is printed and the rest of this
            // method still runs.
            Method configurationMethod = context.getClass().getMethod("getQuestionListFromGivenTestIdResponseMethod", new Class[]{RequestData.class});
            // The method is invoked for failed requests too, so it must check isError. Anything it
            // throws arrives wrapped in InvocationTargetException and is only printed.
            configurationMethod.invoke(context, s);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        if(s.isError) {
            performSelector(requestDidFailSelector, s);
        } else {
            performSelector(requestDidFinishSelector, s);
        }
        super.onPostExecute(s);
    }

    /* Only logs that the callback was reached; the callback itself is not invoked */
    private void performSelector(Callback callbackObj, RequestData request) {
        Log.v("ASIHttpRequest", "1111111111111111Call Back Sent to ContentManager11111111111111111111");
    }


    /**
     * Copies the stream into memory in chunks of up to 10240 bytes until read returns -1, writing
     * only the len bytes each read filled. A 25,000-byte body read in full chunks takes reads of
     * 10240, 10240 and 4520. The input stream is left open for the caller to close.
     */
    public byte[] getBytesFromStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        int buffersize = 1024 * 10;
        byte[] buffer = new byte[buffersize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        buffer = null;
        byte[] resultArray = byteBuffer.toByteArray();
        byteBuffer.close();
        return resultArray;
    }
}
