package unnamed;

public interface TransportFactory {
  /**
   * Returns a zj3 for the given name and payload class, built from mapping and transform.
   */
  zj3 getTransport(
      String name, Class payloadType, gl0 mapping, ui3 transform);
}
