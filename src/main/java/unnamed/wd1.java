package unnamed;

/** Node that measures and places the content it wraps. */
public interface wd1 {
    ev1 measure(an1 scope, uu1 measurable, long constraints);
}
