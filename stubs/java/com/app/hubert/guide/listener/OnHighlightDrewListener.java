// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves:
// called to draw over a highlighted area; nothing is drawn here, so it is never called.
package com.app.hubert.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface OnHighlightDrewListener {
    void onHighlightDrew(Canvas canvas, RectF rectF);
}
