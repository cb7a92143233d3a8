package app.cloudvideo.base

import android.view.ViewTreeObserver
import androidx.viewbinding.ViewBinding
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.trac.camera.bean.CloudVideoInfoBean

/**
 * A tab of the cloud video detail page. The page tells it when the video changes; it tells the
 * page how far its content is scrolled (0 is the top, where the page may pull to refresh).
 */
abstract class BaseBindingFragment<VB : ViewBinding, VM : BaseViewModel<*, *>, State> :
    BaseViewModelFragment<VB, VM, State>(), ViewTreeObserver.OnScrollChangedListener {

    var scrollCallback: ((Int) -> Unit)? = null

    fun setOnScrollStateChanged(callback: (Int) -> Unit) {
        scrollCallback = callback
    }

    open fun onVideoInfoChanged(cloudVideoInfoBean: CloudVideoInfoBean) {
    }

    override fun initView() {
    }
}
