/*
 * Builds a vertical, white settings menu in which each item opens a route through RouteNavigator.
 * A long press on "about us" opens a debug page, but only when AppConfig reports a debug build.
 * updateMenuVisibility shows or hides the login-dependent items, and the host must call it
 * whenever login state changes, because init never does.
 */
package com.callevex.trac.camera.view.mine

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.inflater
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.MySettingMenuLayoutBinding
import app.config.AppConfig
import app.settings.H5Urls
import com.callevex.trac.camera.manager.UserManager

class MySettingMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    LinearLayout(context,attrs) {

    private val binding = MySettingMenuLayoutBinding.inflate(context.inflater, this)

    init {
        initView()
        initBind()
        setBackgroundColor(context.getColorRes(R.color.common_color_ffffff))
        orientation = VERTICAL
    }



    /**
     * Empty, but init still calls it before initBind.
     */
    fun initView(){

    }

    fun initBind() {
        binding.settingUseTactics.setDebouncedClickListener {
            RouteNavigator.navigate("/tactics/list")
        }

        binding.settingUseDescripiton.setDebouncedClickListener {
            // The spec URL is passed as an extra under the key "loadUrl".
            RouteNavigator.navigate(
                "/user/app_user_description_activity",
                "loadUrl",
                H5Urls.getSpecificationUrl()
            )
        }

        binding.settingDownloadManager.setDebouncedClickListener {
            RouteNavigator.navigate("/download/download_manager_activity")
        }

        binding.settingAboutUs.setDebouncedClickListener {
            RouteNavigator.navigate("/main/about_us_activity")
        }
        // Returning true consumes the long press in every build, even when no navigation happens.
        binding.settingAboutUs.setOnLongClickListener {
            if (AppConfig.isDebug()) {
                RouteNavigator.navigate("/debug/set_debug_param_activity")
            }
            true
        }

        binding.settingSet.setDebouncedClickListener {
            RouteNavigator.navigate("/setting/my_setting_activity")
        }
    }

    fun updateMenuVisibility(){
        if(UserManager.isLogin()){
            //登录了
            binding.settingUseTactics.setVisibility(if(UserManager.getUserInfo() == null) View.GONE else View.VISIBLE)
            binding.settingDownloadManager.setVisible()
        }else{
            //没登录
            binding.settingUseTactics.setGone()
            binding.settingDownloadManager.setGone()
        }
    }

}
