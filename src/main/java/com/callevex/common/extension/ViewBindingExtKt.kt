/*
 * Caches a ViewBinding in a tag on the holder's item view, so the layout is bound only once and
 * later calls reuse that binding.
 */
package com.callevex.common.extension

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.R

//获取单item布局，已绑定过的从 tag 中复用
public inline fun <VB : ViewBinding> BaseViewHolder.getViewBinding(bind: (View) -> VB): VB {
    var viewBinding = itemView.getTag(R.id.tag_view_binding) as? ViewBinding
    if (viewBinding == null) {
        viewBinding = bind(itemView)
        itemView.setTag(R.id.tag_view_binding, viewBinding)
    }
    // The cast is unchecked. If a binding of another type was stored first, the mismatch only
    // fails with ClassCastException where the caller uses the result as VB.
    return viewBinding as VB
}
