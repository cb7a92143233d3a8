/*
 * Returns the activity's default ViewModel factory when called, so a view model can be built
 * lazily for this activity.
 */
package com.callevex.trac.camera.activity.train.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity):()->ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return activity. getDefaultViewModelProviderFactory()
    }
}
