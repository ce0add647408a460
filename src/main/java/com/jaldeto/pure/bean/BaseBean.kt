/*
 * Wraps a nullable payload of any type with an integer code and message.
 */
package com.jaldeto.pure.bean

data class BaseBean<T>(var code: Int, var msg: String, var detail: T?)
