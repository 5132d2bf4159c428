package unnamed;

import android.content.Context;

/**
 * What ObjectHolder's factory role builds from the application context and the value of its
 * provider.
 */
public final class xx3 {
    public final Context context;
    public final mz3 value;

    public xx3(Context context, mz3 value) {
        this.context = context;
        this.value = value;
    }
}
