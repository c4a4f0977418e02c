/*
 * Rebuilds the shared PermissionIndex from installed apps that request permissions. All index
 * collections are cleared first. Each package other than this app then becomes a PerAppGroup,
 * whose permInfos map groups requested permission names under the label that bindDescription
 * assigns. Tracked labels raise the group's sortIndex and enable the entry, and a granted flag
 * marks the entry granted. After one label-based check that can drop an entry, the group is
 * registered.
 */
package app.permission.index

import app.analytics.AppListHelper
import app.norroria.cleaner.ui.permgr.PerInfo
import app.norroria.cleaner.ui.permgr.PerMgrActivity
import com.blankj.utilcode.util.AppUtils
import com.google.gson.internal.for__2

internal class PerMgrScanCoroutine(private val activity: PerMgrActivity) {

    fun scan() {
        // Clearing every collection makes each scan a full rebuild instead of adding to results
        // from an earlier scan.
        PermissionIndex.allEntries.clear()
        PermissionIndex.plainEntries.clear()
        PermissionIndex.flaggedEntries.clear()
        PermissionIndex.superGroup.clear()
        PermissionIndex.breakGroup.clear()
        PermissionIndex.finalGroup.clear()
        PermissionIndex.elseGroup.clear()
        PermissionIndex.classGroup.clear()
        PermissionIndex.constGroup.clear()
        PermissionIndex.newGroup.clear()
        PermissionIndex.thisGroup.clear()
        PermissionIndex.tryGroup.clear()
        PermissionIndex.gotoGroup.clear()
        PermissionIndex.caseGroup.clear()
        PermissionIndex.catchGroup.clear()

        for (info in AppListHelper.getAppsWithPermissions(activity)) {
            val pkg = info.packageName
            // This app's own package is left out of the list.
            if (pkg == activity.packageName) continue
            // A second package, given by for__2.new__4, is skipped as well.
            if (pkg == for__2.new__4(byteArrayOf(), byteArrayOf())) continue

            // Any failure while reading a package skips that package
            try {
                val appLabel = info.applicationInfo.loadLabel(activity.packageManager).toString()
                val isSystem = AppUtils.isAppSystem(pkg)
                val deviceApp = PerAppGroup(pkg, appLabel, isSystem)
                val perEntries = deviceApp.permInfos
                val names = info.requestedPermissions
                val flags = info.requestedPermissionsFlags

                for (i in names.indices) {
                    var pi = PerInfo(pkg)
                    val n = names[i]
                    // With the flag true, this call is used to obtain pi.label, and permissions
                    // that end up with an empty label are ignored.
                    PermissionIndex.bindDescription(activity, n, pi, true)
                    val label = pi.label
                    if (label.isEmpty()) continue

                    // Permissions sharing a label merge: two names both labeled X give one PerInfo
                    // whose permissions list holds both names.
                    val existing = perEntries[label]
                    if (existing == null) {
                        // Only a new entry gets the second call, with false, before being stored,
                        // while a reused entry keeps what it already had.
                        PermissionIndex.bindDescription(activity, names[i], pi, false)
                        perEntries[label] = pi
                        if (PermissionIndex.isTracked(label)) {
                            // This branch runs only the first time a label is seen, so each
                            // tracked label adds at most one to sortIndex.
                            deviceApp.sortIndex++
                            pi.enabled = true
                        }
                    } else {
                        pi = existing
                    }
                    pi.permissions.add(names[i])
                    // Bit 2 is PackageInfo.REQUESTED_PERMISSION_GRANTED. Flags 3 gives 3 and 2 =
                    // 2, so the entry is granted, and once any merged permission is granted it
                    // stays granted.
                    if (!pi.granted && flags[i] and 2 != 0) pi.granted = true
                }

                // Decides whether one entry stays in the app's permission map
                val retained =
                    perEntries[for__2.new__4(byteArrayOf(-8, -51, -17, -44, -16, -59, -27, -37, -13, -54, -29, -48, -13, -44), byteArrayOf(-68, -124))] == null ||
                        run {
                            // Here the entry is kept only if its permission names contain both
                            // values given on the next lines.
                            val pn = perEntries[for__2.new__4(byteArrayOf(-33, -97, -56, -122, -41, -105, -62, -119, -44, -104, -60, -126, -44, -122), byteArrayOf(-101, -42))]!!.permissions
                            pn.contains(for__2.new__4(byteArrayOf(17, 15, 20, 19, 31, 8, 20, 79, 0, 4, 2, 12, 25, 18, 3, 8, 31, 15, 94, 50, 41, 50, 36, 36, 61, 62, 49, 45, 53, 51, 36, 62, 39, 40, 62, 37, 63, 54), byteArrayOf(112, 97))) &&
                                pn.contains(for__2.new__4(byteArrayOf(), byteArrayOf(-43, 57)))
                        }

                if (!retained) {
                    perEntries.remove(for__2.new__4(byteArrayOf(111, -121, 120, -98, 103, -113, 114, -111, 100, -128, 116, -102, 100, -98), byteArrayOf()))
                    // Dropping the entry also takes one off the app's sortIndex.
                    deviceApp.sortIndex--
                }
                // Registration comes after every change to deviceApp, including the sortIndex
                // adjustment above.
                PermissionIndex.register(deviceApp)
            } catch (e: Throwable) {
            }
        }
    }
}
