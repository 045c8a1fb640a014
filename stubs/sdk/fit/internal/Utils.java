// Stand-in for fit (fit.internal.Utils), which no registry serves.
package fit.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class Utils {

    public static SharedPreferences.Editor getSharedPreferenceEditor(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
    }
}
