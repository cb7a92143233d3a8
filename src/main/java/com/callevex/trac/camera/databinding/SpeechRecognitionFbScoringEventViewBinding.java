/*
 * Binds the seventeen views of the speech_recognition_fb_scoring_event_view layout, among them a
 * RecyclerView and several AutoBreakTextView and AutoSmallOneTextView children, to typed public
 * fields. inflate attaches the layout to a required parent and binds against that parent, so the
 * parent is what getRoot returns. bind resolves the ids one after another in a fixed order and
 * constructs the binding only if every view is present. Otherwise it throws a NullPointerException
 * naming the first missing id, and all fields are final once built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.AutoBreakTextView;
import com.callevex.trac.camera.view.AutoSmallOneTextView;

public final class SpeechRecognitionFbScoringEventViewBinding implements ViewBinding {
  /**
   * Typed as View because it is the container given to bind. After inflate it is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  /**
   * Like every public field here, set once from a lookup that bind verified as non-null.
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
  public final BLLinearLayout llEventDetailRoo;

  @NonNull
  public final BLLinearLayout llVoiceResult;

  /**
   * Only the reference is held. Nothing in this class sets an adapter or layout manager on it, so
   * the caller must do so before it shows items.
   */
  @NonNull
  public final RecyclerView rvEventListDisplay;

  @NonNull
  public final AutoSmallOneTextView tvAwaySquadInfo;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final AutoSmallOneTextView tvHomeSquadInfo;

  @NonNull
  public final TextView tvReleaseDisplay;

  @NonNull
  public final AutoBreakTextView tvVoiceDescription;

  @NonNull
  public final TextView tvVoiceResult;

  @NonNull
  public final AutoBreakTextView tvVoiceStr;

  /**
   * Typed as BLView here, unlike the plain View used for view_bg in
   * SpeechRecognitionBbScoringEventViewBinding. A layout that puts a non-BLView under this id
   * fails the cast in bind.
   */
  @NonNull
  public final BLView viewBg;

  @NonNull
  public final View viewVoiceLine;

  /**
   * Private, so the only way to an instance is bind, which calls it after all seventeen lookups
   * succeed.
   */
  private SpeechRecognitionFbScoringEventViewBinding(@NonNull View rootView,
      @NonNull BLConstraintLayout clStartVoice, @NonNull LinearLayout flOutsideClose,
      @NonNull BLView ivBigOut, @NonNull ImageView ivResultIcon, @NonNull ImageView ivSpeech,
      @NonNull BLLinearLayout llEventDetailRoo, @NonNull BLLinearLayout llVoiceResult,
      @NonNull RecyclerView rvEventListDisplay, @NonNull AutoSmallOneTextView tvAwaySquadInfo,
      @NonNull TextView tvCountTime, @NonNull AutoSmallOneTextView tvHomeSquadInfo,
      @NonNull TextView tvReleaseDisplay, @NonNull AutoBreakTextView tvVoiceDescription,
      @NonNull TextView tvVoiceResult, @NonNull AutoBreakTextView tvVoiceStr,
      @NonNull BLView viewBg, @NonNull View viewVoiceLine) {
    this.rootView = rootView;
    this.clStartVoice = clStartVoice;
    this.flOutsideClose = flOutsideClose;
    this.ivBigOut = ivBigOut;
    this.ivResultIcon = ivResultIcon;
    this.ivSpeech = ivSpeech;
    this.llEventDetailRoo = llEventDetailRoo;
    this.llVoiceResult = llVoiceResult;
    this.rvEventListDisplay = rvEventListDisplay;
    this.tvAwaySquadInfo = tvAwaySquadInfo;
    this.tvCountTime = tvCountTime;
    this.tvHomeSquadInfo = tvHomeSquadInfo;
    this.tvReleaseDisplay = tvReleaseDisplay;
    this.tvVoiceDescription = tvVoiceDescription;
    this.tvVoiceResult = tvVoiceResult;
    this.tvVoiceStr = tvVoiceStr;
    this.viewBg = viewBg;
    this.viewVoiceLine = viewVoiceLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeechRecognitionFbScoringEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The content is attached to parent and bind then searches parent, so without a parent there
    // is nothing to bind. A null parent is refused with a NullPointerException whose message is
    // "parent".
    if (parent == null) {throw new NullPointerException("parent");}
    inflater.inflate(R.layout.speech_recognition_fb_scoring_event_view, parent);
    // Binding parent itself means the lookups run over all of parent's children, not only the
    // content just inflated.
    return bind(parent);
  }

  /**
   * Accepts any view. ViewBindings.findChildViewById searches beneath rootView, never rootView
   * itself, so each id must be on a descendant.
   */
  @NonNull
  public static SpeechRecognitionFbScoringEventViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // id outlives the block so its last value names the failed lookup. Example: if
    // tv_home_squad_info and tv_away_squad_info are both absent, tv_away_squad_info is checked
    // ninth and tv_home_squad_info eleventh, so only tv_away_squad_info is reported.
    missingId: {
      id = R.id.cl_start_voice;
      // A view of the wrong type under this id throws ClassCastException before the null check, so
      // the missing-id message is not produced in that case.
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

      id = R.id.ll_event_detail_roo;
      BLLinearLayout llEventDetailRoo = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEventDetailRoo == null) {
        break missingId;
      }

      id = R.id.ll_voice_result;
      BLLinearLayout llVoiceResult = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVoiceResult == null) {
        break missingId;
      }

      id = R.id.rv_event_list_display;
      // A view found under this id must be a RecyclerView. Any other type fails the cast here.
      RecyclerView rvEventListDisplay = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvEventListDisplay == null) {
        break missingId;
      }

      id = R.id.tv_away_squad_info;
      AutoSmallOneTextView tvAwaySquadInfo = (AutoSmallOneTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAwaySquadInfo == null) {
        break missingId;
      }

      id = R.id.tv_count_time;
      TextView tvCountTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_home_squad_info;
      AutoSmallOneTextView tvHomeSquadInfo = (AutoSmallOneTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHomeSquadInfo == null) {
        break missingId;
      }

      id = R.id.tv_release_display;
      TextView tvReleaseDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDisplay == null) {
        break missingId;
      }

      id = R.id.tv_voice_description;
      // tv_voice_description and tv_voice_str are both cast to AutoBreakTextView, so changing
      // either to a plain TextView in the layout breaks this cast.
      AutoBreakTextView tvVoiceDescription = (AutoBreakTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceDescription == null) {
        break missingId;
      }

      id = R.id.tv_voice_result;
      TextView tvVoiceResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceResult == null) {
        break missingId;
      }

      id = R.id.tv_voice_str;
      AutoBreakTextView tvVoiceStr = (AutoBreakTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceStr == null) {
        break missingId;
      }

      id = R.id.view_bg;
      BLView viewBg = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_voice_line;
      // No cast, so view_voice_line may be any View subclass. It is the one lookup in this class
      // that cannot fail with a ClassCastException.
      View viewVoiceLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVoiceLine == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views. The arguments follow the
      // constructor's parameter order, and a swap between two fields of the same type would
      // compile without complaint.
      return new SpeechRecognitionFbScoringEventViewBinding(rootView, clStartVoice, flOutsideClose,
          ivBigOut, ivResultIcon, ivSpeech, llEventDetailRoo, llVoiceResult, rvEventListDisplay,
          tvAwaySquadInfo, tvCountTime, tvHomeSquadInfo, tvReleaseDisplay, tvVoiceDescription,
          tvVoiceResult, tvVoiceStr, viewBg, viewVoiceLine);
    }
    // getResourceName converts the failed id to its package:type/entry name. It throws
    // Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
