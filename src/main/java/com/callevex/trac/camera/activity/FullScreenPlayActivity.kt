/*
 * A routed activity that turns off the base title bar and leaves its view and data setup hooks
 * empty, so it adds nothing beyond its route.
 */
package com.callevex.trac.camera.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseActivity
import com.callevex.trac.camera.databinding.ActivityPlayBinding

@Route(path = "/play/full_screen_play_activity")
class FullScreenPlayActivity : BaseActivity<ActivityPlayBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun initView() {

    }

    override fun initData() {

    }
}
