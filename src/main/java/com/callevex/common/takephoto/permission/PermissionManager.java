/*
 * Before a call runs, checkPermission sorts it: calls that need no permission go straight through,
 * granted ones run now, and otherwise a camera request is sent and the call must be held as an
 * InvokeParam. The answer to that request is turned into GRANTED or DENIED by
 * onRequestPermissionsResult, and handlePermissionsResult then either runs the held call or
 * reports the denial.
 */
package com.callevex.common.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.callevex.common.takephoto.app.TakePhotoListener;
import com.callevex.common.takephoto.model.ContextWrap;
import com.callevex.common.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The calls that open the camera (onUriPicked, cropAndReturn) need the camera permission; it is
 * asked for when missing and the call waits for the answer. Other calls need none.
 */
public class PermissionManager {

  public enum TPermissionType {
    GRANTED, DENIED, WAIT, NOT_NEED
  }

  /**
   * Tags this class's camera request, so answers to other requests can be told apart.
   */
  private static final int REQUEST_CODE = 0x3100;

  /**
   * Matches by method name only, so a method with one of these names on any target needs the
   * permission.
   */
  public static TPermissionType checkPermission(ContextWrap contextWrap, Method method) {
    String name = method.getName();
    if (!name.equals("onUriPicked") && !name.equals("cropAndReturn")) {
      return TPermissionType.NOT_NEED;
    }
    Activity activity = contextWrap.getActivity();
    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
      return TPermissionType.GRANTED;
    }
    // The request is only sent here; the caller has to keep the call and hand it to
    // handlePermissionsResult once the answer comes.
    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
    return TPermissionType.WAIT;
  }

  /** NOT_NEED for answers to requests made elsewhere. */
  public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode != REQUEST_CODE) {
      return TPermissionType.NOT_NEED;
    }
    // An answer with no results at all counts as a denial.
    if (grantResults.length == 0) {
      return TPermissionType.DENIED;
    }
    // Every result must be granted; a single refusal makes the whole answer DENIED.
    for (int result : grantResults) {
      if (result != PackageManager.PERMISSION_GRANTED) {
        return TPermissionType.DENIED;
      }
    }
    return TPermissionType.GRANTED;
  }

  /** Runs the waiting call once granted; a denial is reported to the listener as a failure. */
  public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                             TakePhotoListener.TakeResultListener listener) {
    // With no held call there is nothing to run or report.
    if (invokeParam == null) {
      return;
    }
    if (type == TPermissionType.GRANTED) {
      try {
        invokeParam.getMethod().invoke(invokeParam.getTarget(), invokeParam.getArgs());
      } catch (IllegalAccessException | InvocationTargetException e) {
        // For a call that threw, the cause is the exception the photo taker itself raised;
        // otherwise the access error is reported.
        listener.onTakeFail(null, String.valueOf(e.getCause() != null ? e.getCause() : e));
      }
    } else if (type == TPermissionType.DENIED) {
      // A target that is itself a TakePhotoListener gets the denial directly instead of the
      // failure callback. WAIT and NOT_NEED run nothing.
      if (invokeParam.getTarget() instanceof TakePhotoListener) {
        ((TakePhotoListener) invokeParam.getTarget()).onPermissionDenied(type);
      } else {
        listener.onTakeFail(null, "Camera permission denied");
      }
    }
  }
}
