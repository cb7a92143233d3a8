/*
 * Mutable holder for optional camera metadata such as game ids, court annotation, algorithm and
 * firmware versions, and serial number; every field starts null.
 */
package com.callevex.trac.camera.bean.camera

class CameraExtraInfoBean {
    var gameId: Long? = null
    var authLeagueGameId: Long? = null
    var courtAnnotation: String? = null
    var videoIndex: Int? = null
    var algorithmVersion: String? = null
    var halfCourtSelection: Int? = null
    var firmwareVersion: String? = null
    var serialNumber: String? = null
    var panoramicVideoColdStorage: Boolean? = null
}
