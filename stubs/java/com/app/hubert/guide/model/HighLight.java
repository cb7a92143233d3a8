// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves:
// the shape of a highlighted area.
package com.app.hubert.guide.model;

public interface HighLight {
    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }
}
