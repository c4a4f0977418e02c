/*
 * Draws a square ring gauge: a full background circle with a progress arc over it, in either a
 * flat colour or a vertical gradient. Colours, the thickness divisor and the gradient flag come
 * from XML in the two-argument constructor or from setters. onSizeChanged builds the gradient, and
 * onDraw derives every size from the width.
 */
package app.norroria.cleaner.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import app.norroria.cleaner.R

class CirclePercentView : View {
    constructor(context: Context?) : super(context){
        initPaint()
    }

    /**
     * Only this constructor reads XML. The others keep the field defaults, where a colour of 0 is
     * transparent.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet){
        context.obtainStyledAttributes(attributeSet, R.styleable.CirclePercentView).apply {
            bgColor = getColor(0, this@CirclePercentView.resources.getColor(2131034798))
            progressColor = getColor(3, this@CirclePercentView.resources.getColor(2131034176))
            radius = getInt(4, 6)
            useGradient = getBoolean(2, false)
            startColor = getColor(5, this@CirclePercentView.resources.getColor(2131034176))
            endColor = getColor(1, this@CirclePercentView.resources.getColor(2131034176))
            recycle()
        }
        initPaint()
    }

    constructor(context: Context?, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle){
        initPaint()
    }

    private var bgColor: Int = 0
    private var progressColor: Int = 0
    /**
     * This is a divisor, not pixels: stroke width = (width / 2) / radius.
     */
    private var radius: Int = 6
    private var useGradient: Boolean = false
    private var startColor: Int = 0
    private var endColor: Int = 0

    @set:Keep
    var percentage = 0f
        set(value) {
            field = value
            invalidate()
        }

    private lateinit var paint: Paint
    private var gradient: LinearGradient? = null
    private var arcBounds: RectF? = null

    private fun initPaint(){
        paint = Paint().apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A width of 200 and a radius of 6 give a bgRadius of 100 and a 16 px stroke. Drawing the
        // ring at radius 92 keeps the whole stroke inside the view.
        val bgRadius = width / 2
        val oriRadius = bgRadius / radius

        paint.shader = null
        paint.strokeWidth = oriRadius.toFloat()
        paint.color = bgColor
        canvas.drawCircle(bgRadius.toFloat(), bgRadius.toFloat(), (bgRadius - oriRadius / 2).toFloat(), paint)

        // The bounds are inset by half the stroke, giving RectF(8, 8, 192, 192) in that example.
        // They use the size at the first draw.
        if (arcBounds == null)
            arcBounds = RectF(
                (oriRadius / 2).toFloat(), (oriRadius / 2).toFloat(),
                (bgRadius * 2 - oriRadius / 2).toFloat(), (bgRadius * 2 - oriRadius / 2).toFloat()
            )

        if (useGradient)
            paint.shader = gradient
        else
            paint.color = progressColor

        // A percentage of 0..100 gives 0 to -360 degrees, drawn counterclockwise from the bottom,
        // so 25 ends at the right side.
        val sweep = -3.6f * percentage
        canvas.drawArc(arcBounds!!, 90f, sweep, false, paint)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The height is set to the width, which keeps onDraw's circle and arc inside the view.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The gradient is built only here, so start and end colours set after layout apply at the
        // next size change.
        gradient = LinearGradient(width.toFloat(), 0f, width.toFloat(), height.toFloat(),
            startColor, endColor, Shader.TileMode.MIRROR)
    }

    fun setBgColor(bgColor: Int) {
        this.bgColor = bgColor
    }

    fun setEndColor(endColor: Int) {
        this.endColor = endColor
    }

    fun setGradient(useGradient: Boolean) {
        this.useGradient = useGradient
    }

    fun setProgressColor(progressColor: Int) {
        this.progressColor = progressColor
    }

    fun setRadius(radius: Int) {
        this.radius = radius
    }

    fun setStartColor(startColor: Int) {
        this.startColor = startColor
    }
}
