/*
 * Applies a chosen category to the activity: stores it, copies its id into the request, shows its
 * name in the field input, then rechecks the save button; a null bean sets the id and name to
 * null.
 */
package com.callevex.trac.camera.activity.league.creatematch

import com.callevex.trac.camera.bean.GameScheduleCategoryBean

internal class FieldCategoryListener(
    private val activity: CreateLeagueMatchActivity
) : (GameScheduleCategoryBean?) -> Unit {
    override fun invoke(bean: GameScheduleCategoryBean?) {
        activity.setCategory(bean)
        activity.request.gameScheduleCategoryId = bean?.gameScheduleCategoryId
        activity.viewBinding.inputChooseField.setContent(bean?.gameScheduleCategoryName)
        activity.refreshSaveButton()
    }
}
