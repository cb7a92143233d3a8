/*
 * Binds the single_checkbox layout, whose only view is an AppCompatCheckBox, so the root and the
 * chbChoose field are the same object and bind needs no id lookups. inflate builds the layout and
 * passes its top view straight to bind.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for {@code single_checkbox.xml}.
 */
public final class SingleCheckboxBinding implements ViewBinding {
  private final AppCompatCheckBox rootView;

  public final AppCompatCheckBox chbChoose;

  private SingleCheckboxBinding(AppCompatCheckBox rootView,
      AppCompatCheckBox chbChoose) {
    this.rootView = rootView;
    this.chbChoose = chbChoose;
  }

  @Override
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  public static SingleCheckboxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SingleCheckboxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SingleCheckboxBinding bind(View rootView) {
    // With no child lookups, this explicit check is what turns a null root into a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    AppCompatCheckBox chbChoose = (AppCompatCheckBox) rootView;

    return new SingleCheckboxBinding((AppCompatCheckBox) rootView, chbChoose);
  }
}
