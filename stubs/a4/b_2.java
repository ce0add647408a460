// Stand-in for the logging interceptor the app names a4.b_2: logs each request line and each
// response line through android.util.Log.
package a4;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class b_2 implements Interceptor {
    private final a_2 settings;

    public b_2(a_2 settings) {
        this.settings = settings;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (settings.f == 0) {
            return chain.proceed(request);
        }
        Log.println(settings.c, settings.d, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Log.println(settings.c, settings.e, "<-- " + response.code() + " " + response.message() + " " + request.url());
        return response;
    }

    public static final class a_2 {
        /** The level: 0 logs nothing, above it the request and response lines. */
        public int f;
        /** The log priority, as android.util.Log's. */
        public int c = Log.DEBUG;
        /** The request and response tags. */
        public String d;
        public String e;
    }
}
