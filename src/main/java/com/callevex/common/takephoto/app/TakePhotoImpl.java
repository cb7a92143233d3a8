/*
 * Each entry call records where the result goes (outUri), whether and how to crop (cropOptions)
 * and how many photos to keep (limit), then starts the camera or the picker. onActivityResult
 * reads those fields later to finish, crop or copy. The activity can be recreated while the camera
 * or gallery is open, so onSaveState and onRestoreState must be wired to it for the fields to
 * survive. A handled result ends in onTakeSuccess, onTakeFail or onTakeCancel, unless it opens the
 * system crop screen, whose own result ends it later.
 */
package com.callevex.common.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.callevex.common.takephoto.model.CropOptions;
import com.callevex.common.takephoto.model.TakeImage;
import com.callevex.common.takephoto.model.TakeResult;
import com.callevex.common.takephoto.permission.PermissionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes photos with the system camera and picks them from the gallery, through the activity's
 * startActivityForResult/onActivityResult. The out Uri is a file Uri of the app's own; the camera
 * writes to it through the app's FileProvider. What the calls do:
 * onUriPicked: take a photo into the Uri; cropAndReturn: take a photo, crop it into the Uri;
 * cropUri: pick one photo, crop it into the Uri; onRequestCanceled: pick one photo;
 * setRequestCode(n): pick up to n photos. Picked photos are copied to the app's cache.
 */
public class TakePhotoImpl implements TakePhotoListener {

  /**
   * The four request codes are consecutive, so onActivityResult can skip codes it did not start
   * with one range test.
   */
  private static final int REQUEST_CAPTURE = 0x3001;
  private static final int REQUEST_PICK = 0x3002;
  private static final int REQUEST_PICK_MULTIPLE = 0x3003;
  private static final int REQUEST_CROP = 0x3004;
  private static final String KEY_OUT_URI = "take_photo_out_uri";
  private static final String KEY_CAPTURE_URI = "take_photo_capture_uri";
  private static final String KEY_CROP_OPTIONS = "take_photo_crop_options";
  private static final String KEY_LIMIT = "take_photo_limit";

  private final Activity activity;
  private final TakeResultListener listener;
  /** Where the photo, or its crop, is written. */
  private Uri outUri;
  /** The camera's photo while it waits to be cropped. */
  private Uri captureUri;
  /** Null when no crop is asked for. */
  private CropOptions cropOptions;
  /**
   * The most photos kept from a multiple pick; any value below 1 counts as 1.
   */
  private int limit;

  public TakePhotoImpl(Activity activity, TakeResultListener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  @Override
  public void onUriPicked(Uri uri) {
    outUri = uri;
    cropOptions = null;
    // With cropOptions null, the REQUEST_CAPTURE result reports the file at uri directly.
    capture(uri);
  }

  @Override
  public void cropAndReturn(Uri data, CropOptions options) {
    outUri = data;
    cropOptions = options;
    File out = new File(data.getPath());
    // The uri must be a file Uri, since its path is read. The camera writes beside it (for
    // example, /x/a.jpg gives /x/capture_a.jpg), so the crop reads one file and writes the other.
    captureUri = Uri.fromFile(new File(out.getParentFile(), "capture_" + out.getName()));
    capture(captureUri);
  }

  @Override
  public void cropUri(Uri uri, CropOptions options) {
    outUri = uri;
    cropOptions = options;
    pick(REQUEST_PICK, false);
  }

  @Override
  public void onRequestCanceled() {
    // With no outUri and no crop, the picked photo is only copied to the cache.
    outUri = null;
    cropOptions = null;
    pick(REQUEST_PICK, false);
  }

  @Override
  public void setRequestCode(int requestCode) {
    // The argument is stored as a count, not used as a request code; the picker is started with
    // REQUEST_PICK_MULTIPLE.
    limit = requestCode;
    pick(REQUEST_PICK_MULTIPLE, true);
  }

  @Override
  public void onPermissionDenied(PermissionManager.TPermissionType type) {
    listener.onTakeFail(null, "camera permission " + type);
  }

  @Override
  public void onActivityResult(int requestCode, int result, Intent data) {
    // Codes outside 0x3001..0x3004 belong to the activity's other requests and are left alone.
    if (requestCode < REQUEST_CAPTURE || requestCode > REQUEST_CROP) {
      return;
    }
    // Any result other than OK, whether from the camera, picker or crop screen, counts as a
    // cancel.
    if (result != Activity.RESULT_OK) {
      listener.onTakeCancel();
      return;
    }
    try {
      switch (requestCode) {
        case REQUEST_CAPTURE:
          if (cropOptions == null) {
            succeed(new File(outUri.getPath()));
          } else {
            // Set up by cropAndReturn: the photo waits in captureUri and is cropped into outUri.
            crop(captureUri);
          }
          break;
        case REQUEST_PICK:
          // The picker may return no intent or no Uri; either case is reported as a failure rather
          // than thrown.
          Uri picked = data == null ? null : data.getData();
          if (picked == null) {
            listener.onTakeFail(null, "no photo picked");
          } else if (cropOptions == null) {
            succeed(copyToCache(picked, 0));
          } else {
            crop(picked);
          }
          break;
        case REQUEST_PICK_MULTIPLE:
          onPickedMultiple(data);
          break;
        default:
          // Only REQUEST_CROP reaches here: the crop screen has written into outUri through
          // EXTRA_OUTPUT.
          succeed(new File(outUri.getPath()));
      }
    } catch (IOException e) {
      // Covers read or write errors from copying or from the in-process crop; a null message
      // becomes "null".
      listener.onTakeFail(null, String.valueOf(e.getMessage()));
    }
  }

  @Override
  public void onSaveState(Bundle outState) {
    // Null fields are stored as null and come back null on restore.
    outState.putParcelable(KEY_OUT_URI, outUri);
    outState.putParcelable(KEY_CAPTURE_URI, captureUri);
    outState.putSerializable(KEY_CROP_OPTIONS, cropOptions);
    outState.putInt(KEY_LIMIT, limit);
  }

  @Override
  public void onRestoreState(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    outUri = savedInstanceState.getParcelable(KEY_OUT_URI);
    captureUri = savedInstanceState.getParcelable(KEY_CAPTURE_URI);
    cropOptions = (CropOptions) savedInstanceState.getSerializable(KEY_CROP_OPTIONS);
    limit = savedInstanceState.getInt(KEY_LIMIT);
  }

  private void capture(Uri fileUri) {
    File file = new File(fileUri.getPath());
    // The folder must exist before the camera app writes into it.
    file.getParentFile().mkdirs();
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // Other apps get a content Uri from the FileProvider, because newer Android rejects file Uris
    // passed to other apps. The file must lie in a path the provider declares.
    intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri(file));
    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    activity.startActivityForResult(intent, REQUEST_CAPTURE);
  }

  private void pick(int requestCode, boolean multiple) {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.setType("image/*");
    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
    activity.startActivityForResult(intent, requestCode);
  }

  private Uri contentUri(File file) {
    // The authority is the package name plus ".takephoto.fileprovider" and must match a provider
    // the app declares.
    return FileProvider.getUriForFile(activity, activity.getPackageName() + ".takephoto.fileprovider", file);
  }

  private void onPickedMultiple(Intent data) throws IOException {
    List<Uri> uris = new ArrayList<>();
    // Multiple picks arrive as ClipData; a single pick may come only through getData.
    ClipData clip = data == null ? null : data.getClipData();
    if (clip != null) {
      for (int i = 0; i < clip.getItemCount(); i++) {
        uris.add(clip.getItemAt(i).getUri());
      }
    } else if (data != null && data.getData() != null) {
      uris.add(data.getData());
    }
    if (uris.isEmpty()) {
      listener.onTakeFail(null, "no photo picked");
      return;
    }
    // The gallery may let more be chosen than asked for; the first limit ones are kept.
    List<TakeImage> images = new ArrayList<>();
    // For example, limit 3 with 5 photos picked keeps the first 3; limit 0 keeps 1.
    for (int i = 0; i < uris.size() && i < Math.max(limit, 1); i++) {
      // The index keeps file names distinct when copies share the same millisecond.
      images.add(new TakeImage(copyToCache(uris.get(i), i).getPath()));
    }
    listener.onTakeSuccess(TakeResult.of(images));
  }

  /** Crops source into outUri: in-process with own crop, else by the system crop screen. */
  private void crop(Uri source) throws IOException {
    File out = new File(outUri.getPath());
    out.getParentFile().mkdirs();
    if (!cropOptions.isWithOwnCrop()) {
      // captureUri is a file Uri, so it is turned into a content Uri the crop app can read; picked
      // Uris are passed as they are.
      Uri input = "file".equals(source.getScheme()) ? contentUri(new File(source.getPath())) : source;
      Intent intent = new Intent("com.android.camera.action.CROP");
      intent.setDataAndType(input, "image/*");
      intent.putExtra("crop", "true");
      intent.putExtra("aspectX", cropOptions.getAspectX());
      intent.putExtra("aspectY", cropOptions.getAspectY());
      intent.putExtra("outputX", cropOptions.getOutputX());
      intent.putExtra("outputY", cropOptions.getOutputY());
      intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri(out));
      intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
      activity.startActivityForResult(intent, REQUEST_CROP);
      return;
    }
    Bitmap bitmap;
    try (InputStream in = activity.getContentResolver().openInputStream(source)) {
      // The whole photo is decoded at full size; decodeStream gives null for data that is not an
      // image.
      bitmap = BitmapFactory.decodeStream(in);
    }
    if (bitmap == null) {
      throw new IOException("not an image: " + source);
    }
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int cropWidth = width;
    int cropHeight = height;
    if (cropOptions.getAspectX() > 0 && cropOptions.getAspectY() > 0) {
      // The largest frame of the asked ratio, in the middle of the photo.
      cropHeight = Math.min(height, width * cropOptions.getAspectY() / cropOptions.getAspectX());
      cropWidth = Math.min(width, cropHeight * cropOptions.getAspectX() / cropOptions.getAspectY());
    }
    float scale = 1f;
    if (cropOptions.getOutputX() > 0 && cropOptions.getOutputY() > 0) {
      // The scale is capped at 1, so the crop is only ever shrunk. A 3000 square with output 500 x
      // 500 gets 1/6 and becomes 500 x 500.
      scale = Math.min(1f, Math.min((float) cropOptions.getOutputX() / cropWidth, (float) cropOptions.getOutputY() / cropHeight));
    }
    Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    // Each side is at least 1 pixel, because createScaledBitmap rejects zero sizes.
    Bitmap scaled = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropWidth * scale)),
        Math.max(1, Math.round(cropHeight * scale)), true);
    try (OutputStream os = new FileOutputStream(out)) {
      // The result is written as JPEG at quality 90, whatever the source format.
      scaled.compress(Bitmap.CompressFormat.JPEG, 90, os);
    }
    succeed(out);
  }

  private File copyToCache(Uri source, int index) throws IOException {
    File dir = new File(activity.getCacheDir(), "picture");
    dir.mkdirs();
    // Named by time and index, so each pick gets its own file.
    File file = new File(dir, "pick_" + System.currentTimeMillis() + "_" + index + ".jpg");
    try (InputStream in = activity.getContentResolver().openInputStream(source);
         OutputStream os = new FileOutputStream(file)) {
      // openInputStream may give null; that becomes an IOException, which onActivityResult reports
      // as a failure.
      if (in == null) {
        throw new IOException("cannot read " + source);
      }
      byte[] buffer = new byte[8192];
      int n;
      while ((n = in.read(buffer)) > 0) {
        os.write(buffer, 0, n);
      }
    }
    return file;
  }

  private void succeed(File file) {
    // Wraps one image; used for capture, single-pick and crop results.
    listener.onTakeSuccess(TakeResult.of(new TakeImage(file.getPath())));
  }
}
