/*
 * Matches a LawIdentifierFull whose name or abbreviation contains the query, ignoring case and
 * skipping null fields, while every other kind of item passes.
 */
package app.search.filter;

import app.law.identifier.LawIdentifierFull;
import app.ui.list.FilterableListAdapter;

/**
 * A filter for {@link LawIdentifierFull}s.
 */
public final class LawNodeFilter extends FilterableListAdapter.FilterPredicate<Object>
{
    @Override
    public boolean matches(Object item, String query)
    {
        if (item instanceof LawIdentifierFull)
        {
            final LawIdentifierFull identifier = (LawIdentifierFull) item;
            if ((identifier.getName() != null && identifier.getName().toLowerCase().contains(query.toString().toLowerCase()))
                || (identifier.getAbbreviation() != null && identifier.getAbbreviation().toLowerCase().contains(query.toString().toLowerCase())))
            {
                return true;
            }
        }
        else
        {
            // Non-identifier items are kept whatever the query, so filtering only drops
            // LawIdentifierFull entries.
            return true;
        }
        return false;
    }
}
