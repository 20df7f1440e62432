/*
 * Broadcasts each posted object to subscribers through one RxJava PublishSubject. Subscribers see
 * only objects posted after they subscribe, and observeTypes narrows the same stream by runtime
 * type.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

public final class DefaultEventRelay implements EventRelay
{
    public final PublishSubject<Object> subject = PublishSubject.create();

    @Override
    public void post(Object obj)
    {
        this.subject.onNext(obj);
    }

    @Override
    public Observable<Object> observe()
    {
        return this.subject;
    }

    @Override
    public Observable<Object> observeTypes(final Class... handledTypes)
    {
        // Only let through values that are an instance of one of the given types
        Predicate<Object> predicate = value -> {
            for (Class handledType : handledTypes) {
                if (handledType.isInstance(value)) {
                    return true;
                }
            }

            return false;
        };

        // With no types given, the loop never matches, so the filtered stream emits nothing.
        return this.subject.filter(predicate);
    }
}
