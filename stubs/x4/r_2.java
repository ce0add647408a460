// Stand-in for OkHttp 4.12's Interceptor under the short name the app uses; x4.u_2 runs it as an
// okhttp3.Interceptor.
package x4;

import c5.f_2;

public interface r_2 {
    a0_2 a(f_2 chain);
}
