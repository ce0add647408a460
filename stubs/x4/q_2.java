// Stand-in for OkHttp 4.12's HttpUrl and its Builder under the short names the app uses; hands on to
// okhttp3.HttpUrl.
package x4;

import java.util.List;

import okhttp3.HttpUrl;

public final class q_2 {
    public final HttpUrl url;
    /** The URL's text. */
    public final String j;
    /** The URL's path segments. */
    public final List<String> g;

    public q_2(HttpUrl url) {
        this.url = url;
        j = url.toString();
        g = url.pathSegments();
    }

    public a_2 f() {
        return new a_2(url.newBuilder());
    }

    @Override
    public String toString() {
        return j;
    }

    public static final class a_2 {
        private HttpUrl.Builder builder;

        public a_2() {
        }

        a_2(HttpUrl.Builder builder) {
            this.builder = builder;
        }

        /** Parses text, resolved against base when one is given. */
        public a_2 c(q_2 base, String text) {
            builder = (base == null ? HttpUrl.get(text) : base.url.resolve(text)).newBuilder();
            return this;
        }

        /** Adds a query parameter. */
        public a_2 a(String name, String value) {
            builder.addQueryParameter(name, value);
            return this;
        }

        public q_2 b() {
            return new q_2(builder.build());
        }
    }
}
