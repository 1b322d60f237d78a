/*
 * Checks how AppUtils.dispatchPermissionResult turns a permission result into callbacks. Result
 * codes 0 and -1 split the names into granted and denied lists, which reach a PermissionCallbacks
 * receiver. A method annotated with @AfterPermissionGranted runs only when every permission is
 * granted and its code equals the request code. Receiver records what it is handed, and
 * WithParameters holds an annotated method with an argument, which the dispatcher must reject.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AppUtilsTest {
    private static final String[] PERMS = {"read", "write"};

    public static class Receiver implements EasyPermissions.PermissionCallbacks {
        /**
         * Both lists stay null until their callback fires, so null means that callback never ran.
         */
        List<String> granted;
        List<String> denied;
        /**
         * Counts calls of the private annotated method, which only a reflective call from the
         * dispatcher can reach.
         */
        int runs;

        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            granted = perms;
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
            denied = perms;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        }

        @AfterPermissionGranted(7)
        private void again() {
            runs++;
        }
    }

    public static class WithParameters {
        @AfterPermissionGranted(7)
        void again(int unused) {
        }
    }

    @Test
    public void grantedAndDeniedListsReachTheCallbacksAndAllGrantedRunsTheMethod() {
        Receiver partly = new Receiver();
        // Codes 0 and -1 are the platform's granted and denied values, so "read" goes to granted
        // and "write" to denied; with one denial the annotated method must not run.
        AppUtils.dispatchPermissionResult(7, PERMS, new int[]{0, -1}, partly);
        assertEquals(Arrays.asList("read"), partly.granted);
        assertEquals(Arrays.asList("write"), partly.denied);
        assertEquals(0, partly.runs);

        Receiver all = new Receiver();
        AppUtils.dispatchPermissionResult(7, PERMS, new int[]{0, 0}, all);
        assertEquals(Arrays.asList(PERMS), all.granted);
        assertNull(all.denied);
        assertEquals(1, all.runs);

        // Every permission is granted, but request code 8 does not match the annotation's 7, so
        // again() stays unrun.
        Receiver otherCode = new Receiver();
        AppUtils.dispatchPermissionResult(8, PERMS, new int[]{0, 0}, otherCode);
        assertEquals(0, otherCode.runs);
    }

    @Test
    public void anAnnotatedMethodWithParametersThrows() {
        assertThrows(RuntimeException.class,
                () -> AppUtils.dispatchPermissionResult(7, PERMS, new int[]{0, 0}, new WithParameters()));
    }
}
