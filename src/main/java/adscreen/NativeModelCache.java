/*
 * Static list of per-key ad models, shared by every BaseAdActivity and not synchronized.
 */
package adscreen;

import java.util.ArrayList;

public abstract class NativeModelCache {
    public static final ArrayList cachedModels = new ArrayList();
}
