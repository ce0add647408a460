/*
 * Turns the API's question request into a two-argument callback, always asking for idiom questions
 * for this app's package.
 */
package app.idiom

import app.network.QuestionApi
import com.jaldeto.pure.App
import com.jaldeto.pure.bean.BaseBean
import com.jaldeto.pure.bean.RequestQuestionBean
import com.jaldeto.pure.bean.VideoBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The resc_type of idiom questions.
 */
const val IDIOM_RESC_TYPE = 1

/**
 * Requests the next idiom questions; the callback gets whether the response succeeded and its
 * detail, or (false, null) when the request fails.
 */
fun QuestionApi.getQuestionVideo(callback: (Boolean, VideoBean?) -> Unit) {
    // Needs App.instance set by App.onCreate; the third field goes as null.
    getQuestionVideo(RequestQuestionBean(App.instance.packageName, IDIOM_RESC_TYPE, null))
        .enqueue(object : Callback<BaseBean<VideoBean>> {
            // A non-2xx reply also lands here, with isSuccessful false and a null body, hence a
            // null detail.
            override fun onResponse(call: Call<BaseBean<VideoBean>>, response: Response<BaseBean<VideoBean>>) =
                callback(response.isSuccessful, response.body()?.detail)

            // Network and conversion errors arrive here.
            override fun onFailure(call: Call<BaseBean<VideoBean>>, t: Throwable) = callback(false, null)
        })
}
