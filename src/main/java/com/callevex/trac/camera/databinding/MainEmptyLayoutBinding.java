/*
 * Binds a button and a text view that main_empty_layout places straight into a caller-supplied
 * container. Unlike the other bindings, inflate attaches the layout's views to the parent and then
 * binds the parent itself, so getRoot returns that container and not a fresh view. There is no
 * parentless inflate overload.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class MainEmptyLayoutBinding implements ViewBinding {
  /**
   * Kept as a plain View because it is the container passed to inflate or bind, not a view created
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final TextView tvEmptyContent;

  private MainEmptyLayoutBinding(@NonNull View rootView, @NonNull Button btnCreate,
      @NonNull TextView tvEmptyContent) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.tvEmptyContent = tvEmptyContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout is inflated directly into parent, and the annotation
    // does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches to the non-null parent, so the layout's views end up inside
    // parent.
    inflater.inflate(R.layout.main_empty_layout, parent);
    // Binds parent rather than the inflate result, so both lookups search everything under parent.
    return bind(parent);
  }

  @NonNull
  public static MainEmptyLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_create;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.tv_empty_content;
      TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      // rootView is stored uncast, so any container that holds both children can be bound.
      return new MainEmptyLayoutBinding(rootView, btnCreate, tvEmptyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
