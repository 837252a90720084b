/*
 * Runs Facebook and Google sign-in from an activity context and reports results to caller-supplied
 * listener interfaces, optionally also signing the same credential into Firebase Auth. A caller
 * constructs it with a context, chains setters for the listeners, the Firebase flag and the web
 * client id, then calls doSocialLogin with a type constant. Facebook results come back through the
 * CallbackManager that getCallbackManagerInstance exposes. Google results come back as an activity
 * result under RC_SIGN_IN, whose Intent sendGplusDataParseCallback parses. Both paths fill an
 * AccountDetailsModel before calling the success listener.
 */
package com.ixnerio.common.socialLogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.ixnerio.common.socialLogin.dataModel.AccountDetailsModel;
import com.ixnerio.common.socialLogin.socialLoginInterfaces.onFacebookLoginCallbacks;
import com.ixnerio.common.socialLogin.socialLoginInterfaces.onGPlusLoginCallbacks;
import com.ixnerio.common.socialLogin.socialLoginInterfaces.onGplusLoginResultCallback;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * It is used to do Facebook and Google Plus Login into your Android
 * Applications.
 */
public class SocialLoginManager implements GoogleApiClient.OnConnectionFailedListener,
        onGplusLoginResultCallback {
    private static final String TAG = "SOCIAL LOGIN TAG";

    public static final String LOGIN_TYPE_FACEBOOK = "FACEBOOK";
    public static final String LOGIN_TYPE_GOOGLE_PLUS = "GOOGLE_PLUS";
    public static final String LOGIN_TYPE_TWITTER = "TWITTER";
    /**
     * Type string for the Google logout branch of doSocialLogin; unlike the login type strings, it
     * is private.
     */
    private static final String LOGOUT_GOOGLE = "GOOGLE_PLUS_LOGOUT";
    /**
     * Request code used to start the Google sign-in activity; the activity result with this code
     * carries the Intent that sendGplusDataParseCallback expects.
     */
    public static final int RC_SIGN_IN = 9001;
    /**
     * Gates printLogs; nothing in this class assigns it, so logging stays on.
     */
    private boolean IS_DEBUG_MODE = true;
    /**
     * Read by requestIdToken on every Google branch; it is null until setDefaultWebClientId is
     * called.
     */
    private String mDefaultWebClientId;
    /**
     * When true, a successful Facebook or Google login also signs into Firebase with the same
     * credential; it is false by default.
     */
    private boolean mIsFirebaseAuthRequired;
    /**
     * Facebook read permissions. If the list is null or empty when a Facebook login starts, it is
     * filled with email and public_profile, and hasPermission consults it before the email is
     * read.
     */
    private ArrayList<String> mPermissionArrayList;
    /**
     * Cast to Activity and AppCompatActivity in several methods, so the Google paths need an
     * AppCompatActivity and the Facebook path needs at least an Activity.
     */
    private Context mContext;
    private onFacebookLoginCallbacks mOnFacebookLoginCallbacks;
    private onGPlusLoginCallbacks mOnGPlusLoginCallbacks;
    /**
     * A new instance is created on each Facebook login; before the first one,
     * getCallbackManagerInstance returns null.
     */
    private CallbackManager mCallbackManager;
    /**
     * Created on the first Google login or logout and reused afterwards while connected; its
     * lifecycle is auto-managed by the activity.
     */
    private GoogleApiClient mGoogleApiClient;
    private FirebaseAuth mAuth;

    /**
     * Constructor We will use Context to initialise it
     *
     * @param mContext
     */
    public SocialLoginManager(Context mContext) {
        // Facebook permissions stay null here and receive the defaults when a Facebook login
        // starts.
        this.mContext = mContext;
        mAuth = FirebaseAuth.getInstance();
    }
    /**
     * Constructor with Context and the Facebook read permissions to request,
     * such as "email" and "public_profile".
     *
     * @param mPermissionArrayList
     * @param mContext
     */
    public SocialLoginManager(Context mContext, ArrayList<String> mPermissionArrayList) {
        this.mContext = mContext;
        // The list is stored as given, so if it is empty, the default permissions are added to the
        // caller's own list.
        this.mPermissionArrayList = mPermissionArrayList;
        mAuth = FirebaseAuth.getInstance();
    }
    /**
     * Use To add firebase auth
     *
     * @param firebaseAuthRequired
     * @return
     */
    public SocialLoginManager addFirebaseAuth(boolean firebaseAuthRequired) {
        // Only sets the flag; it takes effect on the next successful login, and returning this
        // lets calls be chained.
        mIsFirebaseAuthRequired = firebaseAuthRequired;
        return this;
    }
    /**
     * Disconnect GoogleApi Clients
     */
    public void disconnectGoogleClient() {
        // Does nothing before any Google client exists; otherwise it detaches auto-management from
        // the activity before disconnecting.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.stopAutoManage((AppCompatActivity) mContext);
            mGoogleApiClient.disconnect();
        }
    }
    /**
     * Called only when the list is empty, so these two entries become the whole Facebook
     * permission set.
     */
    private void addDefaultPermissions() {
        mPermissionArrayList.add("email");
        mPermissionArrayList.add("public_profile");
    }
    /**
     * Set Facebook interface Listener
     *
     * @param mOnFacebookLoginCallbacks
     * @return
     */
    public SocialLoginManager setFacebookListener(onFacebookLoginCallbacks mOnFacebookLoginCallbacks) {
        this.mOnFacebookLoginCallbacks = mOnFacebookLoginCallbacks;
        return this;
    }
    /**
     * Set Google Plus Login interface Listener
     *
     * @param mOnGPlusLoginCallbacks
     * @return
     */
    public SocialLoginManager setGooglePlusListener(onGPlusLoginCallbacks mOnGPlusLoginCallbacks) {
        this.mOnGPlusLoginCallbacks = mOnGPlusLoginCallbacks;
        return this;
    }
    /**
     * Use to perform Social Login
     *
     * @param doSocialLogin Social Login such as Facebook,Google Plus and Twitter :
     *                      (doSocialLogin)LOGIN_TYPE_FACEBOOK
     */
    public void doSocialLogin(String doSocialLogin) {
        // A type string that matches no case does nothing, and a null string throws
        // NullPointerException from the switch itself.
        switch (doSocialLogin) {
            case LOGIN_TYPE_FACEBOOK:
                // setFacebookListener must be called first, because this start callback runs
                // outside the try block.
                mOnFacebookLoginCallbacks.onFacebookLoginStartCallback();
                try {
                    // A fresh manager is created per attempt, so the host should fetch it through
                    // getCallbackManagerInstance after this call and forward activity results to
                    // it.
                    mCallbackManager = CallbackManager.Factory.create();
                    /**
                     * Get Permisions added
                     */
                    if (mPermissionArrayList == null) {
                        mPermissionArrayList = new ArrayList<>();
                    }
                    /**
                     * Add defaults Permssion if it is not added
                     */
                    if (mPermissionArrayList.isEmpty()) {
                        addDefaultPermissions();
                    }
                    // Exceptions from setup or from launching the login go to the error callback
                    // instead of propagating to the caller.
                    doFBSocialLogin();
                } catch (Exception e) {
                    mOnFacebookLoginCallbacks.onFacebookErrorCallback("" + e.getMessage());
                    Log.d(TAG, "Exception in Facebook Login");
                }
                break;
            case LOGIN_TYPE_GOOGLE_PLUS:
                // setGooglePlusListener must be called first, because this start callback runs
                // outside the try block.
                mOnGPlusLoginCallbacks.onGPlusLoginStartCallback();
                try {
                    GoogleSignInOptions gso = new GoogleSignInOptions
                            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken(getDefaultWebClientId())
                            .requestEmail()
                            .build();
                    // A connected existing client is signed out first, so the new sign-in starts
                    // with no default account. Otherwise a client is built with auto-management
                    // tied to the activity and with this object as the connection-failure
                    // listener.
                    if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                        Auth.GoogleSignInApi.signOut(mGoogleApiClient);
                    } else {
                        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                                .enableAutoManage(((AppCompatActivity) mContext), this)
                                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                                .build();
                    }
                    // Only launches the sign-in activity; the outcome arrives later through
                    // sendGplusDataParseCallback.
                    doGPlusSocialLogin();
                } catch (Exception e) {
                    // Setup failures are reported through the same callback as connection
                    // failures.
                    mOnGPlusLoginCallbacks.connectionFailedGplusCallback("" + e.getMessage());
                    Log.d(TAG, "Exception in GPlus Login");
                }
                break;
            case LOGIN_TYPE_TWITTER:
                doTwitterSocialLogin();
                break;

            case LOGOUT_GOOGLE:
                /** Logout From G+*/
                GoogleSignInOptions gso = new GoogleSignInOptions
                        .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getDefaultWebClientId())
                        .requestEmail()
                        .build();
                // Logout clears the default account on the existing client, or first builds one if
                // none exists; no listener callback is made on this path.
                if (mGoogleApiClient != null) {
                    mGoogleApiClient.clearDefaultAccountAndReconnect();
                } else {
                    mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                            .enableAutoManage(((AppCompatActivity) mContext), this)
                            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                            .build();
                    mGoogleApiClient.clearDefaultAccountAndReconnect();
                }
                break;
        }
    }
    /**
     * Performing Facebook Social Login
     */
    private void doFBSocialLogin() {
        /* Here We will FaceBook.intialize */
        FacebookSdk.sdkInitialize(mContext.getApplicationContext());
        // doSocialLogin creates mCallbackManager just before calling this method, so the block
        // runs on that path.
        if (mContext != null && mCallbackManager != null) {
            /**
             * Do Logout before Login if user is already logged In
             */
            LoginManager.getInstance().logOut();
            // Opens Facebook's login UI with the current permission list; the outcome reaches the
            // callback registered below.
            LoginManager.getInstance().logInWithReadPermissions(((Activity) mContext), mPermissionArrayList);
            // Registering after the launch still works, because results arrive only when the host
            // forwards its activity result to mCallbackManager.
            LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    printLogs("facebook:onSuccess:" + loginResult);
                    final LoginResult loginResultCopy = loginResult;
                    // Firebase sign-in runs alongside the profile request; its result is only
                    // logged or toasted and is never passed to the listener.
                    if (mIsFirebaseAuthRequired) {
                        addFirebaseAuthToFacebookLogin(loginResult.getAccessToken());
                    }
                    // Requests the signed-in user's own profile with this login's token; the
                    // fields bundle below limits the reply to id, names and email.
                    GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(JSONObject object, GraphResponse response) {
                                    printLogs("JSON response FB" + response.getJSONObject().toString());
                                    AccountDetailsModel accountDetailsModel = new AccountDetailsModel();
                                    try {
                                        // Email is read only when "email" is in the requested
                                        // permissions; otherwise the model's email is left unset.
                                        if (hasPermission("email")) {
                                            accountDetailsModel.setEmail(object.optString("email"));
                                        }
                                        accountDetailsModel.setName(object.optString("name"));
                                        accountDetailsModel.setFirstName(object.optString("first_name"));
                                        accountDetailsModel.setLastName(object.optString("last_name"));
                                        accountDetailsModel.setAccessToken(loginResult.getAccessToken().getToken());
                                        accountDetailsModel.setSocialId(object.optString("id"));
                                        // Complete is signalled before success, the same order
                                        // used for cancel and error, so a listener can end its
                                        // progress state before handling the data.
                                        if (mOnFacebookLoginCallbacks != null) {
                                            mOnFacebookLoginCallbacks.onFacebookLoginComplete();
                                            mOnFacebookLoginCallbacks.onFacebookSuccessCallback(object, loginResultCopy, accountDetailsModel);
                                        }
                                    } catch (Exception e) {
                                        // An exception while filling the model is only printed,
                                        // and the listener then receives neither complete nor
                                        // success.
                                        e.printStackTrace();
                                    }
                                }
                            });
                    Bundle parameters = new Bundle();
                    parameters.putString("fields", "id,name,first_name,last_name,email");
                    request.setParameters(parameters);
                    // Sends the request in the background; onCompleted above runs when the reply
                    // arrives.
                    request.executeAsync();
                }

                @Override
                public void onCancel() {
                    if (mOnFacebookLoginCallbacks != null) {
                        mOnFacebookLoginCallbacks.onFacebookLoginComplete();
                        mOnFacebookLoginCallbacks.onFacebookCancelCallback();
                    }
                }

                @Override
                public void onError(FacebookException error) {
                    if (mOnFacebookLoginCallbacks != null) {
                        mOnFacebookLoginCallbacks.onFacebookLoginComplete();
                        mOnFacebookLoginCallbacks.onFacebookErrorCallback("" + error.getMessage());
                    }
                }
            });

        }
    }
    /**
     * Returns null until a Facebook login has started; the host passes its activity results to the
     * returned manager so the Facebook callback fires.
     */
    public CallbackManager getCallbackManagerInstance() {
        return mCallbackManager;
    }
    /**
     * Performing Google Social Login
     */
    private void doGPlusSocialLogin() {
        // Needs the client that the Google branch of doSocialLogin set up, and mContext must be an
        // Activity to start the sign-in screen.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        ((Activity) mContext).startActivityForResult(signInIntent, RC_SIGN_IN);
    }
    private void doTwitterSocialLogin() {
        //TODO : Do Twitter login
    }
    /**
     * Unlike signOut, this does nothing when the client exists but is not connected.
     */
    public void signOutIfConnected() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.clearDefaultAccountAndReconnect();
            mGoogleApiClient.stopAutoManage((AppCompatActivity) mContext);
            mGoogleApiClient.disconnect();
        }
    }
    /**
     * Clears the account, detaches and disconnects; a later Google login then finds the client
     * disconnected and builds a new one.
     */
    public void signOut() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.clearDefaultAccountAndReconnect();
            mGoogleApiClient.stopAutoManage((AppCompatActivity) mContext);
            mGoogleApiClient.disconnect();
        }
    }
    private GoogleApiClient getCurrentUser() {
        return mGoogleApiClient;
    }
    /**
     * Linear scan using exact text equality: with the list [email, public_profile], asking for
     * "email" returns true. The list must be non-null, which holds once a Facebook login has
     * started.
     */
    private boolean hasPermission(String permission) {
        boolean has = false;
        for (int i = 0; i < mPermissionArrayList.size(); i++) {
            if (mPermissionArrayList.get(i).contentEquals(permission)) {
                has = true;
                break;
            }
        }
        return has;
    }
    /**
     * Exchanges the Facebook access token for a Firebase credential; the completion listener is
     * bound to the activity, and a failure only logs and shows a short toast.
     */
    private void addFirebaseAuthToFacebookLogin(AccessToken token) {
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(((Activity) mContext), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            printLogs("signInWithCredential:success");
                            mAuth.getCurrentUser();
                        } else {
                            // If sign in fails, display a message to the user.
                            printLogs("signInWithCredential:failure " + task.getException());
                            Toast.makeText(mContext, "Authentication failed.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Invoked by the auto-managed client when it cannot connect; it passes the SDK's error
        // message to the Google listener, which must already be set.
        mOnGPlusLoginCallbacks.connectionFailedGplusCallback(connectionResult.getErrorMessage());
    }
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        printLogs("firebaseAuthWithGoogle : " + acct.getId());
        // Only the Google ID token is used, with a null access token; getIdToken gives a value
        // only when requestIdToken received a valid web client id.
        AuthCredential credential = GoogleAuthProvider.getCredential((acct.getIdToken()), null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(((Activity) mContext), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            printLogs("signInWithCredential:success");
                            mAuth.getCurrentUser();
                        } else {
                            // If sign in fails, display a message to the user.
                            printLogs("signInWithCredential:failure " + task.getException());
                            Toast.makeText(mContext, "Authentication failed.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    @Override
    public void sendGplusDataParseCallback(Intent data) {
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if (result.isSuccess()) {
            // Signed in successfully
            GoogleSignInAccount acct = result.getSignInAccount();
            if (acct != null) {
                // Complete fires only for a non-null account, and it fires before the model is
                // built and before success.
                mOnGPlusLoginCallbacks.onGPlusLoginCompleteCallback();
                AccountDetailsModel accountDetailsModel = new AccountDetailsModel();
                accountDetailsModel.setName(acct.getDisplayName());
                accountDetailsModel.setLastName(acct.getFamilyName());
                accountDetailsModel.setEmail(acct.getEmail());
                // Accounts without a profile photo have no photo URL
                accountDetailsModel.setPhotoURL(acct.getPhotoUrl() != null ? acct.getPhotoUrl().toString() : null);
                // The Google ID token is stored in the model's access-token slot; it is null if no
                // web client id was set.
                accountDetailsModel.setAccessToken(acct.getIdToken());
                accountDetailsModel.setSocialId(acct.getId());
                // Firebase sign-in starts asynchronously and does not hold back the success
                // callback below.
                if (mIsFirebaseAuthRequired) {
                    firebaseAuthWithGoogle(acct);
                }
                if (mOnGPlusLoginCallbacks != null) {
                    mOnGPlusLoginCallbacks.onGPlusLoginSuccessCallback(acct, accountDetailsModel);
                }
            } else {
                // Sign in failed
                if (mOnGPlusLoginCallbacks != null) {
                    mOnGPlusLoginCallbacks.connectionFailedGplusCallback("Account is null");
                }
            }

        } else {
            // Sign in failed
            mOnGPlusLoginCallbacks.connectionFailedGplusCallback("Result is Failure");
        }
    }
    private void printLogs(String msg) {
        if (IS_DEBUG_MODE) {
            Log.d(TAG, "" +
                    "" + msg);
        }
    }
    private String getDefaultWebClientId() {
        return mDefaultWebClientId;
    }
    /**
     * Call this before doSocialLogin with a Google type, because the sign-in options read this
     * value when they are built.
     */
    public void setDefaultWebClientId(String defaultWebClientId) {
        this.mDefaultWebClientId = defaultWebClientId;
    }
}
