package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a member kept only for older callers. */
@Retention(RetentionPolicy.CLASS)
public @interface DeprecatedApi {
}
