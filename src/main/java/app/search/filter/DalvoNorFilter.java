/*
 * Matches a DalvoNor whose title contains the query, ignoring case; a null title never matches.
 */
package app.search.filter;

import de.drasatia.lawdroid.core.data.entities.DalvoNor;

import app.ui.list.FilterableListAdapter;

/**
 * A filter for {@link DalvoNor}s.
 */
public final class DalvoNorFilter extends FilterableListAdapter.FilterPredicate
{
    @Override
    public boolean matches(Object item, String query)
    {
        // An item that is not a DalvoNor fails here with ClassCastException.
        final DalvoNor category = (DalvoNor) item;
        if (category.getTitle() != null && category.getTitle().toLowerCase().contains(query.toString().toLowerCase()))
        {
            return true;
        }
        return false;
    }
}
