/*
 * Turns the back camera's torch on and off and swaps the screen's images to match. The lazy
 * binding checks seven views in order and throws with the resource name of the first one missing.
 * onCreate gets the CameraManager, applies the starting flashOn value, and flips it on each tap of
 * the container. setTorch drives both the hardware and the images. onDestroy calls it with false,
 * so the torch is switched off when the screen is destroyed.
 */
package app.norroria.cleaner.ui

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.norroria.cleaner.ui.base.BaseActivity
import app.layout.binding.ConstraintImageBinding
import com.google.gson.internal.for__2
import app.views.ViewFinder

class FlashlightActivity : BaseActivity() {

    /**
     * Each lookup sets id before it runs, so a failure reports the missing view; the view at
     * 2131297200 is checked but not passed to ConstraintImageBinding.
     */
    private val binding by lazy {
        val view = layoutInflater.inflate(2131492911, null, false)
        // id of the view being looked up, reported when it is missing
        var id = 2131296463
        val container = ViewFinder.findChildViewById(2131296463, view) as ConstraintLayout?
        if (container != null) {
            id = com.gyf.immersionbar.R.id.off
            val firstImage = ViewFinder.findChildViewById(com.gyf.immersionbar.R.id.off, view) as ImageView?
            if (firstImage != null) {
                id = com.gyf.immersionbar.R.id.on
                val secondImage = ViewFinder.findChildViewById(com.gyf.immersionbar.R.id.on, view) as ImageView?
                if (secondImage != null) {
                    id = 2131297154
                    val divider = ViewFinder.findChildViewById(2131297154, view)
                    if (divider != null) {
                        id = 2131297200
                        if (ViewFinder.findChildViewById(2131297200, view) as ImageView? != null) {
                            id = 2131297211
                            val thirdImage = ViewFinder.findChildViewById(2131297211, view) as ImageView?
                            if (thirdImage != null) {
                                id = 2131297222
                                val fourthImage = ViewFinder.findChildViewById(2131297222, view) as ImageView?
                                if (fourthImage != null) {
                                    return@lazy ConstraintImageBinding(
                                        view as ConstraintLayout, container, firstImage, secondImage, divider,
                                        thirdImage, fourthImage
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(for__2.new__4(byteArrayOf(), byteArrayOf()) + resourceName)
    }
    /**
     * Null until onCreate; setTorch uses safe calls throughout, so calling it before then does
     * nothing.
     */
    private var cameraManager: CameraManager? = null
    /**
     * Starts true, so the torch is requested on as soon as the screen opens; each container tap
     * inverts it.
     */
    var flashOn = true

    /**
     * The divider view is what this activity reports as its title bar view.
     */
    override fun getTitleBarView(): View {
        return binding.divider
    }

    override fun getToolbar(): View? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The result is cast with a non-null as, so a null service or one of another type makes
        // onCreate throw here.
        cameraManager = getSystemService(for__2.new__4(byteArrayOf(), byteArrayOf())) as CameraManager
        setTorch(flashOn)
        binding.container.setOnClickListener {
            flashOn = !flashOn
            setTorch(flashOn)
        }
    }

    /**
     * Walks every camera id and acts only on back-facing cameras that report a flash. For each
     * match it sets the torch mode, shows the first image when off, and shows the other three when
     * on. If two cameras match, both get the same mode and the images are set twice to the same
     * values.
     */
    fun setTorch(flashOn: Boolean) {
        try {
            val cameraIdList = cameraManager?.cameraIdList
            cameraIdList?.forEach { cameraId ->
                val cameraCharacteristics = cameraManager?.getCameraCharacteristics(cameraId)
                val isFlashAvailable = cameraCharacteristics?.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                // A camera whose LENS_FACING is missing compares unequal, so isBackCamera is false
                // and that camera is skipped.
                val isBackCamera =
                    cameraCharacteristics?.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
                if (isFlashAvailable == true && isBackCamera == true) {
                    cameraManager?.setTorchMode(cameraId, flashOn)
                    binding.firstImage.isVisible = !flashOn
                    binding.second.isVisible = flashOn
                    binding.third.isVisible = flashOn
                    binding.fourth.isVisible = flashOn
                }
            }
        } catch (_: Throwable) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Switches the torch off even when the user leaves with it on; binding already exists
        // here, so nothing is inflated.
        setTorch(false)
    }
}
