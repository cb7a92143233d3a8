/*
 * Checks how TacticsStepUtils draws and serialises tactic-board actions. A recording Canvas keeps
 * every line, oval and path drawn, and corners() reduces a path to its distinct vertices, so arrow
 * tips and corners can be compared with worked coordinates. Further tests cover the dashed pass
 * and its end spot, the shoot line's cross bars, the dribble's straight last segment, the ending
 * of each path type, points stored as thousandths of the board size, and the starter and team
 * member lists.
 */
package com.callevex.trac.camera.util

import android.app.Application
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.view.View
import android.widget.FrameLayout
import app.config.AppConfig
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.TacticsMemberActionBean
import com.callevex.trac.camera.constant.CommonConstant.TacticsPathType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode makes Path.approximate return real sample points, which corners() depends
 * on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TacticsStepUtilsTest {

    /** Keeps the lines, ovals and paths drawn on it. */
    private class RecordingCanvas : Canvas() {
        /**
         * Each entry is startX, startY, stopX, stopY.
         */
        val lines = mutableListOf<FloatArray>()
        val ovals = mutableListOf<RectF>()
        val paths = mutableListOf<Path>()
        override fun drawPath(path: Path, paint: Paint) {
            // Paths and ovals are stored as copies, so the record keeps what was drawn even if the
            // caller changes the object afterwards.
            paths.add(Path(path))
        }
        override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
            lines.add(floatArrayOf(startX, startY, stopX, stopY))
        }
        override fun drawOval(oval: RectF, paint: Paint) {
            ovals.add(RectF(oval))
        }
    }

    /**
     * The first point starts the action and each further point is appended with addNextPoint. The
     * member id is always 1.
     */
    private fun action(type: TacticsPathType, vararg points: Pair<Float, Float>, isGuest: Boolean = false) =
        TacticsMemberActionBean(1, isGuest, points[0].first, points[0].second, type).apply {
            points.drop(1).forEach { addNextPoint(it.first, it.second) }
        }

    private fun corners(path: Path): List<PointF> {
        // approximate returns triples of fraction, x and y, so indices it + 1 and it + 2 are a
        // sample's x and y. distinctBy drops repeats such as a closed path's return to its start.
        val samples = path.approximate(0.5f)
        return (samples.indices step 3).map { PointF(samples[it + 1], samples[it + 2]) }.distinctBy { it.x to it.y }
    }

    private fun assertPoint(x: Float, y: Float, p: PointF) {
        // A tolerance of 0.05 px covers the two-decimal expected values.
        assertEquals(x, p.x, 0.05f)
        assertEquals(y, p.y, 0.05f)
    }

    @Before
    fun setUp() {
        AppConfig.initialize(RuntimeEnvironment.getApplication(), false, "test")
    }

    @Test
    fun arrowPointsAlongTheLastSegmentInEveryDirection() {
        // Tip on the end point, base 25.98 px back, corners 15 px either side.
        val right = corners(TacticsStepUtils.createArrowPath(action(TacticsPathType.MOVE, 0f to 0f, 100f to 0f))!!)
        assertPoint(100f, 0f, right[0])
        // Each corner lies 30 px from the tip at 30° either side of the line: 30 × cos 30° = 25.98
        // back and 30 × sin 30° = 15 across.
        assertPoint(74.02f, 15f, right[1])
        assertPoint(74.02f, -15f, right[2])
        val up = corners(TacticsStepUtils.createArrowPath(action(TacticsPathType.MOVE, 0f to 100f, 0f to 0f))!!)
        assertPoint(0f, 0f, up[0])
        assertPoint(15f, 25.98f, up[1])
        assertPoint(-15f, 25.98f, up[2])
        // Only the last segment, from (50,0) to (150,-100), sets the direction. The corners then
        // sit 30 px from the tip at 105° and 165°, for example 150 + 30 × cos 105° ≈ 142.24.
        val diagonal = corners(TacticsStepUtils.createArrowPath(action(TacticsPathType.MOVE, 0f to 0f, 50f to 0f, 150f to -100f))!!)
        assertPoint(150f, -100f, diagonal[0])
        assertPoint(142.24f, -71.03f, diagonal[1])
        assertPoint(121.03f, -92.24f, diagonal[2])
        // The screen's arrow head points back: its apex lies behind the end point, its base on it.
        val head = corners(TacticsStepUtils.createArrowHead(action(TacticsPathType.SHIELD, 0f to 0f, 100f to 0f))!!)
        assertPoint(74.02f, 0f, head[0])
        assertPoint(100f, 15f, head[1])
        assertPoint(100f, -15f, head[2])
        // A single point has no segment, so no arrow is made.
        assertNull(TacticsStepUtils.createArrowPath(action(TacticsPathType.MOVE, 0f to 0f)))
    }

    @Test
    fun passIsDashedWithASpotAtTheReceiver() {
        val canvas = RecordingCanvas()
        val paint = Paint()
        TacticsStepUtils.drawAction(canvas, paint, action(TacticsPathType.PASS, 0f to 0f, 20f to 30f, 0f to 40f, isGuest = true))

        // Straight from start to end, whatever the middle points: 40 px gives dashes at 0, 15 and 30.
        assertEquals(listOf(0f, 15f, 30f), canvas.lines.map { it[1] })
        // Every dash is 10 px long and vertical at x = 0.
        canvas.lines.forEach { assertEquals(10f, it[3] - it[1], 0.001f); assertEquals(0f, it[2], 0.001f) }
        // The spot is a 16 px circle centred on the end point (0,40).
        assertEquals(RectF(-8f, 32f, 8f, 48f), canvas.ovals.single())
        // After drawing this guest action, the paint is left set to common_color_2E3244.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.common_color_2E3244), paint.color)
    }

    @Test
    fun shootLineSwapsTheMiddleDashForTwoCrossBars() {
        val canvas = RecordingCanvas()
        TacticsStepUtils.drawShootLine(Paint(), action(TacticsPathType.SHOOT, 0f to 0f, 150f to 0f), canvas)

        // 10 slots: dashes at 0..45 and 90..135, bars across the line at 60 and 75.
        assertEquals(11, canvas.lines.size)
        // The bars are the lines whose start and end x are equal, and each is 30 px tall.
        val bars = canvas.lines.filter { it[0] == it[2] }
        assertEquals(listOf(60f, 75f), bars.map { it[0] })
        bars.forEach { assertEquals(30f, Math.abs(it[3] - it[1]), 0.001f) }
    }

    @Test
    fun dribbleWavesEverySegmentButTheLast() {
        val canvas = RecordingCanvas()
        val bean = action(TacticsPathType.DRIBBLE, 0f to 0f, 100f to 0f, 100f to 100f, 200f to 100f)
        TacticsStepUtils.drawDribble(canvas, Paint(), bean)

        // Only the last segment, from (100,100) to (200,100), is a straight line. The earlier
        // segments put no lines on the canvas.
        assertEquals(listOf(100f, 100f, 200f, 100f), canvas.lines.single().toList())
    }

    @Test
    fun eachPathKindEndsItsOwnWay() {
        fun draw(type: TacticsPathType) = RecordingCanvas().also { TacticsStepUtils.drawAction(it, Paint(), action(type, 0f to 0f, 100f to 0f, 200f to 0f)) }
        // A run ends in an arrow on its end point; a screen in a head pointing back from it.
        assertPoint(200f, 0f, corners(draw(TacticsPathType.MOVE).paths.last())[0])
        // The shield head's apex is 25.98 px behind the end point: 200 − 25.98 = 174.02.
        assertPoint(174.02f, 0f, corners(draw(TacticsPathType.SHIELD).paths.last())[0])
        // Dribbles and shots are drawn with lines, and end in the arrow too (a pass in a spot, above).
        listOf(TacticsPathType.DRIBBLE, TacticsPathType.SHOOT).map { draw(it) }.forEach { canvas ->
            assertTrue(canvas.lines.isNotEmpty())
            assertPoint(200f, 0f, corners(canvas.paths.last())[0])
        }
        // Type NULL draws no path.
        assertTrue(draw(TacticsPathType.NULL).paths.isEmpty())
    }

    @Test
    fun nothingIsDrawnForAnEmptyAction() {
        val paint = Paint().apply { color = 7 }
        val canvas = RecordingCanvas()
        TacticsStepUtils.drawAction(canvas, paint, action(TacticsPathType.MOVE, 0f to 0f, 50f to 0f).apply { clearAction() })
        // After clearAction nothing is drawn and the paint's colour 7 is untouched.
        assertEquals(7, paint.color)
        assertEquals(0, canvas.lines.size)
    }

    @Test
    fun pointsTravelAsThousandthsOfTheBoard() {
        val board = FrameLayout(RuntimeEnvironment.getApplication())
        board.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        // The points run from the middle of the board to its bottom and top edges.
        val bean = action(TacticsPathType.MOVE, 540f to 480f, 108f to 1920f, 1080f to 0f)

        val serial = TacticsStepUtils.toPercentPointSerial(board, bean)
        // Each coordinate is scaled to the board: 540 / 1080 gives 500 and 480 / 1920 gives 250.
        // Points are joined by "|", and x and y within a point by ",".
        assertEquals("500,250|100,1000|1000,0", serial)
        // Parsing the serial on the same board gives back the original points.
        assertEquals(bean.pointList, TacticsStepUtils.parsePointSerial(board, serial))
        // An unreadable x becomes 0, and y 500 of 1920 becomes 960.
        assertEquals(listOf(PointF(0f, 960f)), TacticsStepUtils.parsePointSerial(board, "x,500"))
        assertNull(TacticsStepUtils.parsePointSerial(board, null))
    }

    @Test
    fun anEmptyTrackGivesNoPoints() {
        val board = FrameLayout(RuntimeEnvironment.getApplication())
        // The board here is never measured, and an empty serial gives an empty list, not null.
        assertEquals(emptyList<PointF>(), TacticsStepUtils.parsePointSerial(board, ""))
    }

    @Test
    fun guestsGetNegativeIdsAndNoPositions() {
        val home = TacticsStepUtils.createStarterMembers()
        val guest = TacticsStepUtils.createStarterMembers(isGuest = true)
        assertEquals(listOf("PG", "SG", "SF", "PF", "C"), home.map { it.name })
        // Guest ids are -1 to -5, while their shirt numbers stay 1 to 5.
        assertEquals(listOf(-1, -2, -3, -4, -5), guest.map { it.memberId })
        assertEquals(listOf(1, 2, 3, 4, 5), guest.map { it.number })
        // The full team list has ids 1 to 11.
        assertEquals((1..11).toList(), TacticsStepUtils.createTeamMembers().map { it.memberId })
    }
}
