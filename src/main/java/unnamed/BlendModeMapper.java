package unnamed;

/** TODO */
public class BlendModeMapper {
}
