/*
 * Declares the single call that yields an ActivityComponent for a given Fragment.
 */
package app.managers;

import androidx.fragment.app.Fragment;

import app.di.factory.ActivityComponent;

/**
 * Builds the component of one fragment.
 */
public interface FragmentBuilderEntryPoint {
    ActivityComponent fragmentComponent(Fragment fragment);
}
