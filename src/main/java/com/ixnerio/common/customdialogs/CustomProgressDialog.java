/*
 * A Dialog that shows one of seven progress styles, chosen by the int type passed to the
 * constructor. The setters store values in fields and return this, so calls can be chained before
 * the dialog is shown. onCreate loads either the GIF layout or the shared layout holding every
 * other style. setupViewType then finds and reveals the views for the chosen type and applies the
 * stored title, colours, progress and GIF id. The title, title colour, bar colour and image flag
 * take effect only in that step, while the progress, progress-text colour and GIF setters also
 * update views that already exist.
 */
package com.ixnerio.common.customdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnerio.common.R;
import com.ixnerio.common.customviews.GIFImageView;

public class CustomProgressDialog extends Dialog {

    private static final String TAG = "CustomProgressDialog";

    /**
     * Values matched by the switch in setupViewType; any other value matches no case, so the
     * shared layout is shown with none of its variants made visible by code.
     */
    public static final int PROGRESS_TYPE_TEXT_CENTER = 1;
    public static final int PROGRESS_TYPE_TEXT_LEFT = 2;
    public static final int PROGRESS_TYPE_NO_TEXT_CENTER = 3;
    public static final int PROGRESS_TYPE_CENTER_PARENT = 4;
    public static final int PROGRESS_TYPE_CENTER_PARENT_BOTTOM = 5;
    public static final int PROGRESS_TYPE_HORIZONTAL = 6;
    public static final int PROGRESS_TYPE_GIF = 7;

    private LinearLayout mParentProgressCenterParentLL;
    private LinearLayout mParentTextLeftLLayout;
    private LinearLayout mParentTextCenterLLayout;

    private RelativeLayout mParentProgressDialogLayout;


    private ProgressBar mProgressBarTextCenterLayout;
    private ProgressBar mProgressBarHorizontal;
    private ProgressBar mProgressbarNoText;
    private ProgressBar mProgressBarTextLeftLayout;
    private ProgressBar mProgressBarCenterParent;
    private ProgressBar mProgressbarCenterWithImage;
    private ProgressBar mProgressBarCenterParentBottom;

    private ImageView mImageViewProgressCenter;

    private LinearLayout mParentProgressBarHorizontalLayout;

    private TextView pmProgressText;
    private TextView mTitleTextCenterLayout;
    private TextView mTitleTextLeftLayout;
    private GIFImageView mGifImageView;

    /**
     * The one-argument constructor leaves this default, so that dialog uses the centred-text
     * style.
     */
    private int progressBarType = PROGRESS_TYPE_TEXT_CENTER;
    private int progressVal = 0;
    /**
     * For these colour fields 0 means "unset, keep the layout's default", so a colour whose int
     * value is 0 (fully transparent black) can never be applied.
     */
    private int progressDialogColor = 0;
    private int progressTextColor = 0;
    private int progressTitleColor = 0;
    private String mProgressBarTitle;
    private boolean isCancelable;
    private boolean isProgressWithImage;
    private int gifImageResourceID;


    /**
     * Leaves isCancelable false, so this dialog cannot be closed with back or an outside touch;
     * the title bar is removed later in onCreate.
     */
    public CustomProgressDialog(@NonNull Context context) {
        super(context);

    }

    public CustomProgressDialog(Context context, int progress_type, boolean isCancelable) {
        super(context);

        this.progressBarType = progress_type;

        // Must run before setContentView; the constructor runs before onCreate, so the window
        // feature is requested in time.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.isCancelable = isCancelable;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested again here for dialogs built with the one-argument constructor; any exception
        // is logged and creation continues.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            Log.d("Exception", "" + e.getMessage());
        }
        // Only the GIF type has its own layout; the others all look up their ids in
        // custom_progress_dialog, so that layout must contain every id used below.
        if (progressBarType == PROGRESS_TYPE_GIF)
            setContentView(R.layout.gif_progress_view);
        else setContentView(R.layout.custom_progress_dialog);   // default content view

        // One flag drives both back-button cancelling and outside-touch cancelling.
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isCancelable);
        initView();

    }

    private void initView() {

        // Each case below replaces this root's layout params, so its size depends on the chosen
        // type.
        mParentProgressDialogLayout = (RelativeLayout) findViewById(R.id.rl_parent_custom_dialog);
        setupViewType();
    }

    private void setupViewType() {
        switch (progressBarType) {
            case PROGRESS_TYPE_TEXT_CENTER:

                // get view
                mParentTextCenterLLayout = (LinearLayout) findViewById(R.id.rl_center_p_dialog);

                mParentTextCenterLLayout.setVisibility(View.VISIBLE);
                mProgressBarTextCenterLayout = (ProgressBar) findViewById(R.id.progressbar_c_p_dialog);
                mTitleTextCenterLayout = (TextView) findViewById(R.id.progress_bar_title_c_p_dialog);

                // Full width and content height, giving a bar-shaped dialog; the two vertical
                // centre styles below use the reverse.
                mParentProgressDialogLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                // Colour is applied before the text; both helpers return early when their value is
                // unset or the view is missing.
                setProgressTitleColor(progressTitleColor, mTitleTextCenterLayout);
                setTitleProgressBar(mProgressBarTitle, mTitleTextCenterLayout);
                setProgressBackground(progressDialogColor, mProgressBarTextCenterLayout);

                break;

            case PROGRESS_TYPE_TEXT_LEFT:

                // get view
                mParentTextLeftLLayout = (LinearLayout) findViewById(R.id.ll_left_p_dialog);
                mParentTextLeftLLayout.setVisibility(View.VISIBLE);

                mProgressBarTextLeftLayout = (ProgressBar) findViewById(R.id.progressbar_l_p_dialog);
                mTitleTextLeftLayout = (TextView) findViewById(R.id.progress_bar_title_l_p_dialog);

                mParentProgressDialogLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                setProgressTitleColor(progressTitleColor, mTitleTextLeftLayout);
                setTitleProgressBar(mProgressBarTitle, mTitleTextLeftLayout);
                setProgressBackground(progressDialogColor, mProgressBarTextLeftLayout);

                break;

            case PROGRESS_TYPE_NO_TEXT_CENTER:

                mParentProgressCenterParentLL = (LinearLayout) findViewById(R.id.ll_center_without_text_p_dialog);
                mParentProgressCenterParentLL.setVisibility(View.VISIBLE);

                mProgressbarNoText = (ProgressBar) findViewById(R.id.progressbar_no_text_p_dialog);

                mParentProgressDialogLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                setProgressBackground(progressDialogColor, mProgressbarNoText);
                break;

            case PROGRESS_TYPE_CENTER_PARENT:

                // Only one pair of views is revealed; the colour step after this case reaches only
                // the bar found in the else branch, since the image-branch bar is held in another
                // field.
                if (isProgressWithImage) {
                    mProgressbarCenterWithImage = (ProgressBar) findViewById(R.id.progressBar_imageView);
                    mImageViewProgressCenter = (ImageView) findViewById(R.id.imageView_Progress);
                    mImageViewProgressCenter.setVisibility(View.VISIBLE);
                    mProgressbarCenterWithImage.setVisibility(View.VISIBLE);
                } else {
                    mProgressBarCenterParent = (ProgressBar) findViewById(R.id.progressbar_center_parent);
                    mProgressBarCenterParent.setVisibility(View.VISIBLE);
                }

                mParentProgressDialogLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
                ));

                // Transparent window background and no dimming, so only the bg_progressbar
                // drawable on the root is seen, floating over an undimmed screen.
                Window window2 = getWindow();
                if (window2 != null) {
                    window2.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    window2.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
                // setBackground exists from API 16; older versions use the deprecated
                // setBackgroundDrawable with the same drawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mParentProgressDialogLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_progressbar));
                } else
                    mParentProgressDialogLayout.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_progressbar));

                setProgressBackground(progressDialogColor, mProgressBarCenterParent);
                break;

            case PROGRESS_TYPE_CENTER_PARENT_BOTTOM:

                mProgressBarCenterParentBottom = (ProgressBar) findViewById(R.id.progressbar_center_parent_bottom);
                mProgressBarCenterParentBottom.setVisibility(View.VISIBLE);
                // Runs after the first layout pass, then adds an image to the root and pins it to
                // bottom centre; the listener removes itself at the end, or every later layout
                // pass would add another image.
                mProgressBarCenterParentBottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        ImageView mImageViewProgressCenter = new ImageView(getContext());
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mImageViewProgressCenter.setBackground(getContext().getResources().getDrawable(R.drawable.ic_launcher));
                        } else
                            mImageViewProgressCenter.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.ic_launcher));
                        mParentProgressDialogLayout.addView(mImageViewProgressCenter);
                        int dpVal = 5;
                        int dpValInnerImage = 32;
                        // The params come from addView above; the cast holds only because the root
                        // is a RelativeLayout.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImageViewProgressCenter.getLayoutParams();
                        // Sizes go through convertDpToPixel: at densityDpi 320 the 32 dp image
                        // becomes 64 px square, and the (5 + 2) dp bottom margin becomes 14 px.
                        params.height = (int) convertDpToPixel(dpValInnerImage, getContext());
                        params.width = (int) convertDpToPixel(dpValInnerImage, getContext());
                        params.setMargins(0, 0, 0, (int) convertDpToPixel(dpVal + 2, getContext()));
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        mImageViewProgressCenter.setLayoutParams(params);
                        mImageViewProgressCenter.requestLayout();


                        // removeGlobalOnLayoutListener is the older name of
                        // removeOnGlobalLayoutListener and works on every API level.
                        mProgressBarCenterParentBottom.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });


                mParentProgressDialogLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
                ));

                // Same transparent, undimmed window as the centre style, here without a null check
                // on getWindow.
                getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mParentProgressDialogLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_progressbar));
                } else
                    mParentProgressDialogLayout.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_progressbar));
                setProgressBackground(progressDialogColor, mProgressBarCenterParentBottom);

                break;

            case PROGRESS_TYPE_HORIZONTAL:

                mParentProgressBarHorizontalLayout = (LinearLayout) findViewById(R.id.llProgress_my_profile);
                mParentProgressBarHorizontalLayout.setVisibility(View.VISIBLE);
                mProgressBarHorizontal = (ProgressBar) findViewById(R.id.progress_horz_gradient);
                pmProgressText = (TextView) findViewById(R.id.textview_progress_count);

                mParentProgressDialogLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                setProgressBackground(progressDialogColor, mProgressBarHorizontal);
                // Replays values stored before the views existed; from now on these two setters
                // update the views directly.
                setProgressHorizontal(progressVal);
                setHorizontalProgressText(progressTextColor);
                break;

            case PROGRESS_TYPE_GIF:
                mGifImageView = (GIFImageView) findViewById(R.id.GifImageView);

                getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                // Replays the stored id; 0 leaves the GIF view untouched.
                setGifImageResourceID(gifImageResourceID);
                break;




        }
    }

    /**
     * Acts on the window straight away instead of storing a value, so it works whether or not
     * onCreate has already run.
     */
    public CustomProgressDialog setTouchAreaFlags() {

        // Lets touches outside the dialog pass through to the windows behind it
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }

        return this;

    }

    public CustomProgressDialog clearTouchFlags() {

        // Makes the dialog touch-modal again
        Window window2 = getWindow();
        if (window2 != null) {
            window2.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }

        return this;

    }

    /**
     * Only stored; it reaches the title view when setupViewType runs in onCreate, so it must be
     * called before the dialog is first shown.
     */
    public CustomProgressDialog setProgressTitleColorValue(int progressTitleColor) {
        this.progressTitleColor = progressTitleColor;
        return this;
    }


    public CustomProgressDialog setProgressTitleText(String message) {
        this.mProgressBarTitle = message;
        return this;
    }

    /**
     * The zero check reads the field, not the parameter; callers pass that same field, so the two
     * always agree.
     */
    private void setProgressTitleColor(int progressTitleColor, TextView mProgressBarTitle) {
        if (mProgressBarTitle == null || this.progressTitleColor == 0)
            return;
        mProgressBarTitle.setTextColor(progressTitleColor);
    }

    /**
     * An empty or null title leaves whatever text the layout defines.
     */
    private void setTitleProgressBar(String mProgressBarTitle, TextView textView) {
        if (TextUtils.isEmpty(mProgressBarTitle) || textView == null)
            return;
        textView.setText(mProgressBarTitle);
    }

    /**
     * Stores first so setupViewType can replay the value, then applies it at once if the
     * horizontal-style text view already exists.
     */
    public CustomProgressDialog setHorizontalProgressText(int progressTextColor) {

        this.progressTextColor = progressTextColor;
        if (pmProgressText == null || progressTextColor == 0)
            return this;
        pmProgressText.setTextColor(progressTextColor);

        return this;
    }

    /**
     * Same store-then-apply pattern: before onCreate it only stores, afterwards it also swaps the
     * running GIF.
     */
    public CustomProgressDialog setGifImageResourceID(int gifImageResourceID) {

        this.gifImageResourceID = gifImageResourceID;
        if (mGifImageView == null || gifImageResourceID == 0)
            return this;
        mGifImageView.setGifImageResource(gifImageResourceID);

        return this;
    }


    /**
     * Stored only; it is applied to the bar of the chosen style during onCreate.
     */
    public CustomProgressDialog setProgressBackgroundColor(int progressColor) {
        this.progressDialogColor = progressColor;
        return this;
    }

    /**
     * Read only by the centre-parent style in setupViewType, so it must be set before the dialog
     * is created.
     */
    public CustomProgressDialog setIsProgressWithImage(boolean isProgressWithImage) {
        this.isProgressWithImage = isProgressWithImage;
        return this;
    }

    /**
     * On API 21 and later the colour is set as a tint list on the progress, secondary and
     * indeterminate layers. Older versions put a colour filter on the drawables: SRC_IN replaces
     * their colour and keeps their alpha, and API 10 and below use MULTIPLY instead. Any exception
     * is logged and the default look stays.
     */
    private void setProgressBackground(int progressColorVal, ProgressBar progressBar) {

        // if progressColorVal not set- default will be used
        if (progressBar == null || progressColorVal == 0)
            return;
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                ColorStateList mColorStateList = ColorStateList.valueOf(progressColorVal);
                progressBar.setProgressTintList(mColorStateList);
                progressBar.setSecondaryProgressTintList(mColorStateList);
                progressBar.setIndeterminateTintList(mColorStateList);
            } else {
                PorterDuff.Mode mMode = PorterDuff.Mode.SRC_IN;
                if (android.os.Build.VERSION.SDK_INT <= 10)
                    mMode = PorterDuff.Mode.MULTIPLY;
                if (progressBar.getIndeterminateDrawable() != null)
                    progressBar.getIndeterminateDrawable().setColorFilter(progressColorVal, mMode);
                if (progressBar.getProgressDrawable() != null)
                    progressBar.getProgressDrawable().setColorFilter(progressColorVal, mMode);
            }
        } catch (Exception e) {
            Log.d(TAG, "Exception in setting Progress Background");
        }

    }

// for Horizontal Gradient Progress Bar Layout

    public CustomProgressDialog setProgressHorizontal(int progressVal) {

        // The value is stored before the view check so a call made before show is not lost; the
        // text shows the raw number, e.g. 45 becomes "45", with no percent sign or max.
        this.progressVal = progressVal;

        if (mProgressBarHorizontal == null || pmProgressText == null)
            return this;
        mProgressBarHorizontal.setProgress(this.progressVal);
        pmProgressText.setText("" + this.progressVal);

        return this;

    }


    /**
     * The isShowing guard makes repeated calls harmless, and any exception thrown while dismissing
     * is logged instead of propagating.
     */
    public void dismissProgressDialog() {
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            Log.d(TAG, "Exception occured in dismisssing " + e.getMessage());
        }
    }

    /**
     * Showing only when not already showing keeps repeated calls from re-showing, and the first
     * show triggers onCreate and so the replay of all stored settings.
     */
    public void showProgressDialog() {
        try {
            if (!isShowing()) {
                show();
            }
        } catch (Exception e) {
            Log.d(TAG, "Exception occured in showing " + e.getMessage());
        }
    }

    /**
     * Scales by densityDpi / 160, the baseline density: at 480 dpi, 5 dp gives 5 × 3 = 15 px.
     */
    private static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * Inverse of convertDpToPixel: at 480 dpi, 15 px gives 15 / 3 = 5 dp.
     */
    private static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }


}
