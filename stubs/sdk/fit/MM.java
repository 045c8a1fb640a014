// Stand-in for fit (fit.MM), which no registry serves. The app's *_Preference classes implement it
// to save a bean to, and read it from, the SharedPreferences file named by key.
package fit;

import android.content.Context;
import android.content.SharedPreferences;

public interface MM<T> {
    SharedPreferences.Editor save(Context context, String key, T obj);

    T get(Context context, String key);
}
