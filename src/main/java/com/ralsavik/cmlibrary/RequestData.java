/*
 * Carries one web request's settings, its response and the UI around it: URLs, HTTP method, cache
 * strategy, GET/POST/PUT payloads and files, callbacks, a loader and alerts. The constructor fills
 * user-facing defaults such as alert texts, loader on and cancelable alerts. Callers then set
 * fields directly or use the image setters, and bind callbacks by method name through the selector
 * setters. showLoader and hideLoader share one lazily created ProgressDialog per instance. Alerts
 * are gated by the static ContentManager.alertShown flag, which each alert path sets when shown
 * and clears when dismissed, so showAlert does nothing while the flag is set.
 */
package com.ralsavik.cmlibrary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.facebook.R;
import com.ralsavik.popup.Popup;

import java.lang.reflect.Method;
import java.util.HashMap;

public class RequestData {
    //Global vars..
    public String baseURL;
    public String webServiceURL;
    public Object sender;
    public Context context;
    public RequestSourceType requestSourceType;
    public RequestType requestType;

    public Object responseData;
    public ResponseDataType responseDataType;
    public String responseStatusMessage;
    public int responseCode;
    public byte[] byteArrayRecievedFromWeb;
    public ResponseType responseType;
    public String putData;
    public HashMap<String, Object> postData;
    public HashMap<String, Object> getData;
    public HashMap<String, Object> files;

    //Authentication..
    public String username;
    public String password;
    public boolean isZipped;

    //Callback...
    public Callback callbackFunction;
    //Callback on error
    public Callback callbackFunctionOnError;
    //View to set image to it..
    public View view;
    //Status indicator..
    public ProgressBar progressBar;


    public boolean isError;
    public String error;

    public boolean wasCashedDataReturned;

    public String cacheKey;
    public String updationTime;
    /**
     * Defaults to false, in which case dismissing an alert with its button never runs
     * callbackFunctionOnError.
     */
    public boolean sendCallBackOnErrorAlertOkButton;

    //Loader Properties..
    public boolean isLoader;
    //Alert view properties
    public boolean isIphoneAlert;
    /**
     * Read only by the platform AlertDialog path; the Popup path does not use alertIcon.
     */
    public int alertIcon;
    public String alertButtonText;
    /**
     * Created by the first showLoader call with isLoader set, then reused by later calls;
     * hideLoader only dismisses it and never clears it.
     */
    private Dialog progressDialog;

    //Properties When No Network is found
    public String titleForNoNetwork,messageForNoNetwork;

    //Properties When Lost Data-Network Connection
    public String titleForLowNetwork,messageForLowNetwork;

    //Properties for Network timeout during a Request
    public String titleForNetworkError,messageForNetworkError;

    //Properties for Server is down or sending erroneous data
    public String titleForServerDown,messageForServerDown;
    //Do not want the NoNetwork Alert to display for multiple time..
    public boolean showNoNetworkAlertMultipleTimes;

    //--- Call Back
    public boolean isCancelable;

    /**
     * Drops the references held by this object before delegating to super.finalize; it runs only
     * if and when the garbage collector finalizes the instance, so nothing may depend on its
     * timing.
     */
    @Override
    protected void finalize() throws Throwable {
        Log.v("RequestData","finalized called");
        baseURL=null;
        webServiceURL=null;
        sender=null;
        context=null;
        requestSourceType=null;
        requestType=null;
        responseData=null;
        responseDataType=null;
        responseStatusMessage=null;
        responseType=null;
        putData=null;
        postData=null;
        getData=null;
        username=null;
        password=null;
        callbackFunction=null;
        callbackFunctionOnError=null;
        view=null;
        progressBar=null;
        files=null;
        error=null;
        super.finalize();

    }



    /**
     * Only the context is required, and it is kept for the loader, the default alert and as the
     * fallback sender for the selector setters. Fields not set here keep the Java defaults of
     * false, 0 or null.
     */
    public RequestData(Context context) {
        super();
        this.context=context;

        baseURL="";
        webServiceURL="";
        // getData and postData start as null while putData starts as an empty string, so code
        // reading them must allow for both.
        getData=null;
        postData=null;
        putData="";

        //Authentication..
        username=null;
        password=null;
        isZipped=false;

        //Loader Properties..
        isLoader=true;
        //Alert view properties
        isIphoneAlert=true;
        // The icon is taken from the com.facebook.R resource class imported above.
        alertIcon=R.drawable.abc_btn_radio_material;
        alertButtonText="OK";

        //Properties When No Network is found
        titleForNoNetwork="No Network";
        messageForNoNetwork="A network connection is required.\n" +
                "Please verify your network settings and try again.";

        //Properties When Lost Data-Network Connection
        titleForLowNetwork="Low Network connectivity";
        messageForLowNetwork="No data-network connection could be established. " +
                "Try reconnecting once signal strength improves or use a wi-fi connection.";

        //Properties for Network timeout during a Request
        titleForNetworkError="Network Error";
        messageForNetworkError="Unable to fetch data from server";

        //Properties for Server is down or sending erroneous data
        titleForServerDown="System Maintenance";
        messageForServerDown="We are currently updating our servers.\n" +
                "Please check back shortly.";
        //Do not want the NoNetwork Alert to display for multiple time. Change this flag to true
        showNoNetworkAlertMultipleTimes=false;

        //CallBack
        isCancelable=true;

    }

    //Function for loader..
    public void showLoader()
    {
        try
        {
            // With isLoader false nothing is shown. The first call creates an indeterminate,
            // cancelable dialog; later calls only re-show it when it is hidden.
            if(isLoader){
                if(progressDialog==null)
                    progressDialog= ProgressDialog.show(context,"","Loading...",true,true);
                else if(!progressDialog.isShowing())
                    progressDialog.show();
            }
        }catch(Exception ex){
            // Any exception is logged and swallowed, so the caller carries on without a loader.
            Log.e("RequestDate","In Show Loader",ex);
        }
    }

    public void hideLoader()
    {
        try
        {
            // Does nothing when the dialog was never created or is already hidden.
            if (progressDialog!=null && progressDialog.isShowing() )
                progressDialog.dismiss();
        }catch(Exception ex){
            Log.e("RequestDate","In Hide Loader",ex);
        }
    }

    //Function for alert..
    public void showAlert(Context context,String title,String msg)
    {
        // While the shared flag is set the call returns without showing anything, so a second
        // request failing at the same time adds no second alert.
        if(!ContentManager.alertShown)
            try
            {
                // isIphoneAlert is true by default and picks the Popup path; the other path uses a
                // platform AlertDialog that applies alertIcon and isCancelable.
                if(isIphoneAlert)
                    showIphoneAlert(context, title, msg);
                else
                    showDefaultAlert(context, title, msg);
            }catch(Exception ex){
                Log.e("RequestDate","In Show Alert",ex);
            }

    }

    private void showDefaultAlert(Context context, String title, String msg) {
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(msg);
        alertDialog.setIcon(alertIcon);
        alertDialog.setCancelable(isCancelable);
        // Closed by back or an outside tap, the alert clears the shared flag as OK does.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                ContentManager.alertShown=false;
            }
        });
        alertDialog.setButton(alertButtonText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                sendCallBackOnError();
            }
        });
        alertDialog.show();
        // The flag is set only after show(), and is cleared again either by the button through
        // sendCallBackOnError or by the cancel listener above.
        ContentManager.alertShown=true;
    }

    private void showIphoneAlert(Context context, String title, String msg) {

        // Unlike the default alert, this path sets neither an icon nor cancelability.
        Popup popup=new Popup(context);
        popup.popuTitle=title;
        popup.popupBodyText=msg;
        popup.rightButtonText=alertButtonText;

        // The right button is tied to this object and to the name of the public alertOK(View)
        // method below, which is passed as a string.
        popup.callbackClassObject=this;
        popup.rightButtonCallbackMethodName="alertOK";

        popup.showDailog();
        ContentManager.alertShown=true;
    }

    private void sendCallBackOnError(){
        // The error callback runs only when sendCallBackOnErrorAlertOkButton is set, and a null
        // one is skipped; the shared alert flag is cleared either way.
        if(sendCallBackOnErrorAlertOkButton){
            Callback or = callbackFunctionOnError;
            if(or != null)
                or.execute(this);
        }
        ContentManager.alertShown=false;
    }

    /**
     * Entry point for the popup's right button, routing into the same error-callback path as the
     * default alert's button.
     */
    public void alertOK(View ponView) {
        sendCallBackOnError();
        ContentManager.alertShown=false;
    }

    /**
     * Cache-versus-network strategies a request can ask for; the image setters default to
     * REQUEST_DATA_FROM_CACHE_IF_FAIL_THEN_REQUEST_DATA_FROM_URL_AND_UPDATE_CACHE.
     */
    public enum RequestSourceType {
        REQUEST_DATA_FROM_CACHE,
        REQUEST_DATA_FROM_CACHE_AND_UPDATE_CACHE_IN_BACKGROUND,
        REQUEST_DATA_FROM_URL_AND_UPDATE_CACHE,
        REQUEST_DATA_FROM_URL,
        REQUEST_DATA_FROM_CACHE_AND_URL,
        REQUEST_DATA_FROM_CACHE_THEN_REQUEST_DATA_FROM_URL_AND_UPDATE_CACHE,
        REQUEST_DATA_FROM_CACHE_IF_FAIL_THEN_REQUEST_DATA_FROM_URL_AND_UPDATE_CACHE,
        REQUEST_DATA_FROM_URL_AND_UPDATE_CACHE_IF_FAIL_THEN_REQUEST_DATA_FROM_CACHE
    }

    public enum RequestType {
        REQUEST_TYPE_GET,
        REQUEST_TYPE_PUT,
        REQUEST_TYPE_POST
    }

    public enum ResponseDataType {
        RESPONSE_TYPE_STR,
        RESPONSE_TYPE_DATA,
        RESPONSE_TYPE_JSON,
        RESPONSE_TYPE_XML,
        RESPONSE_TYPE_IMAGE
    }

    public enum ResponseType {
        RESPONSE_DATA_TYPE_CACHE,
        RESPONSE_DATA_TYPE_LIVE
    }

    public enum RequestDataType {
        REQUEST_TYPE_DATA,
        REQUEST_TYPE_JSON,
        REQUEST_TYPE_XML,
        REQUEST_TYPE_IMAGE
    }

    /**
     * This shortest overload uses no progress bar, the cache-first-then-URL strategy and GET. Each
     * shorter overload forwards to the five-argument one, filling the missing arguments with these
     * defaults.
     */
    public void setRequestDataParametersForImage(String baseURL,ImageView view)
    {
        setRequestDataParametersForImage(baseURL,view,null,RequestSourceType.REQUEST_DATA_FROM_CACHE_IF_FAIL_THEN_REQUEST_DATA_FROM_URL_AND_UPDATE_CACHE,RequestType.REQUEST_TYPE_GET);
    }

    public void setRequestDataParametersForImage(String baseURL,ImageView view,ProgressBar progressBar)
    {
        setRequestDataParametersForImage(baseURL,view,progressBar,RequestSourceType.REQUEST_DATA_FROM_CACHE_IF_FAIL_THEN_REQUEST_DATA_FROM_URL_AND_UPDATE_CACHE,RequestType.REQUEST_TYPE_GET);
    }

    public void setRequestDataParametersForImage(String baseURL,ImageView view,ProgressBar progressBar,RequestSourceType requestSourceType)
    {
        setRequestDataParametersForImage(baseURL,view,progressBar,requestSourceType,RequestType.REQUEST_TYPE_GET);
    }

    /**
     * Resets webServiceURL to empty, leaving baseURL as the only URL value set, and fixes
     * responseDataType to RESPONSE_TYPE_IMAGE whatever the other arguments are.
     */
    public void setRequestDataParametersForImage(String baseURL,ImageView view,ProgressBar progressBar,RequestSourceType requestSourceType,RequestType requestType)
    {
        this.baseURL=baseURL;
        this.webServiceURL="";
        this.view=view;
        this.progressBar=progressBar;
        this.requestSourceType=requestSourceType;
        this.requestType=requestType;
        responseDataType=RequestData.ResponseDataType.RESPONSE_TYPE_IMAGE;
    }



    /**
     * Binds callbackFunction to the named method, looked up on sender's runtime class with
     * RequestData as its parameter type. To target another object, set sender before calling this.
     * If sender is still null, context becomes the sender and stays so for later calls. For
     * example, an Activity passed as context with selectorName "onData" gets onData(RequestData)
     * bound.
     */
    public void setOnResponseSelector(String selectorName) {
        if(sender==null)
            sender=context;

        Method method = Callback.getMethod(sender.getClass(), selectorName, RequestData.class);
        Callback selector = new Callback(sender, method);
        this.callbackFunction = selector;
    }

    /**
     * Same lookup as setOnResponseSelector, but it fills callbackFunctionOnError, which
     * sendCallBackOnError runs only when sendCallBackOnErrorAlertOkButton is true.
     */
    public void setOnErrorSelector(String selectorName) {
        if(sender==null)
            sender=context;

        Method method = Callback.getMethod(sender.getClass(), selectorName, RequestData.class);
        Callback selector = new Callback(sender, method);
        this.callbackFunctionOnError = selector;
    }
}
