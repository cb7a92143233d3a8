// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves:
// shows the guide pages over the activity's content: for each highlight's relative guide it
// inflates the guide layout into one overlay and calls the guide's onLayoutInflated and then
// onMargin, in page order; remove() takes the overlay away. Unless alwaysShow is set, a label is shown only once (kept in shared
// preferences).
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;

public class Controller {
    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private boolean showing;
    private FrameLayout overlay;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        SharedPreferences prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!builder.alwaysShow && builder.label != null && prefs.getBoolean(builder.label, false)) {
            return;
        }
        showing = true;
        FrameLayout parent = overlay = new FrameLayout(builder.activity);
        for (GuidePage page : builder.guidePages) {
            for (HighlightOptions options : page.getHighlightOptions()) {
                RelativeGuide guide = options == null ? null : options.getRelativeGuide();
                if (guide == null) {
                    continue;
                }
                View view = LayoutInflater.from(builder.activity).inflate(guide.getLayout(), parent, false);
                guide.onLayoutInflated(view);
                RelativeGuide.MarginInfo marginInfo = new RelativeGuide.MarginInfo();
                marginInfo.gravity = guide.getGravity();
                guide.onMargin(marginInfo, parent, view);
                parent.addView(view);
            }
        }
        ((ViewGroup) builder.activity.findViewById(android.R.id.content)).addView(parent);
        if (builder.label != null) {
            prefs.edit().putBoolean(builder.label, true).apply();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void remove() {
        showing = false;
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }
}
