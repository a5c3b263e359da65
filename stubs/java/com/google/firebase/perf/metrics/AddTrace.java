// Stand-in for Firebase Performance Monitoring (not served): the annotation alone, no bytecode weaving.
package com.google.firebase.perf.metrics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface AddTrace {
    String name();

    boolean enabled() default true;
}
