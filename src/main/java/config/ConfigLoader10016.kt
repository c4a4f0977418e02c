/*
 * Supplies the 10016 variant of a display configuration by filling caller-owned Ref holders with
 * an icon id, three resource strings, three for__2.new__4 values and the code 10016. The caller
 * reads them once invoke has returned Unit.
 */
package config

/** Fills the captured references with this variant's icon, texts and code. */
class ConfigLoader10016(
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
     * The writes happen in a fixed order, so if getString throws partway through, the refs set
     * before the failure hold this variant's values and the rest keep their old ones.
     */
    override fun invoke(): Any {
        sizeRef.element = 2131165430
        var v = context.getString(2131755493)
        titleRef.element = v
        v = context.getString(2131755069)
        subtitleRef.element = v
        v = context.getString(2131755078)
        buttonRef.element = v
        messageRef.element = com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
        codeRef.element = 10016
        hintRef.element = com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
        labelRef.element = com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
        return Unit
    }
}
