// Stand-in for fit (fit.SharedPreferenceAble), which no registry serves. Marks a bean that has a
// *_Preference class; no processor runs on it.
package fit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface SharedPreferenceAble {
}
