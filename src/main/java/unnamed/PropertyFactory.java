/*
 * Serializable factory that creates properties by name, either empty or from a parameter list and
 * a string value. The second form may throw for a malformed URI or an unparsable value.
 */
package unnamed;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.text.ParseException;

public interface PropertyFactory extends Serializable {
	PropertyBase createProperty(String name);

	PropertyBase createProperty(String name, ParameterList parameterList, String value) throws URISyntaxException, ParseException;
}
