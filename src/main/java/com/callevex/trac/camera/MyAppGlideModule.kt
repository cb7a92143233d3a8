/*
 * Declares an AppGlideModule subclass that overrides nothing, so Glide's defaults stay in effect.
 */
package com.callevex.trac.camera

import com.bumptech.glide.module.AppGlideModule

class MyAppGlideModule : AppGlideModule() {
}
