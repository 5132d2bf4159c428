package unnamed;

/** Hit-test result (q11) under the name layout coordinators use; results are made under this name. */
public class HitTestResult extends HitCollector {
}
