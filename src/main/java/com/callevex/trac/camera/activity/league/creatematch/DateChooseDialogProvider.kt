/*
 * Builds a new DateChooseDialog on each call, with an empty boolean array and the bounds
 * DateUtil.addYears(-1) and DateUtil.addYears(5).
 */
package com.callevex.trac.camera.activity.league.creatematch

import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.dialog.DateChooseDialog

internal object DateChooseDialogProvider : () -> DateChooseDialog {
    override fun invoke(): DateChooseDialog {
        return DateChooseDialog.newInstance(
            booleanArrayOf(),
            DateUtil.addYears(-1),
            DateUtil.addYears(5)
        )
    }
}
