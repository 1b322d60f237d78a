package i.a.a;

import java.util.List;

/** Renamed name of easypermissions' PermissionCallbacks: h granted, f denied. */
public interface c {
    void h(int requestCode, List<String> perms);

    void f(int requestCode, List<String> perms);
}
