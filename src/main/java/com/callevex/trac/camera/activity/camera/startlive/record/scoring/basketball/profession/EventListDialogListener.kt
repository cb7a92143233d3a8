/*
 * Forwards the event list dialog's rollback, delete and edit callbacks to the matching static
 * operations on the scoring activity.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.dialog.LiveScoringEventListDialog

class EventListDialogListener(val activity: CameraBasketBallScoringProfessionActivity) :
    LiveScoringEventListDialog.EventListener {
    override fun onRollbackDelete() {
        CameraBasketBallScoringProfessionActivity.rollbackDelete(activity)
    }

    override fun onDelete(eventBean: ActionEventBean) {
        // Delete hands over a copy of the bean, so the activity gets a separate instance, while
        // edit passes the dialog's own bean.
        CameraBasketBallScoringProfessionActivity.deleteEvent(
            activity,
            eventBean.copy()
        )
    }

    override fun onEdit(eventBean: ActionEventBean) {
        CameraBasketBallScoringProfessionActivity.editEvent(
            activity,
            eventBean
        )
    }
}
