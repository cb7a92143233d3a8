/*
 * Binds the twelve views of the speech_recognition_bb_scoring_event_view layout to typed public
 * fields. inflate attaches the layout to a required parent and binds against that parent, so
 * getRoot returns the caller's parent. bind resolves the ids in a fixed order and constructs the
 * binding only when every view is present. The first absent id is reported by resource name in a
 * NullPointerException, and no field changes after construction.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;
import com.callevex.trac.camera.R;

public final class SpeechRecognitionBbScoringEventViewBinding implements ViewBinding {
  /**
   * Typed only as View because it is whatever container was handed to bind. After inflate it is
   * the parent argument.
   */
  @NonNull
  private final View rootView;

  /**
   * Each of these fields comes from a lookup that bind checked for null before construction, so
   * none is null on a built binding.
   */
  @NonNull
  public final BLConstraintLayout clStartVoice;

  @NonNull
  public final LinearLayout flOutsideClose;

  @NonNull
  public final BLView ivBigOut;

  @NonNull
  public final ImageView ivResultIcon;

  @NonNull
  public final ImageView ivSpeech;

  @NonNull
  public final BLLinearLayout llVoiceResult;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvReleaseDisplay;

  @NonNull
  public final TextView tvVoiceDescription;

  @NonNull
  public final TextView tvVoiceResult;

  @NonNull
  public final TextView tvVoiceStr;

  @NonNull
  public final View viewBg;

  /**
   * Private, so instances exist only through bind, after all twelve lookups have succeeded.
   */
  private SpeechRecognitionBbScoringEventViewBinding(@NonNull View rootView,
      @NonNull BLConstraintLayout clStartVoice, @NonNull LinearLayout flOutsideClose,
      @NonNull BLView ivBigOut, @NonNull ImageView ivResultIcon, @NonNull ImageView ivSpeech,
      @NonNull BLLinearLayout llVoiceResult, @NonNull TextView tvCountTime,
      @NonNull TextView tvReleaseDisplay, @NonNull TextView tvVoiceDescription,
      @NonNull TextView tvVoiceResult, @NonNull TextView tvVoiceStr, @NonNull View viewBg) {
    this.rootView = rootView;
    this.clStartVoice = clStartVoice;
    this.flOutsideClose = flOutsideClose;
    this.ivBigOut = ivBigOut;
    this.ivResultIcon = ivResultIcon;
    this.ivSpeech = ivSpeech;
    this.llVoiceResult = llVoiceResult;
    this.tvCountTime = tvCountTime;
    this.tvReleaseDisplay = tvReleaseDisplay;
    this.tvVoiceDescription = tvVoiceDescription;
    this.tvVoiceResult = tvVoiceResult;
    this.tvVoiceStr = tvVoiceStr;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeechRecognitionBbScoringEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The two-argument inflate attaches content to parent, and bind then searches parent, so a
    // null parent is rejected with a NullPointerException carrying the message "parent".
    if (parent == null) {throw new NullPointerException("parent");}
    inflater.inflate(R.layout.speech_recognition_bb_scoring_event_view, parent);
    // Binding parent means the lookups cover all of parent's children, including any the caller
    // added earlier.
    return bind(parent);
  }

  /**
   * Works on any view. ViewBindings.findChildViewById searches beneath rootView but not rootView
   * itself, so the ids must belong to descendants.
   */
  @NonNull
  public static SpeechRecognitionBbScoringEventViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // id survives the block so the failing id is still known after a break. Example: if
    // tv_count_time and view_bg are both absent, the lookups stop at tv_count_time, the seventh
    // checked, and only that id is reported.
    missingId: {
      id = R.id.cl_start_voice;
      // Each cast assumes the layout declares the id on that exact type. A mismatch throws
      // ClassCastException rather than the missing-id error.
      BLConstraintLayout clStartVoice = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clStartVoice == null) {
        break missingId;
      }

      id = R.id.fl_outside_close;
      LinearLayout flOutsideClose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (flOutsideClose == null) {
        break missingId;
      }

      id = R.id.iv_big_out;
      BLView ivBigOut = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (ivBigOut == null) {
        break missingId;
      }

      id = R.id.iv_result_icon;
      ImageView ivResultIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResultIcon == null) {
        break missingId;
      }

      id = R.id.iv_speech;
      ImageView ivSpeech = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSpeech == null) {
        break missingId;
      }

      id = R.id.ll_voice_result;
      BLLinearLayout llVoiceResult = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVoiceResult == null) {
        break missingId;
      }

      id = R.id.tv_count_time;
      TextView tvCountTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_release_display;
      TextView tvReleaseDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDisplay == null) {
        break missingId;
      }

      id = R.id.tv_voice_description;
      TextView tvVoiceDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceDescription == null) {
        break missingId;
      }

      id = R.id.tv_voice_result;
      TextView tvVoiceResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceResult == null) {
        break missingId;
      }

      id = R.id.tv_voice_str;
      TextView tvVoiceStr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceStr == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // No cast here, so view_bg may be any View subclass. It is the one lookup in this class that
      // cannot fail with a ClassCastException.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new SpeechRecognitionBbScoringEventViewBinding(rootView, clStartVoice, flOutsideClose,
          ivBigOut, ivResultIcon, ivSpeech, llVoiceResult, tvCountTime, tvReleaseDisplay,
          tvVoiceDescription, tvVoiceResult, tvVoiceStr, viewBg);
    }
    // getResourceName yields the package:type/entry name of the failed id. It throws
    // Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
