/*
 * Gives typed, non-null access to every view of the camera_live_scoring_player_view layout: a
 * CameraPreviewPlayerView together with the layouts, text views and plain views placed around it,
 * under a ConstraintLayout root. inflate builds the layout and passes its root to bind. bind looks
 * up 37 child ids one after another, casting each to its field's class. Only when all are present
 * does it call the private constructor. The first absent id ends the chain with a
 * NullPointerException that names it. The resulting object holds only final references and is
 * never changed afterwards.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.player.playmanager.CameraPreviewPlayerView;
import com.callevex.trac.camera.view.LivePushRetryView;

/**
 * The private constructor leaves bind as the only way to build an instance, and bind returns only
 * after all 37 lookups succeed. So no public field of a binding is ever null.
 */
public final class CameraLiveScoringPlayerViewBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot. It is the view passed to bind, cast to
     * ConstraintLayout, not a child found by id.
     */
    private final ConstraintLayout rootView;
    public final ImageView ivDeleteEvent;
    public final ImageView ivExpandIcon;
    /**
     * bind casts the view under live_push_retry_view to exactly this declared class. If the layout
     * switches to another widget class, this field type and that cast have to change with it, or
     * bind throws ClassCastException.
     */
    public final LivePushRetryView livePushRetryView;
    public final BLLinearLayout llAwayInfo;
    public final BLLinearLayout llBottom;
    public final BLLinearLayout llChooseSection;
    public final LinearLayout llCurrentStatisticEvent;
    public final LinearLayout llEventRoot;
    /**
     * Declared as BLFrameLayout, unlike the BLLinearLayout containers around it. The view under
     * ll_folder must be a BLFrameLayout or a subclass for bind's cast to succeed.
     */
    public final BLFrameLayout llFolder;
    public final BLLinearLayout llHomeInfo;
    public final BLLinearLayout llLookBack;
    public final BLLinearLayout llStartGame;
    public final BLLinearLayout llSubstitution;
    public final LinearLayout llTop;
    /**
     * The only CameraPreviewPlayerView in the binding. bind requires the view under player_view to
     * be this class or a subclass.
     */
    public final CameraPreviewPlayerView playerView;
    /**
     * RichText fields such as this one are cast to RichText in bind. A plain TextView under
     * tv_all_event would fail that cast even though it can show text.
     */
    public final RichText tvAllEvent;
    public final TextView tvAwayScore;
    public final TextView tvAwayTeamName;
    public final RichText tvCameraDisconnect;
    public final TextView tvCurrentNumSection;
    public final RichText tvCurrentSection;
    public final TextView tvCurrentStatisticEvent;
    public final TextView tvHomeScore;
    public final TextView tvHomeTeamName;
    public final RichText tvRealTime;
    public final RichText tvRevokeDelete;
    /**
     * Typed as BLTextView, while the neighbouring score and name fields are plain TextView. Only
     * the field type decides how strict bind's cast is for each id.
     */
    public final BLTextView tvRoundState;
    public final TextView tvSectionTime;
    public final BLTextView tvStartScoringDisplay;
    public final RichText tvSubstitution;
    public final RichText tvUpdateScore;
    public final TextView tvVs;
    public final BLView viewAwayLine;
    public final BLView viewBg;
    public final BLView viewCircle;
    public final BLView viewHomeLine;
    /**
     * Typed as plain View, so bind stores whatever view carries view_section_line without any
     * cast. This is the one lookup here that can never throw ClassCastException.
     */
    public final View viewSectionLine;

    /**
     * Called only from bind with positional arguments. Many parameters share a type, such as the
     * BLLinearLayout, RichText, TextView and BLView groups, so swapping two of them would still
     * compile and silently bind the wrong widgets. Parameter order and field order must stay
     * matched.
     */
    private CameraLiveScoringPlayerViewBinding(ConstraintLayout rootView, ImageView ivDeleteEvent, ImageView ivExpandIcon, LivePushRetryView livePushRetryView, BLLinearLayout llAwayInfo, BLLinearLayout llBottom, BLLinearLayout llChooseSection, LinearLayout llCurrentStatisticEvent, LinearLayout llEventRoot, BLFrameLayout llFolder, BLLinearLayout llHomeInfo, BLLinearLayout llLookBack, BLLinearLayout llStartGame, BLLinearLayout llSubstitution, LinearLayout llTop, CameraPreviewPlayerView playerView, RichText tvAllEvent, TextView tvAwayScore, TextView tvAwayTeamName, RichText tvCameraDisconnect, TextView tvCurrentNumSection, RichText tvCurrentSection, TextView tvCurrentStatisticEvent, TextView tvHomeScore, TextView tvHomeTeamName, RichText tvRealTime, RichText tvRevokeDelete, BLTextView tvRoundState, TextView tvSectionTime, BLTextView tvStartScoringDisplay, RichText tvSubstitution, RichText tvUpdateScore, TextView tvVs, BLView viewAwayLine, BLView viewBg, BLView viewCircle, BLView viewHomeLine, View viewSectionLine) {
        this.rootView = rootView;
        this.ivDeleteEvent = ivDeleteEvent;
        this.ivExpandIcon = ivExpandIcon;
        this.livePushRetryView = livePushRetryView;
        this.llAwayInfo = llAwayInfo;
        this.llBottom = llBottom;
        this.llChooseSection = llChooseSection;
        this.llCurrentStatisticEvent = llCurrentStatisticEvent;
        this.llEventRoot = llEventRoot;
        this.llFolder = llFolder;
        this.llHomeInfo = llHomeInfo;
        this.llLookBack = llLookBack;
        this.llStartGame = llStartGame;
        this.llSubstitution = llSubstitution;
        this.llTop = llTop;
        this.playerView = playerView;
        this.tvAllEvent = tvAllEvent;
        this.tvAwayScore = tvAwayScore;
        this.tvAwayTeamName = tvAwayTeamName;
        this.tvCameraDisconnect = tvCameraDisconnect;
        this.tvCurrentNumSection = tvCurrentNumSection;
        this.tvCurrentSection = tvCurrentSection;
        this.tvCurrentStatisticEvent = tvCurrentStatisticEvent;
        this.tvHomeScore = tvHomeScore;
        this.tvHomeTeamName = tvHomeTeamName;
        this.tvRealTime = tvRealTime;
        this.tvRevokeDelete = tvRevokeDelete;
        this.tvRoundState = tvRoundState;
        this.tvSectionTime = tvSectionTime;
        this.tvStartScoringDisplay = tvStartScoringDisplay;
        this.tvSubstitution = tvSubstitution;
        this.tvUpdateScore = tvUpdateScore;
        this.tvVs = tvVs;
        this.viewAwayLine = viewAwayLine;
        this.viewBg = viewBg;
        this.viewCircle = viewCircle;
        this.viewHomeLine = viewHomeLine;
        this.viewSectionLine = viewSectionLine;
    }

    /**
     * Resolves the 37 children in a fixed order, alphabetical by id, with each successful lookup
     * nested inside the previous one. The whole chain must succeed before anything is built.
     * Nothing is cached, so calling bind twice on the same root returns two separate bindings that
     * point to the same views.
     */
    public static CameraLiveScoringPlayerViewBinding bind(View view) {
        // i is reassigned before each lookup, so whatever lookup returns null leaves i pointing at
        // its own id when control reaches the throw.
        int i = R.id.iv_delete_event;
        // findChildViewById searches the descendants of view and returns null when none carries
        // the id. view itself is not a candidate, which is why the root is taken from the argument
        // at the end instead.
        ImageView ivDeleteEvent = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_delete_event);
        if (ivDeleteEvent != null) {
            i = R.id.iv_expand_icon;
            ImageView ivExpandIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_expand_icon);
            if (ivExpandIcon != null) {
                // The same id is used in the device-info binding. Each bind searches only under
                // the view it is given, so the two layouts do not interfere.
                i = R.id.live_push_retry_view;
                LivePushRetryView livePushRetryView = (LivePushRetryView) ViewBindings.findChildViewById(view, R.id.live_push_retry_view);
                if (livePushRetryView != null) {
                    // Cast to BLLinearLayout. A plain LinearLayout under ll_away_info would throw
                    // ClassCastException here, even though other fields such as llEventRoot accept
                    // plain LinearLayout.
                    i = R.id.ll_away_info;
                    BLLinearLayout llAwayInfo = (BLLinearLayout) ViewBindings.findChildViewById(view, R.id.ll_away_info);
                    if (llAwayInfo != null) {
                        i = R.id.ll_bottom;
                        BLLinearLayout llBottom = (BLLinearLayout) ViewBindings.findChildViewById(view, R.id.ll_bottom);
                        if (llBottom != null) {
                            i = R.id.ll_choose_section;
                            BLLinearLayout llChooseSection = (BLLinearLayout) ViewBindings.findChildViewById(view, R.id.ll_choose_section);
                            if (llChooseSection != null) {
                                i = R.id.ll_current_statistic_event;
                                LinearLayout llCurrentStatisticEvent = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_current_statistic_event);
                                if (llCurrentStatisticEvent != null) {
                                    i = R.id.ll_event_root;
                                    LinearLayout llEventRoot = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_event_root);
                                    if (llEventRoot != null) {
                                        i = R.id.ll_folder;
                                        BLFrameLayout llFolder = (BLFrameLayout) ViewBindings.findChildViewById(view, R.id.ll_folder);
                                        if (llFolder != null) {
                                            i = R.id.ll_home_info;
                                            BLLinearLayout llHomeInfo = (BLLinearLayout) ViewBindings.findChildViewById(view, R.id.ll_home_info);
                                            if (llHomeInfo != null) {
                                                i = R.id.ll_look_back;
                                                BLLinearLayout llLookBack = (BLLinearLayout) ViewBindings.findChildViewById(view, R.id.ll_look_back);
                                                if (llLookBack != null) {
                                                    i = R.id.ll_start_game;
                                                    BLLinearLayout llStartGame = (BLLinearLayout) ViewBindings.findChildViewById(view, R.id.ll_start_game);
                                                    if (llStartGame != null) {
                                                        i = R.id.ll_substitution;
                                                        BLLinearLayout llSubstitution = (BLLinearLayout) ViewBindings.findChildViewById(view, R.id.ll_substitution);
                                                        if (llSubstitution != null) {
                                                            i = R.id.ll_top;
                                                            LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_top);
                                                            if (llTop != null) {
                                                                // The player view is looked up in the middle of the
                                                                // chain like any other child. Its absence reports
                                                                // player_view only if every earlier id was found.
                                                                i = R.id.player_view;
                                                                CameraPreviewPlayerView playerView = (CameraPreviewPlayerView) ViewBindings.findChildViewById(view, R.id.player_view);
                                                                if (playerView != null) {
                                                                    i = R.id.tv_all_event;
                                                                    RichText tvAllEvent = (RichText) ViewBindings.findChildViewById(view, R.id.tv_all_event);
                                                                    if (tvAllEvent != null) {
                                                                        i = R.id.tv_away_score;
                                                                        TextView tvAwayScore = (TextView) ViewBindings.findChildViewById(view, R.id.tv_away_score);
                                                                        if (tvAwayScore != null) {
                                                                            i = R.id.tv_away_team_name;
                                                                            TextView tvAwayTeamName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_away_team_name);
                                                                            if (tvAwayTeamName != null) {
                                                                                i = R.id.tv_camera_disconnect;
                                                                                RichText tvCameraDisconnect = (RichText) ViewBindings.findChildViewById(view, R.id.tv_camera_disconnect);
                                                                                if (tvCameraDisconnect != null) {
                                                                                    i = R.id.tv_current_num_section;
                                                                                    TextView tvCurrentNumSection = (TextView) ViewBindings.findChildViewById(view, R.id.tv_current_num_section);
                                                                                    if (tvCurrentNumSection != null) {
                                                                                        i = R.id.tv_current_section;
                                                                                        RichText tvCurrentSection = (RichText) ViewBindings.findChildViewById(view, R.id.tv_current_section);
                                                                                        if (tvCurrentSection != null) {
                                                                                            i = R.id.tv_current_statistic_event;
                                                                                            TextView tvCurrentStatisticEvent = (TextView) ViewBindings.findChildViewById(view, R.id.tv_current_statistic_event);
                                                                                            if (tvCurrentStatisticEvent != null) {
                                                                                                i = R.id.tv_home_score;
                                                                                                TextView tvHomeScore = (TextView) ViewBindings.findChildViewById(view, R.id.tv_home_score);
                                                                                                if (tvHomeScore != null) {
                                                                                                    i = R.id.tv_home_team_name;
                                                                                                    TextView tvHomeTeamName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_home_team_name);
                                                                                                    if (tvHomeTeamName != null) {
                                                                                                        i = R.id.tv_real_time;
                                                                                                        RichText tvRealTime = (RichText) ViewBindings.findChildViewById(view, R.id.tv_real_time);
                                                                                                        if (tvRealTime != null) {
                                                                                                            i = R.id.tv_revoke_delete;
                                                                                                            RichText tvRevokeDelete = (RichText) ViewBindings.findChildViewById(view, R.id.tv_revoke_delete);
                                                                                                            if (tvRevokeDelete != null) {
                                                                                                                i = R.id.tv_round_state;
                                                                                                                BLTextView tvRoundState = (BLTextView) ViewBindings.findChildViewById(view, R.id.tv_round_state);
                                                                                                                if (tvRoundState != null) {
                                                                                                                    i = R.id.tv_section_time;
                                                                                                                    TextView tvSectionTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_section_time);
                                                                                                                    if (tvSectionTime != null) {
                                                                                                                        i = R.id.tv_start_scoring_display;
                                                                                                                        BLTextView tvStartScoringDisplay = (BLTextView) ViewBindings.findChildViewById(view, R.id.tv_start_scoring_display);
                                                                                                                        if (tvStartScoringDisplay != null) {
                                                                                                                            i = R.id.tv_substitution;
                                                                                                                            RichText tvSubstitution = (RichText) ViewBindings.findChildViewById(view, R.id.tv_substitution);
                                                                                                                            if (tvSubstitution != null) {
                                                                                                                                i = R.id.tv_update_score;
                                                                                                                                RichText tvUpdateScore = (RichText) ViewBindings.findChildViewById(view, R.id.tv_update_score);
                                                                                                                                if (tvUpdateScore != null) {
                                                                                                                                    i = R.id.tv_vs;
                                                                                                                                    TextView tvVs = (TextView) ViewBindings.findChildViewById(view, R.id.tv_vs);
                                                                                                                                    if (tvVs != null) {
                                                                                                                                        i = R.id.view_away_line;
                                                                                                                                        BLView viewAwayLine = (BLView) ViewBindings.findChildViewById(view, R.id.view_away_line);
                                                                                                                                        if (viewAwayLine != null) {
                                                                                                                                            i = R.id.view_bg;
                                                                                                                                            BLView viewBg = (BLView) ViewBindings.findChildViewById(view, R.id.view_bg);
                                                                                                                                            if (viewBg != null) {
                                                                                                                                                i = R.id.view_circle;
                                                                                                                                                BLView viewCircle = (BLView) ViewBindings.findChildViewById(view, R.id.view_circle);
                                                                                                                                                if (viewCircle != null) {
                                                                                                                                                    i = R.id.view_home_line;
                                                                                                                                                    BLView viewHomeLine = (BLView) ViewBindings.findChildViewById(view, R.id.view_home_line);
                                                                                                                                                    if (viewHomeLine != null) {
                                                                                                                                                        i = R.id.view_section_line;
                                                                                                                                                        // No cast is needed because the field is a plain
                                                                                                                                                        // View.
                                                                                                                                                        View viewSectionLine = ViewBindings.findChildViewById(view, R.id.view_section_line);
                                                                                                                                                        if (viewSectionLine != null) {
                                                                                                                                                            // Reached only when all 37 children are non-null.
                                                                                                                                                            // The root is cast to ConstraintLayout here, so a
                                                                                                                                                            // different root class fails only after every child
                                                                                                                                                            // lookup has already passed.
                                                                                                                                                            return new CameraLiveScoringPlayerViewBinding((ConstraintLayout) view, ivDeleteEvent, ivExpandIcon, livePushRetryView, llAwayInfo, llBottom, llChooseSection, llCurrentStatisticEvent, llEventRoot, llFolder, llHomeInfo, llLookBack, llStartGame, llSubstitution, llTop, playerView, tvAllEvent, tvAwayScore, tvAwayTeamName, tvCameraDisconnect, tvCurrentNumSection, tvCurrentSection, tvCurrentStatisticEvent, tvHomeScore, tvHomeTeamName, tvRealTime, tvRevokeDelete, tvRoundState, tvSectionTime, tvStartScoringDisplay, tvSubstitution, tvUpdateScore, tvVs, viewAwayLine, viewBg, viewCircle, viewHomeLine, viewSectionLine);
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked example: if both ll_bottom and tv_vs are missing, the chain stops at ll_bottom,
        // the fifth lookup. i still holds ll_bottom, and tv_vs is never checked, so fixing one
        // missing id can reveal the next on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates without a parent and without attaching. The root's XML layout_ attributes have no
     * parent to produce layout params.
     */
    public static CameraLiveScoringPlayerViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CameraLiveScoringPlayerViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout root rather than
        // viewGroup, since bind needs the ConstraintLayout root. viewGroup is still supplied so
        // the root's layout params come from its XML.
        View inflate = layoutInflater.inflate(R.layout.camera_live_scoring_player_view, viewGroup, false);
        // The caller must supply a non-null viewGroup when attachToParent is true, because addView
        // is invoked on it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Runs after the root may already have been added. A missing child therefore throws with
        // the inflated view still inside viewGroup.
        return bind(inflate);
    }

    /**
     * Returns the root typed as ConstraintLayout, narrowing the View declared by ViewBinding.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
