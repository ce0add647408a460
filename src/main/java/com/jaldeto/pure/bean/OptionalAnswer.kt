/*
 * Pairs an integer id with a string; Qa holds a list of these.
 */
package com.jaldeto.pure.bean

data class OptionalAnswer(
    var id: Int,
    var optional: String
)
