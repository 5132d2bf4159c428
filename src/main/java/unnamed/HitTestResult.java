package unnamed;

/** Hit-test result (HitTestResultCore) under the name layout coordinators use; results are made under this name. */
public class HitTestResult extends HitCollector {
}
