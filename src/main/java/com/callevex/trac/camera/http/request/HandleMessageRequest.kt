/*
 * Passes all message ids as one string in a single read-only field.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class HandleMessageRequest(
    val messageIds: String
) : BaseCommonRequest()
