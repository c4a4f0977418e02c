package dao

/** An app whose notifications the notice cleaner keeps: one row of the monitored-apps table. */
class NoticeEntry(@JvmField val packageName: String?)
