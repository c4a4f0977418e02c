package app.norroria.cleaner.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import l9.ChartDpUtil;

import org.xclcharts.view.ChartView;

public class DemoView extends ChartView {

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
	
	public int[] getBarLnDefaultSpadding()
	{
		return new int[] { ChartDpUtil.dpToPx(getContext(), 30), ChartDpUtil.dpToPx(getContext(), 10), ChartDpUtil.dpToPx(getContext(), 20), ChartDpUtil.dpToPx(getContext(), 20)};
	}
	
	public int[] getPieDefaultSpadding()
	{
		return new int[] { ChartDpUtil.dpToPx(getContext(), 20), ChartDpUtil.dpToPx(getContext(), 65), ChartDpUtil.dpToPx(getContext(), 20), ChartDpUtil.dpToPx(getContext(), 20)};
	}
}
