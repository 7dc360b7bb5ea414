package javax.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.meta.TypeQualifier;
import javax.annotation.meta.TypeQualifierValidator;
import javax.annotation.meta.When;

/**
 * Marks a value that is never null.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@TypeQualifier
public @interface i {

        When when() default When.ALWAYS;

        class a_2 implements TypeQualifierValidator<i> {

                @Override
                public When forConstantValue(i ann, Object value) {
                        // Only null fails. Any non-null value of any type gives ALWAYS, and the
                        // annotation's when() setting is not consulted.
                        if (value == null)
                                return When.NEVER;
                        return When.ALWAYS;
                }

        }
}
