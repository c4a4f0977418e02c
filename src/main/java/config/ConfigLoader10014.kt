/*
 * Supplies one fixed variant of a display configuration. When invoked, it writes an icon id, three
 * resource strings, three values from for__2.new__4 and the code 10014 into Ref holders captured
 * from the caller, which reads them afterwards.
 */
package config

/** Fills the captured references with this variant's icon, texts and code. */
class ConfigLoader10014(
    @JvmField val sizeRef: kotlin.jvm.internal.Ref.IntRef,
    @JvmField val titleRef: kotlin.jvm.internal.Ref.ObjectRef<String>,
    @JvmField val context: android.content.Context,
    @JvmField val subtitleRef: kotlin.jvm.internal.Ref.ObjectRef<String>,
    @JvmField val buttonRef: kotlin.jvm.internal.Ref.ObjectRef<String>,
    @JvmField val messageRef: kotlin.jvm.internal.Ref.ObjectRef<String>,
    @JvmField val codeRef: kotlin.jvm.internal.Ref.IntRef,
    @JvmField val hintRef: kotlin.jvm.internal.Ref.ObjectRef<String>,
    @JvmField val labelRef: kotlin.jvm.internal.Ref.ObjectRef<String>
) : kotlin.jvm.internal.Lambda<Any>(0), kotlin.jvm.functions.Function0<Any> {
    /**
     * Works by side effect and returns Unit. If getString throws for a missing resource id, the
     * refs set before it keep their new values and the rest stay unchanged.
     */
    override fun invoke(): Any {
        sizeRef.element = 2131165571
        var v = context.getString(2131755495)
        titleRef.element = v
        v = context.getString(2131755110)
        subtitleRef.element = v
        v = context.getString(2131755078)
        buttonRef.element = v
        messageRef.element = com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
        codeRef.element = 10014
        hintRef.element = com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
        labelRef.element = com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
        return Unit
    }
}
