/*
 * Nullable fields describing the result of an app update check, marked Serializable so Java
 * serialization can carry them.
 */
package com.callevex.trac.camera.bean

import java.io.Serializable

class AppVersionInfoBean : Serializable {

    var downloadChannel : String ?= null
    var downloadLink : String ?= null
    var hasNewVersion : Boolean ?= null
    var updateLog : String ?= null
    var upgradeStrategy : Int ?= null
    var version : String ?= null

}
