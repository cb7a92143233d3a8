/*
 * Request naming basic service ids and one combined service package id to look up; both are null
 * by default.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest
import java.util.ArrayList

data class LookPackageServerRequest(

    /**
     * 基础服务id集合
     */
    var serviceIds:ArrayList<Int>?=null,

    /**
     * 组合服务id
     */
    var servicePackageId:Int?=null
) : BaseCommonRequest()
