/*
 * Holds shared constants for image picking, cropping and runtime permissions: request codes, crop
 * output and aspect sizes, permission groups as string arrays, and an enum naming the photo
 * source. The only behaviour here is the enum's string accessor. PermissionHelper passes
 * PERM_CAMERA and CAMERA_PERMISSION_REQ to EasyPermissions, and the other codes are plain values
 * for permission and activity-result calls.
 */
package com.ixnerio.common.image.helper.Constants;

import android.Manifest;

public abstract class ImageAndPermConstants {

    public static final String EXTENSION = "extension";
    //Crop Picture constants
    public static final int OUTPUT_X = 100;
    public static final int OUTPUT_Y = 100;
    public static final int ASPECT_X = 4;
    public static final int ASPECT_Y = 9;
    public static final int CALENDAR_PERMISSION_REQ = 102;
    public static final int CAMERA_PERMISSION_REQ = 101;
    public static final int SMS_PERMISSION_REQ = 102;
    public static final int GALLERY_PERMISSION_REQ = 102;
    public static final int LOCATION_PERMISSION_REQ = 101;
    public static final int STORAGE_PERMISSION_REQ = 101;
    public static final int WIDTH = 150;
    public static final int HEIGHT = 150;

     // Permissions
    public static String[] PERM_LOCATION = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    public static String[] PERM_SMS = new String[]{Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS};

    /**
     * The camera group also holds both external-storage permissions, so a check on this group
     * passes only when all three are granted.
     */
    public static String[] PERM_CAMERA = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public static String[] PERM_STORAGE = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static String[] PERM_PHONE_STATE = new String[]{Manifest.permission.READ_PHONE_STATE};

    /*
    * Image Gallery Picker settings
    * */
    public static final int REQUEST_PICTURE_FROM_GALLERY = 23;
    public static final int REQUEST_PICTURE_FROM_CAMERA = 24;
    public static final int REQUEST_CROP_PICTURE = 25;
    /**
     * Each constant carries a lowercase label that getPhotoOption returns; this differs from
     * name(), which gives the upper-case constant name.
     */
    public enum PHOTO_OPTION{
        CAMERA("camera"),
        GALLERY("gallery");
        private String photoOption;
        PHOTO_OPTION(String photoOption) {
            this.photoOption = photoOption;
        }
        public String getPhotoOption() {
            return photoOption;
        }
    }
}
