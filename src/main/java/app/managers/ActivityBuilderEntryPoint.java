/*
 * Declares the single call that yields an AppComponent for a given HostActivity.
 */
package app.managers;

import app.di.factory.AppComponent;
import appcompat.HostActivity;

/**
 * Builds the component of one activity instance.
 */
public interface ActivityBuilderEntryPoint {
    AppComponent activityComponent(HostActivity activity);
}
