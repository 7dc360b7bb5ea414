package javax.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.meta.TypeQualifier;
import javax.annotation.meta.TypeQualifierValidator;
import javax.annotation.meta.When;

/**
 * Marks a number that is never negative.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@TypeQualifier(applicableTo = java.lang.Number.class)
public @interface h {

        When when() default When.ALWAYS;

        class a_2 implements TypeQualifierValidator<h> {

                @Override
                public When forConstantValue(h ann, Object value) {
                        boolean isNegative;

                        /* A value that is not a number never satisfies the qualifier */
                        if (!(value instanceof Number)) {
                                return When.NEVER;
                        }

                        Number number = (Number) value;
                        // Long, Double and Float are compared in their own type. Any other Number
                        // goes through intValue(), so a fractional value such as -0.5 in another
                        // type reads as 0 and passes.
                        if (number instanceof Long) {
                                isNegative = number.longValue() < 0;
                        } else if (number instanceof Double) {
                                // NaN and -0.0 both fail the < 0 test, so they count as
                                // non-negative.
                                isNegative = number.doubleValue() < 0;
                        } else if (number instanceof Float) {
                                isNegative = number.floatValue() < 0;
                        } else {
                                isNegative = number.intValue() < 0;
                        }

                        if (isNegative) {
                                return When.NEVER;
                        }

                        return When.ALWAYS;
                }
        }
}
