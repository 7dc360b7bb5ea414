/*
 * Base for string escapers: subclasses implement escape(), and asFunction() hands out one Guava
 * Function, created with the object, whose apply() calls escape() on this instance.
 */
package app.ads.support;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.DoNotMock;

@GwtCompatible
@DoNotMock("Use Escapers.nullEscaper() or another methods from the *Escapers classes")
public abstract class Escaper {
    private final com.google.common.base.Function<String, String> function = new com.google.common.base.Function<String, String>() {
        @Override
        public String apply(String input) {
            return escape(input);
        }
    };

    /** Constructor for use by subclasses. */
    protected Escaper() {
    }

    /**
     * Returns the same Function object on every call.
     */
    public final com.google.common.base.Function<String, String> asFunction() {
        return function;
    }

    public abstract String escape(String str);
}
