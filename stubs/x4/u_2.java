// Stand-in for OkHttp 4.12's OkHttpClient and its Builder under the short names the app uses; builds
// an okhttp3.OkHttpClient.
package x4;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import c5.f_2;
import okhttp3.OkHttpClient;

public final class u_2 {
    public final OkHttpClient client;

    public u_2(a_2 builder) {
        OkHttpClient.Builder okHttp = new OkHttpClient.Builder()
                .connectTimeout(builder.r, TimeUnit.MILLISECONDS)
                .readTimeout(builder.s, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.t, TimeUnit.MILLISECONDS);
        for (r_2 interceptor : builder.c) {
            okHttp.addInterceptor(chain -> interceptor.a(new f_2(chain)).response);
        }
        client = okHttp.build();
    }

    public static final class a_2 {
        /** The interceptors, run in this order ahead of the network. */
        public final ArrayList<r_2> c = new ArrayList<>();
        /** Connect, read and write timeouts in milliseconds. */
        public int r = 10_000;
        public int s = 10_000;
        public int t = 10_000;
    }
}
