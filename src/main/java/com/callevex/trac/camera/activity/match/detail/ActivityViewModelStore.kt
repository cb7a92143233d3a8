/*
 * Exposes a ComponentActivity's ViewModelStore as a no-argument function.
 */
package com.callevex.trac.camera.activity.match.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The store is looked up when invoked, not at construction.
        return activity.viewModelStore
    }
}
