/*
 * Prints the counters, the question image's model and each shown answer for a person to read, and
 * asserts nothing; it fails if no launcher activity is declared or the first answer does not fill
 * in time.
 */
package app

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.idiom.idleUntil
import app.idiom.startQuestionServer
import com.zyzsy.wqccc.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's start under Robolectric, its host here; the README's start command runs it, the tests
 * do not. It serves the stand-in question bank on 127.0.0.1, points the API setting at it, launches
 * the launcher activity, runs the main looper until the first question shows and prints the screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // Started first, since the launch below sends its request to the address this sets.
        val server = startQuestionServer()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        // setup() runs the lifecycle through resume and visible, so the fragment's views exist for
        // the lookups below.
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        val answers = activity.findViewById<LinearLayout>(R.id.ll_answer_bar)
        fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
        // The rows fill in once the question reply is handled on the main looper, which idleUntil
        // keeps idling.
        idleUntil { answers.childCount > 0 && text(answers.getChildAt(0), R.id.tv_answer).isNotEmpty() }
        val request = activity.findViewById<ImageView>(R.id.iv_question).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        println("---- screen ----")
        println(listOf(R.id.tv_pass_count, R.id.tv_correct_count, R.id.tv_wrong_correct).joinToString("  |  ") { text(activity.window.decorView, it) })
        // The match stops at the first comma, and null is printed when the request text holds no
        // model= part.
        println("question image: " + Regex("model=([^,]+)").find(request.toString())?.groupValues?.get(1))
        for (i in 0 until answers.childCount) {
            // Hidden rows are skipped, as a question can use fewer rows than exist.
            if (answers.getChildAt(i).visibility == View.VISIBLE) println(text(answers.getChildAt(i), R.id.tv_answer))
        }
        server.stop()
    }
}
