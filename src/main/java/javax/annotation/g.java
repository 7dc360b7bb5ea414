package javax.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.regex.Pattern;

import javax.annotation.meta.TypeQualifier;
import javax.annotation.meta.TypeQualifierValidator;
import javax.annotation.meta.When;

/**
 * Associates a String-valued element, parameter or local variable with
 * a RegEx pattern.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@TypeQualifier(applicableTo = java.lang.String.class)
public @interface g {
        /**
         * RegEx Pattern the string is supposed to match.
         */
        @r
        String value();

        /**
         * Flags to use to compile the Pattern. Can be 0 (for default) or any value accepted by
         * {@link java.util.regex.Pattern#compile(String, int)}.
         */
        int flags() default 0;

        class a_2 implements TypeQualifierValidator<g> {
                @Override
                public When forConstantValue(g ann, Object value) {
                        // Compiled anew on each check, so a bad pattern or unsupported flag bits
                        // throw here rather than yield NEVER.
                        final Pattern p = Pattern.compile(ann.value(), ann.flags());

                        final String str = (String) value;

                        // matches() needs the whole string to match: pattern "a+" gives ALWAYS for
                        // "aa" but NEVER for "baa".
                        if (p.matcher(str).matches()) {
                                return When.ALWAYS;
                        }

                        return When.NEVER;
                }
        }
}
