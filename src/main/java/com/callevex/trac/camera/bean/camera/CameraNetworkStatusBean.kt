/*
 * Records which camera network links are present, which one is in use, and overall connectivity.
 */
package com.callevex.trac.camera.bean.camera

data class CameraNetworkStatusBean (
    var wired: Boolean,
    var wifi: Boolean,
    var sim: Boolean,
    var using: String,
    var connectivity: Boolean
)
