// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.annotation.Table), which no registry
// serves. Names the database (a @Database class) that a model is stored in.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {

    Class<?> database();
}
