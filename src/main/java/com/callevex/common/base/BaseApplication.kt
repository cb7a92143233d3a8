package com.callevex.common.base

import android.app.Application

/**
 * The app's Application base; AppApplication does its own setup in attachBaseContext and onCreate.
 */
open class BaseApplication : Application()
