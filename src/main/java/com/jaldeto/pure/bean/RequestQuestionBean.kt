package com.jaldeto.pure.bean

/**
 * description: 请求出题接口的请求实体
 */
data class RequestQuestionBean(
    val pkg: String,                    // APP名
    val resc_type: Int,                 // 题类型
    val wechat_open_id: String?,        // 用户的唯一id
    val capacity: Int = 10              // 一次请求的题数，默认10
)
