// Stand-in for OkHttp 4.12's Response under the short name the app uses; holds okhttp3.Response.
package x4;

import okhttp3.Response;

public final class a0_2 {
    public final Response response;

    public a0_2(Response response) {
        this.response = response;
    }
}
