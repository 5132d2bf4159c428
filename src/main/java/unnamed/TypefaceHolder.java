package unnamed;

import android.graphics.Typeface;

/**
 * Always reports loaded, since it is only built from an existing Typeface.
 */
public final class TypefaceHolder implements ValueHolder {
    public final boolean isLoaded;
    public final Object typeface;

    public TypefaceHolder(final Typeface typeface) {
        this.typeface = typeface;
        this.isLoaded = true;
    }

    @Override
    public final Object getValue() {
        return this.typeface;
    }

    /** Collected as a flow, it sends its typeface once: the value never changes. */
    @Override
    public final Object produce(ValueCollector collector, ResumeCallback continuation) {
        return ((EmittingFlowCollector) collector).emit(this.typeface, (Continuation) continuation);
    }
}
