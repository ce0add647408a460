/*
 * Holds one question with its OptionalAnswer list and the correct answer as both text and integer
 * index.
 */
package com.jaldeto.pure.bean

data class Qa(
    var correct_answer: String,
    var correct_answer_idx: Int,
    var file_url: String,
    var id: Int,
    var name: String,
    var optional_answer: List<OptionalAnswer>,
    var question: String,
    var type: Int
)
