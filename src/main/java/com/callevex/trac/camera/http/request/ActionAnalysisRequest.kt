/*
 * Request payload carrying one optional video id, null by default.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class ActionAnalysisRequest(var videoId: Long? = null) : BaseCommonRequest()
