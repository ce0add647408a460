package app.network;

import com.jaldeto.pure.bean.BaseBean;
import com.jaldeto.pure.bean.RequestQuestionBean;
import com.jaldeto.pure.bean.VideoBean;

import n5.o_2;

/**
 * Must stay an interface without type parameters; ApiClient rejects anything else.
 */
public interface QuestionApi {

    /**
     * 获取视频资源
     */
    @o_2("api/coin_game/v1/qa/resc/")
    l5.b_2<BaseBean<VideoBean>> getQuestionVideo(@n5.a_2 RequestQuestionBean bean);

}
