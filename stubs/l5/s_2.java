// Stand-in for Retrofit 2.9's Optional converter factory under the short name the app uses. The
// real Retrofit adds its own last, so this only marks its place and converts nothing.
package l5;

import retrofit2.Converter;

/**
 * Retrofit's own converts Optional response bodies.
 */
public final class s_2 extends Converter.Factory {
    public static final s_2 a = new s_2();
}
