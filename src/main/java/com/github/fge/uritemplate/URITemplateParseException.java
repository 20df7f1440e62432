/*
 * URI template parse error that records where in the input buffer parsing failed, and appends that
 * offset to its message text.
 */
package com.github.fge.uritemplate;

import java.nio.CharBuffer;

public final class URITemplateParseException
    extends URITemplateException
{
    public final int offset;

    public URITemplateParseException(final String message,
        final CharBuffer buffer)
    {
        super(message);
        // The offset is the buffer's current position, meaning the character the parser would read
        // next.
        offset = buffer.position();
    }

    public URITemplateParseException(final String message,
        final CharBuffer buffer, final boolean unread)
    {
        super(message);
        final int position = buffer.position();
        // With unread set, the offset steps back by one because the offending character was
        // already consumed; a buffer at position 5 reports offset 4.
        offset = unread ? position - 1 : position;
    }

    @Override
    public String getMessage()
    {
        final StringBuilder message = new StringBuilder(super.getMessage());
        message.append(" (at offset ").append(offset).append(')');
        return message.toString();
    }
}
