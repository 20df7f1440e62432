package app.law.list;

/**
 * Marker type taken by the {@link ActionIxviTixToLawAssetsListDialog} constructor.
 */
public class EmptyArgs {
}
