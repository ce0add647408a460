// Stand-in for Retrofit 2.9's CallAdapter under the short name the app uses; a_2 is its Factory.
package l5;

import retrofit2.CallAdapter;

public interface c_2 {
    abstract class a_2 extends CallAdapter.Factory {
    }
}
