/*
 * Discovers startup components named in manifest metadata and creates each one at most once,
 * creating its dependencies first. One lazily created instance holds the application context, the
 * set of discovered classes and a map from class to created result, and later lookups reuse that
 * map. discoverInitializers collects the classes, then calls initializeComponent for each one.
 * initializeComponent recurses into dependencies and tracks an in-progress set to reject cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import androidx.startup.Initializer;

import com.lanrinor.statussaver.savevideos.downloader.R;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppInitializer {

	/**
	 * volatile makes the double-checked creation in getInstance publish a fully constructed
	 * instance to other threads.
	 */
	public static volatile AppInitializer instance;
	public static final Object lock = new Object();
	public final Context appContext;
	public final HashSet discovered;
	public final HashMap results;

	public AppInitializer(Context context) {
		// Keeping the application context means the long-lived instance never holds the context
		// object passed by the caller.
		this.appContext = context.getApplicationContext();
		this.discovered = new HashSet();
		this.results = new HashMap();
	}

	public static AppInitializer getInstance(Context context) {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new AppInitializer(context);
				}
			}
		}
		return instance;
	}

	public final void discoverInitializers(Bundle discoveredMetadata) {
		String startupMarker = this.appContext.getString(R.string.androidx_startup);
		if (discoveredMetadata != null) {
			try {
				HashSet resolving = new HashSet();
				// Metadata entries whose value matches the marker string name startup components.
				for (String key : discoveredMetadata.keySet()) {
					if (startupMarker.equals(discoveredMetadata.getString(key, null))) {
						// A key that names no loadable class throws ClassNotFoundException, which
						// is wrapped as StartupException below. Loadable classes that are not
						// Initializers are skipped without error.
						Class<?> clazz = Class.forName(key);
						if (Initializer.class.isAssignableFrom(clazz)) {
							this.discovered.add(clazz);
						}
					}
				}
				// One resolving set is shared across every top-level component, and it is empty
				// again after each successful chain because each entry is removed on completion.
				for (Class component : (HashSet<Class>) this.discovered) {
					initializeComponent(component, resolving);
				}
			} catch (ClassNotFoundException cause) {
				throw new StartupException(cause);
			}
		}
	}

	/**
	 * Returns the cached result when the class has already been created; otherwise it creates the
	 * class and records the result.
	 */
	public final Object initializeComponent(Class component, HashSet dependentlyResolving) {
		Object result;
		HashMap results = this.results;
		boolean isTracingEnabled = androidx.tracing.Trace.isEnabled();
		try {
			if (isTracingEnabled) {
				Trace.beginSection(component.getSimpleName());
			}
			// Cycle example: A lists B as a dependency and B lists A. A is added to the set, then
			// B; resolving B finds A still in progress, so the call throws.
			if (dependentlyResolving.contains(component)) {
				throw new IllegalStateException("Cannot initialize " + component.getName() + ". Cycle detected.");
			} else if (!results.containsKey(component)) {
				dependentlyResolving.add(component);
				try {
					// Needs a public no-argument constructor. Reflection failures, and any
					// exception from a nested dependency (including a cycle), are caught below and
					// rethrown as StartupException.
					Initializer initializer = (Initializer) component.getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
					List dependencies = initializer.dependencies();
					if (!dependencies.isEmpty()) {
						for (Class cls : (List<Class>) dependencies) {
							if (!results.containsKey(cls)) {
								initializeComponent(cls, dependentlyResolving);
							}
						}
					}
					result = initializer.create(this.appContext);
					// The class leaves the in-progress set only after create succeeds, and its
					// result is stored so later requests skip creation.
					dependentlyResolving.remove(component);
					results.put(component, result);
				} catch (Throwable th) {
					throw new StartupException(th);
				}
			} else {
				result = results.get(component);
			}
			return result;
		} finally {
			Trace.endSection();
		}
	}
}
