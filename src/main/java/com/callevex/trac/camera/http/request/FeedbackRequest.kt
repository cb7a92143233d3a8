/*
 * Pairs feedback text with a picture URL; both strings are required.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class FeedbackRequest(
    var feedBackText: String,
    var feedBackPicUrl: String,
) : BaseCommonRequest()
