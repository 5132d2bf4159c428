/*
 * Runnable that runs one of seven unrelated jobs chosen by kind, casting target to the type that
 * job needs. The jobs are: rebuild a panel menu, close a panel, check a listener set, scan
 * installed asset packs and submit their versions, report a billing timeout, notify a billing
 * disconnect, and time out a connection request. kind must match the target's type, or the cast
 * throws ClassCastException. The three-argument constructor ignores its second argument.
 */
package unnamed;

import android.view.Menu;
import android.view.Window;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzie;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class TaskRunner2 implements Runnable {
	public final byte kind;
	public final Object target;

	public TaskRunner2(Object target, byte kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0 -> {
				PanelHost host = (PanelHost) this.target;
				Window.Callback callback = host.callback;
				Menu menu = host.getMenu();
				// A menu that is not a MenuWrapper is still cleared and rebuilt, just without the
				// begin/end update batching.
				MenuWrapper wrapper = menu instanceof MenuWrapper ? (MenuWrapper) menu : null;
				if (wrapper != null) {
					wrapper.beginUpdate();
				}
				try {
					menu.clear();
					// onPreparePanel runs only if onCreatePanelMenu returns true. If either
					// returns false, the menu is cleared again so no partly built menu stays.
					if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
						menu.clear();
					}
				} finally {
					// The finally block makes endUpdate run even when a callback throws, so
					// batching is always closed.
					if (wrapper != null) {
						wrapper.endUpdate();
					}
				}
			}
			case 1 -> ((PanelPresenter) this.target).closePanel(0);
			case 2 -> {
				ListenerSet listenerSet = (ListenerSet) this.target;
				synchronized (listenerSet) {
					// The listeners are copied under the set's lock before iterating. An empty set
					// returns normally, and a null first element raises NullPointerException
					// through throw null.
					Iterator iterator = new HashSet<>(listenerSet.listeners).iterator();
					if (iterator.hasNext()) {
						// any registered listener fails the type check
						if (iterator.next() == null) {
							throw null;
						}
						throw new ClassCastException();
					}
				}
			}
			case 3 -> {
				PackTask task = (PackTask) this.target;
				ExecutorProvider executorProvider = task.executorProvider;
				CompletionListener completer = (CompletionListener) task.completionProvider.get();
				PackStorage packStorage = task.packStorage;
				// locations holds each pack whose assets directory resolves; versions maps pack
				// name to the version computed below.
				HashMap<String, Long> versions = new HashMap<>();
				FormattedLogger logger = PackStorage.logger;
				HashMap<String, PackAssetLocation> locations = new HashMap<>();
				try {
					ArrayList packDirs = packStorage.listPackDirectories();
					int size = packDirs.size();
					int i = 0;
					while (i < size) {
						Object o = packDirs.get(i);
						i++;
						File packDir = (File) o;
						String packPath = packStorage.getPackPath(packDir.getName());
						PackAssetLocation location;
						// Packs with no path are skipped silently, and packs without an assets
						// directory are logged and skipped.
						if (packPath != null) {
							File assetsDir = new File(packPath, "assets");
							if (assetsDir.isDirectory()) {
								String canonicalPath = assetsDir.getCanonicalPath();
								location = new PackAssetLocation(packPath, canonicalPath);
							} else {
								logger.log("Failed to find assets directory: %s", assetsDir);
								location = null;
							}
						} else {
							location = null;
						}
						if (location != null) {
							locations.put(packDir.getName(), location);
						}
					}
				} catch (IOException e) {
					logger.log("Could not process directory while scanning installed packs: %s", e);
				}
				for (String packName : locations.keySet()) {
					// The version is found in two steps. First the pack directory is computed and
					// narrowed to int, then the subdirectory named by that number is computed and
					// its result stored. Example: if root/p yields 3, the value for p is
					// computeVersion(root/p/3).
					int version = (int) PackStorage.computeVersion(new File(packStorage.getRootDir(), packName));
					versions.put(packName, PackStorage.computeVersion(new File(new File(packStorage.getRootDir(), packName), String.valueOf(version))));
				}
				// executorProvider.get is called once per listener, so the success and failure
				// listeners each run on the executor returned at that call.
				completer.submitMap(versions).addOnSuccessListener((Executor) executorProvider.get(), new PackSuccessListener(packStorage)).addOnFailureListener((Executor) executorProvider.get(), new PackFailureListener());
			}
			case 4 -> {
				BillingConnection billingClientImpl = (BillingConnection) this.target;
				zzie reason = zzie.EXECUTE_ASYNC_TIMEOUT;
				PurchasesResult result = ResultConstants.DEFAULT_RESULT;
				// The timeout is reported with the default result, and that same result is then
				// passed to onBillingResult.
				billingClientImpl.reportOutcome(3, result, reason);
				ParserHelper.onBillingResult(result);
			}
			case 5 -> {
				ServiceDisconnectTask disconnectTask = (ServiceDisconnectTask) this.target;
				try {
					((BillingConnection) disconnectTask.connection).serviceListener.onServiceDisconnected();
				} catch (Throwable th) {
					zzc.zzo("BillingClient", "Exception calling onBillingServiceDisconnected.", th);
				}
			}
			default -> {
				ConnectionTask connectionTask = (ConnectionTask) this.target;
				BillingConnection connection = connectionTask.connection;
				// The connection state is reset before the timeout is reported for this task's
				// request id and the default result is delivered to the task.
				connection.setConnectionState(0);
				zzie reason = zzie.EXECUTE_ASYNC_TIMEOUT;
				PurchasesResult result = ResultConstants.DEFAULT_RESULT;
				connection.reportOutcomeFor(connectionTask.requestId, result, reason);
				connectionTask.deliver(result);
			}
		}
	}

	/**
	 * The second argument is not stored.
	 */
	public TaskRunner2(Object o, Object o2, byte kind) {
		this.kind = kind;
		this.target = o;
	}
}
