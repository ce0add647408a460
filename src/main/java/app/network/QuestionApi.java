/*
 * Declares the one endpoint behind ApiClient's proxy; the bean is sent as the POST body, and the
 * relative path resolves against the base URL.
 */
package app.network;

import com.jaldeto.pure.bean.BaseBean;
import com.jaldeto.pure.bean.RequestQuestionBean;
import com.jaldeto.pure.bean.VideoBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface QuestionApi {

    /**
     * 获取视频资源
     */
    @POST("api/coin_game/v1/qa/resc/")
    Call<BaseBean<VideoBean>> getQuestionVideo(@Body RequestQuestionBean bean);

}
