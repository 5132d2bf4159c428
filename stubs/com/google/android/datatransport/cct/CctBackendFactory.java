// Stand-in for com.google.android.datatransport.cct.CctBackendFactory (Firebase datatransport),
// which no registry serves. The project's transport runtime creates it by reflection.
package com.google.android.datatransport.cct;

/** Factory of the telemetry upload backend; the project's code builds the backend itself. */
public class CctBackendFactory {
    /**
     * There is no create method, unlike the library's factory, which builds the backend.
     */
    public CctBackendFactory() { }
}
