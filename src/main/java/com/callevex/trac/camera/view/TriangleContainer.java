/*
 * A FrameLayout that draws a rounded body with a triangular arrow on one side, an optional drop
 * shadow, and clips its children to that shape. The constructor reads styled attributes into the
 * public fields and calls applyStyle, which sets up the fill paint and pads the content so
 * children sit inside the body, clear of the arrow and shadow. onSizeChanged rebuilds trianglePath
 * from the new size, and dispatchDraw fills it and clips to it before drawing children. The path
 * is rebuilt only in onSizeChanged, and fields changed later take effect through applyStyle.
 */
package com.callevex.trac.camera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.callevex.trac.camera.R;

public class TriangleContainer extends FrameLayout {

    /**
     * Direction of the arrow.
     */
    final public static int DIRECTION_UP = 0;
    /**
     * Values for arrowDirection; any other value gets no arrow and no extra padding.
     */
    final public static int DIRECTION_LEFT = 1;
    final public static int DIRECTION_RIGHT = 2;
    final public static int DIRECTION_DOWN = 3;

    /**
     * Paint to draw the background with
     */
    final public Paint fillPaint = new Paint();

    /**
     * Path used to draw the triangle
     */
    final public Path trianglePath = new Path();

    public int cornerRadius = 0;

    public int arrowDirection = 0;
    /**
     * arrowSize is the base width along the edge, and arrowHeight is how far the tip stands out
     * from it.
     */
    public int arrowSize = 0;
    public int arrowHeight = 0;
    /**
     * Fraction of the free span along the edge, from 0 at the start corner to 1 at the end.
     */
    public float arrowPosition = 0;

    public int fillColor = Color.GRAY;

    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;

    /**
     * Inset on every side that leaves room for the shadow.
     */
    public int shadowRadius = 0;
    public int shadowColor = Color.TRANSPARENT;

    public TriangleContainer(Context context) {
        this(context, null);
    }

    public TriangleContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TriangleContainer);

            // Values are read by index into R.styleable.TriangleContainer, so the indices must
            // match that array's order.
            arrowDirection = typedArray.getInt(8, DIRECTION_UP);
            cornerRadius = typedArray.getDimensionPixelOffset(5, 0);

            arrowSize = typedArray.getDimensionPixelOffset(11, 0);
            arrowHeight = typedArray.getDimensionPixelOffset(9, 0);

            // With attributes present the fill defaults to transparent; the gray field default
            // applies only without attributes.
            fillColor = typedArray.getColor(0, Color.TRANSPARENT);
            arrowPosition = typedArray.getFloat(10, 0);

            paddingLeft = typedArray.getDimensionPixelOffset(2, 0);
            paddingTop = typedArray.getDimensionPixelOffset(4, 0);
            paddingRight = typedArray.getDimensionPixelOffset(3, 0);
            paddingBottom = typedArray.getDimensionPixelOffset(1, 0);

            shadowRadius = typedArray.getDimensionPixelOffset(7, 0);
            shadowColor = typedArray.getColor(6, Color.TRANSPARENT);

            typedArray.recycle();
        }

        // Runs even without attributes, so the defaults still set the paint and padding.
        applyStyle();
    }

    /**
     * Updates paint and padding with the set styling parameters.
     */
    public void applyStyle() {
        // software layer so the shadow layer is drawn
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        //background fill
        fillPaint.reset();
        fillPaint.setDither(true);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);

        if(shadowRadius>0) {
            // The shadow offset is fixed at 2 px right and 4 px down.
            fillPaint.setShadowLayer(shadowRadius, 2, 4, shadowColor);

        }

        //padding
        switch (arrowDirection) {
            case DIRECTION_UP:
                // Each side gets its padding plus shadowRadius, and the arrow side also gets
                // arrowHeight: paddingTop 8, arrowHeight 12 and shadowRadius 4 give a top of 24.
                setPadding(paddingLeft+shadowRadius, paddingTop + arrowHeight+shadowRadius, paddingRight+shadowRadius, paddingBottom+shadowRadius);
                break;
            case DIRECTION_RIGHT:
                setPadding(paddingLeft+shadowRadius, paddingTop+shadowRadius, paddingRight + arrowHeight+shadowRadius, paddingBottom+shadowRadius);
                break;
            case DIRECTION_DOWN:
                setPadding(paddingLeft+shadowRadius, paddingTop+shadowRadius, paddingRight+shadowRadius, paddingBottom + arrowHeight+shadowRadius);
                break;
            case DIRECTION_LEFT:
                setPadding(paddingLeft + arrowHeight+shadowRadius, paddingTop+shadowRadius, paddingRight+shadowRadius, paddingBottom+shadowRadius);
                break;
        }
    }

    /*******************************************************************
     * overwrite
     *******************************************************************/

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Fill background
        canvas.drawPath(trianglePath, fillPaint);
        // Clipping after the fill keeps children inside the rounded body and arrow.
        canvas.clipPath(trianglePath);

        super.dispatchDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        trianglePath.reset();
        // The body is inset by the shadow, and the arrow side then shrinks by arrowHeight to make
        // room for the tip.
        RectF boundRectF = new RectF(shadowRadius, shadowRadius, w - shadowRadius, h - shadowRadius);

        int position = 0;
        switch (arrowDirection) {
            case DIRECTION_UP:
                // Free span is the width less shadow and corner on both sides and the arrow base,
                // floored at 0. With w 300, shadow 4, corner 10, arrow 20 and position 0.5, that
                // is 252 × 0.5 = 126, so the base runs from x 140 to 160.
                position = (int) ((Math.max(0,w-shadowRadius* 2 - cornerRadius*2- arrowSize))*arrowPosition);
                boundRectF.top += arrowHeight;
                trianglePath.moveTo(cornerRadius+shadowRadius + position, boundRectF.top);
                trianglePath.rLineTo(arrowSize, 0);
                // Unary minus binds before the shift, so the tip goes back half the base (rounded
                // down for odd sizes) and out by arrowHeight.
                trianglePath.rLineTo( -arrowSize >> 1, -arrowHeight);
                trianglePath.close();
                break;
            case DIRECTION_RIGHT:
                position = (int) ((Math.max(0,h-shadowRadius* 2 - cornerRadius*2- arrowSize))*arrowPosition);
                boundRectF.right -= arrowHeight;
                trianglePath.moveTo(boundRectF.right, cornerRadius+shadowRadius + position);
                trianglePath.rLineTo(0, arrowSize);
                trianglePath.rLineTo(arrowHeight, -arrowSize >> 1);
                trianglePath.close();
                break;
            case DIRECTION_DOWN:
                position = (int) ((Math.max(0,w-shadowRadius* 2 - cornerRadius*2- arrowSize))*arrowPosition);
                boundRectF.bottom -= arrowHeight;
                trianglePath.moveTo(cornerRadius+shadowRadius + position, boundRectF.bottom);
                trianglePath.rLineTo(arrowSize, 0);
                trianglePath.rLineTo( -arrowSize >> 1, arrowHeight);
                trianglePath.close();
                break;
            case DIRECTION_LEFT:
                position = (int) ((Math.max(0,h-shadowRadius* 2 - cornerRadius*2- arrowSize))*arrowPosition);
                boundRectF.left += arrowHeight;
                trianglePath.moveTo(boundRectF.left, cornerRadius+shadowRadius + position);
                trianglePath.rLineTo(0, arrowSize);
                trianglePath.rLineTo(-arrowHeight, -arrowSize >> 1);
                trianglePath.close();
                break;
        }

        // Arrow and body form one path, so one drawPath fills both and one clipPath clips to both.
        trianglePath.addRoundRect(boundRectF, cornerRadius, cornerRadius, Path.Direction.CW);
    }
}
