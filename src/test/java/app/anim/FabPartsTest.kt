/*
 * Tests ClampedFloatEvaluator's snap to zero, LollipopFabImpl's padding and animator swap, and
 * when RotationSyncListener calls m. Fab fixes the reported size, so padding needs no layout pass.
 */
package app.anim

import android.animation.FloatEvaluator
import android.animation.StateListAnimator
import android.graphics.Rect
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.floatingactionbutton.d_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FabPartsTest {
    /**
     * The override is needed because getSizeDimension otherwise returns the measured width, 0
     * before any layout.
     */
    private class Fab(private val size: Int) : FloatingActionButton(RuntimeEnvironment.getApplication()) {
        override fun getSizeDimension() = size
    }

    private fun padding(fab: Fab, compatPadding: Boolean, minTouchTarget: Boolean): Rect {
        fab.j = compatPadding
        val impl = LollipopFabImpl(fab, FloatingActionButton.b_2(fab)).apply { b = minTouchTarget }
        return Rect().also { impl.f(it) }
    }

    @Test
    fun clampedFloatEvaluatorSnapsResultsUnderATenthToZero() {
        val evaluator = ClampedFloatEvaluator().apply { floatEvaluator = FloatEvaluator() }
        // FloatEvaluator gives 0.05, 0.1 and 0.5 here; only 0.05, under a tenth, becomes 0, so
        // exactly 0.1 is kept.
        assertEquals(listOf(0f, 0.1f, 0.5f), listOf(0.5f, 1f, 5f).map { evaluator.evaluate(it, 0f, 0.1f) })
    }

    @Test
    fun paddingLeavesRoomForTheShadowOrTheTouchTarget() {
        // Compat padding with elevation 3.2 gives 4 a side, that is 3.2 rounded up.
        assertEquals(Rect(4, 4, 4, 4), padding(Fab(-48).apply { elevation = 3.2f }, compatPadding = true, minTouchTarget = true))
        // With only the touch target, size -48 gives 24 a side but size 56 gives nothing; with
        // neither flag the Rect stays empty.
        assertEquals(Rect(24, 24, 24, 24), padding(Fab(-48), compatPadding = false, minTouchTarget = true))
        assertEquals(Rect(), padding(Fab(-48), compatPadding = false, minTouchTarget = false))
        assertEquals(Rect(), padding(Fab(56), compatPadding = false, minTouchTarget = true))
    }

    @Test
    fun elevationAnimatorIsReplacedOnlyWhileTheButtonHoldsTheInstalledOne() {
        val fab = Fab(56)
        val impl = LollipopFabImpl(fab, FloatingActionButton.b_2(fab))
        // The first call installs an animator; while the button still holds it, the next call
        // installs a fresh one.
        impl.j(2f, 4f, 8f)
        val first = impl.stateListAnimator
        assertSame(first, fab.stateListAnimator)
        impl.j(2f, 4f, 8f)
        assertNotSame(first, impl.stateListAnimator)
        assertSame(impl.stateListAnimator, fab.stateListAnimator)
        // Once the button holds another animator, j leaves it in place.
        val other = StateListAnimator().also { fab.stateListAnimator = it }
        impl.j(3f, 4f, 8f)
        assertSame(other, fab.stateListAnimator)
    }

    @Test
    fun rotationSyncCallsMOnlyWhenTheRotationChanged() {
        val fab = Fab(56)
        var syncs = 0
        val impl = object : d_2(fab, FloatingActionButton.b_2(fab)) {
            override fun h() {}
            override fun e() = 0f
            override fun i(state: IntArray) {}
            override fun j(elevation: Float, hoveredFocusedTranslationZ: Float, pressedTranslationZ: Float) {}
            override fun l() {}
            override fun m() {
                syncs++
            }
            override fun g() {}
        }
        val listener = RotationSyncListener(impl)
        // Rotation 0 matches j's initial 0, so no sync; the change to 90 syncs once and stores 90,
        // and the last pre-draw sees no change.
        listener.onPreDraw()
        fab.rotation = 90f
        listener.onPreDraw()
        listener.onPreDraw()
        assertEquals(1 to 90f, syncs to impl.j)
    }
}
