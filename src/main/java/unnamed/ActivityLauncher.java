/*
 * Launches a request through an ActivityRegistry under a fixed key. launch looks up the request
 * code stored for that key in registry.codes, lists the key in registry.pendingKeys and hands the
 * code, contract and input to registry.dispatch. The key must already have a code in the registry
 * when launch is called; otherwise the contract and input go to ErrorUtils.report instead.
 * unregister passes the key to registry.removeKey.
 */
package unnamed;

import java.util.ArrayList;

public final class ActivityLauncher extends ResultCallback {

    /**
     * Selects a branch in launch, but every value, including 0, runs the same lookup-and-dispatch
     * steps.
     */
    public final byte kind;

    public final ActivityRegistry registry;
    public final String key;
    public final ActivityContract contract;

    public ActivityLauncher(ActivityRegistry registry, String key, ActivityContract contract, byte kind) {
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public void launch(Object input) {
        switch (kind) {
            case 0:
                ArrayList<String> pendingKeys = registry.pendingKeys;

                Object requestCode = registry.codes.get(key);
                if (requestCode != null) {
                    // The stored code is read as any Number and narrowed to int before dispatch.
                    int code = ((Number) requestCode).intValue();
                    // The key is added before dispatch, so it is already listed as pending while
                    // dispatch runs.
                    pendingKeys.add(key);
                    try {
                        // The key is only left pending if the dispatch succeeds
                        registry.dispatch(code, contract, input);
                    } catch (Exception e) {
                        // ArrayList.remove(Object) drops only the first matching entry, so an
                        // earlier pending copy of the same key stays listed.
                        pendingKeys.remove(key);
                        throw e;
                    }
                } else {
                    ErrorUtils.report("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract,
                            " and input ", input,
                            ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                break;
            default:
                ArrayList<String> pendingKeys2 = registry.pendingKeys;

                Object requestCode2 = registry.codes.get(key);
                if (requestCode2 != null) {
                    int code2 = ((Number) requestCode2).intValue();
                    pendingKeys2.add(key);
                    try {
                        // The key is only left pending if the dispatch succeeds
                        registry.dispatch(code2, contract, input);
                    } catch (Exception e) {
                        pendingKeys2.remove(key);
                        throw e;
                    }
                } else {
                    ErrorUtils.report("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract,
                            " and input ", input,
                            ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
        }
    }

    public void unregister() {
        registry.removeKey(key);
    }
}
