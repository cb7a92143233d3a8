/*
 * Shows a guide bubble made of four children from an inflated binding: a content text, a "know"
 * text, a triangle image and a circle image. It arranges them according to a numeric direction.
 * During construction, init reads the text, direction and gravity from the GuideBubbleStyle
 * attributes, sets the text's gravity and content, and then passes the direction to setDirection.
 * setDirection copies this layout's current constraints into a ConstraintSet, rewrites them for
 * the chosen direction using the two clearing methods, and applies them back. setContent can
 * replace the text afterwards.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.inflater
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.GuideBubbleLayoutViewBinding

class GuideBubbleLayoutView : ConstraintLayout {
    /**
     * This property is initialized before any secondary constructor body runs, so init can already
     * reach the child views. The inflated views are attached directly to this layout as their
     * parent.
     */
    val binding: GuideBubbleLayoutViewBinding =
        GuideBubbleLayoutViewBinding.inflate(context.inflater, this)

    /**
     * With no attributes, obtainStyledAttributes returns defaults, so the text is null and both
     * direction and gravity are 0. That means left gravity and no constraint change.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    companion object

    fun init(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.GuideBubbleStyle,
        )
        // Styleable indices: 0 = content text, 1 = direction, 2 = gravity
        val desc = typedArray.getString(0)
        // Missing attributes default to 0. All values are read before recycle, which releases the
        // TypedArray, so recycle must come last.
        val gravity = typedArray.getInt(2, 0)
        val direction = typedArray.getInt(1, 0)
        typedArray.recycle()
        // Only gravity values 0, 1 and 2 are mapped; any other value leaves the text view's
        // gravity as inflated.
        when (gravity) {
            0 -> {
                binding.tvGuideContent.gravity = Gravity.LEFT
            }

            1 -> {
                binding.tvGuideContent.gravity = Gravity.CENTER
            }

            2 -> {
                binding.tvGuideContent.gravity = Gravity.RIGHT
            }
        }
        binding.tvGuideContent.text = desc
        // This runs after the text is set. setDirection clones the layout's current constraints,
        // so it starts from the inflated XML layout.
        setDirection(direction)
    }

    /**
     * Removes all four side anchors of one view, so the connections made afterwards replace those
     * from the XML instead of adding to them.
     */
    fun clearSideConstraints(constraintSet: ConstraintSet, viewId: Int) {
        constraintSet.clear(viewId, LEFT)
        constraintSet.clear(viewId, RIGHT)
        constraintSet.clear(viewId, TOP)
        constraintSet.clear(viewId, BOTTOM)
    }

    fun setContent(content: Int) {
        binding.tvGuideContent.setText(content)
    }

    /**
     * Codes 1 and 2 only pin the circle and the know text to the right edge, on top of the
     * existing constraints. Codes 3, 4 and 5 clear all four children and stack them top to bottom
     * as know text, content, triangle, circle. Any other code reapplies the cloned constraints
     * unchanged.
     */
    fun setDirection(direction: Int) {
        val constraintSet = ConstraintSet()
        // clone copies the constraints of every child, and ConstraintSet requires each child to
        // have an id.
        constraintSet.clone(this)
        val guideCircleId = binding.ivGuideCircle.id
        val knowTextId = binding.tvKnow.id
        val guideTextId = binding.tvGuideContent.id
        val guideTriangleId = binding.ivGuideTriangle.id
        when (direction) {
            1 -> {
                constraintSet.connect(guideCircleId, RIGHT, PARENT_ID, RIGHT)
                constraintSet.connect(guideCircleId, RIGHT, PARENT_ID, RIGHT)
                constraintSet.connect(knowTextId, RIGHT, PARENT_ID, RIGHT)
            }

            2 -> {
                // The left anchors are cleared first, so the right connection is the only
                // horizontal one. The view then sits against the right edge, offset by the dp10
                // margin.
                constraintSet.clear(guideCircleId, LEFT)
                constraintSet.clear(knowTextId, LEFT)
                constraintSet.setMargin(
                    guideCircleId,
                    RIGHT,
                    context.getDimensionOffset(R.dimen.dp10)
                )
                constraintSet.connect(guideCircleId, RIGHT, PARENT_ID, RIGHT)
                constraintSet.connect(knowTextId, RIGHT, PARENT_ID, RIGHT)
            }

            3 -> {
                // Left-aligned stack: the know text is at the top, the content sits below it with
                // a dp20 margin, the triangle goes under the content, and the circle goes under
                // the triangle with a dp16 margin. The triangle and the circle are both inset dp10
                // from the left edge.
                clearGuideConstraints(constraintSet, guideCircleId, guideTriangleId, guideTextId, knowTextId)
                constraintSet.connect(knowTextId, TOP, PARENT_ID, TOP)
                constraintSet.connect(guideTextId, TOP, knowTextId, BOTTOM)
                constraintSet.setMargin(guideTextId, TOP, context.getDimensionOffset(R.dimen.dp20))
                constraintSet.connect(
                    guideTriangleId,
                    TOP,
                    guideTextId,
                    BOTTOM
                )
                constraintSet.connect(guideTriangleId, LEFT, PARENT_ID, LEFT)
                constraintSet.setMargin(guideTriangleId, LEFT, context.getDimensionOffset(R.dimen.dp10))
                constraintSet.connect(guideCircleId, LEFT, PARENT_ID, LEFT)
                constraintSet.setMargin(guideCircleId, LEFT, context.getDimensionOffset(R.dimen.dp10))
                constraintSet.connect(
                    guideCircleId,
                    TOP,
                    guideTriangleId,
                    BOTTOM
                )
                constraintSet.setMargin(guideCircleId, TOP, context.getDimensionOffset(R.dimen.dp16))
            }

            4 -> {
                // Centered stack: the know text, triangle and circle are tied to both parent
                // edges, which centers them, with the triangle shifted by its dp10 left margin.
                // The content text gets only its top constraint.
                clearGuideConstraints(constraintSet, guideCircleId, guideTriangleId, guideTextId, knowTextId)
                constraintSet.connect(knowTextId, TOP, PARENT_ID, TOP)
                constraintSet.connect(knowTextId, LEFT, PARENT_ID, LEFT)
                constraintSet.connect(knowTextId, RIGHT, PARENT_ID, RIGHT)

                constraintSet.connect(guideTextId, TOP, knowTextId, BOTTOM)
                constraintSet.setMargin(guideTextId, TOP, context.getDimensionOffset(R.dimen.dp20))

                constraintSet.connect(
                    guideTriangleId,
                    TOP,
                    guideTextId,
                    BOTTOM
                )
                constraintSet.connect(guideTriangleId, LEFT, PARENT_ID, LEFT)
                constraintSet.connect(guideTriangleId, RIGHT, PARENT_ID, RIGHT)
                constraintSet.setMargin(guideTriangleId, LEFT, context.getDimensionOffset(R.dimen.dp10))

                constraintSet.connect(
                    guideCircleId,
                    TOP,
                    guideTriangleId,
                    BOTTOM
                )
                constraintSet.setMargin(guideCircleId, TOP, context.getDimensionOffset(R.dimen.dp16))
                constraintSet.connect(guideCircleId, LEFT, PARENT_ID, LEFT)
                constraintSet.connect(guideCircleId, RIGHT, PARENT_ID, RIGHT)
            }

            5 -> {
                // Mirror of direction 3 on the right edge: the know text, triangle and circle
                // attach to the parent's right side, the triangle with a dp10 right margin. The
                // circle gets no side margin.
                clearGuideConstraints(constraintSet, guideCircleId, guideTriangleId, guideTextId, knowTextId)
                constraintSet.connect(knowTextId, TOP, PARENT_ID, TOP)
                constraintSet.connect(knowTextId, RIGHT, PARENT_ID, RIGHT)

                constraintSet.connect(guideTextId, TOP, knowTextId, BOTTOM)
                constraintSet.setMargin(guideTextId, TOP, context.getDimensionOffset(R.dimen.dp20))
                constraintSet.connect(
                    guideTriangleId,
                    TOP,
                    guideTextId,
                    BOTTOM
                )
                constraintSet.connect(guideTriangleId, RIGHT, PARENT_ID, RIGHT)
                constraintSet.setMargin(guideTriangleId, RIGHT, context.getDimensionOffset(R.dimen.dp10))
                constraintSet.connect(
                    guideCircleId,
                    TOP,
                    guideTriangleId,
                    BOTTOM
                )
                constraintSet.setMargin(guideCircleId, TOP, context.getDimensionOffset(R.dimen.dp16))
                constraintSet.connect(guideCircleId, RIGHT, PARENT_ID, RIGHT)
            }
        }
        // None of the edits take effect until applyTo writes the constraints back to the children.
        // It runs for every code, including unmapped ones.
        constraintSet.applyTo(this)
        // In the stacked layouts the triangle sits below the text, so it is rotated 180 degrees.
        // For other directions the rotation is not touched.
        if (direction == 3 || direction == 4 || direction == 5) {
            binding.ivGuideTriangle.rotation = 180F
        }
    }

    /**
     * Directions 3, 4 and 5 call this so that each of the four children starts with no side
     * anchors before the stack is rebuilt.
     */
    fun clearGuideConstraints(
        constraintSet: ConstraintSet,
        guideCircleId: Int,
        guideTriangleId: Int,
        guideTextId: Int,
        knowTextId: Int,
    ) {
        clearSideConstraints(constraintSet, guideCircleId)
        clearSideConstraints(constraintSet, guideTriangleId)
        clearSideConstraints(constraintSet, guideTextId)
        clearSideConstraints(constraintSet, knowTextId)
    }
}
