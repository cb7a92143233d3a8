/*
 * Binds the item_subscribe layout. It holds a BLConstraintLayout root and thirteen children found
 * by id: container layouts, a NoSwipeWrapContentRecyclerView, TextViews and a BLTextView. The root
 * is stored twice: privately for getRoot and in the public rootView field, both set to the same
 * object by bind. inflate builds the tree and passes its top view to bind. bind checks the
 * children in a fixed order and constructs the object only when every one is present.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.NoSwipeWrapContentRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSubscribeBinding implements ViewBinding {
  /**
   * Returned by getRoot. The trailing underscore keeps it apart from the public rootView field,
   * which bind fills with the same view.
   */
  @NonNull
  private final BLConstraintLayout rootView_;

  @NonNull
  public final BLConstraintLayout clTop;

  @NonNull
  public final LinearLayout llCloudStorageRoot;

  @NonNull
  public final LinearLayout llLeftAiTimeRoot;

  @NonNull
  public final LinearLayout llLeftTimeRoot;

  /**
   * Never looked up by id. bind passes the cast root here, so for every instance built by bind,
   * rootView and getRoot() are the same object.
   */
  @NonNull
  public final BLConstraintLayout rootView;

  /**
   * The lookup result is assigned to NoSwipeWrapContentRecyclerView, so a view with this id of
   * another type throws ClassCastException in bind.
   */
  @NonNull
  public final NoSwipeWrapContentRecyclerView rvPackageInfo;

  @NonNull
  public final TextView tvCloudStorage;

  @NonNull
  public final TextView tvCloudStorageTitle;

  @NonNull
  public final TextView tvLeftAiTime;

  @NonNull
  public final TextView tvLeftAiTimeTitle;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvLeftTimeTitle;

  @NonNull
  public final TextView tvOrganizeName;

  /**
   * Must be a BLTextView; a different type under tv_upgrade throws ClassCastException in bind.
   */
  @NonNull
  public final BLTextView tvUpgrade;

  /**
   * The root arrives as both the first and the sixth argument. Many neighbouring parameters are
   * TextViews, so a swapped pair here would compile and bind the wrong views.
   */
  private ItemSubscribeBinding(@NonNull BLConstraintLayout rootView_,
      @NonNull BLConstraintLayout clTop, @NonNull LinearLayout llCloudStorageRoot,
      @NonNull LinearLayout llLeftAiTimeRoot, @NonNull LinearLayout llLeftTimeRoot,
      @NonNull BLConstraintLayout rootView,
      @NonNull NoSwipeWrapContentRecyclerView rvPackageInfo, @NonNull TextView tvCloudStorage,
      @NonNull TextView tvCloudStorageTitle, @NonNull TextView tvLeftAiTime,
      @NonNull TextView tvLeftAiTimeTitle, @NonNull TextView tvLeftTime,
      @NonNull TextView tvLeftTimeTitle, @NonNull TextView tvOrganizeName,
      @NonNull BLTextView tvUpgrade) {
    this.rootView_ = rootView_;
    this.clTop = clTop;
    this.llCloudStorageRoot = llCloudStorageRoot;
    this.llLeftAiTimeRoot = llLeftAiTimeRoot;
    this.llLeftTimeRoot = llLeftTimeRoot;
    this.rootView = rootView;
    this.rvPackageInfo = rvPackageInfo;
    this.tvCloudStorage = tvCloudStorage;
    this.tvCloudStorageTitle = tvCloudStorageTitle;
    this.tvLeftAiTime = tvLeftAiTime;
    this.tvLeftAiTimeTitle = tvLeftAiTimeTitle;
    this.tvLeftTime = tvLeftTime;
    this.tvLeftTimeTitle = tvLeftTimeTitle;
    this.tvOrganizeName = tvOrganizeName;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the view detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's top view rather than the parent, which
    // the cast in bind depends on.
    View root = inflater.inflate(R.layout.item_subscribe, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cl_top;
      BLConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ll_cloud_storage_root;
      LinearLayout llCloudStorageRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCloudStorageRoot == null) {
        break missingId;
      }

      id = R.id.ll_left_ai_time_root;
      LinearLayout llLeftAiTimeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llLeftAiTimeRoot == null) {
        break missingId;
      }

      id = R.id.ll_left_time_root;
      LinearLayout llLeftTimeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llLeftTimeRoot == null) {
        break missingId;
      }

      // The root layout itself is also exposed as the public rootView field.
      BLConstraintLayout rootView_ = (BLConstraintLayout) rootView;

      // The cast just above runs after four successful lookups. A root that is not a
      // BLConstraintLayout therefore throws ClassCastException before rv_package_info is checked,
      // while a missing cl_top, ll_cloud_storage_root, ll_left_ai_time_root or ll_left_time_root
      // reports NullPointerException first.
      id = R.id.rv_package_info;
      NoSwipeWrapContentRecyclerView rvPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageInfo == null) {
        break missingId;
      }

      id = R.id.tv_cloud_storage;
      TextView tvCloudStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudStorage == null) {
        break missingId;
      }

      id = R.id.tv_cloud_storage_title;
      TextView tvCloudStorageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudStorageTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_ai_time;
      TextView tvLeftAiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftAiTime == null) {
        break missingId;
      }

      id = R.id.tv_left_ai_time_title;
      TextView tvLeftAiTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftAiTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_left_time_title;
      TextView tvLeftTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_organize_name;
      TextView tvOrganizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizeName == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      BLTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // rootView_ is passed twice, once for the private getRoot field and once for the public
      // rootView field.
      return new ItemSubscribeBinding(rootView_, clTop, llCloudStorageRoot,
          llLeftAiTimeRoot, llLeftTimeRoot, rootView_, rvPackageInfo, tvCloudStorage,
          tvCloudStorageTitle, tvLeftAiTime, tvLeftAiTimeTitle, tvLeftTime, tvLeftTimeTitle,
          tvOrganizeName, tvUpgrade);
    }
    // Example: a root lacking only tv_left_time passes the first seven lookups and fails at the
    // eighth, so id holds R.id.tv_left_time. The remaining lookups are skipped, and the message
    // names tv_left_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
