package unnamed;

import android.graphics.Typeface;

/** Resolved typeface a; b tells whether the result may be cached (always, for a loaded typeface). */
public final class ml3 {
    public final Typeface a;
    public final boolean b;

    public ml3(Typeface a) {
        this.a = a;
        this.b = true;
    }
}
