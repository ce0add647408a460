/*
 * Runs a picture quiz. `onCreateView` binds the tab layout. `onViewCreated` ties three counters to
 * their text views and to stored values, builds four answer rows, then fetches questions and shows
 * the one at `position`. `showQuestion` loads the image with Glide, fills up to four rows and
 * installs click handlers that score the first tap. A right tap advances `position` and, after 800
 * ms, fetches again before showing the next question; a wrong tap breaks the streak. The
 * `questions` list only grows, since each successful fetch appends to it.
 */
package app.idiom

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import app.network.ApiClient
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jaldeto.pure.bean.Qa
import com.jaldeto.pure.bean.VideoBean
import com.zyzsy.wqccc.R
import com.zyzsy.wqccc.databinding.IdiomTabBinding
import com.zyzsy.wqccc.databinding.ItemAnswerBinding

class IdiomFragment : Fragment() {
    /**
     * Counters start from the values stored under these keys; the observers store each change.
     */
    private val passCountLive = MutableLiveData<Int>(AppKv.mmkv.decodeInt("passCount"))
    private val wrongCountLive = MutableLiveData<Int>(AppKv.mmkv.decodeInt("wrongCount"))
    private val correctCountLive = MutableLiveData<Int>(AppKv.mmkv.decodeInt("correctCount"))
    /**
     * Filled by every successful fetch and never cleared, so `position` indexes into everything
     * fetched so far.
     */
    private val questions = arrayListOf<Qa>()
    /**
     * The four row bindings built in `onViewCreated`; `showQuestion` restyles and reuses them for
     * every question.
     */
    private val answerViews = arrayListOf<ItemAnswerBinding>()
    /**
     * Index of the question to show; it returns to 0 once the pass count reaches 28 or a refetch
     * brings nothing.
     */
    private var position = INITIAL_INDEX
    /**
     * Runs the delayed redraws on the main thread after a tap.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Assigned in `onCreateView`; reading it before then throws.
     */
    lateinit var binding: IdiomTabBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching, since the fragment returns the root and the container
        // attaches it. A missing required child fails at once with its resource name.
        val view = inflater.inflate(R.layout.layout_idiom_tab, container, false)
        val barCorrect = ViewBindings.findChildViewById<ImageView>(view, R.id.bar_correct)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bar_correct))
        val barWrong = ViewBindings.findChildViewById<ImageView>(view, R.id.bar_wrong)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bar_wrong))
        val ivQuestion = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_question)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_question))
        val llAnswerBar = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_answer_bar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_answer_bar))
        val tvCorrectCount = ViewBindings.findChildViewById<TextView>(view, R.id.tv_correct_count)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_correct_count))
        val tvPassCount = ViewBindings.findChildViewById<TextView>(view, R.id.tv_pass_count)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_pass_count))
        val tvWrongCorrect = ViewBindings.findChildViewById<TextView>(view, R.id.tv_wrong_correct)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_wrong_correct))
        // The cast requires the root of the layout to be a `LinearLayout`.
        binding = IdiomTabBinding(
            view as LinearLayout, barCorrect, barWrong, ivQuestion, llAnswerBar,
            tvCorrectCount, tvPassCount, tvWrongCorrect
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each observer receives the current value once the view lifecycle is active, so the
        // stored count shows at once. After that it runs on every change and writes the value back
        // under the same key.
        val passCountObserver = Observer<Int> {
            binding.tvPassCount.text = "已坚持\t$it\t天"
            AppKv.mmkv.encode("passCount", it)
        }
        passCountLive.observe(viewLifecycleOwner, passCountObserver)

        val wrongCountObserver = Observer<Int> {
            binding.tvWrongCorrect.text = "$it"
            AppKv.mmkv.encode("wrongCount", it)
        }
        wrongCountLive.observe(viewLifecycleOwner, wrongCountObserver)

        val correctCountObserver = Observer<Int> {
            binding.tvCorrectCount.text = "连击\t$it\t次"
            AppKv.mmkv.encode("correctCount", it)
        }
        correctCountLive.observe(viewLifecycleOwner, correctCountObserver)
        // Clears the bar and the rows of an earlier view, so only the four rows inflated below
        // remain.
        binding.llAnswerBar.removeAllViews()
        answerViews.clear()

        // Builds four rows; row 0 gets a zero top margin on its card, so the first card sits flush
        // at the top of the bar.
        repeat(4) {
            val root = layoutInflater.inflate(R.layout.item_answer, binding.llAnswerBar, false)
            binding.llAnswerBar.addView(root)
            val bgAnswer = ViewBindings.findChildViewById<CardView>(root, R.id.bg_answer)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.bg_answer))
            val item = ViewBindings.findChildViewById<CardView>(root, R.id.item_card)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.item_card))
            val ic = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_logo)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.iv_logo))
            val tvAnswer = ViewBindings.findChildViewById<TextView>(root, R.id.tv_answer)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_answer))
            // This local `binding` shadows the fragment's `binding` inside the loop body.
            val binding = ItemAnswerBinding(root as FrameLayout, bgAnswer, item, ic, tvAnswer)
            if (it == 0) {
                val layoutParams = item.layoutParams
                layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = 0
                item.layoutParams = layoutParams
            }
            answerViews.add(binding)
        }
        // Shows the question at `position` only if the fetch added items; otherwise nothing is
        // shown.
        loadQuestions {
            if (it) showQuestion(questions[position])
        }
    }

    /**
     * Calls back true only when the response carries a non-empty `qa` list, after appending it. A
     * null bean, a null list or an empty list gives false and leaves `questions` unchanged. The
     * first callback argument is ignored.
     */
    private fun loadQuestions(callback: (Boolean) -> Unit) {
        ApiClient.service.getQuestionVideo { _: Boolean, bean: VideoBean? ->
            val qa = bean?.qa
            val b = if (!qa.isNullOrEmpty()) {
                questions.addAll(qa)
                true
            } else {
                false
            }
            callback(b)
        }
    }

    private fun showQuestion(qa: Qa) {
        // Returns early when the fragment has no context, since colors and drawables need one.
        val context = context ?: return
        // Both are captured by every row's click listener for this call, so each `showQuestion`
        // call starts with fresh values.
        var correctAnswerView: ItemAnswerBinding? = null
        var hasShowAnswer = false
        Log.d("112122sss", "showQuestion: ")
        // The listener only logs failures; returning false in both callbacks lets Glide go on
        // updating the target as usual.
        Glide.with(binding.ivQuestion).load(qa.file_url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                Log.d("112122sss", "showQuestion: ${e?.message}")
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                return false
            }

        }).into(binding.ivQuestion)
        // Every row is first reset to the plain colors with its icon card hidden, so marks from
        // the last attempt disappear.
        answerViews.forEachIndexed { index, answerView ->
            answerView.bgAnswer.setCardBackgroundColor(context.getColor(R.color.white))
            val textColor = context.getColor(R.color.answer_text_color)
            answerView.tvAnswer.setTextColor(textColor)
            answerView.itemCard.visibility = View.GONE
            // Rows beyond the question's answers are hidden. For example, with 2 answers, rows 2
            // and 3 become GONE.
            if (index < qa.optional_answer.size) {
                val answer = qa.optional_answer[index].optional
                // Example: index 2 gives "C", a tab, then the answer. With four rows the else
                // branch is never reached.
                answerView.tvAnswer.text = when (index + 1) {
                    1 -> "A\t$answer"
                    2 -> "B\t$answer"
                    3 -> "C\t$answer"
                    4 -> "D\t$answer"
                    else -> "A\t$answer"
                }
                // Matched by text, so if two options equal `correct_answer`, the later row is the
                // one kept.
                if (answer == qa.correct_answer) {
                    correctAnswerView = answerView
                }
                answerView.root.setOnClickListener {
                    // Only the first tap on this question is scored; the correct row is
                    // highlighted then.
                    if (hasShowAnswer) return@setOnClickListener
                    hasShowAnswer = true
                    correctAnswerView?.let {
                        bindCorrectAnswer(it, context)
                    }
                    // Example: with a streak of 2, a right tap makes it 3. That clears the wrong
                    // count, adds one to the pass count and sets the streak back to 0.
                    if (answerView == correctAnswerView) {
                        correctCountLive.value = correctCountLive.value!! + 1
                        if (correctCountLive.value == 3) {
                            wrongCountLive.value = 0
                            passCountLive.value = passCountLive.value!! + 1
                            correctCountLive.value = 0
                        }
                        // `position` moves before the refetch; at 28 passes or more it starts over
                        // at 0.
                        if (passCountLive.value!! >= 28) position = 0 else position++
                        mainHandler.postDelayed({
                            // Fetches again and appends. If that fetch brings nothing, `position`
                            // goes back to 0 and another fetch starts whose result is ignored. The
                            // question at `position` is shown in either case.
                            loadQuestions {
                                if (!it) {
                                    position = 0
                                    loadQuestions {}
                                }
                                showQuestion(questions[position])
                            }
                        }, 800)
                    } else {
                        // A wrong tap breaks the streak and, after 1500 ms, shows the same
                        // question again, resetting rows and listeners.
                        // Only a wrong tap gets the cross; the correct row keeps its highlight.
                        bindUnselectedAnswer(answerView, context)
                        // The wrong count grows with each wrong tap until a third right tap in a
                        // row resets it to 0.
                        wrongCountLive.value = wrongCountLive.value!! + 1
                        correctCountLive.value = 0
                        mainHandler.postDelayed({
                            showQuestion(qa)
                        }, 1500)
                    }
                }
                answerView.root.visibility = View.VISIBLE
            } else {
                answerView.root.visibility = View.GONE
            }
        }
    }

    /**
     * Applies the correct-answer colors to the row's background, text, icon card and icon, and
     * shows the card with the correct drawable.
     */
    private fun bindCorrectAnswer(answerView: ItemAnswerBinding, context: Context) {
        answerView.bgAnswer.setCardBackgroundColor(context.getColor(R.color.selected_answer_correct_background))
        answerView.tvAnswer.setTextColor(context.getColor(R.color.selected_correct_answer_text_color))
        answerView.itemCard.apply {
            visibility = View.VISIBLE
            setCardBackgroundColor(context.getColor(R.color.selected_correct_answer_icon_background))
            answerView.ic.setColorFilter(context.getColor(R.color.selected_correct_answer_icon_color))
            answerView.ic.setImageDrawable(context.getDrawable(R.drawable.correct))
        }
    }

    /**
     * Same layout as `bindCorrectAnswer`, but with the wrong-answer colors and the wrong drawable,
     * used only on the tapped row.
     */
    private fun bindUnselectedAnswer(answerView: ItemAnswerBinding, context: Context) {
        answerView.bgAnswer.setCardBackgroundColor(context.getColor(R.color.selected_answer_wrong_background))
        answerView.tvAnswer.setTextColor(context.getColor(R.color.selected_wrong_answer_text_color))
        answerView.itemCard.apply {
            visibility = View.VISIBLE
            setCardBackgroundColor(context.getColor(R.color.selected_wrong_answer_icon_background))
            answerView.ic.setColorFilter(context.getColor(R.color.selected_wrong_answer_icon_color))
            answerView.ic.setImageDrawable(context.getDrawable(R.drawable.wrong))
        }
    }

    companion object {
        /**
         * The first index shown, and the starting value of `position`.
         */
        const val INITIAL_INDEX = 0
    }
}
