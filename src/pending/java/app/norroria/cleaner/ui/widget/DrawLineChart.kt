package app.norroria.cleaner.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import app.norroria.cleaner.db.BatteryUseRecord
import chartaxis.ChartAxis
import app.chart.style.ChartData
import app.chart.style.LabeledSeries
import chartdialog.DefaultBoostDialog
import chartrender.LineRenderer
import com.blankj.utilcode.util.ColorUtils
import com.google.gson.internal.for__2
import java.util.Calendar
import java.util.LinkedList
import org.xclcharts.renderer.XEnum
import scanresult.CrashReportTask

class DrawLineChart : DemoView {
    private val java_Demo: String = for__2.new__4(byteArrayOf(), byteArrayOf())

    private val chartData = ChartData()
    private val xLabels = LinkedList<String>()
    private val series = LinkedList<LabeledSeries>()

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

            chartData.apply {
                if (topLabelPadding > 0)
                    topPadding = topLabelPadding

                if (bPaddingLabel > 0)
                    bottomPadding = bPaddingLabel

                if (lPaddingLabel > 0)
                    leftPadding = lPaddingLabel

                if (rPaddingLabel > 0)
                    rightPadding = rPaddingLabel
                boostDialog?.labels = xLabels
                this.series = this@DrawLineChart.series
                curveStyle = XEnum.CrurveLineStyle.BEZIERCURVE
                refresh()
                chartConfig.maxValue = 100.0
                refresh()
                chartConfig.minValue = 50.0
                labelConfig.showValues = true
                refresh()
                chartConfig.showGrid = false
                refresh()
                chartConfig.smooth = false
                if (boostDialog == null) {
                    boostDialog = DefaultBoostDialog()
                }
                boostDialog.showLegend = false
                boostDialog.smooth = false
                animationDuration = 5000

                if (this.lineRenderer == null) {
                    this.lineRenderer = LineRenderer(this)
                }

                this.lineRenderer.enabled = true
                refresh()
                chartConfig.tooltipSource = CrashReportTask(0)
            }

        } catch (e: Exception) {
            e.toString()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val fwidth = w.toFloat()
        val fheight = h.toFloat()
        chartData.apply {
            xAxis = ChartAxis.range(0F, fwidth)
            yAxis = ChartAxis.range(0F, fheight)

            if (fwidth > 0)
                width = fwidth

        }

        if (fheight > 0) {

        }
    }

    fun loadRecords(records: ArrayList<BatteryUseRecord>) {
        val cache: MutableMap<Int, BatteryUseRecord> = HashMap()
        for (batteryUseRecord in records) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = batteryUseRecord.time
            val h = calendar[Calendar.HOUR_OF_DAY]
            val m = calendar[Calendar.MINUTE]

            val x = h * 6 + m / 10 + 1
            if (cache[x] == null) {
                cache[x] = batteryUseRecord
            }
        }
        var values = LinkedList<Double>()
        var currentType = -1
        for (i in 0..144) {
            val cur = cache[i]

            if (cur != null) {
                if (currentType == -1) {
                    values = LinkedList()
                    for (j in 0 until i) {
                        values.add(0.0)
                    }
                    values.add(cur.level.toDouble())
                    currentType = cur.type
                } else {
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
        if (values.isNotEmpty()) {
            series.add(createSeries(currentType, values))
        }
    }

    override fun render(canvas: Canvas) {
        try {
            chartData.draw(canvas)
        } catch (e: Exception) {
            e.toString()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)

        if (event.action == MotionEvent.ACTION_UP) {
            val currentX = event.x
            val currentY = event.y
        }
        return true
    }

    companion object {
        const val DEFAULT_TYPE = 0

        private fun createSeries(
            type: Int,
            values: LinkedList<Double>
        ): LabeledSeries {
            val labeledSeries: LabeledSeries = when (type) {
                1 -> {
                    LabeledSeries(
                        System.currentTimeMillis().toString(),
                        values, ColorUtils.getColor (2131034147),
                        ColorUtils.getColor (2131034147)
                    )
                }
                2 -> {
                    LabeledSeries(
                        System.currentTimeMillis().toString(),
                        values, ColorUtils.getColor (2131034171),
                        ColorUtils.getColor (2131034171)
                    )
                }
                else -> {
                    LabeledSeries(
                        System.currentTimeMillis().toString(),
                        values, ColorUtils.getColor (2131034147),
                        ColorUtils.getColor (2131034147)
                    )
                }
            }
            labeledSeries.dotStyle = XEnum.DotStyle.HIDE
            return labeledSeries
        }
    }
}
