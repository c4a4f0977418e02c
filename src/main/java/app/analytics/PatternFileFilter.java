/*
 * File filter that accepts a file only when its entire name, not just a part of it, matches the
 * regular expression from for__2.new__4.
 */
package app.analytics;

import com.google.gson.internal.for__2;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class PatternFileFilter implements FileFilter {
    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        return Pattern.matches(for__2.new__4(new byte[0], new byte[0]), file.getName());
    }
}
