package unnamed;

/** Container whose items can be pinned; its pin handle is the container itself (ReleasableHandle). */
public interface HandleSource {
}
