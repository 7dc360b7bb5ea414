package javax.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.meta.TypeQualifierDefault;

/**
 * Applies the qualifier {@link Nullable} to parameters by default.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Nullable
@TypeQualifierDefault(value = ElementType.PARAMETER)
public @interface m {
}
