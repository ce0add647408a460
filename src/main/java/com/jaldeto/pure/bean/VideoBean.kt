/*
 * Groups a list of Qa items with three integer counters.
 */
package com.jaldeto.pure.bean

data class VideoBean(
    var c_qa: Int,
    var qa: List<Qa>,
    var t_qa: Int,
    var t_c_qa: Int
)
