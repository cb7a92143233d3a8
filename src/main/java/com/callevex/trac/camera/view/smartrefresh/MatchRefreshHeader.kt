/*
 * A SmartRefresh ClassicsHeader whose prompt texts for pulling, refreshing, finished, release and
 * failed states come from this app's string resources.
 */
package com.callevex.trac.camera.view.smartrefresh

import android.content.Context
import android.util.AttributeSet
import com.callevex.trac.camera.R
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class MatchRefreshHeader : ClassicsHeader {
    constructor(context: Context?) : this(context, null)
    /**
     * Both constructors end here. The texts are set after super, so they replace the
     * ClassicsHeader defaults; a null context leaves each text null.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        mTextPulling = context?.getString(R.string.pull_look_more_match)
        mTextRefreshing = context?.getString(R.string.pull_now_loading)
        mTextFinish = context?.getString(R.string.pull_load_finish)
        mTextRelease = context?.getString(R.string.pull_release_load)
        mTextFailed = context?.getString(R.string.pull_load_fail)
    }
}
