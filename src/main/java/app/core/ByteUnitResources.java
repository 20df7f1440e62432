/*
 * Exposes one int constant, byte_suffixes, as a static field.
 */
package app.core;

public final class ByteUnitResources
{
    public static final int byte_suffixes = R.array.byte_suffixes;
}
