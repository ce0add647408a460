// Stand-in for OkHttp 4.12's timeout check under the short name the app uses.
package y4;

import java.util.concurrent.TimeUnit;

public final class c_2 {
    /** OkHttp's default timeout, 10 of unit, in milliseconds. */
    public static int b(TimeUnit unit) {
        return (int) unit.toMillis(10);
    }
}
