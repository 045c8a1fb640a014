// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.annotation.PrimaryKey), which no registry
// serves. Saving a model replaces the stored row whose primary key fields are equal.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
