/*
 * Wraps dismissal of a NormalDisplayDialog as a no-argument function so that it can be passed as a
 * callback.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

import com.callevex.trac.camera.dialog.NormalDisplayDialog

private class NextSectionDisplayAction(private val dialog: NormalDisplayDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
