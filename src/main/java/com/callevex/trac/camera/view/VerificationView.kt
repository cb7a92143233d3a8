/*
 * Builds a row of single-digit EditText cells for a numeric code, plus a transparent overlay view
 * on top that redirects taps. Every text change in a cell runs checkComplete, which focuses the
 * first empty cell. Once every cell holds a digit, it joins the digits, disables the cells, passes
 * the code to finish and hides the keyboard. Delete keys go through onKey, which clears the last
 * filled cell so that checkComplete moves focus back to it. onMeasure stores totalWidth and
 * cellSize, which onLayout then uses to space the cells evenly.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.callevex.trac.camera.R

/**
 * 验证码输入框
 */
class VerificationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), TextWatcher, View.OnKeyListener {
    /**
     * Receives the digits of all cells joined in cell order each time checkComplete finds the code
     * complete.
     */
    var finish: ((code: String) -> Unit)? = null
    /**
     * Taken from the height in onMeasure; each cell is laid out as a cellSize square.
     */
    var cellSize = 0
    var totalWidth = 0
    /**
     * Whether the last cell was empty when the most recent text change in any cell began; onKey
     * uses it to decide whether a delete on the last cell should also clear an earlier cell.
     */
    private var lastEmpty = true
    private val density = resources.displayMetrics.density
    private var textSize = 18 * density
    private var cellCount = 4
    private var backgroundColor = 0
    private var textColor = 0
    private var autoFocus = true

    @DrawableRes
    private var cellBackgroundRes = 0
    private var cursorRes = 0

    init {
        backgroundColor = Color.BLACK
        textColor = Color.BLACK
        textSize = 18 * density

        // Attributes are read by index from the VerificationView styleable, and each one falls
        // back to the default given here when it is absent.
        val ai: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.VerificationView)
        textSize = ai.getDimension(6, 18 * density)
        cellCount = ai.getInteger(5, 4)
        cellBackgroundRes = ai.getResourceId(2, 0)
        backgroundColor = ai.getColor(1, Color.BLACK)
        textColor = ai.getColor(4, Color.BLACK)
        cursorRes = ai.getResourceId(3, 0)

        autoFocus = ai.getBoolean(0, true)
        ai.recycle()

        // Children 0 until cellCount are the cells, tagged with their index; checkComplete,
        // deleteLastChar, onLayout and onKey rely on this order.
        for (i in 0 until cellCount) {
            val cell = EditText(context)
            cell.gravity = Gravity.CENTER
            cell.includeFontPadding = false
            if (backgroundColor != Color.BLACK) cell.background = ColorDrawable(backgroundColor)
            cell.includeFontPadding = false
            if (cellBackgroundRes != 0) cell.setBackgroundResource(cellBackgroundRes)
            cell.setEms(1)
            // 通过反射设置光标样式
            if (cursorRes != 0) try {
                val f = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                f.isAccessible = true
                f[cell] = cursorRes
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }

            cell.inputType = InputType.TYPE_CLASS_NUMBER
            cell.setTextColor(textColor)
            cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            cell.addTextChangedListener(this)
            cell.setOnKeyListener(this)
            cell.tag = i
            // Together with the number input type, this limits each cell to at most one digit.
            cell.filters = arrayOf<InputFilter>(LengthFilter(1))
            addView(cell)
        }
        // 点击空白处 强制编辑框获取焦点
        val emptyView = View(context).apply {
            setOnClickListener(::onBoxClick)
        }
        // Added last, so it sits at index cellCount, is drawn above the cells and receives taps
        // before them.
        addView(emptyView)
    }

    private fun onBoxClick(v: View) {
        focusLastBox()
    }

    fun scheduleCheck() {
        checkComplete()
    }

    private fun deselectAll() {
        setAllSelected(false)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        synchronized(this) {
            checkComplete()
        }
    }

    /**
     * 记录最后一个编辑框在内容变化前是否为空
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Runs for changes in every cell, but it always samples the last cell.
        val nextBox = getChildAt(cellCount - 1) as EditText
        val text = nextBox.text
        lastEmpty = text.isEmpty()
    }

    /**
     * 删除字符串：每次按下删除都会来到这里
     */
    private fun deleteLastChar() {
        // Example: with cells "1", "2", "", "" the scan skips indexes 3 and 2 and clears index 1.
        // The resulting text change makes checkComplete focus that cell.
        for (i in cellCount - 1 downTo 0) {
            val nextBox = getChildAt(i) as EditText
            // 清空最后一个有内容的编辑框
            if (nextBox.text.length == 1) {
                nextBox.setText("")
                break
            }
        }
    }


    // 检测完成
    private fun checkComplete() {
        // Each cell up to the first empty one is re-enabled; returning there leaves later cells
        // and the selected state unchanged.
        for (i in 0 until cellCount) {
            val box = getChildAt(i) as EditText
            (getChildAt(i) as EditText).isEnabled = true
            // 第一个为空的editext获取焦点并弹出软键盘
            if (box.text.isEmpty()) {
                showKeyboardFor(box)
                box.isCursorVisible = true
                return
            }
        }

        // 确认最后一个编辑框是否有输入
        val nextBox = getChildAt(cellCount - 1) as EditText
        val complete = nextBox.text.isNotEmpty()


        if (complete) {
            val builder = StringBuffer()
            for (i in 0 until cellCount) {
                val box = getChildAt(i) as EditText
                builder.append(box.text.toString())
                //输入完成后，禁用所有输入框，避免PIN码输入完成后，仍然可以编辑的情况
                (getChildAt(i) as EditText).isEnabled = false
            }

            // 全部有输入 回调接口
            finish?.invoke(builder.toString())

            // 隐藏软键盘
            val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
            inputManager.hideSoftInputFromWindow(nextBox.windowToken, 0)
            nextBox.isCursorVisible = false
            nextBox.clearFocus()
        }
        // Marks all cells as selected once the code is complete; onKey later clears this through
        // deselectAll.
        setAllSelected(complete)
    }

    private fun focusLastBox() {
        val nextBox = getChildAt(cellCount - 1) as EditText
        // After completion all cells are disabled, so a tap re-enables the filled last cell to
        // allow deleting; otherwise checkComplete focuses the first empty cell.
        if (nextBox.text.isNotEmpty()) {
            nextBox.isEnabled = true
            showKeyboardFor(nextBox)
            nextBox.isCursorVisible = true
        } else {
            checkComplete()
        }
    }


    private fun setAllSelected(isSelect: Boolean) {
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            if (v is EditText) {
                v.isSelected = isSelect
            }
        }
    }

    /** 让指定的EditText获得焦点并弹出键盘  */
    private fun showKeyboardFor(et: EditText) {
        et.isFocusable = true
        et.isFocusableInTouchMode = true
        et.requestFocus()
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(et, 0)
    }

    /**
     * 自动获取焦点时，延迟检查并弹出键盘
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoFocus) postDelayed(::scheduleCheck, 200)
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event != null && event.action == KeyEvent.ACTION_UP) {
            // 软键盘虚拟了一个删除键，当监听器第一时间触发时，表示上一个文本框内容为空
            if (v != null && v.tag == cellCount - 1) {
                // For the last cell, deleteLastChar runs only when lastEmpty is true. lastEmpty
                // becomes false whenever a change starts while that cell holds a digit, and it is
                // reset here after each delete.
                if (lastEmpty) deleteLastChar()
                lastEmpty = true
            } else
                deleteLastChar()

            // Posted, so it runs after the checkComplete call that the deletion triggers
            // synchronously.
            post(::deselectAll)
        }
        // Returning false lets the cell still handle the key itself.
        return false
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Example: with totalWidth 400, cellSize 70 and 4 cells, 120 px remain and space is 40.
        // The cells then start at 0, 110, 220 and 330, and the last one ends at 400.
        val totalW = totalWidth - cellSize * cellCount
        val space = totalW / (cellCount - 1)
        for (i in 0 until cellCount) {
            val v = getChildAt(i) as EditText

            val p = getChildAt(0).layoutParams
            p.height = cellSize
            p.width = cellSize
            getChildAt(i).layoutParams = p

            val left = i * (space + cellSize)
            v.layout(left, 0, left + cellSize, cellSize)
        }
        // The overlay covers the whole row, so a tap on a cell or between cells reaches
        // onBoxClick.
        getChildAt(cellCount).layout(0, 0, totalWidth, cellSize)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        totalWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Both values are the raw spec sizes, whatever the measure mode.
        cellSize = MeasureSpec.getSize(heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }
}
