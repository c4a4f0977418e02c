package adsupport

import android.content.Context

/** Context of the native ad it is attached to. */
class AdSupport(val context: Context)
