// Stand-in for the device-identifier SDK that DeviceIdStartup starts once the privacy agreement is
// accepted (the given code names it only by an obfuscated import, now pointed here): init keeps
// the application; no identifier is read off a device.
package com.callevex.common.utils

import android.app.Application

object IdProvider {

    private var application: Application? = null

    fun init(application: Application) {
        this.application = application
    }
}
