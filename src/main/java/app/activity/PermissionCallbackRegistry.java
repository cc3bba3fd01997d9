/*
 * Fans permission results out to every registered EasyPermissions.PermissionCallbacks. Callbacks
 * are held through SoftReferences in one shared static list. Each dispatch method loops over a
 * copy of that list and skips references that have been cleared. Cleared references stay in the
 * list, because removeCallback only matches a live target.
 */
package app.activity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import pub.devrel.easypermissions.EasyPermissions;

public final class PermissionCallbackRegistry {
    public static final PermissionCallbackRegistry INSTANCE = new PermissionCallbackRegistry();

    /**
     * Dispatch follows registration order. Adding the same callback twice makes it run twice per
     * dispatch.
     */
    public static final List<SoftReference<EasyPermissions.PermissionCallbacks>> callbacks = new ArrayList();

    public final void dispatchPermissionsGranted(int requestCode, List<String> perms) {
        Intrinsics.checkNotNullParameter(perms, "perms");
        // Iterating over a copy lets a callback add or remove registrations during dispatch
        // without breaking this loop.
        Iterator it = CollectionsKt.toList(callbacks).iterator();
        while (it.hasNext()) {
            EasyPermissions.PermissionCallbacks permissionCallback = (EasyPermissions.PermissionCallbacks) ((SoftReference) it.next()).get();
            if (permissionCallback != null) {
                permissionCallback.onPermissionsGranted(requestCode, perms);
            }
        }
    }

    public final void dispatchPermissionsDenied(int requestCode, List<String> perms) {
        Intrinsics.checkNotNullParameter(perms, "perms");
        Iterator it = CollectionsKt.toList(callbacks).iterator();
        while (it.hasNext()) {
            EasyPermissions.PermissionCallbacks permissionCallback = (EasyPermissions.PermissionCallbacks) ((SoftReference) it.next()).get();
            if (permissionCallback != null) {
                permissionCallback.onPermissionsDenied(requestCode, perms);
            }
        }
    }

    public final void dispatchRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        Iterator it = CollectionsKt.toList(callbacks).iterator();
        while (it.hasNext()) {
            EasyPermissions.PermissionCallbacks permissionCallback = (EasyPermissions.PermissionCallbacks) ((SoftReference) it.next()).get();
            if (permissionCallback != null) {
                permissionCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * A SoftReference does not stop collection, so a callback held only here lasts until the
     * collector clears soft references under memory pressure.
     */
    public final void addCallback(EasyPermissions.PermissionCallbacks callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        callbacks.add(new SoftReference(callback));
    }

    /**
     * Removes only the first reference whose target equals callback. A cleared reference never
     * matches, because callback is non-null.
     */
    public final void removeCallback(EasyPermissions.PermissionCallbacks callback) {
        Object next;
        Intrinsics.checkNotNullParameter(callback, "callback");
        Iterator<SoftReference<EasyPermissions.PermissionCallbacks>> it = callbacks.iterator();
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                if (Intrinsics.areEqual(((SoftReference) next).get(), callback)) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        // When nothing matched, next is null. remove(null) then changes nothing, since the list
        // only ever holds reference objects.
        TypeIntrinsics.asMutableCollection(callbacks).remove((SoftReference) next);
    }
}
