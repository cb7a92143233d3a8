/*
 * Shows the group rankings in a reorderable view and reports the new order through a callback.
 * Create it with newInstance, which stores the list in the arguments under "list_key". Then set
 * listener and call show. initBind reads the list once, copies it into the rank view and turns on
 * dragging. The OK button passes the view's current listData to listener and leaves the dialog
 * open.
 */
package com.callevex.trac.camera.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.setGone
import com.callevex.trac.camera.bean.LeagueGroupRankBean
import com.callevex.trac.camera.databinding.DialogLeagueGroupMatchRankBinding
import com.callevex.common.extension.setDebouncedClickListener

/* -----------------------------------------------------------------------
 *  赛程分组排名弹窗 LeagueGroupMatchRankDialog
 * ---------------------------------------------------------------------*/
class LeagueGroupMatchRankDialog : BaseDialogFragment<DialogLeagueGroupMatchRankBinding>() {

    /* ---------- 参数 ---------- */
    private val rankList by lazy {
        // Falls back to an empty list when there are no arguments or the stored value is not a
        // List. Because the property is lazy, this runs only once, the first time initBind reads
        // it.
        arguments?.get("list_key") as? List<LeagueGroupRankBean> ?: emptyList()
    }

    /* ---------- 回调 ---------- */
    var listener: ((List<LeagueGroupRankBean>) -> Unit)? = null

    /* ---------- 生命周期 ---------- */
    override fun initBind() {
        mViewBinding.apply {

            /* --- 顶部栏 --- */
            ivBack.setDebouncedClickListener { dismiss() }
            // Only the tip bar is hidden. The dialog stays open.
            ivCloseTip.setDebouncedClickListener { llTip.setGone() }

            /* --- 列表与数据 --- */
            viewMatchRank.setData(rankList.toMutableList())
            // Dragging lets the user reorder the rows, so listData can end up in a different order
            // from rankList.
            viewMatchRank.setCanDrag(true)

            /* --- 确定按钮 --- */
            btnOk.setDebouncedClickListener {
                // listData is read at tap time, so it reflects any drags made before the tap.
                listener?.invoke(viewMatchRank.listData)   // <-- 回调新顺序
            }
        }
    }

    /**
     * There is nothing to load here, because all setup happens in initBind.
     */
    override fun initData() = Unit

    /* ---------- 显示入口 ---------- */
    fun show(fm: FragmentManager) =
        showAsDialog(fm, TAG)

    /* ---------- 伴生 ---------- */
    companion object {
        private val TAG = LeagueGroupMatchRankDialog::class.java.simpleName

        fun newInstance(list: List<LeagueGroupRankBean>?) =
            LeagueGroupMatchRankDialog().apply {
                arguments = bundleOf("list_key" to list)
            }
    }
}
