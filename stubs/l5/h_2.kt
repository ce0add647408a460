// Stand-in for Retrofit 2.9's default call-adapter factory under the short name the app uses: adapts
// retrofit2.Call so that enqueue calls back through the given executor.
package l5

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class h_2(private val callbackExecutor: Executor) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        // A raw Call fails here with ClassCastException; Retrofit throws IllegalArgumentException.
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        return object : CallAdapter<Any, Call<Any>> {
            override fun responseType() = responseType

            override fun adapt(call: Call<Any>): Call<Any> = ExecutorCall(call, callbackExecutor)
        }
    }

    private class ExecutorCall<T>(private val delegate: Call<T>, private val executor: Executor) : Call<T> by delegate {
        override fun enqueue(callback: Callback<T>) = delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) =
                executor.execute { callback.onResponse(this@ExecutorCall, response) }

            override fun onFailure(call: Call<T>, t: Throwable) =
                executor.execute { callback.onFailure(this@ExecutorCall, t) }
        })

        override fun clone(): Call<T> = ExecutorCall(delegate.clone(), executor)
    }
}
