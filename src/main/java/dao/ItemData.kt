package dao

/**
 * A notification kept by the notice cleaner: one row of the notice table of [app.norroria.cleaner.db.NoticeCleanDatabase].
 * The fields are its columns in the order the adapters bind them; the key is ([id], [pkgName], [typeName]).
 */
class ItemData(
    @JvmField val id: Int,
    @JvmField val pkgName: String?,
    @JvmField val typeName: String?,
    @JvmField val appName: String?,
    @JvmField val contentName: String?,
    @JvmField val time: Long,
    @JvmField val extra: String?,
) {
    val pkg: String? get() = pkgName
    val packageName: String? get() = pkgName
    val title: String get() = appName ?: ""
    val summary: String get() = contentName ?: ""
    val count: Long get() = time
    val intentJson: String get() = extra ?: ""
    /** The key of its content intent in [app.media.NoticeCleaner.pendingIntents]: two apps' notices may share an id. */
    val intentKey: String get() = intentKey(id, pkgName, typeName)

    companion object {
        fun intentKey(id: Int, pkgName: String?, typeName: String?) = "$id/$pkgName/$typeName"
    }
}
