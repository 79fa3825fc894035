/*
 * Adds pull-up load-more to the swipe-to-refresh container around its first ListView child. After
 * each layout the ListView is looked up and this layout becomes its scroll listener. Touches
 * record the vertical drag, and both finger-up and every scroll callback check whether a load may
 * start. A load starts only when loading is allowed, the last adapter row is visible, no load is
 * running, the finger moved up by at least the touch slop and the list has real items. It then
 * shows a footer and calls the load listener, until setLoading(false) ends it.
 */
package com.prilaren.commonui.listview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListView;

import com.prilaren.common.R;

import java.lang.reflect.Field;

/**
 * ListView下拉刷新与上拉加载
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

	private ListView mListView;

	/**
	 * 提供给外部调用的加载接口
	 */
	public static interface OnLoadListener {
		public void onLoad();
	}

	// 每个control的手势监控
	private int mTouchSlop;
	private int mBeginY;
	private int mEndY;

	private View footer;

	private OnLoadListener mOnLoadListener;

	private boolean allowRefresh = true;
	private boolean allowLoad = true;

	private boolean isLoading = false;

	@SuppressLint({"InflateParams", "NewApi"})
	public RefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		// The footer is inflated once with no parent and reused, and setLoading adds and removes
		// this same view.
		footer = LayoutInflater.from(context).inflate(R.layout.listview_footer, null, false);
	}

	public RefreshLayout(Context context) {
		this(context, null);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The ListView child is cached by the first layout that finds one, and later calls return
		// the cached view.
		getListView();
	}

	/**
	 * 是否允许刷新
	 */
	public void allowRefresh(boolean allow){
		allowRefresh = allow;
		// SwipeRefreshLayout ignores the pull-down gesture while disabled, so this turns refresh
		// off without affecting load-more.
		setEnabled(allowRefresh);
	}

	/**
	 * 是否允许加载
	 * @param allow：boolean值
	 */
	public void allowLoad(boolean allow){
		allowLoad = allow;
	}

	/**
	 *  获取到ListView
	 * @return listview
	 */
	public ListView getListView(){
		if(mListView == null){
			int childs = getChildCount();
			for(int i = 0 ; i < childs ; ++i){
				View childView = getChildAt(i);
				if(childView instanceof ListView){
					mListView = (ListView) childView;
					mListView.setOnScrollListener(this);
					return mListView;
				}
			}
			// Returns null when no child is a ListView, and the search runs again on the next
			// call.
			return mListView;
		}
		else{
			return mListView;
		}
	}

	/**
	 * 重写触摸事件分发
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
			// 开始触摸
			case MotionEvent.ACTION_DOWN:
				// Raw screen Y keeps the start and end points comparable while the list itself
				// scrolls. The end starts at the start, so a tap without a move is no pull-up.
				mBeginY = (int) event.getRawY();
				mEndY = mBeginY;
				break;
			case MotionEvent.ACTION_UP:
				// 触摸离开
				tryLoadData();
				break;
			case MotionEvent.ACTION_MOVE:
				mEndY = (int) event.getRawY();
				break;
			default:
				break;
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * 尝试加载
	 */
	private void tryLoadData() {
		if (allowLoad && canLoad()) {
			loadData();
		}
	}

	/**
	 * 判定是否可以加载
	 * @return true，可以加载，否则不加载
	 */
	private boolean canLoad() {
		// isBottom runs first, so a missing ListView or adapter returns false before hasItems
		// would dereference them.
		return isBottom() && !isLoading && isPullUp() && hasItems();
	}

	/**
	 * 判断是否有Item
	 */
	private boolean hasItems() {
		final int count = mListView.getAdapter().getCount();
		// When the list wraps its adapter, the count includes header and footer rows, so they are
		// subtracted; one footer and one data row gives 1, and the footer alone gives 0.
		return count - mListView.getHeaderViewsCount() - mListView.getFooterViewsCount() != 0;
	}

	/**
	 * 判断是否到了最底部
	 * @return 到了最底部返回true，否则返回false
	 */
	private boolean isBottom() {
		return mListView != null &&
				mListView.getAdapter() != null &&
				mListView.getLastVisiblePosition() == (mListView.getAdapter().getCount() - 1);
	}

	/**
	 * 是否在上拉
	 */
	private boolean isPullUp() {
		// The drag is measured upward in screen pixels: a begin of 900 and an end of 860 with a
		// slop of 24 give 40, which is a pull-up. The reset to 0 and 0 after a load makes the
		// difference 0, so scrolling afterwards cannot start a new load until a new drag.
		return (mBeginY - mEndY) >= mTouchSlop;
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		if (mOnLoadListener != null) {
			// 设置状态
			setLoading(true);
			mOnLoadListener.onLoad();
		}
	}

	/**
	 * @param loading
	 * 			设置当前状态是否在加载
	 */
	public void setLoading(boolean loading) {
		// Only real transitions touch the footer, so repeated calls with the same value neither
		// add it twice nor remove one that is absent.
		if(!isLoading && loading){		//变为加载
			mListView.addFooterView(footer);
		}
		else if(isLoading && !loading){	//结束加载
			mListView.removeFooterView(footer);
			mBeginY = 0;
			mEndY = 0;
		}
		isLoading = loading;
	}

	/**
	 * 设置加载的回调
	 */
	public void setOnLoadListener(OnLoadListener loadListener) {
		mOnLoadListener = loadListener;
	}

	/**
	 * scroll changed 
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * scrolling
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Lets a fling that reaches the bottom after a pull-up start loading without waiting for
		// ACTION_UP.
		tryLoadData();
	}

	/**
	 * 使下拉刷新失效的核心，防止刷新的时候影响页面
	 */
	private void forbidRefresh(){
		final ViewTreeObserver vto = getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			@SuppressLint("NewApi")
			public void onGlobalLayout() {
				// The listener removes itself on its first call, so the body runs once; any
				// reflection exception is caught and printed, and the layout is left unchanged.
				vto.removeOnGlobalLayoutListener(this);
				try {
					Field field = RefreshLayout.class.getDeclaredField("mDistanceToTriggerSync");
					field.setAccessible(true);
					field.setFloat(this, 100000); // 将mDistanceToTriggerSync设大，防止下拉
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 获得加载状态
	 * @return 处于加载状态返回true，否则false
	 */
	public boolean isLoading(){
		return isLoading;
	}
}
