// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves:
// one page of a guide: its highlights (by view or by rectangle) and its animations.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<HighlightOptions> highlightOptions = new ArrayList<>();
    private boolean everywhereCancelable = true;
    private Animation enterAnimation;
    private Animation exitAnimation;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /**
     * Only the options are kept; the view, shape, round and padding are ignored, while NewbieGuide
     * cuts a highlight of that shape around the view.
     */
    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int round, int padding,
                                             HighlightOptions options) {
        highlightOptions.add(options);
        return this;
    }

    public GuidePage addHighLightWithOptions(RectF rectF, HighLight.Shape shape, int round,
                                             HighlightOptions options) {
        highlightOptions.add(options);
        return this;
    }

    /**
     * Stored but never read here: no tap cancels and no animation plays, unlike NewbieGuide.
     */
    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public GuidePage setEnterAnimation(Animation enterAnimation) {
        this.enterAnimation = enterAnimation;
        return this;
    }

    public GuidePage setExitAnimation(Animation exitAnimation) {
        this.exitAnimation = exitAnimation;
        return this;
    }

    public List<HighlightOptions> getHighlightOptions() {
        return highlightOptions;
    }
}
