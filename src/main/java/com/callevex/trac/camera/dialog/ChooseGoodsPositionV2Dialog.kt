/*
 * Shows a dialog where the user picks goods positions, up to a limit, from collapsible groups that
 * depend on a sport type. The arguments set in newInstance supply the limit, the sport type and
 * the codes chosen earlier. initView then loads the groups from IdentityTextUtil and marks each
 * child whose code was chosen before. Each parent row binds its own ChildAdapter grid over that
 * group's child beans, and child taps write the select flag straight onto those beans, so
 * ParentAdapter.getSelectedBeans sees choices from every group. Skip and confirm both dismiss
 * first, then report null or the sorted selection through the registered callback.
 */
package com.callevex.trac.camera.dialog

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
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.GoodsPositionBean
import com.callevex.trac.camera.databinding.DialogChooseGoodsPositionV2Binding
import com.callevex.trac.camera.databinding.ItemGoodsPositionV2ChildBinding
import com.callevex.trac.camera.databinding.ItemGoodsPositionV2ParentBinding
import com.callevex.trac.camera.util.IdentityTextUtil

class ChooseGoodsPositionV2Dialog : BaseDialogFragment<DialogChooseGoodsPositionV2Binding>() {
    companion object {
        val TAG = ChooseGoodsPositionV2Dialog::class.java.simpleName
        /**
         * Stores the inputs under the same keys the lazy properties read back; a null input is
         * stored as null, and the property falls back to its default.
         */
        fun newInstance(
            gameSportType: Int?,
            maxSize: Int?,
            selectCodes: ArrayList<Int>?
        ): ChooseGoodsPositionV2Dialog =
            ChooseGoodsPositionV2Dialog().apply {
                arguments = bundleOf(
                    "int_key" to maxSize,
                    "game_sport_type" to gameSportType,
                    "list_key" to selectCodes
                )
            }

    }


    /**
     * Falls back to 3 when the argument is missing or not an Int. The value caps the total
     * selections across all groups and also fills the title text.
     */
    val maxSize: Int by lazy {
        arguments?.get("int_key") as? Int ?: 3
    }
    /**
     * Falls back to 1 when missing; it decides which group list initView loads.
     */
    val sportType: Int by lazy {
        arguments?.get("game_sport_type") as? Int ?: 1
    }
    /**
     * Codes selected earlier; null means nothing is preselected.
     */
    val selectCodes: ArrayList<Int>? by lazy {
        arguments?.get("list_key") as? ArrayList<Int>
    }

    /**
     * Held only on this instance, so it must be set through setOnSelectionConfirmed before the
     * user taps skip or confirm.
     */
    private var onSelectionConfirmed: ((List<GoodsPositionBean>?) -> Unit)? = null

    private val parentAdapter = ParentAdapter()

    fun getOnSelectionConfirmed(): ((List<GoodsPositionBean>?) -> Unit)? {
        return onSelectionConfirmed
    }

    fun setOnSelectionConfirmed(onSelectionConfirmed: ((List<GoodsPositionBean>?) -> Unit)?) {
        this.onSelectionConfirmed = onSelectionConfirmed
    }

    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }

    override fun initBind() {
        mViewBinding.apply {
            tvTitle.text = String.format(
                getString(R.string.grand_perm_team_goods_position_format),
                maxSize
            )

            ivBack.setDebouncedClickListener {
                dismiss()
            }

            tvSkip.setDebouncedClickListener {
                dismiss()
                // Null tells the caller the step was skipped, whereas confirm always passes a
                // list, even an empty one.
                getOnSelectionConfirmed()?.invoke(null)
            }

            btnConfirm.setDebouncedClickListener {
                dismiss()

                // Reads the select flags from every group's beans, including groups that are
                // collapsed or off screen.
                getOnSelectionConfirmed()?.invoke(parentAdapter.getSelectedBeans())
            }

            rvGoodsPosition.setHasFixedSize(true)
            rvGoodsPosition.layoutManager = LinearLayoutManager(context)
            rvGoodsPosition.adapter = parentAdapter
        }
    }

    override fun initView() {
        parentAdapter.setList(IdentityTextUtil.getGoodsPositions(sportType))

        // Matching is by code against every child of every group; codes with no matching child are
        // ignored.
        selectCodes?.let {
            parentAdapter.data.forEach { bean ->
                bean.children?.forEach { position ->
                    if (it.contains(position.code)) {
                        position.select = true
                    }
                }
            }
        }

        // Rebinds all rows so the select flags set after setList appear in the counts and grids.
        parentAdapter.notifyDataSetChanged()
    }

    inner class ParentAdapter : BaseQuickAdapter<GoodsPositionBean, BaseViewHolder>(
        R.layout.item_goods_position_v2_parent
    ) {
        /**
         * Keyed by adapter position. An entry of true hides that group's child grid and turns the
         * triangle to 0 degrees; a missing entry shows the grid with the triangle at 180 degrees,
         * so every group starts open.
         */
        val expandedStates = mutableMapOf<Int, Boolean>()

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val viewHolder = super.onCreateDefViewHolder(parent, viewType)
            val binding = viewHolder.getViewBinding(ItemGoodsPositionV2ParentBinding::bind)


            binding.tvTitle.setDebouncedClickListener {
                // Toggles the entry: a present entry is removed and the grid shown, otherwise one
                // is added and the grid hidden. convert reads the same map, so a reused holder
                // redraws the right state.
                val isExpanded = expandedStates[viewHolder.adapterPosition] ?: false
                if (isExpanded) {
                    expandedStates.remove(viewHolder.adapterPosition)
                    binding.ivTriangle.rotation = 180f
                    binding.rvChildren.setVisible()
                } else {
                    expandedStates[viewHolder.adapterPosition] = true
                    binding.ivTriangle.rotation = 0f
                    binding.rvChildren.setGone()
                }
            }

            return viewHolder
        }

        override fun convert(
            holder: BaseViewHolder,
            item: GoodsPositionBean
        ) {
            val binding = holder.getViewBinding(ItemGoodsPositionV2ParentBinding::bind)
            binding.tvTitle.text = item.text

            // A group with null children counts as zero, which hides the label.
            val selectedCount =
                item.children?.count { position -> position.select } ?: 0
            if (selectedCount == 0) {
                binding.tvChooseSize.setGone()
            } else {
                binding.tvChooseSize.setVisible()
                binding.tvChooseSize.text = String.format(
                    getString(R.string.grand_perm_team_goods_position_has_format),
                    selectedCount
                )
            }

            val isExpanded = expandedStates[holder.adapterPosition] ?: false
            if (isExpanded) {
                binding.ivTriangle.rotation = 0f
                binding.rvChildren.setGone()
            } else {
                binding.ivTriangle.rotation = 180f
                binding.rvChildren.setVisible()
            }


            // A new ChildAdapter is made on each bind, but it works on the same child bean objects
            // as the parent data, so selections survive rebinding.
            val adapter = ChildAdapter()
            binding.rvChildren.setHasFixedSize(true)
            binding.rvChildren.isNestedScrollingEnabled = false

            binding.rvChildren.layoutManager = GridLayoutManager(
                context,
                2
            )
            adapter.setList(item.children)

            adapter.setCanSelect {
                // Counts selections across all groups. For example, with maxSize 3 and three
                // already chosen anywhere, a fourth tap shows the toast and the item stays
                // unselected. Deselecting never runs this check.
                if (getSelectedBeans().size >= maxSize) {
                    CustomToastUtil.showToast(
                        String.format(
                            getString(R.string.grand_perm_team_goods_position_error_format),
                            maxSize
                        )
                    )

                    false
                } else {
                    true
                }
            }

            // Receives only this group's selected children, so the label shows the per-group
            // count, matching what convert computes.
            adapter.setOnSelectionChanged { list ->
                if (list.isEmpty()) {
                    binding.tvChooseSize.setGone()
                } else {
                    binding.tvChooseSize.setVisible()
                    binding.tvChooseSize.text = String.format(
                        getString(R.string.grand_perm_team_goods_position_has_format),
                        list.size
                    )
                }
            }

            binding.rvChildren.adapter = adapter
        }

        /**
         * Collects the selected children of every group in data order, then orders them by sort;
         * for example, sorts 5 and 2 become 2, 5. A list of zero or one bean is returned as
         * collected.
         */
        fun getSelectedBeans(): List<GoodsPositionBean> =
            mutableListOf<GoodsPositionBean>().apply {
                data.forEach {
                    it.children?.filter { bean ->
                        bean.select
                    }?.let { list ->
                        addAll(list)
                    }
                }
                if (size > 1) {
                    sortWith(compareBy { it.sort })
                }
            }
    }

    inner class ChildAdapter : BaseQuickAdapter<GoodsPositionBean, BaseViewHolder>(
        R.layout.item_goods_position_v2_child
    ) {
        private var canSelect: (() -> Boolean)? = null
        private var onSelectionChanged: ((List<GoodsPositionBean>) -> (Unit))? = null

        fun getCanSelect(): (() -> Boolean)? {
            return canSelect
        }

        fun setOnSelectionChanged(onSelectionChanged: ((List<GoodsPositionBean>) -> (Unit))?) {
            this.onSelectionChanged = onSelectionChanged
        }


        fun setCanSelect(canSelect: (() -> Boolean)?) {
            this.canSelect = canSelect
        }


        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)
            // The view's selected state is taken as the current choice; convert keeps it in step
            // with bean.select.
            baseViewHolder.itemView.setDebouncedClickListener {
                if (baseViewHolder.itemView.isSelected) {
                    baseViewHolder.itemView.isSelected = false
                    getItem(baseViewHolder.adapterPosition).select = false

                    dispatchSelection()
                } else {
                    // Selects only when the check returns true, so with no check set, nothing can
                    // be selected.
                    if (getCanSelect()?.invoke() == true) {
                        baseViewHolder.itemView.isSelected = true
                        getItem(baseViewHolder.adapterPosition).select = true

                        dispatchSelection()
                    }
                }
            }

            return baseViewHolder
        }


        /**
         * Filters only this adapter's own children, not the other groups.
         */
        fun dispatchSelection() {
            onSelectionChanged?.invoke(
                data.filter { it.select }.toMutableList()
            )
        }

        override fun convert(
            holder: BaseViewHolder,
            item: GoodsPositionBean
        ) {
            val binding = holder.getViewBinding(ItemGoodsPositionV2ChildBinding::bind)
            // Restores the highlight from the bean, because holders are reused for other items.
            binding.root.isSelected = item.select

            if (LanguageUtil.isNotChineseLocale()) {
                // Gives the item a fixed height to make room for the extra line the split below
                // may add.
                binding.root.layoutParams.height = context.getDimensionOffset(R.dimen.dp54)

                // Start a new line before each opening parenthesis
                val builder = StringBuffer()
                // For example, "Wing (Left)" becomes "Wing " and "(Left)" on two lines. Null text
                // leaves the builder empty, so the label shows nothing.
                item.text?.forEach {
                    if (it == '(') {
                        builder.append("\n")
                    }
                    builder.append(it)
                }
                binding.root.text = builder.toString()
            } else {
                binding.root.text = item.text
            }
        }
    }
}
