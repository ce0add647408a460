package com.zyzsy.wqccc.databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView

/**
 * The views of one item_answer row, looked up by IdiomFragment.
 */
class ItemAnswerBinding(
    val root: FrameLayout,
    val bgAnswer: CardView,
    val itemCard: CardView,
    val ic: ImageView,
    val tvAnswer: TextView,
)
