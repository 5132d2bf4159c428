/*
 * A paint feature for a single packed long color. Equality goes through ColorEquality, and the
 * hash through Long.hashCode.
 */
package unnamed;

import android.graphics.Shader;

public final class SolidColor extends BaseFeature {

    public final long color;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SolidColor)) {
            return false;
        }
        final long color = ((SolidColor) o).color;
        int version = BuildVersions.version;
        return ColorEquality.equal(this.color, color);
    }

    @Override
    public final int hashCode() {
        int version = BuildVersions.version;
        return Long.hashCode(this.color);
    }

    public SolidColor(final long color) {
        this.color = color;
    }

    @Override
    public final void applyToPaint(final float n, final long n2, final LightController li) {
        li.setAlpha2(1.0f);
        final long color = this.color;
        li.setColor2((n == 1.0f) ? color : BuildVersions.withAlpha(BuildVersions.alpha(color) * n, color));
        if ((Shader) li.context != null) {
            li.setShader2(null);
        }
    }

    @Override
    public final String toString() {
        return "SolidColor(value=" + BuildVersions.colorString(color) + ')';
    }
}
