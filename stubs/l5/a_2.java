// Stand-in for Retrofit 2.9's built-in converters under the short name the app uses. The real
// Retrofit adds its own first, so this only marks their place and converts nothing.
package l5;

import retrofit2.Converter;

public final class a_2 extends Converter.Factory {
}
