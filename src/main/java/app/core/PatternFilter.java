/*
 * Holds an inversion flag, three regex patterns that start as null, and a keyword list, with no
 * logic of its own.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class PatternFilter
{
    public boolean inverted = false;
    public Pattern namePattern;
    public Pattern includePattern;
    public Pattern excludePattern;
    public final List<String> keywords = new ArrayList<>();
}
