/*
 * A type with no members, accepted by the dashboard-to-label direction's constructor alongside the
 * label id.
 */
package app.dashboard.favorites;

public class EmptyNavigationArgs {
}
