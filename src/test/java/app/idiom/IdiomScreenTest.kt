/*
 * Opens IdiomActivity against the local question server and checks IdiomFragment's lettered
 * options, counters and their storage, tap colours and marks, question timing, and the rows
 * rebuilt after detach. advance steps the paused main looper, while idleUntil waits for network
 * replies.
 */
package app.idiom

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.zyzsy.wqccc.R
import com.zyzsy.wqccc.databinding.IdiomTabBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import questionserver.QuestionServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IdiomScreenTest {
    private lateinit var server: QuestionServer
    private lateinit var fragment: IdiomFragment

    @Before
    fun startServer() {
        server = startQuestionServer()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Returns once the first answer has text, as the rows stay empty until the question reply is
     * handled.
     */
    private fun open(): IdiomTabBinding {
        val activity = Robolectric.buildActivity(IdiomActivity::class.java).setup().get()
        fragment = activity.supportFragmentManager.fragments.single() as IdiomFragment
        val screen = fragment.binding
        idleUntil { screen.answer(0).isNotEmpty() }
        return screen
    }

    private fun IdiomTabBinding.row(index: Int): View = llAnswerBar.getChildAt(index)
    private fun IdiomTabBinding.answer(index: Int) = row(index).findViewById<TextView>(R.id.tv_answer).text.toString()
    private fun IdiomTabBinding.background(index: Int) =
        row(index).findViewById<CardView>(R.id.bg_answer).cardBackgroundColor.defaultColor
    private fun IdiomTabBinding.mark(index: Int) = row(index).findViewById<View>(R.id.item_card).visibility
    private fun IdiomTabBinding.counters() =
        listOf(tvPassCount.text.toString(), tvCorrectCount.text.toString(), tvWrongCorrect.text.toString())
    private fun color(id: Int) = RuntimeEnvironment.getApplication().getColor(id)
    /**
     * idleFor moves the main looper's clock and runs what falls due, so delays can be pinned to
     * the millisecond.
     */
    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun assertFirstQuestionShown(screen: IdiomTabBinding) {
        // Three options, each as letter, tab, text, leave the fourth row GONE.
        assertEquals(listOf("A\t叶公好龙", "B\t拔苗助长", "C\t狐假虎威"), (0..2).map { screen.answer(it) })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), (0..3).map { screen.row(it).visibility })
    }

    @Test
    fun firstQuestionShowsItsLetteredOptionsAndHidesExtraRows() {
        val screen = open()
        assertFirstQuestionShown(screen)
    }

    @Test
    fun countersOpenAtStoredValuesAndStoreEachChange() {
        // Written before open so the fragment starts from them.
        AppKv.mmkv.encode("passCount", 5)
        AppKv.mmkv.encode("wrongCount", 2)
        AppKv.mmkv.encode("correctCount", 1)
        val screen = open()
        // Shown as pass days, the streak from correctCount, and the bare wrong count.
        assertEquals(listOf("已坚持\t5\t天", "连击\t1\t次", "2"), screen.counters())
        screen.row(0).performClick()
        // A wrong tap stores the wrong count up by one and the streak back to 0.
        assertEquals(listOf(5, 3, 0), listOf("passCount", "wrongCount", "correctCount").map { AppKv.mmkv.decodeInt(it) })
    }

    @Test
    fun rightAnswersRaiseTheStreakAndTheThirdInARowAddsAPass() {
        val screen = open()
        screen.row(0).performClick() // wrong first, so that the pass is seen to clear the wrong count
        // Waits out the 1500 ms of wrong feedback before the next tap.
        advance(1500)
        screen.row(2).performClick()
        assertEquals(color(R.color.selected_answer_correct_background), screen.background(2))
        assertEquals(View.VISIBLE, screen.mark(2))
        // A right answer raises the streak but leaves the wrong count at 1.
        assertEquals(listOf("已坚持\t0\t天", "连击\t1\t次", "1"), screen.counters())
        // The next question is due 800 ms after a right answer: at 799 ms the first still shows.
        advance(799)
        assertEquals("A\t叶公好龙", screen.answer(0))
        advance(1)
        idleUntil { screen.answer(0) == "A\t守株待兔" }
        screen.row(1).performClick()
        advance(800)
        idleUntil { screen.answer(0) == "A\t叶公好龙" } // the bank is used up: back to the first question
        screen.row(2).performClick()
        // Third right in a row: one pass added, streak and wrong count both back to 0.
        assertEquals(listOf("已坚持\t1\t天", "连击\t0\t次", "0"), screen.counters())
    }

    @Test
    fun wrongAnswerMarksBothRowsThenShowsTheSameQuestionAgain() {
        val screen = open()
        screen.row(0).performClick()
        screen.row(0).performClick() // a second tap on the same question counts nothing
        // A wrong tap colours the chosen row as wrong and the right row, 2, as correct.
        assertEquals(color(R.color.selected_answer_wrong_background), screen.background(0))
        assertEquals(color(R.color.selected_answer_correct_background), screen.background(2))
        assertEquals(listOf("已坚持\t0\t天", "连击\t0\t次", "1"), screen.counters())
        // The feedback lasts exactly 1500 ms; then the same question returns with white, unmarked
        // rows.
        advance(1499)
        assertEquals(View.VISIBLE, screen.mark(0))
        advance(1)
        assertEquals("A\t叶公好龙", screen.answer(0))
        assertEquals(List(3) { color(R.color.white) }, (0..2).map { screen.background(it) })
        assertEquals(List(3) { View.GONE }, (0..2).map { screen.mark(it) })
    }

    @Test
    fun recreatedViewShowsTheQuestionInItsOwnRows() {
        open()
        val manager = fragment.parentFragmentManager
        // Detach and attach destroy and rebuild the fragment's view, so binding and rows are new.
        manager.beginTransaction().detach(fragment).commitNow()
        manager.beginTransaction().attach(fragment).commitNow()
        val screen = fragment.binding
        idleUntil { screen.row(3).visibility == View.GONE }
        assertFirstQuestionShown(screen)
    }
}
