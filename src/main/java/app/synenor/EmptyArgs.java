package app.synenor;

/**
 * Holds no state; only passed to fill a constructor parameter of the navigation action.
 */
public class EmptyArgs {
}
