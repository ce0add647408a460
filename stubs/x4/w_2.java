// Stand-in for OkHttp 4.12's Request and its Builder under the short names the app uses; hands on to
// okhttp3.Request.
package x4;

import okhttp3.Request;

public final class w_2 {
    public final Request request;
    /** The request's URL. */
    public final q_2 b;

    public w_2(Request request) {
        this.request = request;
        b = new q_2(request.url());
    }

    /** A builder holding all of this request. */
    public a_2 a() {
        return new a_2(request.newBuilder(), b);
    }

    public static final class a_2 {
        private final Request.Builder builder;
        /** The URL the built request goes to. */
        public q_2 a;

        a_2(Request.Builder builder, q_2 url) {
            this.builder = builder;
            a = url;
        }

        public w_2 a() {
            return new w_2(builder.url(a.url).build());
        }
    }
}
