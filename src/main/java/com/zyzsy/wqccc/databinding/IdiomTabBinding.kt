package com.zyzsy.wqccc.databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The views of layout_idiom_tab, looked up by IdiomFragment.
 */
class IdiomTabBinding(
    val root: LinearLayout,
    val barCorrect: ImageView,
    val barWrong: ImageView,
    val ivQuestion: ImageView,
    val llAnswerBar: LinearLayout,
    val tvCorrectCount: TextView,
    val tvPassCount: TextView,
    val tvWrongCorrect: TextView,
)
