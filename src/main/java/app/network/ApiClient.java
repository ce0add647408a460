/*
 * Builds, once during class initialization, the shared QuestionApi instance used for network
 * calls. It configures an OkHttpClient with two interceptors and ten-second timeouts, checks the
 * base URL, assembles the converter and call adapter factory lists, rejects QuestionApi if it or
 * any superinterface declares type parameters, and wraps the result in a dynamic proxy. Any
 * exception thrown here fails class initialization, so every later use of ApiClient fails as well.
 */
package app.network;

import android.util.Log;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import l5.a0_2;
import l5.b0_2;
import l5.e_2;
import l5.s_2;
import l5.w_2;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    public static final QuestionApi service;

    static {
        w_2 platform = w_2.c;
        ArrayList converterFactories = new ArrayList();
        ArrayList callAdapterFactories = new ArrayList();

        a4.b_2.a_2 loggingBuilder = new a4.b_2.a_2();
        loggingBuilder.f = 1;
        loggingBuilder.c = Log.INFO;
        loggingBuilder.d = "ApiManager";
        loggingBuilder.e = "ApiManager";
        a4.b_2 logging = new a4.b_2(loggingBuilder);

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        AppInfoInterceptor appInfoInterceptor = new AppInfoInterceptor();
        List<Interceptor> interceptors = httpClientBuilder.interceptors();
        // AppInfoInterceptor is added first, so the second interceptor receives the request after
        // the query parameters have been appended.
        interceptors.add(appInfoInterceptor);
        interceptors.add(logging);
        TimeUnit unit = TimeUnit.SECONDS;
        httpClientBuilder.connectTimeout(10, unit);
        httpClientBuilder.readTimeout(10, unit);
        httpClientBuilder.writeTimeout(10, unit);
        OkHttpClient client = httpClientBuilder.build();
        // The system property api.base.url replaces the default base URL when it is set.
        String apiBaseUrl = System.getProperty("api.base.url", "https://admin.backend.example/");
        Objects.requireNonNull(apiBaseUrl, "baseUrl == null");
        HttpUrl baseUrl = HttpUrl.get(apiBaseUrl);
        List<String> pathSegments = baseUrl.pathSegments();
        // A base path ending in api/ splits into segments api and an empty string, which passes;
        // one ending in api leaves api last and is rejected, because relative endpoint paths
        // resolve against the final slash.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        Gson mGson = new Gson();
        converterFactories.add(GsonConverterFactory.create(mGson));
        Executor callbackExecutor = platform.a();
        ArrayList callAdapterFactories1 = new ArrayList(callAdapterFactories);
        l5.h_2 executorFactory = new l5.h_2(callbackExecutor);
        boolean isAndroid = platform.a;

        // On a platform where w_2.a is set, e_2.a comes before the executor factory; otherwise
        // only the executor factory is used.
        callAdapterFactories1.addAll(isAndroid
                ? Arrays.asList(new CallAdapter.Factory[]{e_2.a, executorFactory})
                : Collections.singletonList(executorFactory));
        ArrayList converterFactories1 = new ArrayList(1 + converterFactories.size() + (isAndroid ? 1 : 0));
        // l5.a_2 goes before the Gson factory, and s_2.a is appended last only when isAndroid, so
        // the list holds two or three entries.
        converterFactories1.add(new l5.a_2());
        converterFactories1.addAll(converterFactories);
        converterFactories1.addAll(isAndroid ? Collections.singletonList(s_2.a) : Collections.emptyList());
        b0_2 mRetrofit = new b0_2(client,
                baseUrl, Collections.unmodifiableList(converterFactories1), Collections.unmodifiableList(callAdapterFactories1));

        if (!QuestionApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        } else {
            ArrayDeque arrayDeque = new ArrayDeque(1);
            arrayDeque.add(QuestionApi.class);
            // Walks QuestionApi and then each inherited interface breadth-first, rejecting the
            // first one that declares type parameters.
            while (!arrayDeque.isEmpty()) {
                Class<?> candidate = (Class<?>) arrayDeque.removeFirst();
                if (candidate.getTypeParameters().length != 0) {
                    StringBuilder typeParams = new StringBuilder("Type parameters are unsupported on ").append(candidate.getName());
                    if (candidate != QuestionApi.class) {
                        typeParams.append(" which is an interface of ").append(QuestionApi.class.getName());
                    }
                    throw new IllegalArgumentException(typeParams.toString());
                }
                Collections.addAll(arrayDeque, candidate.getInterfaces());
            }

            // When mRetrofit.f is set, every non-static declared method is passed to mRetrofit.b
            // up front, except default methods on a platform where w_2.a is set.
            if (mRetrofit.f) {
                w_2 platform1 = w_2.c;
                Method[] methods = QuestionApi.class.getDeclaredMethods();
                for (Method m : methods) {
                    if ((!platform1.a || !m.isDefault())
                            && !Modifier.isStatic(m.getModifiers())) {
                        mRetrofit.b(m);
                    }
                }
            }
            // Each call on service is dispatched to the a0_2 handler built around mRetrofit.
            service = (QuestionApi) Proxy.newProxyInstance(
                    QuestionApi.class.getClassLoader(),
                    new Class[]{QuestionApi.class},
                    new a0_2(mRetrofit));
        }
    }

}
