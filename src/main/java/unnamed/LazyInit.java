/*
 * Scans the owner's paragraph entries and returns, as a Float, the largest intrinsic width of the
 * chosen kind.
 */
package unnamed;

import java.util.List;

/**
 * Computes an intrinsic width of a multi-paragraph text: kind 0 the widest minimum of its
 * paragraphs, any other kind the widest maximum.
 */
public final class LazyInit implements Function0 {
    public final SettingsHelper owner;
    public final byte kind;

    public LazyInit(SettingsHelper owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        List entries = (List) owner.entries;
        // Starting at 0 means an empty entry list yields 0; with widths 40, 120 and 75 the result
        // is 120.
        float widest = 0f;
        for (int i = 0; i < entries.size(); i++) {
            ParagraphLayout layout = ((LayoutEntry) entries.get(i)).intrinsics;
            widest = Math.max(widest, kind == 0 ? layout.getMinIntrinsicWidth() : layout.getIntrinsicWidth());
        }
        return widest;
    }
}
