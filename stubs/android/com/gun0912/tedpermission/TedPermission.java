// Stand-in for TedPermission 2.x's TedPermission builder (gun0912/TedPermission): the library is
// published only on JitPack / old JCenter, which no registry here serves. Only the chain
// ProfileFragment calls is provided: with(Context).setPermissionListener(..).setDeniedMessage(..)
// .setPermissions(..).check().
//
// check() decides at once from ContextCompat.checkSelfPermission, without waiting for the user's
// answer (the library's own request screen is not reproduced): if every permission is already
// granted it calls onPermissionGranted(); otherwise, when the context is an Activity, it asks for the
// missing ones with ActivityCompat.requestPermissions (whose answer is not observed) and then calls
// onPermissionDenied with the missing ones. The denied message is kept but never shown. Tests grant
// a permission beforehand (e.g. Robolectric's shadowOf(application).grantPermissions(..)) to take the
// granted path.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;

public final class TedPermission {
    private static final int REQUEST_CODE = 0x7ED;

    private TedPermission() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PermissionListener listener;
        private CharSequence deniedMessage;
        private String[] permissions = new String[0];

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDeniedMessage(CharSequence deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions.clone();
            return this;
        }

        public void check() {
            ArrayList<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                if (listener != null) {
                    listener.onPermissionGranted();
                }
                return;
            }
            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context,
                        missing.toArray(new String[0]), REQUEST_CODE);
            }
            if (listener != null) {
                listener.onPermissionDenied(missing);
            }
        }
    }
}
