// Stand-in for the time picker built on Android-PickerView, which no registry serves: the builder
// keeps the start date and the range; the look (colours, labels, sizes, wheel layout) is not drawn.
package picker

import android.content.Context
import android.view.View
import android.view.ViewGroup
import java.util.Calendar
import java.util.Date

class CustomTimePickerBuilder(private val context: Context?, @Suppress("unused") private val onSelect: (Date, View) -> Unit) {
    private var date: Calendar = Calendar.getInstance()
    private var start: Calendar? = null
    private var end: Calendar? = null
    private var decorView: ViewGroup? = null

    fun setType(type: BooleanArray) = this
    fun setLabel(year: String, month: String, day: String, hour: String, minute: String, second: String) = this
    fun setDividerColor(color: Int) = this
    fun setContentTextSize(size: Int) = this
    fun setLayoutRes(layoutRes: Int, customListener: (View) -> Unit) = this
    fun setTextColorCenter(color: Int) = this
    fun setTextColorOut(color: Int) = this
    fun setItemVisibleCount(count: Int) = this
    fun setLineSpacingMultiplier(multiplier: Float) = this
    fun setOutSideColor(color: Int) = this
    fun isDialog(isDialog: Boolean) = this
    fun setOutSideCancelable(cancelable: Boolean) = this

    fun setDate(date: Calendar) = apply { this.date = date }

    fun setRangeDate(start: Calendar, end: Calendar) = apply { this.start = start; this.end = end }

    fun setDecorView(decorView: ViewGroup) = apply { this.decorView = decorView }

    fun build() = CustomTimePickerView(context, date, start, end, decorView)
}
