// Stand-in for Gson 2.10 under the short name the app uses; holds a com.google.gson.Gson.
package o3;

import com.google.gson.Gson;

public final class h_2 {
    public final Gson gson = new Gson();
}
