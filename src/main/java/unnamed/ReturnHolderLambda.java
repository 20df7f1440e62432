/*
 * Returns the held value cast to h0_2; steps 0 and 1 behave the same, and any other step throws a
 * NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import v.a.a.a.u0.b.h0_2;

public final class ReturnHolderLambda extends Lambda implements Function0 {
    public final int step;
    public final Object value;

    @Override
    public Object invoke() {
        if (this.step != 0) {
            if (this.step != 1) {
                throw null;
            }
            return (h0_2)this.value;
        }
        return (h0_2)this.value;
    }

    public ReturnHolderLambda(int step, Object obj) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.step = step;
        this.value = obj;
    }
}
