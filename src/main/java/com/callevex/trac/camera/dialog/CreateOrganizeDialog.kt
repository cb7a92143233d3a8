/*
 * Offers two choices, creating an organization or creating a team, and closes itself after either
 * one. The optional LeagueBean given to newInstance is kept in the arguments and handed to
 * OrganizeTeamManager.createTeam. The team option is set to gone for users whose powers do not
 * allow creating a team.
 */
package com.callevex.trac.camera.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.navigate
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.databinding.DialogCreateOrganizeTeamBinding
import com.callevex.trac.camera.manager.OrganizeTeamManager
import com.callevex.trac.camera.manager.UserPowersManager

class CreateOrganizeDialog : BaseDialogFragment<DialogCreateOrganizeTeamBinding>() {

    companion object {
        private val TAG = CreateOrganizeDialog::class.java.simpleName

        fun newInstance(leagueBean: LeagueBean?) =
            CreateOrganizeDialog().apply {
                arguments = bundleOf("league_bean" to leagueBean)
            }
    }

    private val leagueBean: LeagueBean? by lazy {
        // Null when newInstance got null or the arguments lack a LeagueBean.
        arguments?.get("league_bean") as? LeagueBean
    }

    override fun initBind() {
        mViewBinding.ivBack.setDebouncedClickListener {
            dismiss()
        }
        mViewBinding.tvCreateOrganize.setDebouncedClickListener {
            navigate("/create/create_organize_activity")
            dismiss()
        }
        mViewBinding.tvCreateTeam.setDebouncedClickListener {
            // The activity is taken before dismiss, while the dialog is still attached.
            OrganizeTeamManager.createTeam(requireActivity(), leagueBean)
            dismiss()
        }
    }

    override fun initView() {
        val userPowersManager = UserPowersManager
        // The organization option has no permission check here and keeps its layout visibility.
        if (userPowersManager.canCreateTeam()) {
            mViewBinding.tvCreateTeam.setVisible()
        } else {
            mViewBinding.tvCreateTeam.setGone()
        }
    }

    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }

}
