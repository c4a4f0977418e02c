/*
 * Holds the nine views of a junk group row in untyped fields, so readers must cast each one back.
 */
package app.layout.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a junk-result group row, held in shared fields. */
public final class JunkGroupRowBinding {
    /**
     * These slots are public and not final, so callers may replace any view after construction;
     * only rootComponent stays fixed.
     */
    public Object adSpec;
    public Object eventSpec;
    public Object formatSpec;
    public Object loaderSpec;
    public Object requestSpec;
    public Object sinkSpec;
    public Object timingSpec;
    public Object userSpec;

    public final Object rootComponent;

    /**
     * The three images go to requestSpec, timingSpec and adSpec, and the two rows to sinkSpec and
     * loaderSpec. The inner layout goes to formatSpec and the texts to eventSpec and userSpec.
     */
    public JunkGroupRowBinding(RelativeLayout rootLayout, ImageView firstImage, ImageView secondImage, ImageView thirdImage, LinearLayout firstRow, LinearLayout secondRow, RelativeLayout innerLayout, TextView firstText, TextView secondText) {
        this.rootComponent = rootLayout;
        this.requestSpec = firstImage;
        this.timingSpec = secondImage;
        this.adSpec = thirdImage;
        this.sinkSpec = firstRow;
        this.loaderSpec = secondRow;
        this.formatSpec = innerLayout;
        this.eventSpec = firstText;
        this.userSpec = secondText;
    }
}
