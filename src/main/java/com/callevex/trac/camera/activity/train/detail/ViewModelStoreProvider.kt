/*
 * Returns the activity's ViewModelStore when called, which holds its view models across
 * configuration changes.
 */
package com.callevex.trac.camera.activity.train.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity):()->ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
