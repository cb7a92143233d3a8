/*
 * Hosts the chart view for the 4-to-2 layout and exports it as an image. captureChart applies its
 * own background, a width-scaled height and the title and chart name, and puts the chart in
 * display mode. It then snapshots the container in the next pre-draw callback, restores the plain
 * layout and saves the bitmap when one was produced. The lazy binding lets the base class reach
 * the chart through getChartView at any time.
 */
package com.callevex.trac.camera.activity.league.knockoutchart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.callevex.common.utils.BitmapSaveHelper
import com.callevex.common.utils.ViewSnapshotUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.FragmentMatchChart4Enter2Binding
import com.callevex.trac.camera.view.MatchChartView

class MatchChart4Enter2Fragment : MatchChartFragment() {

    /**
     * Created once per fragment instance on first access; repeated onCreateView calls hand back
     * this same root view.
     */
    private val bindingLazy = lazy {
        FragmentMatchChart4Enter2Binding.inflate(layoutInflater)
    }

    val binding get() = bindingLazy.value

    override fun getChartView(): MatchChartView {
        return binding.chartView
    }

    override fun captureChart() {
        binding.clContainer.setBackgroundResource(R.drawable.bg_match_chart_4_2)
        binding.clContainer.layoutParams.height =
            (binding.clContainer.measuredWidth / 375f * 812).toInt()
        binding.tvTitle.visibility = View.VISIBLE
        binding.tvChartName.visibility = View.VISIBLE
        binding.chartView.enterDisplayMode()

        // Snapshot once the decorated layout is drawn, then restore the normal layout
        binding.tvTitle.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Unregistered before anything else so later pre-draw passes do not trigger
                // another capture.
                binding.tvTitle.viewTreeObserver.removeOnPreDrawListener(this)
                val bitmap = ViewSnapshotUtils.snapshotView(binding.clContainer)
                // Reverses every change made before the snapshot, so the on-screen layout matches
                // its state before captureChart.
                binding.clContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding.clContainer.background = null
                binding.clContainer.setPadding(0, 0, 0, 0)
                binding.tvTitle.visibility = View.GONE
                binding.tvChartName.visibility = View.GONE
                binding.chartView.restoreSnapshot()

                if (bitmap != null) {
                    BitmapSaveHelper.saveBitmap(requireContext(), bitmap)
                }
                // False cancels this draw pass, keeping the decorated frame from reaching the
                // screen.
                return false
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = getLeagueBean()?.leagueGameName
        binding.tvChartName.text = String.format(getString(R.string.match_chart_format),getString(R.string.match_chart_tag_4_2))
    }
}
