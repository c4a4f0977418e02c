/*
 * Subclasses draw by overriding render, which onDraw calls after the View's own drawing; the
 * padding helpers convert fixed dp amounts to pixels on each call.
 */
package app.norroria.cleaner.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

/** Base of the app's charts: a view that draws itself in render(Canvas), with the default chart paddings. */
public class DemoView extends View {

	public DemoView(Context context) {
		super(context);
	}
	
	public DemoView(Context context, AttributeSet attrs){   
        super(context, attrs);   
	}  
	
	public DemoView(Context context, AttributeSet attrs, int defStyle){   
        super(context, attrs, defStyle);  
	}  
	
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh){
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		render(canvas);
	}

	/**
	 * Empty by default, so a plain DemoView draws nothing of its own.
	 */
	public void render(Canvas canvas) {
	}
	
	/**
	 * Returns 30, 10, 20 and 20 dp as pixels; at density 2 that is 60, 20, 40, 40.
	 */
	public int[] getBarLnDefaultSpadding()
	{
		return new int[] { ConvertUtils.dp2px(30), ConvertUtils.dp2px(10), ConvertUtils.dp2px(20), ConvertUtils.dp2px(20)};
	}
	
	/**
	 * Same shape, with 65 dp as the second entry.
	 */
	public int[] getPieDefaultSpadding()
	{
		return new int[] { ConvertUtils.dp2px(20), ConvertUtils.dp2px(65), ConvertUtils.dp2px(20), ConvertUtils.dp2px(20)};
	}
}
