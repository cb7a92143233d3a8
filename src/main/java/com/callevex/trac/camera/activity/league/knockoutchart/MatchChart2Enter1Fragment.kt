/*
 * Shows a knockout chart through MatchChartView and can export it as an image. captureChart first
 * decorates the container with a background, a height scaled from its width, and a visible title
 * and chart name, and switches the chart into display mode. It then waits for the next pre-draw
 * pass to snapshot the container, undo each decoration and save the bitmap. The binding is lazy,
 * so the base class can reach the chart through getChartView before or after onCreateView.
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
import com.callevex.trac.camera.databinding.FragmentMatchChart2Enter1Binding
import com.callevex.trac.camera.view.MatchChartView

class MatchChart2Enter1Fragment: MatchChartFragment() {

    /**
     * Inflated once per fragment instance on first access; every onCreateView call returns this
     * same root.
     */
    private val bindingLazy = lazy {
        FragmentMatchChart2Enter1Binding.inflate(layoutInflater)
    }

    val binding get() = bindingLazy.value

    override fun getChartView(): MatchChartView {
        return binding.chartView
    }

    override fun captureChart() {
        binding.clContainer.setBackgroundResource(R.drawable.bg_match_chart_2_1)
        // Keeps a 375:446 aspect ratio; for example, a measured width of 750 gives a height of
        // 892. A container not yet measured has width 0, which gives height 0.
        binding.clContainer.layoutParams.height =
            (binding.clContainer.measuredWidth / 375f * 446).toInt()
        binding.tvTitle.visibility = View.VISIBLE
        binding.tvChartName.visibility = View.VISIBLE
        binding.chartView.enterDisplayMode()

        // Snapshot once the decorated layout is drawn, then restore the normal layout
        binding.tvTitle.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed first so the capture runs only once, on the first pre-draw after the
                // changes above.
                binding.tvTitle.viewTreeObserver.removeOnPreDrawListener(this)
                val bitmap = ViewSnapshotUtils.snapshotView(binding.clContainer)
                // Undoes the decoration in reverse: height back to MATCH_PARENT, no background,
                // zero padding, texts hidden and the chart restored.
                binding.clContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding.clContainer.background = null
                binding.clContainer.setPadding(0, 0, 0, 0)
                binding.tvTitle.visibility = View.GONE
                binding.tvChartName.visibility = View.GONE
                binding.chartView.restoreSnapshot()

                if (bitmap != null) {
                    BitmapSaveHelper.saveBitmap(requireContext(), bitmap)
                }
                // Returning false cancels the current draw pass, so the decorated frame is not
                // drawn to the screen.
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
        binding.tvChartName.text = String.format(getString(R.string.match_chart_format),getString(R.string.match_chart_tag_2_1))
    }
}
