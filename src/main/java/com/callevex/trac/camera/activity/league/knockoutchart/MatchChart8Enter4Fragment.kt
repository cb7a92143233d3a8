/*
 * Hosts the chart view for the 8-to-4 layout and exports it as an image. captureChart adds a
 * background, a height scaled from the width and the title and chart name, and switches the chart
 * to display mode. On the next pre-draw it captures the container, reverts the layout and saves
 * the bitmap if the snapshot returned one. Because the binding is lazy, getChartView works for the
 * base class whenever it is called.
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
import com.callevex.trac.camera.databinding.FragmentMatchChart8Enter4Binding
import com.callevex.trac.camera.view.MatchChartView

class MatchChart8Enter4Fragment : MatchChartFragment() {

    /**
     * Inflated on first access and kept for the fragment's lifetime; onCreateView returns the same
     * root each time.
     */
    private val bindingLazy = lazy {
        FragmentMatchChart8Enter4Binding.inflate(layoutInflater)
    }

    val binding get() = bindingLazy.value

    override fun getChartView(): MatchChartView {
        return binding.chartView
    }

    override fun captureChart() {
        binding.clContainer.setBackgroundResource(R.drawable.bg_match_chart_8_4)
        binding.clContainer.layoutParams.height =
            (binding.clContainer.measuredWidth / 375f * 812).toInt()
        binding.tvTitle.visibility = View.VISIBLE
        binding.tvChartName.visibility = View.VISIBLE
        binding.chartView.enterDisplayMode()

        // Snapshot once the decorated layout is drawn, then restore the normal layout
        binding.tvTitle.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Done first so the snapshot happens exactly once, on the pass that has laid out
                // the decorated container.
                binding.tvTitle.viewTreeObserver.removeOnPreDrawListener(this)
                val bitmap = ViewSnapshotUtils.snapshotView(binding.clContainer)
                // Restores the normal layout only after the bitmap is taken, so the capture
                // includes the decorations.
                binding.clContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding.clContainer.background = null
                binding.clContainer.setPadding(0, 0, 0, 0)
                binding.tvTitle.visibility = View.GONE
                binding.tvChartName.visibility = View.GONE
                binding.chartView.restoreSnapshot()

                if (bitmap != null) {
                    BitmapSaveHelper.saveBitmap(requireContext(), bitmap)
                }
                // Cancels this draw pass so the decorated state is never drawn on screen.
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
        binding.tvChartName.text = String.format(getString(R.string.match_chart_format),getString(R.string.match_chart_tag_8_4))
    }

}
