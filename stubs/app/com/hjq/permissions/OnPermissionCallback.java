// Stand-in for XXPermissions' result callback (com.github.getActivity:XXPermissions, not served by the registries).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Called once the asking is over: the permissions held now, and whether that is all of those asked for. */
    void onGranted(List<String> permissions, boolean all);
}
