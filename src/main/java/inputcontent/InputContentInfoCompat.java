/*
 * Gives one interface over committed-content data (content URI, description and optional link
 * URI), whatever platform level is running. The Uri-taking constructor picks Api25Impl on N_MR1
 * and later, which forwards every call to a platform InputContentInfo. Before that it picks
 * BaseImpl, which only keeps the three values. Callers read through mImpl. unwrap yields the
 * platform object or null, so code that needs the real InputContentInfo must handle null on older
 * levels.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {
    public final InputContentInfoImpl mImpl;

    /**
     * Shared surface of both implementations; requestPermission and unwrap are where they differ.
     */
    public interface InputContentInfoImpl {
        ClipDescription getDescription();

        Uri getContentUri();

        Uri getLinkUri();

        void requestPermission();

        Object unwrap();
    }

    public static final class Api25Impl implements InputContentInfoImpl {
        public final InputContentInfo mObject;

        /**
         * Wraps an InputContentInfo received from the platform; any other object type fails the
         * cast with ClassCastException.
         */
        public Api25Impl(Object obj) {
            this.mObject = (InputContentInfo) obj;
        }

        public Api25Impl(Uri uri, ClipDescription clipDescription, Uri linkUri) {
            this.mObject = new InputContentInfo(uri, clipDescription, linkUri);
        }

        @Override
        public final Uri getContentUri() {
            return this.mObject.getContentUri();
        }

        @Override
        public final void requestPermission() {
            this.mObject.requestPermission();
        }

        @Override
        public final Uri getLinkUri() {
            return this.mObject.getLinkUri();
        }

        @Override
        public final ClipDescription getDescription() {
            return this.mObject.getDescription();
        }

        @Override
        public final Object unwrap() {
            return this.mObject;
        }
    }

    public static final class BaseImpl implements InputContentInfoImpl {
        public final Uri mUri;
        public final ClipDescription mDescription;
        public final Uri mLinkUri;

        public BaseImpl(Uri uri, ClipDescription clipDescription, Uri linkUri) {
            this.mUri = uri;
            this.mDescription = clipDescription;
            this.mLinkUri = linkUri;
        }

        @Override
        public final Uri getContentUri() {
            return this.mUri;
        }

        /**
         * Does nothing, so on levels before N_MR1 this call grants no access to the content URI.
         */
        @Override
        public final void requestPermission() {
        }

        @Override
        public final Uri getLinkUri() {
            return this.mLinkUri;
        }

        @Override
        public final ClipDescription getDescription() {
            return this.mDescription;
        }

        /**
         * Returns null because this implementation holds no platform object to expose.
         */
        @Override
        public final Object unwrap() {
            return null;
        }
    }

    /**
     * Adopts an already built Api25Impl, as happens when wrapping a platform object received in a
     * commitContent call.
     */
    public InputContentInfoCompat(Api25Impl api25Impl) {
        this.mImpl = api25Impl;
    }

    public InputContentInfoCompat(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.mImpl = new Api25Impl(uri, clipDescription, linkUri);
        } else {
            this.mImpl = new BaseImpl(uri, clipDescription, linkUri);
        }
    }
}
