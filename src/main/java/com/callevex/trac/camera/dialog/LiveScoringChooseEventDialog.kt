/*
 * A dialog that lists basketball scoring events, highlights one and, on confirm, passes the chosen
 * event to a callback. `create` packs the current action event and team setup into arguments,
 * which lazy properties read back. `initView` fills the list in a fixed order, and the adapter
 * highlights rows by name. Highlighting uses `selectedEvent` once a row is tapped and falls back
 * to the initial event's name before that. `eventCallback` must be set by the caller before
 * confirm for the choice to reach anyone.
 */
package com.callevex.trac.camera.dialog

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getViewBinding
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.LiveScoringEventBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.databinding.ChooseNormalTextItemBinding
import com.callevex.trac.camera.databinding.LiveScoringChooseEventDialogBinding
import com.callevex.trac.camera.util.BasketballScoringEvents
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * <pre>
 * Description:直播计分板选择事件弹窗
 * </pre>
 */
class LiveScoringChooseEventDialog : BaseDialogFragment<LiveScoringChooseEventDialogBinding>() {


    /**
     * Used as the fragment tag when `show` adds the dialog.
     */
    companion object {
        private val TAG = LiveScoringChooseEventDialog::class.java.simpleName

        /**
         * 获取实例
         */
        fun create(
            actionEventBean: ActionEventBean?,
            setUpTeamBean: PregameSetUpTeamBean?,
        ): LiveScoringChooseEventDialog = LiveScoringChooseEventDialog().apply {
            // These keys must match the ones the lazy properties read back below.
            arguments = bundleOf(
                "action_event_bean" to actionEventBean,
                "live_pregame_setup_info" to setUpTeamBean
            )
        }
    }

    /**
     * 当前的事件
     */
    private val actionEventBean: ActionEventBean? by lazy {
        // The safe cast gives null when the key is absent or holds another type. Lazy means it is
        // read once, on first use.
        arguments?.get(
            "action_event_bean"
        ) as? ActionEventBean?
    }

    /**
     * 球队信息
     */
    private val pregameSetUpInfo: PregameSetUpTeamBean? by lazy {
        arguments?.get("live_pregame_setup_info") as? PregameSetUpTeamBean?
    }

    /**
     * 事件回调
     */
    var eventCallback: ((LiveScoringEventBean?) -> Unit)? = null

    /**
     * 当前选中的事件
     */
    private var selectedEvent: LiveScoringEventBean? = null

    /**
     * The event list is built once here, so a change in setup info after this point does not
     * change the rows.
     */
    override fun initView() {
        mViewBinding.rvEventList.adapter = ChooseNormalTextAdapter(buildEventList().toMutableList())
        mViewBinding.rvEventList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Adds 4dp to the left and right of every item and no vertical spacing.
                outRect.right = requireContext().getDimensionOffset(R.dimen.dp4)
                outRect.left = requireContext().getDimensionOffset(R.dimen.dp4)
            }
        })
    }

    override fun initBind() {
        mViewBinding.ivBack.setDebouncedClickListener {
            dismissDialog()
        }
        // If no row was ever tapped, the callback gets null, even though a row may look
        // highlighted from the initial action event.
        mViewBinding.btnSure.setDebouncedClickListener {
            dismissDialog()
            eventCallback?.invoke(selectedEvent)
        }
    }

    /**
     * 构建所有事件，需要按照类别梳理一遍
     */
    private fun buildEventList(): List<LiveScoringEventBean> {
        // Only scoring model 3 counts as pro. Missing setup info gives false.
        val isPro = pregameSetUpInfo?.scoringModelType == 3

        // Rows appear in this order: score events, then general events ending with pause, then
        // fouls.
        val actionEvents = buildList {
            // Score events are always built with isPadLayout and isPlayerExpand false, whatever the
            // scoring model.
            BasketballScoringEvents.getScoreEvents(isPadLayout = false, isPlayerExpand = false).also {
                addAll(it)
            }
            // 暂停事件追加在普通事件列表末尾
            BasketballScoringEvents.getBasketballEvents(isPro).also {
                // The pause event is appended to the list returned by `getBasketballEvents` before
                // that list is copied in.
                it.add(BasketballScoringEvents.getPauseEvent())
                addAll(it)
            }
            BasketballScoringEvents.getFoulEvents(isPro).also {
                addAll(it)
            }
        }

        return actionEvents
    }

    /**
     * 显示弹窗
     */
    fun show(fragmentManager: FragmentManager) {
        showAsDialog(fragmentManager, TAG)
    }

    /**
     * 选择事件列表适配器
     *
     * @property dataList MutableList<LiveScoringEventBean>
     */
    private inner class ChooseNormalTextAdapter(dataList: MutableList<LiveScoringEventBean>) :
        BaseQuickAdapter<LiveScoringEventBean, BaseViewHolder>(
            R.layout.choose_normal_text_item, dataList
        ) {
        /**
         * Rows are matched by `eventName`, so two events with the same name are highlighted
         * together.
         */
        override fun convert(holder: BaseViewHolder, item: LiveScoringEventBean) {
            holder.getViewBinding(ChooseNormalTextItemBinding::bind).apply {
                root.text = item.eventName
                // For example, with no tap yet and an initial event named "Foul", the "Foul" row
                // is selected. After the user taps "Timeout", only "Timeout" is selected.
                root.isSelected = if (selectedEvent != null) {
                    selectedEvent?.eventName == item.eventName
                } else {
                    actionEventBean?.eventName == item.eventName
                }
                root.setDebouncedClickListener {
                    selectedEvent = item
                    // A full refresh is needed so the previously highlighted row is redrawn as
                    // unselected.
                    notifyDataSetChanged()
                }
            }
        }
    }


}
