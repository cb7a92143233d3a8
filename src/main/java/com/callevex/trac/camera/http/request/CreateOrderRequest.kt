/*
 * Holds an amount, client IP, payment type and service id list.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest
import java.util.ArrayList

/**
 * amount is fixed once built, while the other fields can be reassigned.
 */
data class CreateOrderRequest constructor(
    val amount: Int? = null,
    var clientIp: String? = null,
    var paymentType: Int? = null,
    var serviceIds: ArrayList<Int>? = null
) : BaseCommonRequest()
