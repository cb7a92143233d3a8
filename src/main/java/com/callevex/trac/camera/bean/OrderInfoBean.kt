/*
 * Holds an order's amount, number, payment time, state and payment data with its service package;
 * every field is nullable and defaults to null.
 */
package com.callevex.trac.camera.bean

import java.io.Serializable

data class OrderInfoBean(
    var realAmount : Int?=null,
    var realAmountStr : String?=null,
    var orgName : String?=null,
    var orderNo :String?=null,
    var payTime :Long?=null,
    var orderState : String?=null,
    var payDataType : String?=null,
    var payData : String?=null,
    var orgServicePackage :OrgServicePackage?=null
    ) : Serializable {
}
