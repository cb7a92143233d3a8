/*
 * Binds each member into a list row showing name, squad number on a shirt badge, a tag when the
 * member is temporary, and an edit icon. The row reads `clothingEnabled` and `alphaMap` only while
 * binding, so callers set them and then refresh the rows.
 */
package com.callevex.trac.camera.activity.football.formation

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getViewBinding
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.databinding.ItemFootballFormationMemberOutGroundBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.LinkedHashMap

class FormationOutGroundAdapter : BaseQuickAdapter<MemberBean, BaseViewHolder>(R.layout.item_football_formation_member_out_ground) {
    var clothingEnabled: Boolean = false
    /**
     * Keys are adapter positions rather than members; true dims the number and tag to 0.2, and a
     * missing key counts as false.
     */
    var alphaMap: MutableMap<Int, Boolean> = LinkedHashMap()

    init {
        // Edit taps reach the adapter's child-click listener.
        addChildClickViewIds(R.id.iv_edit)
    }

    override fun convert(holder: BaseViewHolder, item: MemberBean) {
        val binding = holder.getViewBinding(ItemFootballFormationMemberOutGroundBinding::bind)

        binding.tvName.text = item.userName
        binding.includeView.tvNumber.text = if (item.squadNumber.isNullOrEmpty()) "-" else item.squadNumber.toString()
        binding.includeView.tvNumber.alpha = if (alphaMap.getOrDefault(holder.adapterPosition, false)) 0.2F else 1F
        binding.includeView.tvNumber.setBackgroundResource(if (clothingEnabled) R.drawable.football_clothing else R.drawable.football_clothing_yellow)

        if (LanguageUtil.isNotChineseLocale()) {
            // The tag is shifted only outside Chinese locales and is never reset otherwise.
            binding.ivTag.translationX = context.getDimension(R.dimen.dp7)
        }

        binding.ivTag.visibility = if (item.isTemp == 1) View.VISIBLE else View.GONE
        binding.ivTag.alpha = if (alphaMap.getOrDefault(holder.adapterPosition, false)) 0.2F else 1F

        // A member with no squad number, such as an empty string, shows "-" and the edit icon.
        binding.ivEdit.visibility = if (item.squadNumber.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
