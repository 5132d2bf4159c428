package unnamed;

/** Annotation attached to a range of styled text (for example a verbatim TTS hint). */
public interface TextAnnotation {
}
