package app.layout.binding;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.HashMap;

public final class TaskDelegate implements ResourceEncoder {
    public final int kind;
    public final Object primary;
    public Object secondary;

    @Override
    public final boolean encode(Object dataToEncode, File file, Options options) {
        Resource resource = (Resource) dataToEncode;
        BitmapResource resourceAsBitmap = new BitmapResource(
                ((BitmapDrawable) resource.get()).getBitmap(),
                (BitmapPool) this.primary);

        return ((ResourceEncoder) this.secondary).encode(resourceAsBitmap, file, options);
    }

    public TaskDelegate(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    public TaskDelegate() {
        this.kind = 3;
        this.primary = new HashMap();
        this.secondary = new HashMap();
    }

    public TaskDelegate(Object obj, Object obj2, int i) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    public static TaskDelegate wrapTextView(View view) {
        TextView textView = (TextView) view;
        return new TaskDelegate(1, textView, (Object) textView);
    }

    public static TaskDelegate acquireFileLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;

        try {
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(lockFile, "").getChannel();
            // if lock is already being held by another thread from this binary, it will throw an {@link OverlappingFileLockException}.
            lock = channel.lock(); // Blocking
        } catch (IOException | Error | OverlappingFileLockException ex) {} // IOExceptions will be thrown if creating or writing to the files fails.

        if (lock != null) {
            return new TaskDelegate(11, channel, lock);
        } else {
            if (lock != null) {
                try { lock.release(); } catch (IOException ignored) {}
            }

            if (channel != null) {
                try { channel.close(); } catch (IOException ignored) {}
            }

            return null;
        }
    }

    public final void release2() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel)this.primary).close();
        } catch (IOException ex) {}
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(Options options) {
        return ((ResourceEncoder) this.secondary).getEncodeStrategy(options);
    }
}
