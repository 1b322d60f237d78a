package i.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Renamed name of easypermissions' AfterPermissionGranted: marks the method to run again once the
 * request with this code is granted (app.util2.AppUtils reads it).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface a {
    int value();
}
