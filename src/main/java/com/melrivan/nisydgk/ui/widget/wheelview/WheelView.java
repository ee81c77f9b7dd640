/*
 * Vertical picker whose whole state is one integer, scrollPosition, which decides the adapter item
 * that sits between the two center lines. Finger moves change it directly, clamped to
 * 0..getMaxPosition. On release the view either flings through OverScroller or snaps to an item.
 * computeScroll copies scroller positions back each frame and snaps once a fling stops between
 * items. The adapter's observer clamps the position when the data shrinks.
 */
package com.melrivan.nisydgk.ui.widget.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.melrivan.nisydgk.R;

/**
 * 滚轮选择器：竖向显示 VISIBLE_ITEMS 项，中间两条线之间为选中项。
 * 拖动、快速滑动后自动停在最近的一项。setCurrentValue / getCurrentValue 用的是适配器的值（getValue）。
 */
public class WheelView extends View {
	/**
	 * 可见条目数（奇数）
	 */
	private static final int VISIBLE_ITEMS = 5;

	private WheelAdapter adapter;
	/**
	 * 每项高度 px
	 */
	private int itemHeight;
	/**
	 * 滚动位置 px：第 i 项在中间时为 i * itemHeight
	 */
	private int scrollPosition;
	/**
	 * Y of the previous touch event; each MOVE applies only the change since then.
	 */
	private float lastY;
	/**
	 * Stops computeScroll from snapping while a finger is still down.
	 */
	private boolean touching;
	private OverScroller scroller;
	private VelocityTracker velocityTracker;
	private int minFlingVelocity;
	private int maxFlingVelocity;

	private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint linePaint = new Paint();
	private int selectedColor;
	private int normalColor;

	/**
	 * The item count may have shrunk, so the position is pulled back into range. Example: with
	 * itemHeight 80 at item 9 (720), a drop to 5 items gives 320, item 4.
	 */
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			scrollPosition = Math.min(scrollPosition, getMaxPosition());
			requestLayout();
			invalidate();
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		itemHeight = (int) (40 * density);
		textPaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setColor(ContextCompat.getColor(context, R.color.theme_color));
		linePaint.setStrokeWidth(density);
		selectedColor = ContextCompat.getColor(context, R.color.black);
		normalColor = ContextCompat.getColor(context, R.color.gray);
		scroller = new OverScroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
	}

	public void setAdapter(WheelAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		// The adapter must not be null here. The position resets to the first item.
		adapter.registerDataSetObserver(observer);
		scrollPosition = 0;
		requestLayout();
		invalidate();
	}

	/**
	 * 选中值为 value 的项
	 */
	public void setCurrentValue(int value) {
		// Stops a running fling or snap so computeScroll cannot overwrite the new position.
		scroller.forceFinished(true);
		// getValueIndex is clamped to 0..count-1: a negative index selects the first item and one
		// past the end selects the last.
		int index = Math.max(0, Math.min(adapter.getValueIndex(value), adapter.getCount() - 1));
		scrollPosition = index * itemHeight;
		invalidate();
	}

	/**
	 * 当前选中项的值
	 */
	public int getCurrentValue() {
		return adapter.getValue(getCurrentIndex());
	}

	private int getCurrentIndex() {
		// Rounds to the nearest item. Example: itemHeight 80 and position 130 give 1.625, so index
		// 2.
		return Math.round((float) scrollPosition / itemHeight);
	}

	private int getMaxPosition() {
		// An empty or missing adapter gives 0, so the position stays 0.
		return adapter == null ? 0 : Math.max(adapter.getCount() - 1, 0) * itemHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Tall enough for exactly VISIBLE_ITEMS rows plus padding; the width follows the parent's
		// spec.
		int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null) {
			return;
		}
		float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		float centerX = getWidth() / 2f;
		int current = getCurrentIndex();
		// One more than the 2 items on each side, so an item partly scrolled into view at the top
		// or bottom is still drawn.
		int half = VISIBLE_ITEMS / 2 + 1;
		float textSize = itemHeight * 0.45f;
		for (int i = current - half; i <= current + half; i++) {
			if (i < 0 || i >= adapter.getCount()) {
				continue;
			}
			// Item i sits i rows below center, shifted up by the scroll offset, so the current
			// item lands on centerY only when the position is aligned.
			float itemCenter = centerY + i * itemHeight - scrollPosition;
			// 离中间越远字越小越淡
			float distance = Math.min(Math.abs(itemCenter - centerY) / (itemHeight * half), 1);
			textPaint.setColor(i == current ? selectedColor : normalColor);
			textPaint.setTextSize(textSize * (1 - 0.25f * distance));
			textPaint.setAlpha((int) (255 * (1 - 0.6f * distance)));
			// ascent is negative, so subtracting half of descent+ascent moves the baseline down
			// and centers the glyphs on itemCenter.
			float baseline = itemCenter - (textPaint.descent() + textPaint.ascent()) / 2;
			canvas.drawText(adapter.getItem(i), centerX, baseline, textPaint);
		}
		// The lines sit half a row above and below center and frame the selected item.
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				touching = true;
				scroller.forceFinished(true);
				lastY = event.getY();
				// Keeps a scrolling parent from taking vertical drags away from the wheel.
				getParent().requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_MOVE:
				// Moving the finger up makes lastY - y positive, which raises the position and
				// brings later items up.
				scrollPosition = clamp(scrollPosition + (int) (lastY - event.getY()));
				lastY = event.getY();
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				touching = false;
				// Pixels per second, capped at the system maximum fling speed.
				velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
				float velocityY = velocityTracker.getYVelocity();
				velocityTracker.recycle();
				velocityTracker = null;
				if (Math.abs(velocityY) > minFlingVelocity) {
					// Velocity is negated because a downward finger (positive y) must move toward
					// earlier items. The fling is bounded to 0..getMaxPosition.
					scroller.fling(0, scrollPosition, 0, (int) -velocityY, 0, 0, 0, getMaxPosition());
					invalidate();
				} else {
					snapToItem();
				}
				break;
		}
		return true;
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollPosition = scroller.getCurrY();
			invalidate();
		} else if (!touching && scrollPosition % itemHeight != 0) {
			// 快速滑动结束后对齐到最近的一项
			snapToItem();
		}
	}

	private void snapToItem() {
		// Scrolls to the nearest item's position over 200 ms; computeScroll then applies each
		// step.
		int target = getCurrentIndex() * itemHeight;
		scroller.startScroll(0, scrollPosition, 0, target - scrollPosition, 200);
		invalidate();
	}

	private int clamp(int position) {
		return Math.max(0, Math.min(position, getMaxPosition()));
	}
}
