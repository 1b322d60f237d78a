/*
 * Static helpers with no shared state. They cover a permission-result dispatcher for
 * EasyPermissions callbacks and annotated methods, a runtime permission check, list sorting and
 * null-aware comparison, and small geometry helpers. The geometry helpers fit a bitmap size into a
 * view and hit-test bands around lines. Only fitBitmapToView calls another helper here,
 * computeFitRect.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class AppUtils {
  // Splits the results into granted and denied lists, notifies the receivers and, when everything
  // was granted, runs the receivers' no-argument methods annotated with the request code.
  public static void dispatchPermissionResult(final int requestCode,
      final String[] permissions, final int[] grantResults, final Object... receivers) {
    final ArrayList<String> granted = new ArrayList<String>();
    final ArrayList<String> denied = new ArrayList<String>();

    // grantResults is read at the same index as permissions, so it must be at least as long.
    for (int i = 0; i < permissions.length; i++) {
      final String permission = permissions[i];
      if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
        granted.add(permission);
      } else {
        denied.add(permission);
      }
    }

    for (Object receiver : receivers) {
      // Only PermissionCallbacks receivers hear about the lists, and each list is reported only
      // when it is non-empty.
      if (!granted.isEmpty() && receiver instanceof EasyPermissions.PermissionCallbacks) {
        ((EasyPermissions.PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
      }

      if (!denied.isEmpty() && receiver instanceof EasyPermissions.PermissionCallbacks) {
        ((EasyPermissions.PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
      }

      // Annotated methods run only when something was granted and nothing was denied. This applies
      // to every receiver, whether it is a PermissionCallbacks or not.
      if (!granted.isEmpty() && denied.isEmpty()) {
        Class c = receiver.getClass();
        boolean isHasViews = false;

        // Only classes whose simple name ends in an underscore are tested against HasViews. If
        // that class cannot be loaded, the receiver counts as not HasViews.
        if (c.getSimpleName().endsWith("_")) {
          try {
            Class hasViews = Class.forName("org.androidannotations.api.view.HasViews");
            isHasViews = hasViews.isInstance(receiver);
          } catch (ClassNotFoundException e) {
            isHasViews = false;
          }
        }
        // Generated AndroidAnnotations subclasses are skipped; the search starts at their parent.
        for (Class<?> clazz = isHasViews ? c.getSuperclass() : c; clazz != null; clazz = clazz.getSuperclass()) {
          // getDeclaredMethods includes private methods, which is why setAccessible is needed
          // below. Walking up the superclasses also reaches annotated methods declared in parents.
          final Method[] methods = clazz.getDeclaredMethods();
          for (Method method : methods) {
            AfterPermissionGranted permissionGranted = method.getAnnotation(AfterPermissionGranted.class);
            if (permissionGranted != null && permissionGranted.value() == requestCode) {
              // A method with parameters throws at once, which stops the dispatch for all
              // remaining methods and receivers.
              if (method.getParameterTypes().length > 0) {
                throw new RuntimeException("Cannot execute method " + method.getName() + " because it is non-void method and/or has input parameters.");
              }

              try {
                if (!method.isAccessible()) {
                  method.setAccessible(true);
                }
                // Access failures and exceptions thrown inside the method are logged, and the
                // search goes on.
                method.invoke(receiver);
              } catch (IllegalAccessException e) {
                Log.e("AppUtils", "runDefaultMethod:IllegalAccessException", e);
              } catch (InvocationTargetException e) {
                Log.e("AppUtils", "runDefaultMethod:InvocationTargetException", e);
              }
            }
          }
        }
      }
    }
  }

  /**
   * Lists of zero or one element are left untouched. Otherwise Collections.sort sorts in place and
   * keeps equal elements in their order.
   */
  public static final <T> void sortListWith(final List<T> list,
      Comparator<? super T> comparator) {
    if (list.size() > 1) {
      Collections.sort(list, comparator);
    }

  }

  /**
   * Returns (amount - start) / range + end. For example, amount 30, start 10, range 4 and end 1
   * give 6. A zero range yields infinity or NaN.
   */
  public static float interpolateOffset(final float start, final float end, float amount,
      final float range) {
    return (amount - start) / range + end;
  }

  /**
   * Euclidean distance between the two points; for example, (0,0) to (3,4) is 5.
   */
  public static float distance(final float x1, final float y1, final float x2,
      final float y2) {
    final float dx = x2 - x1;
    final float dy = y2 - y1;
    return (float) Math.sqrt((dy * dy + dx * dx));
  }

  /**
   * Returns end - (start - value) * delta. For example, value 2, end 10, start 5 and delta 3 give
   * 1.
   */
  public static float subtractScaledDelta(final float value, float end, final float start,
      final float delta) {
    return end - (start - value) * delta;
  }

  /**
   * Returns value + (start - end) * delta. For example, value 1, end 2, start 6 and delta 0.5 give
   * 3.
   */
  public static float reverseInterpolateOffset(final float value, float end,
      final float start, final float delta) {
    return (start - end) * delta + value;
  }

  /**
   * Returns start - (end - value) / delta. For example, value 4, end 10, start 8 and delta 2 give
   * 5.
   */
  public static float subtractDividedDelta(final float value, float end,
      final float start, final float delta) {
    return start - (end - value) / delta;
  }

  /**
   * Below Android M it returns true without checking, even for a null context. From M on, a null
   * context throws. Otherwise it returns false at the first permission not granted, and an empty
   * list gives true.
   */
  public static boolean hasPermissions(Context context, String... permissions) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (context == null) {
        throw new IllegalArgumentException("Can't check permissions for null context");
      }
      for (String permission : permissions) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
          return false;
        }
      }
      return true;
    } else {
      return true;
    }
  }

  /**
   * Identical references, including two nulls, compare equal, and null sorts first. For example,
   * (null, "a") gives -1 and ("a", null) gives 1.
   */
  public static final <T extends Comparable<?>> int compareNullable(T a, T b) {
    if (a == b) {
      return 0;
    } else if (a == null) {
      return -1;
    } else {
      return b == null ? 1 : ((Comparable) a).compareTo(b);
    }
  }
  /**
   * Uses the view's current size. Before layout that is 0 by 0, and the result is an empty rect at
   * the origin.
   */
  public static Rect fitBitmapToView(Bitmap bitmap, View view) {
    return computeFitRect(bitmap.getWidth(), bitmap.getHeight(), view.getWidth(), view.getHeight());
  }

  // Scales the source size down to fit inside the target size and centres it there.
  public static Rect computeFitRect(int w, int h, int otherW, int otherH) {
    // A scale stays infinite when that dimension already fits, so the source is only ever shrunk,
    // never enlarged.
    double scaleWidth = Double.POSITIVE_INFINITY;
    if (otherW < w) {
      scaleWidth = (double) otherW / w;
    }
    double scaleHeight = Double.POSITIVE_INFINITY;
    if (otherH < h) {
      scaleHeight = (double) otherH / h;
    }
    double width;
    double height;
    if (scaleWidth == Double.POSITIVE_INFINITY && scaleHeight == Double.POSITIVE_INFINITY) {
      width = w;
      height = h;
    } else if (scaleWidth <= scaleHeight) {
      width = otherW;
      height = width * h / w;
    } else {
      height = otherH;
      width = height * w / h;
    }
    int x;
    int y;
    // The side that fills the target gets offset 0 and the other side is centred. A source that
    // already fits is centred both ways.
    if (width == otherW) {
      x = 0;
      y = (int) Math.round((otherH - height) / 2.0);
    } else if (height == otherH) {
      y = 0;
      x = (int) Math.round((otherW - width) / 2.0);
    } else {
      x = (int) Math.round((otherW - width) / 2.0);
      y = (int) Math.round((otherH - height) / 2.0);
    }
    // ceil rounds fractional sizes up, so the rect is never smaller than the computed size.
    return new Rect(x, y, x + ((int) Math.ceil(width)), y + ((int) Math.ceil(height)));
  }
  /**
   * X must lie strictly between rangeX0 and rangeX1, and Y within bandHeight of bandY inclusive.
   * If rangeX0 is not below rangeX1, no point matches.
   */
  public static boolean isPointInHorizontalBand(float pointX, float pointY, float rangeX0,
      float rangeX1, float bandY, float bandHeight) {
    return pointX > rangeX0 && pointX < rangeX1 && Math.abs(pointY - bandY) <= bandHeight;
  }
  /**
   * Mirror of the horizontal test: X within bandWidth of bandX inclusive, and Y strictly between
   * rangeY0 and rangeY1.
   */
  public static boolean isPointInVerticalBand(float pointX, float pointY, float bandX,
      float rangeY0, float rangeY1, float bandWidth) {
    return Math.abs(pointX - bandX) <= bandWidth && pointY > rangeY0 && pointY < rangeY1;
  }

  /**
   * Always throws ArithmeticException with a fixed message and never returns normally.
   */
  public static final void throwCountOverflow() {
    throw new ArithmeticException("Count overflow has happened.");
  }
}
