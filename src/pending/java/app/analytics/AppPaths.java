package app.analytics;

import app.crypto.ByteDecoder;
import com.blankj.utilcode.util.PathUtils;

public final class AppPaths {
    public static final String FILES_DIR;

    static {
        StringBuilder builder = new StringBuilder().append(PathUtils.getInternalAppFilesPath());
        FILES_DIR = ByteDecoder.appendDecoded(new byte[0], new byte[0], builder);
    }
}
