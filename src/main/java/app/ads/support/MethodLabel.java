/*
 * Optional text label for methods, recorded in class files but not readable at run time.
 */
package app.ads.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface MethodLabel {
    String value() default "";
}
