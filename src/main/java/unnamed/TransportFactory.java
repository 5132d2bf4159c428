package unnamed;

public interface TransportFactory {
  /**
   * Returns a Transport for the given name and payload class, built from mapping and transform.
   */
  Transport getTransport(
      String name, Class payloadType, PayloadEncoding mapping, PayloadTransformer transform);
}
