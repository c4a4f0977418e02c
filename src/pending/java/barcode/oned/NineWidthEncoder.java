package barcode.oned;

import app.barcode.BarcodeRenderer;

/**
 * <p>Abstract 1D encoder with a default margin of 9</p>
 */
public abstract class NineWidthEncoder extends BarcodeRenderer {

    /**
     * Final, so every subclass uses a margin of 9.
     */
    @Override
    public final int getDefaultMargin() {
        return 9;
    }
}
