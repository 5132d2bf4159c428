/*
 * Returns the Perf instance, for running through a privileged action.
 */
package unnamed;

import java.security.PrivilegedAction;

import sun.misc.Perf;

public final class PerfAccessor implements PrivilegedAction {
   @Override
   public final Object run() {
      return Perf.getPerf();
   }
}
