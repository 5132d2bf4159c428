/*
 * Serializable types that check themselves, reporting failure as ValidationException.
 */
package unnamed;

import java.io.Serializable;

public interface Validatable extends Serializable {
   void validate() throws ValidationException;
}
