package com.callevex.trac.camera.util

import com.callevex.trac.camera.bean.GameTimeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The match list puts a date header above the first match of each day; matches without a time get none. */
@RunWith(RobolectricTestRunner::class)
class GameTimeItemDecorationTest {

    private fun at(day: Int, hour: Int) = Calendar.getInstance().apply { set(2026, 5, day, hour, 0) }.timeInMillis

    @Test
    fun aHeaderStartsEachDay() {
        val adapter = object : BaseQuickAdapter<GameTimeBean, BaseViewHolder>(0) {
            override fun convert(holder: BaseViewHolder, item: GameTimeBean) {}
        }
        adapter.setList(listOf(at(1, 9), at(1, 18), null, at(2, 9), at(3, 9)).map { GameTimeBean(gameTime = it) })
        val tags = GameTimeItemDecoration.createTagListener(adapter)

        assertEquals(listOf(true, false, false, true, true, false), (0..5).map { tags.isGroupStart(it) })
    }
}
