// Stand-in for the time picker built on Android-PickerView, which no registry serves: a platform
// DatePicker inside the decor view, limited to the range; the time of day is kept from the start
// date.
package picker

import android.content.Context
import android.view.ViewGroup
import android.widget.DatePicker
import java.util.Calendar

class CustomTimePickerView(
    context: Context?,
    private val date: Calendar,
    start: Calendar?,
    end: Calendar?,
    decorView: ViewGroup?
) {
    private val datePicker = DatePicker(context).apply {
        start?.let { minDate = it.timeInMillis }
        end?.let { maxDate = it.timeInMillis }
        updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
        decorView?.addView(this)
    }

    fun setCyclic(cyclic: Boolean) {}

    fun setKeyBackCancelable(cancelable: Boolean) {}

    /** The chosen day, at the start date's time of day. */
    fun getSelectedTime(): Long = (date.clone() as Calendar).apply {
        set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
    }.timeInMillis
}
