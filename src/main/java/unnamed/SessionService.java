package unnamed;

// G14-SKEL
public class SessionService {
}
