/*
 * Displays tactic groups as a vertical list in which each group row holds two nested lists, one
 * for attack tactics and one for define tactics, each driven by its own inner item adapter. The
 * outer adapter's convert builds both nested lists and forwards star, edit and row clicks from the
 * inner adapters to the three callbacks, passing the tactic at the clicked position. The keyword
 * field is copied into each inner adapter when a group is bound. Matching text in tactic names is
 * then colored.
 */
package com.callevex.trac.camera.activity.tactics.list

import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.TacticInfoBean
import com.callevex.trac.camera.bean.TacticsListParentBean
import com.callevex.trac.camera.databinding.ItemTacticsListBinding
import com.callevex.trac.camera.databinding.ItemTacticsListItemBinding
import java.util.regex.Pattern

class TacticsListAdapter : BaseQuickAdapter<TacticsListParentBean, BaseViewHolder>(R.layout.item_tactics_list) {
    /**
     * Each callback receives the tactic at the clicked row. While a callback is null, that kind of
     * click does nothing.
     */
    var onStarClick: ((TacticInfoBean) -> Unit)? = null
    var onEditClick: ((TacticInfoBean) -> Unit)? = null
    var onItemClick: ((TacticInfoBean) -> Unit)? = null
    /**
     * Read only when a group row is bound. After changing it, rows must be rebound for the new
     * highlighting to appear.
     */
    var keyword: String = ""

    override fun convert(holder: BaseViewHolder, item: TacticsListParentBean) {
        val vb = holder.getViewBinding(ItemTacticsListBinding::bind)
        vb.tvTitle.text = item.title
        // A null or empty title hides the header instead of leaving a blank line.
        vb.tvTitle.visibility = if(item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        vb.rvAttackList.layoutManager = LinearLayoutManager(context)
        vb.rvDefineList.layoutManager = LinearLayoutManager(context)
        vb.rvAttackList.setHasFixedSize(true)
        vb.rvDefineList.setHasFixedSize(true)
        bindTacticList(vb.tvAttackType, vb.rvAttackList, item.attackList)
        bindTacticList(vb.tvDefineType, vb.rvDefineList, item.defineList)
    }

    /**
     * Binds one nested list and its type label. A null or empty list hides both the label and the
     * list.
     */
    fun bindTacticList(tv: TextView, rv: RecyclerView, list: MutableList<TacticInfoBean>?) {
        if ( list.isNullOrEmpty() ) {
            // Clearing the adapter matters because group rows are recycled. Otherwise a reused row
            // could keep the previous group's items.
            rv.adapter = null
            rv.setGone()
            tv.setGone()
        } else {
            // A new inner adapter is created on every bind. Listeners therefore close over this
            // exact list.
            val itemAdapter = TacticsItemAdapter(list)
            rv.adapter = itemAdapter
            rv.setVisible()
            tv.setVisible()
            // This is a snapshot copy. Later changes to the outer keyword do not reach this
            // adapter.
            itemAdapter.keyword = this.keyword
            itemAdapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    // The position is used as an index into the list passed in, so it must stay in
                    // step with the adapter's rows.
                    R.id.view_star -> onStarClick?.invoke(list[position])
                    R.id.iv_edit -> onEditClick?.invoke(list[position])
                }
            }
            itemAdapter.setOnItemClickListener { _, _, position ->
                onItemClick?.invoke(list[position])
            }
        }
    }

    inner class TacticsItemAdapter(list: MutableList<TacticInfoBean>)
        :BaseQuickAdapter<TacticInfoBean, BaseViewHolder>(R.layout.item_tactics_list_item, list) {
        var keyword: String = ""

        init {
            // Child clicks fire only for views registered here. These ids must match the ones
            // checked in bindTacticList.
            addChildClickViewIds(R.id.view_star)
            addChildClickViewIds(R.id.iv_edit)
        }

        override fun convert(holder: BaseViewHolder, item: TacticInfoBean) {
            val vb = holder.getViewBinding(ItemTacticsListItemBinding::bind)
            vb.tvName.text = highlightKeyword(item.tacticName, keyword)
            // Only a value of exactly 1 shows the filled, highlighted star. Any other value shows
            // the outline star.
            if (item.collectionState != 1) {
                vb.viewStar.setImageResource(R.drawable.vector_star)
                vb.viewStar.imageTintList = ColorStateList.valueOf(context.getColor(R.color.common_color_626D94))
            } else {
                vb.viewStar.setImageResource(R.drawable.vector_star_light)
                vb.viewStar.imageTintList = ColorStateList.valueOf(context.getColor(R.color.common_color_1d7afc))
            }
            // The edit icon is shown only when editable is exactly 1.
            vb.ivEdit.visibility = if(item.editable == 1) View.VISIBLE else View.GONE
        }
        fun highlightKeyword(text: String?, keyword: String): SpannableString {
            val spannableText = SpannableString(text.orEmpty())
            // the keyword is matched literally, not as a regular expression
            val pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(spannableText)
            // Every match is colored, and matching ignores case. For example, the text "Attack
            // attack" with keyword "att" gets spans over 0–3 and 7–10.
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                spannableText.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.common_color_388bff)),
                    start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannableText
        }
    }
}
