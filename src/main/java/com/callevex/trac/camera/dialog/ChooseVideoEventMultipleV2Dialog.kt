/*
 * A full-screen dialog for choosing several filter events from a two-level list, where each parent
 * row opens a grid of child events. The caller builds it with newInstance, which packs the
 * options, the events already chosen, the title and a mode flag into the arguments; the lazy
 * fields read them back. initView matches the already-chosen events against each parent's children
 * and stores the matches in ParentAdapter's per-position map. Each parent bind builds a fresh
 * ChildAdapter seeded from that map, and every child tap writes the new group back into it. On OK,
 * getChosenEvents merges all groups into one list and passes it to onChooseListener.
 */
package com.callevex.trac.camera.dialog

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.isLandscape
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.VideoFilterEventBean
import com.callevex.trac.camera.databinding.DialogChooseVideoEventMultipleV2Binding
import com.callevex.trac.camera.databinding.ItemVideoEventMultipleV2ChildBinding
import com.callevex.trac.camera.databinding.ItemVideoEventMultipleV2ParentBinding

class ChooseVideoEventMultipleV2Dialog : BaseDialogFragment<DialogChooseVideoEventMultipleV2Binding>() {

    /**
     * Each argument is read with a safe cast, so a missing or wrong-typed entry gives null here,
     * an empty title or false for the mode flag.
     */
    private val eventList by lazy {
        arguments?.get("list_key") as? ArrayList<VideoFilterEventBean>
    }
    private val chooseEventList by lazy {
        arguments?.get("choose_event_list") as? ArrayList<VideoFilterEventBean>
    }
    private val title by lazy {
        arguments?.get("string_key") as? String ?: ""
    }
    private val isChooseUser by lazy {
        arguments?.get("bool_key") as? Boolean ?: false
    }
    /**
     * Receives the merged selection once the OK button dismisses the dialog.
     */
    var onChooseListener : ((list:ArrayList<VideoFilterEventBean>)->Unit)? = null

    override fun initBind() {
        mViewBinding.tvTitle.text = title

        mViewBinding.ivBack.setDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        mViewBinding.btnOk.setDebouncedClickListener {
            dismissAllowingStateLoss()
            // The listener runs after the dismiss call, reading the selection that parentAdapter
            // still holds.
            onChooseListener?.invoke(parentAdapter.getChosenEvents())
        }

        mViewBinding.rvSport.setHasFixedSize(true)
        mViewBinding.rvSport.layoutManager = LinearLayoutManager(context)
        mViewBinding.rvSport.adapter = parentAdapter
    }

    override fun initView() {
        if(isChooseUser){
            // A parent without children becomes its own single child so it can be chosen
            eventList?.forEach {
                if(it.children.isNullOrEmpty()) {
                    it.children = arrayListOf(it.copy())
                }
            }
        }
        // Preselection below keys groups by the index in eventList, which matches the adapter
        // positions only because this exact list was just handed to the adapter.
        parentAdapter.setList(eventList)
        eventList?.forEachIndexed { index, parent ->
            parent.children?.forEach { child ->
                chooseEventList?.forEach { choose ->
                    if(isChooseUser && choose.teamUserId == null && child.teamId == choose.teamId) {
                        parentAdapter.getSelectedChildren()[index] = arrayListOf(choose)
                        return@forEach
                    }
                    // A child matches a chosen entry when any one of quarter, code or teamUserId
                    // is non-null on the child and equal to the entry's. For example, a child with
                    // code "A" and a null quarter matches an entry with code "A" whatever its
                    // quarter.
                    val quarterValued = child.quarter != null && child.quarter == choose.quarter
                    val codeValued = child.code != null && child.code == choose.code
                    val teamUserValued = child.teamUserId != null && child.teamUserId == choose.teamUserId
                    if (codeValued || quarterValued || teamUserValued) {
                        var list = parentAdapter.getSelectedChildren()[index]
                        if (list == null) {
                            list = arrayListOf()
                            parentAdapter.getSelectedChildren()[index] = list
                        }
                        // The chosen entry itself is stored, not the child it matched, so the
                        // group holds the caller's objects until a tap replaces it.
                        list.add(choose)
                    }
                }
            }
        }

    }

    /**
     * Built when the fragment is constructed, so both initBind and initView can reach it and its
     * selection maps.
     */
    private val parentAdapter = ParentAdapter()

    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager,TAG)
    }

    /**
     * Shows one parent's children as toggle chips and keeps their selection keyed by adapter
     * position.
     */
    inner class ChildAdapter : BaseQuickAdapter<VideoFilterEventBean,BaseViewHolder>(R.layout.item_video_event_multiple_v2_child) {

        private var selectedMap = mutableMapOf<Int,Boolean>()
        private var onSelectListener:((list:ArrayList<VideoFilterEventBean>) -> Unit)? = null

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val viewHolder = super.onCreateDefViewHolder(parent, viewType)
            // A tap flips the view's selected state and the map entry together, then reports the
            // whole current selection rather than only the change.
            viewHolder.itemView.setDebouncedClickListener {
                if(viewHolder.itemView.isSelected){
                    viewHolder.itemView.isSelected = false
                    selectedMap.remove(viewHolder.adapterPosition)
                    dispatchSelection()
                }else{
                    viewHolder.itemView.isSelected = true
                    selectedMap[viewHolder.adapterPosition] = true
                    dispatchSelection()
                }
            }
            return viewHolder
        }

        override fun convert(holder: BaseViewHolder, item: VideoFilterEventBean) {
            val viewBinding = holder.getViewBinding(ItemVideoEventMultipleV2ChildBinding::bind)
            if(LanguageUtil.isNotChineseLocale()){
                // For any locale other than Chinese, each chip is set to the dp46 height.
                viewBinding.root.layoutParams.height = context.getDimensionOffset(R.dimen.dp46)
            }
            viewBinding.root.text = item.name
            // Selection comes only from selectedMap, so a recycled view does not keep the previous
            // item's state.
            viewBinding.root.isSelected = selectedMap[holder.adapterPosition] == true
        }

        private fun dispatchSelection() {
            // mutableMapOf keeps insertion order, so the reported list follows the order in which
            // chips were chosen. Tapping positions 2 and then 0 reports the items at 2 and 0, in
            // that order.
            onSelectListener?.invoke(arrayListOf<VideoFilterEventBean>().apply {
                selectedMap.mapTo(this) { entry ->
                    getItem(entry.key)
                }
            })
        }

        fun setOnSelectListener(receiver: ((list:ArrayList<VideoFilterEventBean>)->Unit)?) {
            onSelectListener = receiver
        }

        fun getSelectedMap(): MutableMap<Int, Boolean> {
            return selectedMap
        }
    }

    /**
     * Renders the parent rows and holds the chosen children per parent position. That map is the
     * only selection state that lasts past a single bind.
     */
    inner class ParentAdapter : BaseQuickAdapter<VideoFilterEventBean, BaseViewHolder>(R.layout.item_video_event_multiple_v2_parent) {

        // Positions whose children list is collapsed
        private val expandMap = mutableMapOf<Int,Boolean>()
        private val selectedChildren = mutableMapOf<Int,ArrayList<VideoFilterEventBean>>()

        override fun convert(holder: BaseViewHolder, item: VideoFilterEventBean) {
            val viewBinding = holder.getViewBinding(ItemVideoEventMultipleV2ParentBinding::bind)
            // The header icon compares the chosen count with the child count. With 5 children, 5
            // chosen shows the all icon, 2 shows the part icon, and none shows the empty icon.
            val eventList = selectedChildren[holder.adapterPosition]
            val children = item.children
            val selectedImg = if(eventList?.size == children?.size){
                R.drawable.vector_multiple_all
            }else if(eventList.isNullOrEmpty()){
                R.drawable.vector_multiple_null
            }else{
                R.drawable.vector_multiple_part
            }
            viewBinding.ivChoose.setImageResource(selectedImg)
            viewBinding.tvTitle.text = item.name
            // A true entry means collapsed: the triangle is rotated 0° and the grid is hidden.
            // Otherwise the triangle is rotated 180° and the grid is shown.
            if(expandMap[holder.adapterPosition] == true) {
                viewBinding.ivTriangle.rotation = 0f
                viewBinding.rvChildren.setGone()
            }else {
                viewBinding.ivTriangle.rotation = 180f
                viewBinding.rvChildren.setVisible()
            }

            // In user-choose mode a team without player entries shows no children
            val teamChooseMode = isChooseUser && item.children.isNotEmpty()
            // Only the first child's teamUserId is checked. When it is null in user-choose mode,
            // the row returns early with no grid and no count, so only the header toggle can
            // select it.
            val teamUserId = if (teamChooseMode) item.children?.firstOrNull()?.teamUserId else null
            if(teamUserId == null) {
                if(isChooseUser) {
                    viewBinding.rvChildren.setGone()
                    viewBinding.tvChooseSize.setGone()
                    return
                }
            }

            if (eventList.isNullOrEmpty()) {
                viewBinding.tvChooseSize.setGone()
            } else {
                viewBinding.tvChooseSize.setVisible()
                viewBinding.tvChooseSize.text = String.format(getString(R.string.grand_perm_team_goods_position_has_format),eventList.size)
            }
            if(expandMap[holder.adapterPosition] != true) {
                viewBinding.rvChildren.setVisible()
            }
            viewBinding.rvChildren.setHasFixedSize(true)
            viewBinding.rvChildren.isNestedScrollingEnabled = false
            // The grid uses 4 columns in landscape and 3 in portrait.
            val spanCount = if(isLandscape()) 4 else 3
            viewBinding.rvChildren.layoutManager = GridLayoutManager(context,spanCount)
            // A new ChildAdapter is made on every bind. Its selection is rebuilt from
            // selectedChildren using the same three-field match that initView uses, keyed by child
            // index.
            val childAdapter = ChildAdapter()
            item.children?.forEachIndexed { index, child ->
                eventList?.forEach {
                    val quarterValued = child.quarter != null && child.quarter == it.quarter
                    val codeValued = child.code != null && child.code == it.code
                    val teamUserValued = child.teamUserId != null && child.teamUserId == it.teamUserId
                    if(codeValued || quarterValued || teamUserValued) {
                        childAdapter.getSelectedMap()[index] = true
                    }
                }
            }
            childAdapter.setList(item.children)
            // The reported list replaces the stored group for this position, and an empty report
            // removes the group. The icon here checks only for all or part, because the empty case
            // is handled above.
            childAdapter.setOnSelectListener {
                if(it.isEmpty()){
                    viewBinding.tvChooseSize.setGone()
                    selectedChildren.remove(holder.adapterPosition)
                    viewBinding.ivChoose.setImageResource(R.drawable.vector_multiple_null)
                }else{
                    viewBinding.tvChooseSize.setVisible()
                    viewBinding.tvChooseSize.text = String.format(getString(R.string.grand_perm_team_goods_position_has_format),it.size)
                    // holder.adapterPosition is read when the tap happens, not when the row was
                    // bound, so the group is stored under the row's current position.
                    selectedChildren[holder.adapterPosition] = it
                    val value = if(it.size == item.children?.size) {
                        R.drawable.vector_multiple_all
                    }else {
                        R.drawable.vector_multiple_part
                    }
                    viewBinding.ivChoose.setImageResource(value)
                }

            }
            viewBinding.rvChildren.adapter = childAdapter
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val viewHolder = super.onCreateDefViewHolder(parent, viewType)
            val viewBinding = viewHolder.getViewBinding(ItemVideoEventMultipleV2ParentBinding::bind)
            // Collapsing updates the views directly and does not rebind, so the grid and its chip
            // state stay as they are.
            viewBinding.clHeader.setDebouncedClickListener {
                if(expandMap[viewHolder.adapterPosition]== true){
                    expandMap.remove(viewHolder.adapterPosition)
                    viewBinding.ivTriangle.rotation = 180f
                    viewBinding.rvChildren.setVisible()

                }else {
                    expandMap[viewHolder.adapterPosition] = true
                    viewBinding.ivTriangle.rotation = 0f
                    viewBinding.rvChildren.setGone()
                }
            }
            // Toggles between all children chosen and none chosen
            val onChooseChange: (view: View) -> Unit = { _ ->
                val chooseSize = selectedChildren[viewHolder.adapterPosition]?.size
                val childSize = data[viewHolder.adapterPosition].children?.size
                if (chooseSize == childSize) {
                    selectedChildren.remove(viewHolder.adapterPosition)
                } else {
                    data[viewHolder.adapterPosition].children?.let {
                        selectedChildren[viewHolder.adapterPosition] = arrayListOf<VideoFilterEventBean>().apply {
                            addAll(it)
                        }
                    }
                }
                notifyItemChanged(viewHolder.adapterPosition)
            }

            // The icon and the title share one toggle, so tapping either selects or clears the
            // whole parent.
            viewBinding.ivChoose.setDebouncedClickListener { onChooseChange(it) }
            viewBinding.tvTitle.setDebouncedClickListener { onChooseChange(it) }
            return viewHolder
        }


        /**
         * Groups are merged in the map's insertion order. For example, {0:[a,b], 2:[c]} gives
         * [a,b,c], and an empty map gives a new empty list.
         */
        fun getChosenEvents(): ArrayList<VideoFilterEventBean> {
            val events = arrayListOf<ArrayList<VideoFilterEventBean>>().apply {
                addAll(selectedChildren.values)
            }
            if(events.isEmpty()) {
                return arrayListOf()
            }
            return events.reduce { acc, next ->
                acc.apply {
                    addAll(next)
                }
            }
        }

        /**
         * Returns the live map, not a copy, so initView writes preselected groups straight into
         * the state that convert reads.
         */
        fun getSelectedChildren(): MutableMap<Int,ArrayList<VideoFilterEventBean>>{
            return selectedChildren
        }
    }

    companion object {
        val TAG:String = ChooseVideoEventMultipleV2Dialog::class.java.simpleName
        /**
         * Null lists are stored as empty ArrayLists. The bundle keys must match the ones the lazy
         * fields read.
         */
        fun newInstance(list : List<VideoFilterEventBean>?,chooseList: List<VideoFilterEventBean>?,title:String,isChooseUser:Boolean) : ChooseVideoEventMultipleV2Dialog {
            val eventList:ArrayList<VideoFilterEventBean> = if(list != null) arrayListOf<VideoFilterEventBean>().apply { addAll(list) } else arrayListOf()
            val chooseEventList:ArrayList<VideoFilterEventBean> = if(chooseList != null) arrayListOf<VideoFilterEventBean>().apply { addAll(chooseList) } else arrayListOf()
            val eventFragment = ChooseVideoEventMultipleV2Dialog()
            val bundle = bundleOf(
                "list_key" to eventList,
                "choose_event_list" to chooseEventList,
                "string_key" to title,
                "bool_key" to isChooseUser)
            eventFragment.arguments = bundle
            return eventFragment
        }
    }
}
