/*
 * Shows a group-stage ranking table: a horizontally scrolling header sits above a horizontally
 * scrolling list, and rows can be reordered by long-press drag once dragging is enabled. setData
 * sorts the incoming rows by leagueGameGroupRanking before handing them to the adapter. listData
 * exposes the adapter's live list, so a caller can read the order after a drag. The two scroll
 * listeners copy each other's horizontal offset so the header columns stay above the row columns.
 * The drag callback moves and renumbers entries, dims the other rows and outlines the dragged one,
 * then restores every visible row and its index text when the drag ends.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.inflater
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.LeagueGroupRankBean
import com.callevex.trac.camera.databinding.ItemGroupMatchRankBinding
import com.callevex.trac.camera.databinding.ViewGroupMatchRankBinding

class LeagueGroupMatchRankView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * The binding is inflated with this layout as its parent, so the header and list views become
     * children of this LinearLayout.
     */
    private val binding = ViewGroupMatchRankBinding.inflate(context.inflater, this)
    private val adapter = GroupMatchRankAdapter()
    /**
     * Read by isLongPressDragEnabled on each long press; it starts false, so rows cannot be
     * dragged until setCanDrag(true) is called.
     */
    private var canDrag = false

    fun setCanDrag(canDrag: Boolean) {
        this.canDrag = canDrag
    }

    init {
        orientation = VERTICAL
        // Each listener writes the other view's scrollX. The echo stops after one round, because
        // setting a view to the offset it already has fires no further scroll change.
        binding.scrollViewHeader.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            syncContentScroll(binding, v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
        binding.scrollViewContent.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            syncHeaderScroll(binding, v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
        binding.rvContentList.adapter = adapter
        ItemTouchHelper(ItemDragCallback()).attachToRecyclerView(binding.rvContentList)
    }

    /**
     * This is the adapter's own list, so it reflects dragged order and the rankings rewritten in
     * onMove.
     */
    val listData: List<LeagueGroupRankBean>
        get() =  adapter.data

    /**
     * sortedWith builds a new list, so the caller's list keeps its order, but the beans are shared
     * and a later drag rewrites their rankings. compareValues puts null rankings first, and the
     * sort keeps equal rankings in input order; for example, rankings 3, null, 1 become null, 1,
     * 3.
     */
    fun setData(list: MutableList<LeagueGroupRankBean>?) {
        adapter.setList(list?.sortedWith(RankComparator()))
    }

    companion object {

        private class RankComparator : Comparator<LeagueGroupRankBean> {
            override fun compare(o1: LeagueGroupRankBean, o2: LeagueGroupRankBean): Int {
                return compareValues(o1.leagueGameGroupRanking, o2.leagueGameGroupRanking)
            }
        }

        /**
         * Called from the content listener. Only scrollX is applied, because just the horizontal
         * offsets are kept in step.
         */
        private fun syncHeaderScroll(
            binding: ViewGroupMatchRankBinding,
            scrollView: View?,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            binding.scrollViewHeader.scrollX = scrollX
        }

        private fun syncContentScroll(
            binding: ViewGroupMatchRankBinding,
            scrollView: View?,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            binding.scrollViewContent.scrollX = scrollX
        }
    }


    inner class GroupMatchRankAdapter : BaseQuickAdapter<LeagueGroupRankBean, BaseViewHolder>(
        R.layout.item_group_match_rank
    ) {
        /**
         * Recycled holders may still carry the dimmed alpha or drag outline from onChildDraw, so
         * every bind resets both. Null numbers show as 0; for example, winTimes 5 and loseTimes
         * null display as "5/0".
         */
        override fun convert(holder: BaseViewHolder, item: LeagueGroupRankBean) {
            val binding = holder.getViewBinding(ItemGroupMatchRankBinding::bind)
            binding.tvIndex.text = (item.leagueGameGroupRanking ?: 0).toString()
            binding.root.alpha = 1f
            updateDragState(binding.root,false)
            // A null or empty URL sets the default image directly instead of starting a load.
            if (item.teamAvatarUrl.isNullOrEmpty()) {
                binding.ivAvatar.setImageResource(R.drawable.vector_default_avatar)
            }else{
                binding.ivAvatar.loadAvatar(
                    item.teamAvatarUrl ?:"",
                    R.drawable.vector_default_avatar,
                    R.drawable.vector_default_avatar
                )
            }
            binding.tvTeamName.text = item.teamName
            binding.tvScore.text=(item.score ?: 0).toString()
            binding.tvWinLose.text = "${item.winTimes ?: 0}/${item.loseTimes ?: 0}"
            binding.tvCleanScore.text = (item.goalsDifference ?: 0).toString()
            binding.tvTotalScore.text = (item.scoreTotal ?: 0).toString()
        }
    }


    private inner class ItemDragCallback() : ItemTouchHelper.Callback() {
        /**
         * Set in onSelectedChanged and read in onChildDraw. It starts at 0, the value of
         * ItemTouchHelper.ACTION_STATE_IDLE, so rows draw unhighlighted until a drag begins.
         */
        var lastActionState:Int = 0
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Allows vertical drag only; 0 swipe flags mean rows cannot be swiped.
            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN,0)
        }

        //控制可否拖拽
        override fun isLongPressDragEnabled(): Boolean {
            return canDrag
        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            // Every adapter position is visited, but findViewHolderForAdapterPosition returns null
            // for rows that are not laid out, hence the null-safe calls. This callback also runs
            // while a released row animates back; by then lastActionState is idle, so every row is
            // drawn normally.
            for (i in 0 until recyclerView.adapter!!.itemCount) {
                val child = recyclerView.findViewHolderForAdapterPosition(i)
                if (lastActionState == ItemTouchHelper.ACTION_STATE_IDLE){
                    child?.itemView?.alpha = 1f
                    updateDragState(child?.itemView,false)
                    child?.itemView?.findViewById<View>(R.id.iv_touch)?.setGone()
                    continue
                }
                // The dragged holder is matched by identity: it stays opaque with the highlight
                // outline and touch icon, and every other visible row is dimmed to 0.3.
                if (viewHolder != child) {
                    child?.itemView?.alpha = 0.3f
                    updateDragState(child?.itemView,false)
                    child?.itemView?.findViewById<View>(R.id.iv_touch)?.setGone()
                } else {
                    viewHolder.itemView.alpha = 1f
                    updateDragState(child?.itemView,true)
                    viewHolder.itemView.findViewById<View>(R.id.iv_touch)?.setVisible()
                }
            }
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            lastActionState = actionState
            // onMove renumbers the data but only calls notifyItemMoved, which does not rebind
            // rows. Here tv_index is rewritten from each item's ranking; for example, a row
            // dragged from third to first still reads 3 until this sets it to 1.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE){
                binding.rvContentList.apply {
                    for (i in 0 until this@LeagueGroupMatchRankView.adapter.itemCount){
                        val child = this.findViewHolderForAdapterPosition(i)
                        if (child != null){
                            child.itemView.alpha = 1f
                            updateDragState(child.itemView,false)
                            child.itemView.findViewById<View>(R.id.iv_touch).setGone()
                            val item = this@LeagueGroupMatchRankView.adapter.getItem(i)
                            child.itemView.findViewById<TextView>(R.id.tv_index).text = (item.leagueGameGroupRanking ?: 0).toString()
                        }
                    }
                }
            }
        }

        //不支持侧滑
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        override fun onMove(
            recyclerView: RecyclerView,
            source: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val sourcePosition = source.adapterPosition
            val targetPosition = target.adapterPosition
            // The cast is needed to call notifyItemMoved on the RecyclerView's adapter, while the
            // data itself is edited through the outer adapter field.
            val adapter = recyclerView.adapter as BaseQuickAdapter<*,*>
            // Moving the dragged entry to the target index and then renumbering every row to its
            // index plus one keeps leagueGameGroupRanking equal to the on-screen order. For
            // example, dragging the third row above the first leaves rankings 1, 2, 3 with the
            // third team first and the other two moved down.
            val movedItem = this@LeagueGroupMatchRankView.adapter.data.removeAt(sourcePosition)
            this@LeagueGroupMatchRankView.adapter.data.add(targetPosition, movedItem)
            this@LeagueGroupMatchRankView.adapter.data.forEachIndexed { index, leagueGroupRankBean ->
                leagueGroupRankBean.leagueGameGroupRanking = index + 1
            }
            // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking the
            // dragged row at its new position.
            adapter.notifyItemMoved(sourcePosition, targetPosition)
            return true
        }
    }

    /**
     * While dragging, the row gets a full 1dp outline. Otherwise a 1-pixel stroke is wrapped in a
     * LayerDrawable inset by -1 on the left, top and right and 0 at the bottom. Those three edges
     * fall just outside the row, so only a line along the bottom shows as a divider.
     */
    private fun updateDragState(v: View?, isDragging: Boolean) {
        if (v != null) {
            if (isDragging){
                v.background = DrawableCreator.Builder()
                    .setStrokeWidth(context.getDimension(R.dimen.dp1))
                    .setStrokeColor(context.getColorRes(R.color.common_color_1d7afc))
                    .build()
            }else {
                val outerDrawable = DrawableCreator.Builder()
                    .setStrokeWidth(1f)
                    .setStrokeColor(context.getColorRes(R.color.common_color_cacedc))
                    .build()
                val layerDrawable = LayerDrawable(arrayOf(outerDrawable))
                layerDrawable.setLayerInset(0,-1,-1,-1,0)
                v.background = layerDrawable
            }

        }
    }
}
