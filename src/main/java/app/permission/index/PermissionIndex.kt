/*
 * Keeps a process-wide index of per-app permission groups, along with the text each permission key
 * shows in the permission manager screen. register sorts each PerAppGroup into the full list, into
 * one of two lists split on its grantable flag, and into whichever named buckets its permission
 * keys select. listFor later hands back those same shared list instances by key. markGranted
 * copies the grant bits of a PackageInfo into PerInfo entries, isTracked decides whether a key is
 * of interest, and bindDescription fills a PerInfo's label, description and group for one key. All
 * state lives in plain ArrayLists held by the object, with no locking, and register only ever
 * appends to them.
 */
package app.permission.index

import android.content.pm.PackageInfo
import android.os.Build
import app.norroria.cleaner.ui.permgr.PerInfo
import app.norroria.cleaner.ui.permgr.PerMgrActivity
import com.google.gson.internal.for__2

object PermissionIndex {

    /**
     * Every registered group, in registration order; register does not check for duplicates, so a
     * group registered twice appears twice.
     */
    val allEntries = ArrayList<PerAppGroup>()
    /**
     * Together, plainEntries and flaggedEntries hold the same groups as allEntries, split on
     * grantable: true goes to flaggedEntries, false to plainEntries.
     */
    val plainEntries = ArrayList<PerAppGroup>()
    val flaggedEntries = ArrayList<PerAppGroup>()

    /**
     * Bucket lists filled by register from each group's permission keys; a group may sit in
     * several buckets, or in none when no key matches, and listFor returns these same instances.
     */
    val superGroup = ArrayList<PerAppGroup>()
    val breakGroup = ArrayList<PerAppGroup>()
    val finalGroup = ArrayList<PerAppGroup>()
    val elseGroup = ArrayList<PerAppGroup>()
    val classGroup = ArrayList<PerAppGroup>()
    val constGroup = ArrayList<PerAppGroup>()
    val newGroup = ArrayList<PerAppGroup>()
    val thisGroup = ArrayList<PerAppGroup>()
    val tryGroup = ArrayList<PerAppGroup>()
    val gotoGroup = ArrayList<PerAppGroup>()
    val caseGroup = ArrayList<PerAppGroup>()
    val catchGroup = ArrayList<PerAppGroup>()

    /**
     * Indexes [group] into [allEntries], into exactly one of [flaggedEntries] / [plainEntries],
     * and into every bucket whose key appears among its permission keys.
     */
    fun register(group: PerAppGroup) {
        allEntries.add(group)
        // The when only picks the target list and .add is applied to its result, so each group
        // lands in exactly one of the two lists.
        when (group.grantable) {
            true -> flaggedEntries
            false -> plainEntries
        }.add(group)
        // Iterates the keys of permInfos, so a group whose map is empty joins no bucket.
        for (name in group.permInfos.keys) {
            // Branches are compared with name in order and the first equal one chooses the bucket,
            // while else skips the add; a group is added once per matching key, so two of its keys
            // that select the same bucket put it there twice. Example: keys matching the elseGroup
            // and tryGroup branches plus one unmatched key add the group to those two lists only.
            when (name) {
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> elseGroup
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> breakGroup
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> newGroup
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> tryGroup
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> caseGroup
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> catchGroup
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> gotoGroup
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> constGroup
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> superGroup
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> thisGroup
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> finalGroup
                for__2.new__4(byteArrayOf(), byteArrayOf()) -> classGroup
                else -> continue
            }.add(group)
        }
    }

    /**
     * Sets [PerInfo.granted] on each entry of [collection]: true when any of its permissions
     * is requested by [info] and currently granted.
     */
    fun markGranted(collection: Collection<PerInfo>, info: PackageInfo) {
        // requestedPermissions and requestedPermissionsFlags are parallel arrays: the flag word at
        // index i belongs to the permission name at index i.
        val requestedPermissions = info.requestedPermissions
        val requestedPermissionsFlags = info.requestedPermissionsFlags
        collection.forEach {
            // any stops at the first granted permission, and granted is reassigned on every call,
            // so an entry with no requested-and-granted permission is set back to false rather
            // than left as it was.
            it.granted = it.permissions.any {
                // The membership test runs first so indexOf never yields -1 as an array index; the
                // matching flag word is then masked with REQUESTED_PERMISSION_GRANTED. Example:
                // requested [A, B] with flags [granted, 0] gives true for an entry listing [B, A]
                // and false for one listing only [B].
                it in requestedPermissions && (requestedPermissionsFlags[requestedPermissions.indexOf(it)] and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0
            }
        }
    }

    /**
     * `true` when [key] is one of a few fixed keys or is listed in [PermissionLists.permissionArray].
     */
    fun isTracked(key: String): Boolean {
        // The fixed keys are accepted before any lookup; every other key falls through to a
        // membership test on PermissionLists.permissionArray.
        return when (key) {
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> true
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> true
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> true
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> true
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> true
            else -> key in PermissionLists.permissionArray
        }
    }

    /**
     * Returns the per-app group list for the given bucket [key]. Unknown keys get a fresh
     * empty list.
     */
    fun listFor(key: String): ArrayList<PerAppGroup> {
        // Returns the live lists held by this object, so changes the caller makes show up in the
        // index; the fresh list for an unknown key is not stored, and items added to it are not
        // kept. Besides the twelve buckets, two keys expose plainEntries and flaggedEntries, and
        // allEntries has no key here.
        return when (key) {
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> plainEntries
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> elseGroup
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> breakGroup
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> newGroup
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> tryGroup
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> caseGroup
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> catchGroup
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> gotoGroup
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> constGroup
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> superGroup
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> thisGroup
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> finalGroup
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> flaggedEntries
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> classGroup
            else -> ArrayList()
        }
    }

    /**
     * Fills [perInfo] for the permission [key]: sets its label and, unless [canBeUI], its
     * localized description (and group where there is one). No-op for any key not in this list.
     */
    fun bindDescription(activity: PerMgrActivity, key: String, perInfo: PerInfo, canBeUI: Boolean) {
        // Several keys can share one branch and so one label and text pair. With canBeUI true only
        // the label is written; branches without a group assignment never touch group, so it keeps
        // whatever value the PerInfo already had.
        when (key) {
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                perInfo.label = for__2.new__4(byteArrayOf(), byteArrayOf())
                // Text comes from resource ids looked up through the activity, so it follows the
                // resources in effect when this is called.
                if (!canBeUI) perInfo.description = activity.getString(2131755232)
            }
            // Six keys share this branch and get the same label, description and group.
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                perInfo.label = for__2.new__4(byteArrayOf(), byteArrayOf())
                if (!canBeUI) {
                    perInfo.description = activity.getString(2131755586)
                    perInfo.group = activity.getString(2131755587)
                }
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                perInfo.label = for__2.new__4(byteArrayOf(), byteArrayOf())
                if (!canBeUI) {
                    perInfo.description = activity.getString(2131755223)
                    perInfo.group = activity.getString(2131755224)
                }
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                // Below API 33 (TIRAMISU) this key sets nothing at all, not even the label, so the
                // PerInfo keeps its prior fields.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    perInfo.label = for__2.new__4(byteArrayOf(), byteArrayOf())
                    if (!canBeUI) {
                        perInfo.description = activity.getString(2131755500)
                        perInfo.group = activity.getString(2131755501)
                    }
                }
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                perInfo.label = for__2.new__4(byteArrayOf(), byteArrayOf())
                if (!canBeUI) {
                    perInfo.description = activity.getString(2131755225)
                    perInfo.group = activity.getString(2131755226)
                }
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                perInfo.label = for__2.new__4(byteArrayOf(), byteArrayOf())
                if (!canBeUI) {
                    perInfo.description = activity.getString(2131755388)
                    perInfo.group = activity.getString(2131755389)
                }
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                // Same kind of gate at API 30 (R): on older releases the key is matched but left
                // without a label or description.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    perInfo.label = for__2.new__4(byteArrayOf(), byteArrayOf())
                    if (!canBeUI) perInfo.description = activity.getString(2131755195)
                }
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                perInfo.label = for__2.new__4(byteArrayOf(), byteArrayOf())
                if (!canBeUI) perInfo.description = activity.getString(2131755315)
            }
            // Nine keys share one label, description and group here, the largest shared branch.
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                perInfo.label = for__2.new__4(byteArrayOf(), byteArrayOf())
                if (!canBeUI) {
                    perInfo.description = activity.getString(2131755603)
                    perInfo.group = activity.getString(2131755543)
                }
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                perInfo.label = for__2.new__4(byteArrayOf(), byteArrayOf())
                if (!canBeUI) perInfo.description = activity.getString(2131755314)
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                perInfo.label = for__2.new__4(byteArrayOf(), byteArrayOf())
                if (!canBeUI) {
                    perInfo.description = activity.getString(2131755576)
                    perInfo.group = activity.getString(2131755577)
                }
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                // These five keys are gated on API 31 (S); since the when has already matched, an
                // older device does not fall through to any later branch and the PerInfo stays
                // unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    perInfo.label = for__2.new__4(byteArrayOf(), byteArrayOf())
                    if (!canBeUI) {
                        perInfo.description = activity.getString(2131755477)
                        perInfo.group = activity.getString(2131755478)
                    }
                }
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                perInfo.label = for__2.new__4(byteArrayOf(), byteArrayOf())
                if (!canBeUI) perInfo.description = activity.getString(2131755515)
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                perInfo.label = for__2.new__4(byteArrayOf(), byteArrayOf())
                if (!canBeUI) {
                    perInfo.description = activity.getString(2131755594)
                    perInfo.group = activity.getString(2131755595)
                }
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                perInfo.label = for__2.new__4(byteArrayOf(), byteArrayOf())
                if (!canBeUI) perInfo.description = activity.getString(2131755642)
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                perInfo.label = for__2.new__4(byteArrayOf(), byteArrayOf())
                if (!canBeUI) perInfo.description = activity.getString(2131755498)
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()),
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                perInfo.label = for__2.new__4(byteArrayOf(), byteArrayOf())
                if (!canBeUI) {
                    perInfo.description = activity.getString(2131755296)
                    perInfo.group = activity.getString(2131755297)
                }
            }
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                perInfo.label = for__2.new__4(byteArrayOf(), byteArrayOf())
                if (!canBeUI) {
                    perInfo.description = activity.getString(2131755227)
                    perInfo.group = activity.getString(2131755228)
                }
            }
            // Last branch; a key that matches no branch leaves perInfo exactly as it was passed
            // in.
            for__2.new__4(byteArrayOf(), byteArrayOf()) -> {
                perInfo.label = for__2.new__4(byteArrayOf(), byteArrayOf())
                if (!canBeUI) {
                    perInfo.description = activity.getString(2131755430)
                    perInfo.group = activity.getString(2131755431)
                }
            }
        }
    }
}
