// Stand-in for Google's data-transport CCT backend factory (not served), the type a library branch of
// TaskWrapper (the transport backend registry) creates by class name; no backend exists here.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
