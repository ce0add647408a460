// Stand-in for Retrofit 2.9's service proxy handler under the short name the app uses; runs each
// call through the real retrofit2.Retrofit.
package l5;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class a0_2 implements InvocationHandler {
    private final b0_2 retrofit;

    public a0_2(b0_2 retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            // Builds a new proxy per call; Retrofit's handler calls loadServiceMethod directly.
            return method.invoke(retrofit.retrofit.create(method.getDeclaringClass()), args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
