package unnamed;

// SKELETON G3
public class Conn_Settings {
}
