/*
 * Carries only an optional, read-only game id for the score sheet.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class GenerateScoreSheetRequest(
    val gameId: Long? = null
):BaseCommonRequest()
