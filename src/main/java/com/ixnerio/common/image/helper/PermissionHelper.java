/*
 * Static wrappers over EasyPermissions that check and request runtime permissions from an Activity
 * or a support Fragment. There is also a camera convenience that either requests the camera group
 * or shows a toast when it is already granted.
 */
package com.ixnerio.common.image.helper;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.ixnerio.common.image.helper.Constants.ImageAndPermConstants;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionHelper {
    public static boolean hasPermission(Context context,String[] perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }
    public static void requestPermission(Activity act, int requestCode,String rationalMessege,String [] perms) {
        // EasyPermissions takes the rationale before the request code, the reverse of this
        // method's parameter order.
        EasyPermissions.requestPermissions(act, rationalMessege,requestCode, perms);
    }
    /**
     * If any of the three camera-group permissions is missing, all of them are requested with
     * CAMERA_PERMISSION_REQ, and the answer arrives in the activity's permission-result callback
     * under that code. Otherwise only a long toast is shown.
     */
    public static void getpermission(Activity act){
        if(!hasPermission(act, ImageAndPermConstants.PERM_CAMERA))  {
            requestPermission(act,ImageAndPermConstants.CAMERA_PERMISSION_REQ, "Please allow permission", ImageAndPermConstants.PERM_CAMERA);
        }else {
            Toast.makeText(act, "App contains permission", Toast.LENGTH_LONG).show();
        }
    }
    public static void requestPermission(Fragment fragment, int requestCode, String rationalMessege, String[] perms) {
        EasyPermissions.requestPermissions(fragment, rationalMessege,requestCode, perms);
    }

}
