package app.network;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import c5.f_2;

import com.jaldeto.pure.App;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import t4.l_2;

import x4.a0_2;
import x4.q_2;
import x4.r_2;
import x4.w_2;

public final class AppInfoInterceptor implements r_2 {

    @Override
    public final a0_2 a(f_2 chain) {
        w_2 request = chain.f;
        // adUrl and b only feed the log line. Every request is rewritten the same way.
        boolean adUrl = l_2.v(request.b.j, "api/cnf/v1/ad/");
        boolean b = l_2.v(request.b.j, "api/cnf/v1/cloud/");
        Log.i("RequestInterceptor", "intercept: " + (adUrl || b));
        q_2.a_2 urlBuilder = request.b.f();
        // 在请求参数中添加 query
        urlBuilder.a("channel", "bytedance");
        // App.instance must be non-null before the first request, or getPackageName throws.
        Context application = App.instance;
        String pkg = application.getPackageName();
        urlBuilder.a("pkg", pkg);
        urlBuilder.a("app_ver", "1.0.0");
        urlBuilder.a("l_id", "123");
        urlBuilder.a("an_id", "123");
        urlBuilder.a("os_ver", Build.VERSION.RELEASE);
        urlBuilder.a("csj_did", "123");
        urlBuilder.a("rom", "123");
        urlBuilder.a("rom_ver", "123");
        // Locale.ROOT keeps the lowercasing the same on every device locale. For example, an 'I'
        // stays 'i' under a Turkish locale.
        urlBuilder.a("brand", Build.BRAND.toLowerCase(Locale.ROOT));
        urlBuilder.a("model", Build.MODEL.toLowerCase(Locale.ROOT));
        urlBuilder.a("tt_hume_id", "123");
        urlBuilder.a("g_id", "0");
        urlBuilder.a("e_c", "0");
        urlBuilder.a("track_channel", "123");
        urlBuilder.a("track_plan", "123");
        urlBuilder.a("gdc", "123");
        urlBuilder.a("t", "123");
        urlBuilder.a("apmd", "1");
        urlBuilder.a("cst", "1");
        q_2 newUrl = urlBuilder.b();
        // 创建新的 Request 对象
        w_2.a_2 requestBuilder = request.a();
        // Only the URL is replaced on the builder taken from the original request.
        requestBuilder.a = newUrl;
        w_2 newRequest = requestBuilder.a();
        URL url;
        try {
            // The URL is parsed only for the log line. A malformed URL is rethrown unchecked and
            // aborts the request.
            url = new URL(newRequest.b.j);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
        Log.i("requestApiLog", "request -> " + url);
        // 继续执行请求，使用新的 Request 对象
        return chain.b(newRequest);
    }
}
