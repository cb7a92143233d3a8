/*
 * Configures the shooting-event adapter from the event RecyclerView's measured size. It caches the
 * view height on the activity the first time, sizes each event and the panel, loads the score
 * events for the screen size and expand state, and installs the click handler.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

import com.callevex.trac.camera.util.BasketballScoringEvents
import kotlinx.coroutines.CoroutineScope

internal class ShootEventListInitializer(
    private val activity: CameraBasketBallScoringProfessionActivity,
    private val isFirstInit: Boolean,
    private val playViewExpand: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (activity.eventViewHeight == 0) {
            activity.apply {
                eventViewHeight =
                binding.rvShootEvent.height
            }
        }
        activity.shootEventAdapter.run {
            // On first init the cached height is used; later calls read the view's current height
            // instead.
            setEventWidth(
                if (isFirstInit) activity.eventViewHeight
                else activity.binding.rvShootEvent.height
            )
            setPanelWidth(activity.binding.rvShootEvent.width)
            setList(
                BasketballScoringEvents.getScoreEvents(
                    activity.isLargeScreen(),
                    playViewExpand
                )
            )
            setItemClickListener(ShootEventClickHandler(activity))
        }
    }
}
