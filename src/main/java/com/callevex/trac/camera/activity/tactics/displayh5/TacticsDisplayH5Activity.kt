/*
 * Shows a web page in a pull-to-refresh WebView, with a title bar whose right icon opens a share,
 * collect and delete menu for the tactic whose id comes from the intent. Tapping the icon sends a
 * RequestTactic intent to the view model. The reply arrives in onViewModelState, which builds the
 * menu dialog from the returned tactic and wires each menu action back into another intent. The
 * fields tactic, moreDialog and collectionChanged carry state between those replies. The title-bar
 * back arrow and the hardware back key both go through handleBack, which walks WebView history
 * before closing.
 */
package com.callevex.trac.camera.activity.tactics.displayh5

import android.content.res.ColorStateList
import android.view.KeyEvent
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import org.greenrobot.eventbus.EventBus
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.showTypedToastResource
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.view.CommonWebView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.tactics.display.TacticsDisplayModel
import com.callevex.trac.camera.bean.TacticInfoBean
import com.callevex.trac.camera.bean.ThirdShareBean
import com.callevex.trac.camera.databinding.ActivityWebViewBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.TacticsDisplayMoreDialog
import com.callevex.trac.camera.dialog.ThirdShareDialog
import app.event.ExitEvent
import app.event.StopEvent
import app.settings.H5Urls

@Route(path = "/tactics/display_h5")
class TacticsDisplayH5Activity :
    BaseViewModelActivity<ActivityWebViewBinding, TacticsDisplayModel, TacticsDisplayModel.TacticsDisplayState>() {

    private val loadUrl: String? by lazy { intent.getStringExtra("loadUrl") }
    /**
     * Reads the "int_key" extra; if it is absent or not an Int the id is 0. This id is used for
     * every intent and for the share URL.
     */
    private val tacticIdExtra: Int by lazy { intent.extras?.get("int_key") as? Int ?: 0 }

    private var tactic: TacticInfoBean? = null
    private var moreDialog: TacticsDisplayMoreDialog? = null
    /**
     * Set on each successful collect switch and read only in onDestroy.
     */
    private var collectionChanged = false

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun initView() {
        requireBinding().refreshLayout.setOnRefreshListener {
            requireBinding().webView.reload()
        }
        requireBinding().webView.setWebViewListener(object : CommonWebView.WebViewListener {
            override fun onPageStarted() {
            }

            override fun onPageFinished() {
                // Skips the refresh and loading UI once the activity is destroyed, since the page
                // callback can still arrive afterwards.
                if (!isDestroyed) {
                    requireBinding().refreshLayout.isRefreshing = false
                    dismissLoading()
                }
            }

            override fun onReceivedError(errorCode: Int) {
            }

            override fun onReceivedTitle(title: String?) {
                // Titles that look like URLs or are too long are not shown
                if (title == null || title.contains("http")
                    || title.contains("https") || title.length > 30
                ) {
                    getTitleView()?.setTitleText("")
                } else {
                    getTitleView()?.setTitleText(title)
                }
            }
        })
        // The title-bar back arrow behaves the same as the hardware back key.
        getTitleView()?.setLeftOnClickListener { handleBack() }
    }

    override fun initData() {
        requireBinding().refreshLayout.setColorSchemeResources(R.color.common_colorPrimary)
        // Any loading indicator is cleared before the first load; onPageFinished clears it again
        // when the page completes.
        dismissLoading()
        loadInitialUrl()
        // 分享收藏
        getTitleView()?.addRightView(ImageView(this).apply {
            setImageResource(R.drawable.vector_more)
            imageTintList = ColorStateList.valueOf(getColor(R.color.common_color_2E3244))
            layoutParams = ConstraintLayout.LayoutParams(
                getDimensionOffset(R.dimen.dp20),
                getDimensionOffset(R.dimen.dp20)
            )
            // Each tap requests the tactic detail again. The menu dialog is only created when that
            // reply arrives, so every tap builds and shows a fresh dialog.
            setDebouncedClickListener {
                fetchDetail()
            }
        })
    }

    private fun deleteTactic() {
        viewModel.sendIntentEvent(this, TacticsDisplayModel.TacticsDisplayIntent.DeleteTactic(getTacticId()))
    }


    private fun getTacticId(): Int = tacticIdExtra

    private fun handleBack() {
        // At the start of the WebView's history the activity closes; otherwise it steps back one
        // page and stays open.
        if (requireBinding().webView.isAtHistoryStart) {
            finish()
        } else {
            requireBinding().webView.goBack()
        }
    }

    private fun loadInitialUrl() {
        loadUrl?.let { url ->
            requireBinding().webView.loadUrl(url)
        }
    }

    override fun onViewModelState(state: TacticsDisplayModel.TacticsDisplayState) {
        // After a delete, a success toast is shown and ExitEvent is posted before the activity
        // finishes.
        if (state == TacticsDisplayModel.TacticsDisplayState.TacticDeleted) {
            showTypedToastResource(R.string.tactics_has_delete, CustomToastUtil.Type.SUCCEED)
            EventBus.getDefault().post(ExitEvent)
            finish()
        } else if (state is TacticsDisplayModel.TacticsDisplayState.RequestTactic) {
            // If the response or its tactic is null, both flags end up false, because a null
            // compared with 1 is never equal.
            val tactic = state.resp?.tactic
            this.tactic = tactic
            val isCollected = tactic?.collectionState == 1
            val isOwn = tactic?.editable == 1
            val tacticsDisplayMoreDialog = TacticsDisplayMoreDialog.newInstance(isCollected, isOwn)
            moreDialog = tacticsDisplayMoreDialog
            // The share title is built from this.tactic when the share is tapped. With no user
            // name, only the tactic name fills the default format; otherwise the user name and the
            // tactic name fill the other format.
            tacticsDisplayMoreDialog.onShareCallback = {
                val shareTitle: String
                if (this.tactic?.userName.isNullOrEmpty()) {
                    shareTitle = getString(R.string.tactics_share_content_def_format)
                        .format(this.tactic?.tacticName)
                } else {
                    shareTitle = getString(R.string.tactics_share_content_format)
                        .format(this.tactic?.userName, this.tactic?.tacticName)
                }
                ThirdShareDialog.newInstance(
                    ThirdShareBean(
                        getString(R.string.tactics_share_title),
                        shareTitle,
                        H5Urls.getTacticsUrl(getTacticId())
                    )
                ).show(supportFragmentManager)
            }
            // Passes the current state, which setCollectState inverts. For example,
            // collectionState 1 sends a request with collect=false.
            tacticsDisplayMoreDialog.onCollectCallback = {
                setCollectState(this.tactic?.collectionState == 1)
            }
            // Deletion waits for confirmation: the left button only closes the prompt, and the
            // right one closes it and sends DeleteTactic.
            tacticsDisplayMoreDialog.onDeleteCallback = {
                val dialog = NormalDisplayDialog.Builder()
                    .setCloseIcon(true)
                    .setContent(getString(R.string.tactics_tip_delete))
                    .setLeftContent(getString(R.string.common_back))
                    .setRightContent(getString(R.string.common_delete))
                    .setGravity(1)
                    .builder()
                dialog.setLeftCallback {
                    dialog.dismiss()
                }
                dialog.setRightCallback {
                    dialog.dismiss()
                    deleteTactic()
                }
                dialog.show(supportFragmentManager)
            }
            tacticsDisplayMoreDialog.show(supportFragmentManager)
        } else if (state is TacticsDisplayModel.TacticsDisplayState.SwitchCollectTacticSuccess) {
            // The stored tactic is updated so that the next collect tap inverts the new state, and
            // the open menu shows the change.
            tactic?.collectionState = if (state.collect) 1 else 0
            moreDialog?.updateCollectState(state.collect)
            collectionChanged = true
            if (state.collect) {
                showTypedToastResource(R.string.tactics_has_collect, CustomToastUtil.Type.SUCCEED)
            } else {
                showTypedToastResource(R.string.tactics_un_collect, CustomToastUtil.Type.ERROR)
            }
        }
    }

    private fun fetchDetail() {
        viewModel.sendIntentEvent(this, TacticsDisplayModel.TacticsDisplayIntent.RequestTactic(getTacticId()))
    }

    /**
     * Requests the opposite of currentCollect; the stored state only changes when
     * SwitchCollectTacticSuccess comes back.
     */
    private fun setCollectState(currentCollect: Boolean) {
        viewModel.sendIntentEvent(
            this,
            TacticsDisplayModel.TacticsDisplayIntent.SwitchCollectTactic(getTacticId(), currentCollect.not())
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // StopEvent is posted only if at least one collect switch succeeded while the activity was
        // open.
        if (collectionChanged) {
            EventBus.getDefault().post(StopEvent)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed here, so the default back handling never runs; closing
        // happens only through finish in handleBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {

    }
}
