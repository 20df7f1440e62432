package app.core;

import h0.a.b0.a;
import h0.a.j;

public final class DefaultEventRelay implements EventRelay
{
    /**
     * Single shared subject; every post reaches all current observers.
     */
    public final a<Object> subject = new a<>();

    @Override
    public void post(Object obj)
    {
        this.subject.b(obj);
    }

    @Override
    public j<Object> observe()
    {
        return this.subject;
    }

    @Override
    public j<Object> observeTypes(final Class... handledTypes)
    {
        // Only let through values that are an instance of one of the given types
        h0.a.w.g<Object> predicate = value -> {
            for (Class handledType : handledTypes) {
                if (handledType.isInstance(value)) {
                    return true;
                }
            }

            return false;
        };

        h0.a.x.b.b.a(predicate, "predicate is null");
        // Returns a filtered view of the subject, so observers see only the matching later posts.
        return new h0.a.x.e.d.g<>(this.subject, predicate);
    }
}
