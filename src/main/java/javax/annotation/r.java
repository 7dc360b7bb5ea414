package javax.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.regex.PatternSyntaxException;

import javax.annotation.meta.When;
import javax.annotation.meta.TypeQualifierNickname;

/**
 * Marks a String that is a valid regular expression.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Syntax(value = "RegEx")
@TypeQualifierNickname
public @interface r {

        When when() default When.ALWAYS;

        class a_2 implements javax.annotation.meta.TypeQualifierValidator<r> {
                @Override
                public When forConstantValue(r ann, Object value) {
                        if(!(value instanceof String)) {
                                return When.NEVER;
                        }

                        try {
                                java.util.regex.Pattern.compile((String)value);
                        } catch (PatternSyntaxException ex) {
                                return When.NEVER;
                        }

                        return When.ALWAYS;
                }
        }
}
