package i.a.a.i;

import android.app.Activity;
import android.content.Context;

import pub.devrel.easypermissions.helper.PermissionHelper;

/** Renamed name of easypermissions 3.0.0's PermissionHelper: hands each call on to the real one. */
public class e_2 {
    public final PermissionHelper<?> helper;
    public final Object a_4;

    public e_2(PermissionHelper<?> helper) {
        this.helper = helper;
        this.a_4 = helper.getHost();
    }

    public static e_2 c(Activity host) {
        return new e_2(PermissionHelper.newInstance(host));
    }

    public Context b() {
        return helper.getContext();
    }

    public boolean d(String perm) {
        return helper.shouldShowRequestPermissionRationale(perm);
    }

    public void e(String rationale, String positive, String negative, int theme, int requestCode, String... perms) {
        helper.showRequestPermissionRationale(rationale, positive, negative, theme, requestCode, perms);
    }

    public void a(int requestCode, String... perms) {
        helper.directRequestPermissions(requestCode, perms);
    }
}
