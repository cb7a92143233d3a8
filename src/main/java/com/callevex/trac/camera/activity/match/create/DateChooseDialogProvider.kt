/*
 * Each call computes the year bounds afresh and passes them, with an empty boolean array, to
 * newInstance.
 */
package com.callevex.trac.camera.activity.match.create

import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.dialog.DateChooseDialog

// 日期选择弹窗：提供器输出日期选择器实例。
object DateChooseDialogProvider : () -> DateChooseDialog {
    override fun invoke(): DateChooseDialog = run {
        val dateUtil = DateUtil
        // Offsets of -1 and 5 give a six-year span around the base date that addYears uses.
        val minYearDate = dateUtil.addYears(-1)
        val maxYearDate = dateUtil.addYears(5)
        DateChooseDialog.newInstance(
            booleanArrayOf(),
            minYearDate,
            maxYearDate
        )
    }
}
