/*
 * Turns each team join request into one list row through the quick adapter's convert callback. It
 * sets the name's top margin from the row position, builds a multi-line summary, and shows the
 * remark only when one is present. It then uses the request state to pick between the agree/ignore
 * buttons and a status label, and between normal and greyed text colours. Button taps are passed
 * to onBtnClickListener, which the owner assigns and which handles the actual agree or ignore.
 */
package com.callevex.trac.camera.activity.teamcheck

import androidx.constraintlayout.widget.ConstraintLayout
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.TeamCheckBean
import com.callevex.trac.camera.databinding.ItemTeamCheckBinding
import com.callevex.trac.camera.util.IdentityTextUtil

class TeamCheckAdapter() : BaseQuickAdapter<TeamCheckBean, BaseViewHolder>(R.layout.item_team_check) {
    interface OnBtnClickListener {
        fun onIgnore(teamCheckBean: TeamCheckBean)
        fun onAgree(teamCheckBean: TeamCheckBean)
    }
    /**
     * While this is null, tapping agree or ignore does nothing, because both click handlers call
     * it through a safe call.
     */
    var onBtnClickListener: OnBtnClickListener? = null
    override fun convert(holder: BaseViewHolder, item: TeamCheckBean) {
        val binding = holder.getViewBinding { ItemTeamCheckBinding.bind(it) }
        val nameLayoutParams = binding.tvName.layoutParams
        if (nameLayoutParams is ConstraintLayout.LayoutParams){
            // The first row gets a top margin of dp25 and every other row dp20. Both branches
            // assign a value because row views are reused, and a reused view would otherwise keep
            // the previous row's margin.
            if (holder.adapterPosition ==0){
                nameLayoutParams.topMargin = context.getDimensionOffset(R.dimen.dp25)
            }else{
                nameLayoutParams.topMargin = context.getDimensionOffset(R.dimen.dp20)
            }
        }
        binding.tvName.text = item.applyUserName
        val applyStringBuilder = StringBuilder()
        // The summary is built line by line: team, then role, then at most one contact line, then
        // apply time. Every line except the last ends with a newline, so the text has no trailing
        // blank line.
        applyStringBuilder.append(String.format(context.getString(R.string.team_check_team_placeholder),item.orgName,item.teamName)+ "\n")
        applyStringBuilder.append(String.format(context.getString(R.string.team_check_role_placeholder),IdentityTextUtil.getIdentityText(item.identityId),IdentityTextUtil.getRoleText(item.roleId)) + "\n")
        // A mobile number takes priority over an email. If both are null or empty, no contact line
        // is added.
        if (!item.mobile.isNullOrEmpty()){
            applyStringBuilder.append(String.format(context.getString(R.string.team_check_user_mobile_placeholder),item.mobile) + "\n")
        }else if (!item.email.isNullOrEmpty()){
            applyStringBuilder.append(String.format(context.getString(R.string.team_check_user_email_placeholder),item.email) + "\n")
        }
        // A missing creation time is passed to the formatter as 0 rather than leaving the line
        // out.
        applyStringBuilder.append(String.format(context.getString(R.string.team_check_apply_time_placeholder),DateUtil.formatSlashDateTime(item.gmtCreate?:0)))
        binding.tvApplyInfo.text = applyStringBuilder.toString()
        if (!item.remarks.isNullOrEmpty()){
            binding.tvRemark.text = item.remarks
            binding.tvRemark.setVisible()
        }else{
            binding.tvRemark.setGone()
        }
        //state=1：申请中
        //state=3：已忽略
        //state=2：已同意
        var stateEnable = false
        // Only state 1 sets stateEnable to true. States 2 and 3, and any other value, leave it
        // false, so that row's text is greyed.
        if (item.state == 1){//申请中
            binding.tvAgree.setVisible()
            binding.tvIgnore.setVisible()
            binding.tvAgreeState.setGone()
            stateEnable = true
        }else if (item.state == 3){//已忽略
            binding.tvAgree.setGone()
            binding.tvIgnore.setGone()
            binding.tvAgreeState.setVisible()
            binding.tvAgreeState.setText(R.string.team_check_ignored)
        }else if (item.state == 2){//已同意
            binding.tvAgree.setGone()
            binding.tvIgnore.setGone()
            binding.tvAgreeState.setVisible()
            binding.tvAgreeState.setText(R.string.team_check_agreed)
        }

        // Colours are set in both branches so that a reused view never keeps the previous row's
        // colours.
        if (stateEnable){
            binding.tvName.setTextColor(context.getColorRes(R.color.common_1c1f2a))
            binding.tvApplyInfo.setTextColor(context.getColorRes(R.color.common_color_3f465f))
            binding.tvRemark.setTextColor(context.getColorRes(R.color.common_color_3f465f))
        }else{
            binding.tvName.setTextColor(context.getColorRes(R.color.common_color_b0b5ca))
            binding.tvApplyInfo.setTextColor(context.getColorRes(R.color.common_color_b0b5ca))
            binding.tvRemark.setTextColor(context.getColorRes(R.color.common_color_b0b5ca))
        }

        // The listeners are attached again on every bind so each one captures the item for the
        // current row. The debounce wrapper limits repeated taps.
        binding.tvIgnore.setDebouncedClickListener {
            onBtnClickListener?.onIgnore(item)
        }
        binding.tvAgree.setDebouncedClickListener {
            onBtnClickListener?.onAgree(item)
        }

    }

}
