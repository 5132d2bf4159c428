/*
 * findBackend returns null for every name, so each lookup through this registry reports the
 * backend as missing.
 */
package unnamed;

/**
 * The registry of upload backends. Backends would be named in the manifest for an outside
 * telemetry service, which this app does not use: no backend is served, so every name is unknown
 * and the uploader drops the events of such a context.
 */
public class HandlerRegistry implements BackendRegistry {
    @Override
    public Backend findBackend(String name) {
        return null;
    }
}
