/*
 * Measures like a RecyclerView, then shrinks the measured width or height to maxWidth or maxHeight
 * wherever it exceeds them; a limit of 0 means no cap. Limits come from the limit_maxWidth and
 * limit_maxHeight attributes at construction, or are assigned afterwards.
 */
package com.callevex.common.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.callevex.common.R

@Suppress("MemberVisibilityCanBePrivate")
class MaxLimitRecyclerView@JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RecyclerView(context!!, attrs, defStyle) {

    /**
     * 自身限制的最大高度，默认和父类一致. 单位为px
     */
    private var maxHeight: Int = 0

    /**
     * 自身限制的最大宽度，默认和父类一致. 单位为px
     */
    var maxWidth: Int = 0

    init {
        this.readAttributes(attrs)
    }

    /**
     * requestLayout makes the new cap take effect on the next measure pass; assigning maxWidth
     * directly does not request one.
     */
    fun setMaxHeight(height: Int) {
        maxHeight = height
        requestLayout()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        // 都是负值的情况下提前终止
        if (maxHeight < 0 && maxWidth < 0) {
            return
        }
        // 拿到自身的高度
        var currentHeight: Int = this.measuredHeight
        var currentWidth: Int = this.measuredWidth


        // For example, maxHeight 300 with a measured height of 500 gives 300, while a measured 200
        // stays 200.
        if (maxHeight != 0 && this.measuredHeight > maxHeight) {
            // 高度的优化逻辑
            currentHeight = maxHeight
        }

        if (maxWidth != 0 && this.measuredWidth > maxWidth) {
            // 宽度的优化逻辑
            currentWidth = maxWidth
        }
        // This runs even when neither limit applies, and then simply re-sets super's own measured
        // size.
        setMeasuredDimension(currentWidth, currentHeight)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        if (context != null && attrs != null) {
            var array: TypedArray? = null
            // 解析自定义属性值，try-catch防止抛出异常
            try {
                // 转为自定义的属性
                array = context.obtainStyledAttributes(attrs, R.styleable.MaxLimitRecyclerView)
                // hasValue guards each read, so an absent attribute leaves its field at 0 and the
                // -1 fallback is never used.
                if (array.hasValue(R.styleable.MaxLimitRecyclerView_limit_maxHeight)) {
                    maxHeight = array.getDimensionPixelOffset(R.styleable.MaxLimitRecyclerView_limit_maxHeight, -1)
                }
                if (array.hasValue(R.styleable.MaxLimitRecyclerView_limit_maxWidth)) {
                    maxWidth = array.getDimensionPixelOffset(R.styleable.MaxLimitRecyclerView_limit_maxWidth, -1)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                // 最后不要忘记回收
                array?.recycle()
            }
        }
    }
}
