// Stand-in for Retrofit 2.9's Retrofit under the short name the app uses; builds a real
// retrofit2.Retrofit from the client, base URL and factories it is handed.
package l5;

import java.lang.reflect.Method;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class b0_2 {
    public final Retrofit retrofit;
    /** Validate the API's methods eagerly; off, as Retrofit's builder has it. */
    public final boolean f = false;

    public b0_2(OkHttpClient client, HttpUrl baseUrl, List<?> converterFactories, List<?> callAdapterFactories) {
        Retrofit.Builder builder = new Retrofit.Builder().client(client).baseUrl(baseUrl).validateEagerly(f);
        for (Object factory : converterFactories) {
            builder.addConverterFactory((Converter.Factory) factory);
        }
        for (Object factory : callAdapterFactories) {
            builder.addCallAdapterFactory((CallAdapter.Factory) factory);
        }
        retrofit = builder.build();
    }

    /** Loads method through Retrofit, which keeps it for later calls. */
    public void b(Method method) {
        try {
            Method load = Retrofit.class.getDeclaredMethod("loadServiceMethod", Method.class);
            load.setAccessible(true);
            // The loaded method is dropped; Retrofit's loadServiceMethod returns it for invoking.
            load.invoke(retrofit, method);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
