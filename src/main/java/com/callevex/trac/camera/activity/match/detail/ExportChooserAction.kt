/*
 * Opens the export-format chooser dialog on the activity.
 */
package com.callevex.trac.camera.activity.match.detail

/**
 * 显示选择数据导出格式的dialog
 */
internal class ExportChooserAction(private val activity: MatchDetailActivity) : () -> Unit {
    override fun invoke() {
        // The selection handler is set again before every show.
        activity.chooseDataVersionDialog.onItemSelected = ExportTypeSelectedAction(activity)
        activity.chooseDataVersionDialog.show(activity.supportFragmentManager)
    }
}
