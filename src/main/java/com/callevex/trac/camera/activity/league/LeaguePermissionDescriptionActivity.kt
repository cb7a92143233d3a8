/*
 * Shows a titled screen with one image describing league staff permissions, taken from the app
 * config held by AppConfigManager.
 */
package com.callevex.trac.camera.activity.league

import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.extension.loadAvatar
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ActivityLeaguePermissionDescriptionBinding
import com.callevex.trac.camera.manager.AppConfigManager

@Route(path = "/league/league_permission_description_activity")
class LeaguePermissionDescriptionActivity :
    BaseActivity<ActivityLeaguePermissionDescriptionBinding>() {
    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun initView() {}

    override fun initData() {
        getTitleView()?.setTitleRes(R.string.league_staff_permission_description)
        // Nothing is loaded when the config is null or has no role picture URL, so the image view
        // keeps its layout default.
        AppConfigManager.appConfigBean?.let {
            it.leagueGameRolePicUrl?.let { rolePicUrl ->
                requireBinding().ivPermission.loadAvatar(rolePicUrl)
            }
        }
    }
}
