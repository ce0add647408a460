// Stand-in for Retrofit 2.9's CompletableFuture call-adapter factory under the short name the app
// uses. The real Retrofit adds its own, so this only marks its place and adapts nothing.
package l5;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class e_2 extends CallAdapter.Factory {
    public static final e_2 a = new e_2();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return null;
    }
}
