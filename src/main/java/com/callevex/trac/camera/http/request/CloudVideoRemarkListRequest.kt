/*
 * Holds the single required video id for a remark list.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class CloudVideoRemarkListRequest constructor(val videoId: Long) : BaseCommonRequest()
