/*
 * Turns battery-use records into a per-slot line chart and draws it in its render override.
 * Construction runs initChart, which fills the slot labels and paddings, and onSizeChanged records
 * the view size. loadRecords buckets records into 10-minute slots and starts a new series wherever
 * the record type changes. render maps each slot to an x position and each level to a y position
 * inside the padded area, and draws nothing until a positive size has been recorded.
 */
package app.norroria.cleaner.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import app.norroria.cleaner.db.BatteryUseRecord
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.google.gson.internal.for__2
import java.util.Calendar
import java.util.LinkedList

/** The battery level over one day, one slot every 10 minutes, drawn as lines coloured by charging state. */
class DrawLineChart : DemoView {
    private val java_Demo: String = for__2.new__4(byteArrayOf(), byteArrayOf())

    /** One run of slots with the same charging state. */
    class LineSeries(val label: String, val values: List<Double>, val lineColor: Int, val dotColor: Int)

    /**
     * The paddings stay 0 unless initChart reads positive values. chartWidth and chartHeight stay
     * 0 until the first size change, and render returns early while they leave no plot area.
     */
    private var leftPadding = 0f
    private var topPadding = 0f
    private var rightPadding = 0f
    private var bottomPadding = 0f
    private var chartWidth = 0f
    private var chartHeight = 0f
    /**
     * This is the top of the y axis: a level of 100 is drawn at topPadding.
     */
    private val maxValue = 100.0
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = ConvertUtils.dp2px(2f).toFloat() }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = ConvertUtils.sp2px(10f).toFloat()
        textAlign = Paint.Align.CENTER
    }

    /**
     * Its size of 144 sets the x step, and only its non-empty entries are drawn as axis labels.
     */
    private val xLabels = LinkedList<String>()
    private val series = LinkedList<LineSeries>()

    private val types = LinkedList<Float>()

    constructor(context: Context?) : super(context) {
        initChart()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initChart()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initChart()
    }

    /**
     * Fills 144 slot labels, with text only every 24 slots (4 hours) and at slot 139, then copies
     * positive paddings from the base class.
     */
    fun initChart() {

        for (i in 0..143) {
            xLabels.add(
                when (i) {
                            0 -> {
                                for__2.new__4(byteArrayOf(), byteArrayOf())
                            }
                            24 -> {
                                for__2.new__4(byteArrayOf(), byteArrayOf())
                            }
                            48 -> {
                                for__2.new__4(byteArrayOf(), byteArrayOf())
                            }
                            72 -> {
                                for__2.new__4(byteArrayOf(), byteArrayOf())
                            }
                            96 -> {
                                for__2.new__4(byteArrayOf(), byteArrayOf())
                            }
                            120 -> {
                                for__2.new__4(byteArrayOf(), byteArrayOf())
                            }
                            139 -> {
                                for__2.new__4(byteArrayOf(), byteArrayOf())
                            }
                            else -> {
                                ""
                            }
                        }
            )
        }

        try {

            // The array is read as [left, top, right, bottom]. If reading it throws, every padding
            // stays 0.
            val paddings: IntArray = try {
                barLnDefaultSpadding
            } catch (e: Exception) {
                e.toString()
                return
            }

            val lPaddingLabel = paddings[0].toFloat()
            val topLabelPadding = paddings[1].toFloat()
            val rPaddingLabel = paddings[2].toFloat()
            val bPaddingLabel = paddings[3].toFloat()

            // A zero or negative entry leaves the earlier padding in place.
            if (topLabelPadding > 0)
                topPadding = topLabelPadding

            if (bPaddingLabel > 0)
                bottomPadding = bPaddingLabel

            if (lPaddingLabel > 0)
                leftPadding = lPaddingLabel

            if (rPaddingLabel > 0)
                rightPadding = rPaddingLabel

        } catch (e: Exception) {
            e.toString()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // A zero size is ignored, so the last positive size stays in use.
        val fwidth = w.toFloat()
        val fheight = h.toFloat()
        if (fwidth > 0)
            chartWidth = fwidth

        if (fheight > 0)
            chartHeight = fheight
    }

    fun loadRecords(records: ArrayList<BatteryUseRecord>) {
        val cache: MutableMap<Int, BatteryUseRecord> = HashMap()
        for (batteryUseRecord in records) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = batteryUseRecord.time
            val h = calendar[Calendar.HOUR_OF_DAY]
            val m = calendar[Calendar.MINUTE]

            // The slot is hour * 6 + minute / 10 + 1, so 00:00 to 00:09 is slot 1, 13:27 is 81 and
            // 23:59 is 144. Slot 0 is never filled.
            val x = h * 6 + m / 10 + 1
            // Only the first record for a slot, in list order, is kept.
            if (cache[x] == null) {
                cache[x] = batteryUseRecord
            }
        }
        var values = LinkedList<Double>()
        var currentType = -1
        // Every series is padded with zeros so that its list index is its slot. For example,
        // type-1 records in slots 3 and 4 and a type-2 record in slot 5 give [0,0,0,L3,L4], then a
        // new series of five zeros followed by L5.
        for (i in 0..144) {
            val cur = cache[i]

            if (cur != null) {
                // Zeros added before the first record went into a list that is replaced here, so
                // they are dropped.
                if (currentType == -1) {
                    values = LinkedList()
                    for (j in 0 until i) {
                        values.add(0.0)
                    }
                    values.add(cur.level.toDouble())
                    currentType = cur.type
                } else {
                    // The finished series ends at the slot before the change, so no segment joins
                    // the two types.
                    if (currentType != cur.type) {
                        series.add(createSeries(currentType, values))
                        currentType = cur.type
                        values = LinkedList()
                        for (j in 0 until i) {
                            values.add(0.0)
                        }
                    }
                    values.add(cur.level.toDouble())
                }
            } else {
                values.add(0.0)
            }
        }
        // This is always true after the loop, because each of the 145 passes adds a value. With no
        // records, one all-zero series of type -1 is added. New series are appended to any from
        // earlier calls.
        if (values.isNotEmpty()) {
            series.add(createSeries(currentType, values))
        }
    }

    override fun render(canvas: Canvas) {
        try {
            val plotRight = chartWidth - rightPadding
            val plotBottom = chartHeight - bottomPadding
            if (plotRight <= leftPadding || plotBottom <= topPadding) return
            // The width is divided by the 144 labels, so slot 144 lands exactly on plotRight.
            val step = (plotRight - leftPadding) / xLabels.size
            // Labels are centred on their slot's x position, with the text's lowest point at the
            // view's bottom edge.
            xLabels.forEachIndexed { i, label ->
                if (label.isNotEmpty()) canvas.drawText(label, leftPadding + i * step, chartHeight - labelPaint.descent(), labelPaint)
            }
            // slots without a record hold 0 and break the line
            for (line in series) {
                linePaint.color = line.lineColor
                var lastX = -1f
                var lastY = -1f
                line.values.forEachIndexed { i, value ->
                    if (value > 0) {
                        val x = leftPadding + i * step
                        // For example, topPadding 10, plotBottom 210 and level 75 give y = 210 -
                        // 0.75 * 200 = 60.
                        val y = (plotBottom - value / maxValue * (plotBottom - topPadding)).toFloat()
                        // A segment needs two adjacent positive slots, so a lone reading draws
                        // nothing.
                        if (lastX >= 0) canvas.drawLine(lastX, lastY, x, y, linePaint)
                        lastX = x
                        lastY = y
                    } else {
                        lastX = -1f
                    }
                }
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true for every event means this view receives the rest of each gesture and
        // does not pass it to its parent.
        super.onTouchEvent(event)

        if (event.action == MotionEvent.ACTION_UP) {
        }
        return true
    }

    companion object {
        const val DEFAULT_TYPE = 0

        private fun createSeries(
            type: Int,
            values: LinkedList<Double>
        ): LineSeries {
            // Type 2 gets its own colour. Type 1, type 0, the -1 of an empty load and any other
            // type share one colour. Line and dot colours are the same in each case, and the label
            // is the creation time in milliseconds.
            val labeledSeries: LineSeries = when (type) {
                1 -> {
                    LineSeries(
                        System.currentTimeMillis().toString(),
                        values, ColorUtils.getColor (2131034147),
                        ColorUtils.getColor (2131034147)
                    )
                }
                2 -> {
                    LineSeries(
                        System.currentTimeMillis().toString(),
                        values, ColorUtils.getColor (2131034171),
                        ColorUtils.getColor (2131034171)
                    )
                }
                else -> {
                    LineSeries(
                        System.currentTimeMillis().toString(),
                        values, ColorUtils.getColor (2131034147),
                        ColorUtils.getColor (2131034147)
                    )
                }
            }
            return labeledSeries
        }
    }
}
