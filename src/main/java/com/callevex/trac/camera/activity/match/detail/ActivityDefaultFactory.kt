/*
 * Hands a ComponentActivity's default ViewModelProvider.Factory to code that expects a no-argument
 * function returning a factory.
 */
package com.callevex.trac.camera.activity.match.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactory(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The property is read on every invoke rather than captured once.
        return activity.defaultViewModelProviderFactory
    }
}
