// Stand-in for the logging interceptor the app names a4.b_2: logs each request line and each
// response line through android.util.Log.
package a4;

import android.util.Log;

import c5.f_2;
import x4.a0_2;
import x4.r_2;
import x4.w_2;

public final class b_2 implements r_2 {
    private final a_2 settings;

    public b_2(a_2 settings) {
        this.settings = settings;
    }

    @Override
    public a0_2 a(f_2 chain) {
        w_2 request = chain.f;
        if (settings.f == 0) {
            return chain.b(request);
        }
        Log.println(settings.c, settings.d, "--> " + request.request.method() + " " + request.b.j);
        a0_2 response = chain.b(request);
        Log.println(settings.c, settings.e, "<-- " + response.response.code() + " " + response.response.message() + " " + request.b.j);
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
