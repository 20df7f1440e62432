package app.core;

import h0.a.j;

/**
 * Publish/subscribe channel for app events of any type.
 */
public interface EventRelay
{
    void post(Object obj);

    j<Object> observe();

    j<Object> observeTypes(Class... handledTypes);
}
