/*
 * A property named "URL" that holds a java.net.URI. Text set through setValue is parsed by
 * IcalUris.create, and getValue turns the URI back into text through StringConverter.valueOf and
 * then IcalUris.decode. The URI constructors and setUri store the object as given without parsing,
 * and validate performs no checks.
 */
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;

public class UrlProperty extends CalendarProperty {
  private static final long serialVersionUID = 1092576402256525737L;
  private URI uri;

  public UrlProperty() {
    super("URL", PropertyScribeIndex.getInstance());
  }

  public UrlProperty(final URI uri2) {
    super("URL", PropertyScribeIndex.getInstance());
    this.uri = uri2;
  }

  /**
   * Parsing happens in setValue, so a malformed string makes this constructor throw
   * URISyntaxException.
   */
  public UrlProperty(final ParameterList params, final String value) throws URISyntaxException {
    super("URL", params, PropertyScribeIndex.getInstance());
    this.setValue(value);
  }

  public UrlProperty(final ParameterList params, final URI uri2) {
    super("URL", params, PropertyScribeIndex.getInstance());
    this.uri = uri2;
  }

  public final URI getUri() {
    return this.uri;
  }

  @Override
  public final String getValue() {
    return IcalUris.decode(StringConverter.valueOf(this.getUri()));
  }

  public final void setUri(final URI uri2) {
    this.uri = uri2;
  }

  @Override
  public final void setValue(final String value) throws URISyntaxException {
    this.uri = IcalUris.create(value);
  }

  @Override
  public final void validate() {
  }
}
