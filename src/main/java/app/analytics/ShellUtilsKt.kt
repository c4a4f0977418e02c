package app.analytics

import com.google.gson.internal.for__2
import java.io.File
import java.io.FileFilter
import java.util.regex.Pattern

/**
 * Runs a process, reads its output in 24-byte chunks into a string, and returns it trimmed.
 */
fun readShellOutput(): String {
    val output = try {
        val cmd = arrayOf<String>().copyOf(2)
        val inputStream = ProcessBuilder(*cmd).start().inputStream
        val buf = ByteArray(24)
        var result = ""
        var count = 0
        // Runs the command and collects its output chunk by chunk
        while (inputStream.read(buf).also { count = it } != -1) {
            result += String(buf, 0, count)
        }
        inputStream.close()
        result
    } catch (ignored: Exception) {
        // Any failure to start or read the process returns this built string instead.
        for__2.new__4(byteArrayOf(), byteArrayOf())
    }
    // Trimming removes leading and trailing characters with codes up to space.
    return output.trim { it <= ' ' }
}

/**
 * Counts files in a directory whose names match a regex pattern.
 */
fun countMatchingFiles(): Int {
    return try {
        class MatchingFileFilter : FileFilter {
            override fun accept(file: File): Boolean {
                return Pattern.matches(for__2.new__4(byteArrayOf(), byteArrayOf()), file.name)
            }
        }

        val dir = File(for__2.new__4(byteArrayOf(), byteArrayOf()))
        // If listFiles returns null because the directory can't be read, .size throws and the
        // catch returns 1.
        dir.listFiles(MatchingFileFilter()).size
    } catch (e: Exception) {
        1
    }
}
