/*
 * Rewrites every outgoing request by appending a fixed set of query parameters about the app and
 * device, logs the resulting URL, and passes the new request down the chain. Only the package
 * name, OS release, brand and model vary at runtime; every other parameter is a constant string.
 */
package app.network;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.jaldeto.pure.App;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AppInfoInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // adUrl and cloudUrl only feed the log line. Every request is rewritten the same way.
        boolean adUrl = request.url().toString().contains("api/cnf/v1/ad/");
        boolean cloudUrl = request.url().toString().contains("api/cnf/v1/cloud/");
        Log.i("RequestInterceptor", "intercept: " + (adUrl || cloudUrl));
        // addQueryParameter appends, so a name already present in the URL ends up twice instead of
        // being replaced.
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        // 在请求参数中添加 query
        urlBuilder.addQueryParameter("channel", "bytedance");
        // App.instance must be set before the first request, since its package name is read here
        // on every call.
        Context application = App.instance;
        String pkg = application.getPackageName();
        urlBuilder.addQueryParameter("pkg", pkg);
        urlBuilder.addQueryParameter("app_ver", "1.0.0");
        urlBuilder.addQueryParameter("l_id", "123");
        urlBuilder.addQueryParameter("an_id", "123");
        urlBuilder.addQueryParameter("os_ver", Build.VERSION.RELEASE);
        urlBuilder.addQueryParameter("csj_did", "123");
        urlBuilder.addQueryParameter("rom", "123");
        urlBuilder.addQueryParameter("rom_ver", "123");
        // Locale.ROOT keeps lowercasing independent of the device language, avoiding cases such as
        // the Turkish dotless i.
        urlBuilder.addQueryParameter("brand", Build.BRAND.toLowerCase(Locale.ROOT));
        urlBuilder.addQueryParameter("model", Build.MODEL.toLowerCase(Locale.ROOT));
        urlBuilder.addQueryParameter("tt_hume_id", "123");
        urlBuilder.addQueryParameter("g_id", "0");
        urlBuilder.addQueryParameter("e_c", "0");
        urlBuilder.addQueryParameter("track_channel", "123");
        urlBuilder.addQueryParameter("track_plan", "123");
        urlBuilder.addQueryParameter("gdc", "123");
        urlBuilder.addQueryParameter("t", "123");
        urlBuilder.addQueryParameter("apmd", "1");
        urlBuilder.addQueryParameter("cst", "1");
        HttpUrl newUrl = urlBuilder.build();
        // 创建新的 Request 对象
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.url(newUrl);
        Request newRequest = requestBuilder.build();
        URL url;
        try {
            // The java.net.URL copy only feeds the log line below; a malformed URL is rethrown
            // unchecked rather than as an IOException.
            url = new URL(newRequest.url().toString());
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
        Log.i("requestApiLog", "request -> " + url);
        // 继续执行请求，使用新的 Request 对象
        return chain.proceed(newRequest);
    }
}
