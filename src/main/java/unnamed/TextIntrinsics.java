package unnamed;

/** Intrinsic size of laid-out text: the width it takes without wrapping. */
public interface TextIntrinsics {
    float getIntrinsicWidth();
}
