/*
 * Declares posting arbitrary objects and observing them, either all or filtered by type.
 */
package app.core;

import io.reactivex.Observable;

public interface EventRelay
{
    void post(Object obj);

    Observable<Object> observe();

    Observable<Object> observeTypes(Class... handledTypes);
}
