// Stand-in for OkHttp 4.12's interceptor chain under the short name the app uses; hands on to
// okhttp3.Interceptor.Chain. Kotlin, so that proceeding lets IOException through undeclared.
package c5

import okhttp3.Interceptor
import x4.a0_2
import x4.w_2

class f_2(private val chain: Interceptor.Chain) {
    /** The request. */
    @JvmField
    val f = w_2(chain.request())

    /** Proceeds with request. */
    fun b(request: w_2): a0_2 = a0_2(chain.proceed(request.request))
}
