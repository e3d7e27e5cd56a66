/*
 * An enum whose one constant is NOTIFICATION.
 */
package app.di.factory;

public enum NotificationType {
    NOTIFICATION
}
