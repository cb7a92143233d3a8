/*
 * Holds a league game id and two video sizes.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

/**
 * The sizes default to zero and the id to null.
 */
class CloudStorageSpaceRequest  constructor(var authLeagueGameId: Long? = null, val panoramicVideoSize: Int? = 0,
                                            val videoSize: Int? = 0) : BaseCommonRequest()
