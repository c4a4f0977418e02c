package loader

import com.tencent.mmkv.MMKV

/** Loads MMKV's native library through the system loader when MMKV is set up again. */
class NativeLibLoader : MMKV.LibLoader {
    override fun loadLibrary(libName: String) {
        System.loadLibrary(libName)
    }
}
