/*
 * A RelativeLayout that lays out exactly three children itself, in this order: header, content
 * implementing ScrollChecker, and footer. It shifts all three by headerOffset + footerOffset, so
 * dragging down reveals the header and dragging up reveals the footer. dispatchTouchEvent updates
 * the offsets, moves the state between normal, pull-to-refresh and pull-to-load, and on release
 * calls RefreshListener.onRefresh or onLoadMore and starts RefreshTimer. Callers end a cycle with
 * finishRefresh or finishLoad, which show a result icon and schedule a delayed hide. State and
 * offsets are package-visible fields that the helper objects built with this layout can reach.
 */
package com.talnovo.yueyuefree.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;

public class PullToRefreshLayout extends RelativeLayout {

	/**
	 * Current pull state
	 */
	int state = 0;
	/**
	 * Indicate we are stopping
	 */
	static final int STATE_NORMAL = 0;
	/**
	 * Text is set to "release to refresh"
	 */
	static final int STATE_PULL2_REFRESH = 1;
	/**
	 * Indicate we are refreshing the data
	 */
	static final int STATE_REFRESHING = 2;
	/**
	 * Text is set to "release to load"
	 */
	static final int STATE_PULL2_LOAD = 3;
	/**
	 * Text is set to "loading"
	 */
	static final int STATE_LOADING = 4;
	/**
	 * Refresh or load has finished
	 */
	static final int STATE_SUCCESS = 5;
	/**
	 * Content view, implementing ScrollChecker
	 */
	private View content;
	/**
	 * Content header (including the pull bar and loading icon, etc.)
	 */
	private View headerView;
	/**
	 * content footer view
	 */
	private View footerView;
	/**
	 * Pull bar
	 */
	View pullIcon;
	/**
	 * Text in pull bar
	 */
	private TextView stateText;
	/**
	 * Pull-up icon
	 */
	View pullUpIcon;
	/**
	 * Refreshing icon
	 */
	private View refreshingIcon;
	/**
	 * Loading icon
	 */
	private View loadingIcon;
	/**
	 * Refresh success or fail icon
	 */
	private View stateIcon;
	/**
	 * Loading success or fail icon
	 */
	private View loadStateIcon;
	/**
	 * Loading success or fail Text
	 */
	private TextView loadStateText;
	/**
	 * Current header offset from original position
	 */
	public float headerOffset = 0;
	/**
	 * Current footer offset from original position
	 */
	float footerOffset = 0;
	/**
	 * Header offset beyond which releasing starts a refresh
	 */
	float headerThreshold = 200;
	/**
	 * Footer offset beyond which releasing starts a load
	 */
	float footerThreshold = 200;
	/**
	 * Default distance for cancelling child touch events
	 */
	public float cancelDistance = 8;

	/**
	 * May stay null; every call through it is guarded.
	 */
	private RefreshListener refreshListener;
	private boolean initialized = false;
	/**
	 * Holds ACTION_DOWN during normal tracking and -1 after a pointer goes down or up.
	 */
	private int touchMode;

	/**
	 * Handle scrolling
	 */
	RefreshTimer scroller;

	public PullToRefreshLayout(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Field initializers run before the constructor body, so handler already exists when init
	 * builds the RefreshTimer.
	 */
	Handler handler = new RefreshAnimHandler(this);
	private Context context;
	private RotateAnimation rotatingAnim, reverseAnim;

	/**
	 * Both rotation animations use a linear interpolator so they turn at constant speed.
	 */
	private void init(Context context) {
		this.context = context;
		scroller = new RefreshTimer(this, handler);

		reverseAnim = (RotateAnimation) AnimationUtils.loadAnimation(context,
				R.anim.reverse_anim);
		rotatingAnim = (RotateAnimation) AnimationUtils.loadAnimation(context,
				R.anim.rotating);
		LinearInterpolator lir = new LinearInterpolator();
		reverseAnim.setInterpolator(lir);
		rotatingAnim.setInterpolator(lir);
	}

	final void startScrolling() {
		scroller.schedule(5);
	}

	private float downY;
	private float lastY;
	/**
	 * Flag to consume event
	 */
	boolean consumed = false;
	/**
	 * Pixels of finger travel per pixel of offset. It starts at 2, so a 100px drag first moves
	 * 50px, and it is recomputed after each move.
	 */
	private float dragFactor = 2;

	/**
	 * Check whether user can pull down
	 */
	private boolean canPullDown = true;
	/**
	 * Check whether user can pull up
	 */
	private boolean canPullUp = true;

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			lastY = downY;
			// Stops any running scroll so the finger takes over from the current offset.
			scroller.cancelTask();
			touchMode = MotionEvent.ACTION_DOWN;
			resetFlags();
			break;
		case MotionEvent.ACTION_MOVE:
			// 多点触控后的第一次移动不计入拉动距离
			if (touchMode == MotionEvent.ACTION_DOWN) {
				// The header branch is taken while the header is still showing, or when the
				// content reports it can pull down, downward pulls are allowed and no load is in
				// progress.
				if ((headerOffset > 0 || (((ScrollChecker) content).canPullDown()
						&& canPullDown && state != STATE_LOADING))) {
					headerOffset += (event.getY() - lastY) / dragFactor;

					// Pushing back past zero clamps the offset and hands the rest of the gesture
					// to the footer side.
					if (headerOffset < 0) {
						headerOffset = 0;
						canPullDown = false;
						canPullUp = true;
					}
					if (headerOffset > getMeasuredHeight()) {
						headerOffset = getMeasuredHeight();
					}
					if (state == STATE_REFRESHING) {
						consumed = true;
					}
				} else if ((footerOffset < 0
						|| (((ScrollChecker) content).canPullUp() && canPullUp && state != STATE_REFRESHING))) {
					footerOffset += (event.getY() - lastY) / dragFactor;
					if (footerOffset > 0) {
						footerOffset = 0;
						canPullDown = true;
						canPullUp = false;
					}
					if (footerOffset < -getMeasuredHeight()) {
						footerOffset = -getMeasuredHeight();
					}
					if (state == STATE_LOADING) {
						consumed = true;
					}
				} 
				else {
					resetFlags();
				}
			} else {
				// This move is skipped and tracking resumes, but lastY is still updated below, so
				// the jump caused by a pointer change is not counted.
				touchMode = MotionEvent.ACTION_DOWN;
			}
			// The drag factor computed next is 2 + 2·tan(π/2 · offset / height). With a height of
			// 1000, it is 2 at offset 0 and 4 at offset 500, and it grows steeply near the full
			// height, so pulling gets harder.
			lastY = event.getY();
			// 根据下拉距离改变比例
			dragFactor = (float) (2 + 2 * Math.tan(Math.PI / 2
					/ getMeasuredHeight() * (headerOffset + Math.abs(footerOffset))));

			// Relayout happens only while a side is displaced; layout reads the offsets directly.
			if (headerOffset > 0 || footerOffset < 0) {
				requestLayout();
			}

			// The thresholds start at 200 and are replaced in the first onLayout. Falling back
			// below the threshold reverts to normal; a normal state reaching it switches to
			// release text.
			if (headerOffset > 0) {
				if (headerOffset <= headerThreshold
						&& (state == STATE_PULL2_REFRESH || state == STATE_SUCCESS)) {
					// STATE_SUCCESS is also reset, so a new pull after a finished cycle starts
					// cleanly.
					setState(STATE_NORMAL);
				}

				if (headerOffset >= headerThreshold && state == STATE_NORMAL) {
					setState(STATE_PULL2_REFRESH);
				}

			} else if (footerOffset < 0) {

				if (-footerOffset <= footerThreshold
						&& (state == STATE_PULL2_LOAD || state == STATE_SUCCESS)) {
					setState(STATE_NORMAL);
				}

				if (-footerOffset >= footerThreshold && state == STATE_NORMAL) {
					setState(STATE_PULL2_LOAD);
				}

			}
			// Once the combined offset passes 8px, children receive ACTION_CANCEL instead of the
			// move, which ends their press or click handling.
			if ((headerOffset + Math.abs(footerOffset)) > 8) {
				event.setAction(MotionEvent.ACTION_CANCEL);
			}
			break;
		case MotionEvent.ACTION_UP:
			// Release beyond either threshold clears the consumed flag.
			if (headerOffset > headerThreshold
					|| -footerOffset > footerThreshold) {
				consumed = false;
			}
			if (state == STATE_PULL2_REFRESH) {
				setState(STATE_REFRESHING);
				if (refreshListener != null) {
					refreshListener.onRefresh(this);
				}
			} else if (state == STATE_PULL2_LOAD) {
				setState(STATE_LOADING);
				if (refreshListener != null) {
					refreshListener.onLoadMore(this);
				}
			}
			// Scrolling starts on every release, whether or not a refresh or load began.
			startScrolling();

			break;
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
			touchMode = -1;
			break;
		}
		// Children always get the event, possibly rewritten to ACTION_CANCEL, and returning true
		// keeps this layout receiving the whole gesture.
		super.dispatchTouchEvent(event);

		return true;
	}

	/**
	 * Runs once from the first layout. The header and footer must contain these IDs, because
	 * setState and the finish methods use the views without null checks.
	 */
	private void findViews() {
		pullIcon = headerView.findViewById(R.id.pull_icon);
		stateText = (TextView) headerView.findViewById(R.id.state_tv);
		refreshingIcon = headerView.findViewById(R.id.refreshing_icon);
		stateIcon = headerView.findViewById(R.id.state_iv);

		pullUpIcon = footerView.findViewById(R.id.pullup_icon);
		loadStateText = (TextView) footerView.findViewById(R.id.loadstate_tv);
		loadingIcon = footerView.findViewById(R.id.loading_icon);
		loadStateIcon = footerView.findViewById(R.id.loadstate_iv);
	}

	private void resetFlags() {
		canPullDown = true;
		canPullUp = true;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		Log.d("Test", "Test");
		// Children are taken by index on the first layout only. Each threshold becomes the
		// measured height of the header's or footer's first child, so both must be ViewGroups.
		if (!initialized) {
			headerView = getChildAt(0);
			content = getChildAt(1);
			footerView = getChildAt(2);
			initialized = true;

			findViews();

			headerThreshold = ((ViewGroup) headerView).getChildAt(0)
					.getMeasuredHeight();
			footerThreshold = ((ViewGroup) footerView).getChildAt(0)
					.getMeasuredHeight();
		}
		// The header's bottom sits at the combined offset. With a 150px header and an offset of
		// 100, it spans -50 to 100, and at offset 0 it is just above view.
		headerView.layout(
				0,
				(int) (headerOffset + footerOffset)
						- headerView.getMeasuredHeight(),
				headerView.getMeasuredWidth(),
				(int) (headerOffset + footerOffset));
		content.layout(
				0,
				(int) (headerOffset + footerOffset),
				content.getMeasuredWidth(),
				(int) (headerOffset + footerOffset)
						+ content.getMeasuredHeight());
		// The footer sits directly below the content; a negative footerOffset lifts it into view.
		footerView
				.layout(0,
						(int) (headerOffset + footerOffset)
								+ content.getMeasuredHeight(),
						footerView.getMeasuredWidth(),
						(int) (headerOffset + footerOffset)
								+ content.getMeasuredHeight()
								+ footerView.getMeasuredHeight());
	}

	/**
	 * Only STATE_NORMAL resets both the header and the footer. Other states touch one side, and
	 * STATE_SUCCESS or unknown values only record the value.
	 */
	final void setState(int state) {
		this.state = state;
		switch (this.state) {
		case STATE_NORMAL:
			stateIcon.setVisibility(View.GONE);
			stateText.setText(R.string.pull_to_refresh);
			pullIcon.clearAnimation();
			pullIcon.setVisibility(View.VISIBLE);
			loadStateIcon.setVisibility(View.GONE);
			loadStateText.setText(R.string.pullup_to_load);
			pullUpIcon.clearAnimation();
			pullUpIcon.setVisibility(View.VISIBLE);
			break;
		case STATE_PULL2_REFRESH:
			stateText.setText(R.string.release_to_refresh);
			pullIcon.startAnimation(reverseAnim);
			break;
		case STATE_REFRESHING:
			pullIcon.clearAnimation();
			refreshingIcon.setVisibility(View.VISIBLE);
			pullIcon.setVisibility(View.INVISIBLE);
			refreshingIcon.startAnimation(rotatingAnim);
			stateText.setText(R.string.refreshing);
			break;
		case STATE_PULL2_LOAD:
			loadStateText.setText(R.string.release_to_load);
			pullUpIcon.startAnimation(reverseAnim);
			break;
		case STATE_LOADING:
			pullUpIcon.clearAnimation();
			loadingIcon.setVisibility(View.VISIBLE);
			pullUpIcon.setVisibility(View.INVISIBLE);
			loadingIcon.startAnimation(rotatingAnim);
			loadStateText.setText(R.string.loading);
			break;
		default:
			break;
		}
	}

	/**
	 * A state of 0 shows success; any other value shows failure.
	 */
	public void finishRefresh(int state) {
		refreshingIcon.clearAnimation();
		refreshingIcon.setVisibility(View.GONE);
		switch (state) {
		case 0:
			stateIcon.setVisibility(View.VISIBLE);
			stateText.setText(R.string.refresh_succeed);
			stateIcon.setBackgroundResource(R.drawable.refresh_succeed);
			break;
		default:
			stateIcon.setVisibility(View.VISIBLE);
			stateText.setText(R.string.refresh_fail);

			stateIcon.setBackgroundResource(R.drawable.refresh_failed);
			break;

		}
		// If the header is still showing, HideHandler runs after 1000ms. Otherwise the state
		// becomes success and scrolling starts at once.
		if (headerOffset > 0)
			new HideHandler(this).sendEmptyMessageDelayed(0, 1000);
		else {
			setState(STATE_SUCCESS);
			startScrolling();
		}
	}

	/**
	 * Mirrors finishRefresh for the footer: 0 means success and any other value means failure.
	 */
	public void finishLoad(int state) {
		loadingIcon.clearAnimation();
		loadingIcon.setVisibility(View.GONE);
		switch (state) {
		case 0:
			loadStateIcon.setVisibility(View.VISIBLE);
			loadStateText.setText(R.string.load_succeed);
			loadStateIcon.setBackgroundResource(R.drawable.load_succeed);
			break;
		default:
			loadStateIcon.setVisibility(View.VISIBLE);
			loadStateText.setText(R.string.load_fail);
			loadStateIcon.setBackgroundResource(R.drawable.load_failed);
			break;

		}
		// A still-visible footer is handed to ResetHandler after 1000ms; otherwise the state
		// becomes success and scrolling starts immediately.
		if (footerOffset < 0) {
			new ResetHandler(this).sendEmptyMessageDelayed(0, 1000);
		} else {
			setState(STATE_SUCCESS);
			startScrolling();
		}
	}

	public void setOnRefreshListener(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

}
