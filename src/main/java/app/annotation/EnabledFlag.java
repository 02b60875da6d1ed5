/*
 * Runtime-visible annotation with an enabled flag that is true unless set, usable on methods,
 * fields and annotation types.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface EnabledFlag {
	boolean enabled() default true;
}
