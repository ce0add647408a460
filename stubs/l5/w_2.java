// Stand-in for Retrofit 2.9's Platform under the short name the app uses. Retrofit sees a plain JVM
// under Robolectric, so this gives the Android callback executor itself.
package l5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class w_2 {
    public static final w_2 c = new w_2();
    /** Java 8 types are present. */
    public final boolean a = true;

    /** Runs callbacks on the main looper. */
    public Executor a() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
