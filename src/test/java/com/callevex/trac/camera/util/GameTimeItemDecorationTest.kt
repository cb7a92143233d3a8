/*
 * Tests GameTimeItemDecoration with a BaseQuickAdapter of GameTimeBean items. The listener from
 * createTagListener must mark the first match of each calendar day as a group start. Measuring,
 * laying out and drawing a real RecyclerView with a dated match above an undated one must complete
 * with both rows in place.
 */
package com.callevex.trac.camera.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callevex.trac.camera.bean.GameTimeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/** The match list puts a date header above the first match of each day; matches without a time get none. */
@RunWith(RobolectricTestRunner::class)
class GameTimeItemDecorationTest {

    /**
     * Builds a timestamp for the given day and hour in one fixed month. Calendar.set leaves the
     * current seconds and milliseconds, which does not matter for day grouping.
     */
    private fun at(day: Int, hour: Int) = Calendar.getInstance().apply { set(2026, 5, day, hour, 0) }.timeInMillis

    @Test
    fun aHeaderStartsEachDay() {
        val adapter = object : BaseQuickAdapter<GameTimeBean, BaseViewHolder>(0) {
            override fun convert(holder: BaseViewHolder, item: GameTimeBean) {}
        }
        // Five items: two on day 1, one without a time, then one each on days 2 and 3.
        adapter.setList(listOf(at(1, 9), at(1, 18), null, at(2, 9), at(3, 9)).map { GameTimeBean(gameTime = it) })
        val tags = GameTimeItemDecoration.createTagListener(adapter)

        // Index 5 is past the end, and index 2 has no time, so neither starts a group.
        assertEquals(listOf(true, false, false, true, true, false), (0..5).map { tags.isGroupStart(it) })
    }

    @Test
    fun aMatchWithoutATimeBelowADatedOneIsDrawn() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = object : BaseQuickAdapter<GameTimeBean, BaseViewHolder>(0) {
            // Each row gets a plain view at least 100 px tall so layout places both rows in the
            // 1000 px list.
            override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int) =
                BaseViewHolder(View(parent.context).apply { minimumHeight = 100 })
            override fun convert(holder: BaseViewHolder, item: GameTimeBean) {}
        }
        adapter.setList(listOf(at(1, 9), null).map { GameTimeBean(gameTime = it) })
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        list.addItemDecoration(GameTimeItemDecoration(list, null, GameTimeItemDecoration.createTagListener(adapter)))
        val size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        list.measure(size, size)
        list.layout(0, 0, 1000, 1000)
        // Drawing runs the decoration over an undated row that sits under a dated one; reaching
        // the assert means no exception was thrown.
        list.draw(Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)))
        assertEquals(2, list.childCount)
    }
}
