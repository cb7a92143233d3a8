/*
 * Binds the two score text views of live_scoring_num_view. inflate adds that layout to a required
 * parent and then looks both views up beneath the parent. A binding exists only if both views are
 * found; otherwise a NullPointerException names the missing id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveScoringNumViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvBigScore;

  @NonNull
  public final TextView tvScore;

  private LiveScoringNumViewBinding(@NonNull View rootView, @NonNull TextView tvBigScore,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.tvBigScore = tvBigScore;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveScoringNumViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails before inflation with the message parent, because the parent also serves
    // as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content directly to parent. The returned view is not
    // needed, since bind works from parent.
    inflater.inflate(R.layout.live_scoring_num_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LiveScoringNumViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // tv_big_score is checked first, so when both views are missing the message names
    // tv_big_score.
    missingId: {
      id = R.id.tv_big_score;
      TextView tvBigScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBigScore == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new LiveScoringNumViewBinding((View) rootView, tvBigScore, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
