/*
 * Contract for a photo capture flow. Activity results, picked Uris, crop requests, permission
 * denial, cancellation, the request code and Bundle state save and restore all pass through it.
 * The nested TakeResultListener reports success, failure with a message, or cancellation.
 */
package com.callevex.common.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.callevex.common.takephoto.model.CropOptions;
import com.callevex.common.takephoto.model.TakeResult;
import com.callevex.common.takephoto.permission.PermissionManager;

public interface TakePhotoListener {

  void onActivityResult(int requestCode, int result, Intent data);

  /** 获取Uri */
  void onUriPicked(Uri uri);

  /** 裁剪图片 */
  void cropUri(Uri uri, CropOptions options);

  void onPermissionDenied(PermissionManager.TPermissionType type);

  void onSaveState(Bundle outState);

  void cropAndReturn(Uri data, CropOptions options);

  void setRequestCode(int requestCode);

  void onRequestCanceled();

  /**
   * Reads back the state that onSaveState wrote into the Bundle.
   */
  void onRestoreState(Bundle savedInstanceState);

  interface TakeResultListener {
    void onTakeSuccess(TakeResult result);

    void onTakeFail(TakeResult result, String msg);

    void onTakeCancel();
  }
}
