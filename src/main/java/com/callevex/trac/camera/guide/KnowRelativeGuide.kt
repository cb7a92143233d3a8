/*
 * Passes the guide library's relative-guide hooks to three nullable lambdas: margin changes, the
 * inflated view, and a debounced tap on the tv_know text. Each lambda is read only when its hook
 * fires, so it can be set after construction.
 */
package com.callevex.trac.camera.guide

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.trac.camera.R
import com.app.hubert.guide.model.RelativeGuide as BaseGuide

class KnowRelativeGuide(layout: Int, gravity: Int, padding: Int) :
    BaseGuide(layout, gravity, padding) {


    var marginCallback: ((BaseGuide.MarginInfo, View) -> Unit)? = null
    override fun onMargin(marginInfo: BaseGuide.MarginInfo?, parent: ViewGroup?, child: View?) {
        // A null margin info or child skips the callback, because the lambda takes only non-null
        // values.
        if(marginInfo != null && child != null){
            marginCallback?.invoke(marginInfo,child)
        }
    }


    var inflatedCallback : ((View) -> Unit)? = null
    override fun onLayoutInflated(view: View?) {
        super.onLayoutInflated(view)
        view?.findViewById<TextView>(R.id.tv_know)?.let {
            it.setDebouncedClickListener {
                confirmCallback?.invoke()
            }
        }
        view?.let {
            inflatedCallback?.invoke(it)
        }
    }

    var confirmCallback : (() -> Unit)? =null
}
