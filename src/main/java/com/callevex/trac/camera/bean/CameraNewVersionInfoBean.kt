package com.callevex.trac.camera.bean

import java.io.Serializable

/**
 * @description: 相机是否有新的版本
 */
class CameraNewVersionInfoBean : Serializable {

    /**
     * These are the same fields as AppVersionInfoBean without downloadChannel, and all are
     * nullable.
     */
    var downloadLink : String ?= null
    var hasNewVersion : Boolean ?= null
    var updateLog : String ?= null
    var upgradeStrategy : Int ?= null
    var version : String ?= null

}
