/*
 * Shows a 16-into-8 knockout chart and can export it as a saved image. captureChart adds the
 * decorations (background, bottom padding, title, chart name, display mode) and waits for the next
 * pre-draw pass. It then snapshots the container, reverts the decorations and saves the bitmap.
 * One lazily built binding backs every method.
 */
package com.callevex.trac.camera.activity.league.knockoutchart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.callevex.common.utils.BitmapSaveHelper
import com.callevex.common.utils.ScreenUtils
import com.callevex.common.utils.ViewSnapshotUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.FragmentMatchChart16Enter8Binding
import com.callevex.trac.camera.view.MatchChartView

class MatchChart16Enter8Fragment : MatchChartFragment()
{
    /**
     * Inflated with the fragment's layoutInflater on first access; onCreateView and later calls
     * all reuse this same binding.
     */
    private val binding: FragmentMatchChart16Enter8Binding by lazy {
        FragmentMatchChart16Enter8Binding.inflate(layoutInflater)
    }

    override fun getChartView(): MatchChartView
    {
        return binding.chartView
    }

    override fun captureChart()
    {
        binding.clContainer.setBackgroundResource(R.drawable.bg_match_chart_16_8)
        // The 100dp bottom padding applies only during capture and is reset to zero in onPreDraw.
        binding.clContainer.setPadding(0, 0, 0, ScreenUtils.dpToPx(context, 100f))
        binding.tvTitle.isVisible = true
        binding.tvChartName.isVisible = true
        binding.chartView.enterDisplayMode()

        // Capture is deferred to pre-draw so the new visibility and padding are laid out before
        // the snapshot is taken.
        binding.tvTitle.viewTreeObserver.addOnPreDrawListener(object :
                                                                      ViewTreeObserver.OnPreDrawListener
        {
            override fun onPreDraw(): Boolean
            {
                // Removed first so each captureChart call snapshots exactly once.
                binding.tvTitle.viewTreeObserver.removeOnPreDrawListener(this)

                val screenshot = ViewSnapshotUtils.captureView(binding.clContainer)

                // 恢复
                binding.clContainer.background = null
                binding.clContainer.setPadding(0, 0, 0, 0)
                binding.tvTitle.isGone = true
                binding.tvChartName.isGone = true
                binding.chartView.restoreSnapshot()

                // If captureView returns null, nothing is saved; saving runs after the view is
                // already restored.
                screenshot?.let { BitmapSaveHelper.saveBitmap(requireContext(), it) }

                // Returning false cancels this draw pass, so the decorated layout is not drawn on
                // screen.
                return false
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    )
    {
        super.onViewCreated(view, savedInstanceState)
        // Left empty when getLeagueBean returns null.
        binding.tvTitle.text = getLeagueBean()?.leagueGameName
        binding.tvChartName.text = String.format(getString(R.string.match_chart_format),
                                                 getString(R.string.match_chart_tag_16_8))
    }
}
