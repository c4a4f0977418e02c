/*
 * Configures an ImageDecoder once the image header is known, using settings captured from Options
 * at construction. The constructor reads decode format, downsample strategy, hardware permission
 * and preferred color space, and binds the shared HardwareConfigState. onHeaderDecoded then sets,
 * in order, the allocator, the memory policy, partial-image handling, the target size from the
 * strategy's scale factor, and the target color space.
 */
package image;

import compat.ImageDecoderHelper;
import compat.DecoderHelper;
import compat.ColorConfigHelper;

import load.Options;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import bitmap.HardwareConfigState;

public final class DecodeHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final DecodeFormat decodeFormat;

    public final HardwareConfigState hardwareConfigState;

    public final DownsampleStrategy downsampleStrategy;

    public final boolean hardwareAllowed;

    public final int requestedHeight;
    public final int requestedWidth;

    public final PreferredColorSpace preferredColorSpace;

    public DecodeHeaderListener(int requestedWidth, int requestedHeight, Options options) {
        // Lazily creates the shared hardware config state.
        if (HardwareConfigState.instance == null) {
            // The second null check under the class lock stops two threads that both saw null from
            // each creating an instance.
            synchronized (HardwareConfigState.class) {
                if (HardwareConfigState.instance == null) {
                    HardwareConfigState.instance = new HardwareConfigState();
                }
            }
        }
        this.hardwareConfigState = HardwareConfigState.instance;
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        this.decodeFormat = (DecodeFormat) options.get(Downsampler.DECODE_FORMAT);
        this.downsampleStrategy = (DownsampleStrategy) options.get(DownsampleStrategy.OPTION);
        // The option is checked for null before unboxing, so an unset option means hardware is not
        // allowed.
        this.hardwareAllowed =
                        options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null
                        && options.get(Downsampler.ALLOW_HARDWARE_CONFIG);
        this.preferredColorSpace = (PreferredColorSpace) options.get(Downsampler.PREFERRED_COLOR_SPACE);
    }

    @Override
    public final void onHeaderDecoded(
            ImageDecoder decoder,
            ImageDecoder.ImageInfo info,
            ImageDecoder.Source source) {
        // The shared state receives the requested size and option flag. When it refuses, the
        // software allocator is used.
        if (hardwareConfigState.isHardwareConfigAllowed(requestedWidth, requestedHeight, hardwareAllowed, false)) {
            ImageDecoderHelper.useHardwareAllocator(decoder);
        } else {
            DecoderHelper.useSoftwareAllocator(decoder);
        }

        // Only PREFER_RGB_565 switches the decoder to the low-RAM policy; other formats keep its
        // default.
        if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
            ColorConfigHelper.useLowRamMemoryPolicy(decoder);
        }

        // A fresh listener returning false makes truncated or corrupt input fail the decode.
        decoder.setOnPartialImageListener(new PartialImageListener());

        Size size = info.getSize();

        // Integer.MIN_VALUE in a requested dimension means use the source's own. Example:
        // requested MIN_VALUE × 300 on a 1000 × 800 image gives a target of 1000 × 300.
        int targetWidth =
                requestedWidth == Integer.MIN_VALUE ? size.getWidth() : requestedWidth;
        int targetHeight =
                requestedHeight == Integer.MIN_VALUE ? size.getHeight() : requestedHeight;

        float scaleFactor =
                downsampleStrategy.getScaleFactor(
                        size.getWidth(),
                        size.getHeight(),
                        targetWidth,
                        targetHeight);

        // Example: a scale of 0.5 on a 1001 × 800 source gives 500.5, which rounds to 501, and
        // 400.
        int resizeX = Math.round(scaleFactor * size.getWidth());
        int resizeY = Math.round(scaleFactor * size.getHeight());

        if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
            size.getWidth();
            size.getHeight();
        }

        decoder.setTargetSize(resizeX, resizeY);

        // With no preferred color space, the decoder keeps its own default.
        if (preferredColorSpace != null) {
            // On API 28 and up, Display P3 is chosen only when it is requested and the source
            // color space is wide gamut. Example: a DISPLAY_P3 request on an sRGB source still
            // yields sRGB.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                decoder.setTargetColorSpace(
                        ColorSpace.get(
                                preferredColorSpace == PreferredColorSpace.DISPLAY_P3
                                        && info.getColorSpace() != null
                                        && info.getColorSpace().isWideGamut()
                                        ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and 27, any preference results in sRGB. Below API 26 no color space is
                // set.
                decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
            }
        }
    }
}
