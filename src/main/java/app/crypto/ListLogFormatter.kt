/*
 * Turns an ArrayList into log text for LogUtils by placing the list's own toString output between
 * two strings from for__2.new__4.
 */
package app.crypto

import com.blankj.utilcode.util.LogUtils

/**
 * 把列表格式化为日志文本
 */
class ListLogFormatter : LogUtils.IFormatter<ArrayList<*>>() {

    override fun format(list: ArrayList<*>): String {
        val builder = StringBuilder()
            .append(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())).append(list)
        return builder.append(com.google.gson.internal.for__2.new__4(byteArrayOf(-56, 67), byteArrayOf(-24, 62))).toString()
    }
}
