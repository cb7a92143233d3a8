/*
 * Stores one app configuration bean under a single preference key and reads it back to get a
 * customer service phone number and two bitrate pairs, each with a built-in fallback. Every getter
 * reads from storage again on each access, so a new save shows up on the next read without any
 * cache.
 */
package com.callevex.trac.camera.manager

import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.bean.AppConfigDataBean

/**
 * app配置
 */
object AppConfigManager {
    /**
     * Returns the object itself, so this is the same as referring to AppConfigManager directly.
     */
    val instance: AppConfigManager
        get() = this

    fun saveAppConfigBean(info: AppConfigDataBean) {
        SpUtils.putObject("app_config_data_bean", info)
    }

    val appConfigBean: AppConfigDataBean?
        get() = SpUtils.getObject(
            "app_config_data_bean", AppConfigDataBean::class.java
        )

    /**
     * Gives an empty string when no bean is stored or its phone field is null.
     */
    val customerServiceTel: String
        get() {
            val appConfigDataBean = appConfigBean
            appConfigDataBean?.let {
                return it.customerServiceTel ?: ""
            }
            return ""
        }

    val superDefinitionCodeRates: IntArray
        /**
         * 超清
         */
        get() {
            // The default stays when no bean is stored, the field is null, or the array does not
            // hold exactly two values. A stored [6000, 3000] is copied in, while [6000] keeps
            // 9000/4000.
            var rate = intArrayOf(9000, 4000)
            val appConfigDataBean = appConfigBean
            appConfigDataBean?.let { it ->
                it.superDefinitionCodeRates?.takeIf { it.size == 2 }?.also {
                    rate = intArrayOf(it[0], it[1])
                }
            }
            return rate
        }

    val highDefinitionCodeRates: IntArray
        /**
         * 高清
         */
        get() {
            // Same fallback rule as the super-definition pair, with a default of 4500/2000.
            var rate = intArrayOf(4500, 2000)
            val appConfigDataBean = appConfigBean
            appConfigDataBean?.let { it ->
                it.highDefinitionCodeRates?.takeIf { it.size == 2 }?.also {
                    rate = intArrayOf(it[0], it[1])
                }
            }
            return rate
        }
}
