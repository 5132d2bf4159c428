package unnamed;

/** Screen density: h() pixels per dp, H() the user's font scale. */
public interface ce0 {
    float h();

    float H();
}
