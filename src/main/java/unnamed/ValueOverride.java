/*
 * Modifier node that writes its progress and enabled fields onto a ProgressValue in convert and
 * returns that object.
 */
package unnamed;

public final class ValueOverride extends ModifierNodeBase implements ModifierValue {
    public float progress;
    public boolean enabled;

    @Override
    public final Object convert(Density density, Object value) {
        // An incoming ProgressValue is reused and changed in place. Any other input, including
        // null, is dropped for a fresh object, whose initial 0 and true are overwritten at once.
        ProgressValue progressValue = value instanceof ProgressValue ? (ProgressValue) value : null;
        if (progressValue == null) {
            progressValue = new ProgressValue();
            progressValue.progress = 0.0F;
            progressValue.enabled = true;
        }

        progressValue.progress = progress;
        progressValue.enabled = enabled;
        return progressValue;
    }
}
