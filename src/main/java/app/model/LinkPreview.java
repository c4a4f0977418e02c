/*
 * Holds a preview's url, title, two timestamps, an enabled flag and an icon drawable, set through
 * public fields or setters; only the title has a getter.
 */
package app.model;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public final class LinkPreview {

    public String url;
    public String title;
    public long createdAt;
    public long updatedAt;
    public boolean enabled;
    public Drawable icon;

    public LinkPreview() {
        // The list is created but not kept.
        new ArrayList<>();
    }

    public final String getTitle() {
        return title;
    }

    public final void setIcon(Drawable icon) {
        this.icon = icon;
    }


    /**
     * Stores the image URL argument in the url field.
     */
    public final void setUrl(String imageUrl) {
        url = imageUrl;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

}
