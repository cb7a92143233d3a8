package com.callevex.trac.camera.activity.main.fragment.team.teamdata.fragment.memberstatistic

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.callevex.trac.camera.databinding.FragmentMemberStasticBinding

// Hands each page's view to the pager under the index stored in the page fragment's arguments.
internal class PageIndexRestorer(
    private val binding: FragmentMemberStasticBinding
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        // A fragment without an int_key argument yields -1 and is skipped.
        val index = f.arguments?.getInt("int_key", -1) ?: -1
        if (index != -1) {
            // Maps the page view to its pager position, which comes from the fragment's own
            // arguments.
            binding.memberStatisticViewPager.setObjectForPosition(v, index)
        }
    }
}
