// Stand-in for TedPermission 2.x's PermissionListener (gun0912/TedPermission): the library is
// published only on JitPack / old JCenter, which no registry here serves. The two callbacks match how
// ProfileFragment overrides them (the denied list is an ArrayList<String>).
package com.gun0912.tedpermission;

import java.util.ArrayList;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
