/*
 * Wraps a subclass-supplied view T in a FrameLayout inside this LinearLayout and lets the user
 * drag the whole layout past the start or end edge of that view, scrolling it by the drag distance
 * divided by FRICTION. Touch handling runs from onInterceptTouchEvent, which decides when a drag
 * begins, to onTouchEvent, which calls pullEvent on each move and setState(WAVEING) on release.
 * setState dispatches to the abstract onWaveView callbacks. For RESET, WAVEING and MANUAL_WAVEING
 * it also animates back to zero through the one shared SmoothScrollRunnable, which then sets
 * NORMAL. The scroll position is the view's own scrollX or scrollY, chosen by the orientation
 * field, and every change is reported to the WaveValueListener.
 */
package com.zz.zlibrary.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.ViewCompat;
import com.zz.R;

/**
 * Subclasses supply the wrapped view through createWaveView and report whether each edge is
 * reachable through isReadyForPullWaveStart and isReadyForPullWaveEnd. They react to state changes
 * through the four onWaveView callbacks.
 */
public abstract class PullToWaveBase<T extends View> extends LinearLayout {

	/**
	 * Fed from onScrollChanged with scrollX in horizontal orientation and scrollY in vertical, so
	 * it sees both finger drags and animation frames.
	 */
	public static interface WaveValueListener {
		/**
		 * Called with the current scroll offset along the wave direction.
		 */
		public void onWaveValueChange(int value);
	}

	/**
	 * Invoked by SmoothScrollRunnable when it reaches its target, or directly by smoothScrollTo
	 * when start and target already match; it is skipped after stop().
	 */
	private static interface OnSmoothScrollFinishedListener {
		public void onSmoothScrollFinished();
	}

	/**
	 * Animates the scroll from mScrollFrom to mScrollTo over mDuration by reposting itself each
	 * frame; a single instance lives in mCurrentSmoothScrollRunnable and is reused through reset.
	 */
	private class SmoothScrollRunnable implements Runnable {
		private boolean mContinueRunning = true;
		private long mDuration;
		private OnSmoothScrollFinishedListener mListener;

		private int mScrollFrom;
		private int mScrollTo;

		/**
		 * -1 marks a run that has not started; the first run only records the time and scrolls
		 * nothing.
		 */
		private long mStartTime = -1;
		private int mCurrent = -1;

		private Interpolator mInterpolator;

		public SmoothScrollRunnable(int fromY, int toY, long duration, OnSmoothScrollFinishedListener listener) {
			mScrollFrom = fromY;
			mScrollTo = toY;
			// The interpolator is read only here and not in reset, which is why smoothScrollTo
			// resolves mScrollAnimationInterpolator before the first instance is built.
			mInterpolator = mScrollAnimationInterpolator;
			mDuration = duration;
			mListener = listener;
		}

		/**
		 * Rearms the reused instance, clearing the stop flag and the start marker so the next run
		 * begins a fresh timeline.
		 */
		public void reset(int fromY, int toY, long duration, OnSmoothScrollFinishedListener listener) {
			mScrollFrom = fromY;
			mScrollTo = toY;
			mDuration = duration;
			mListener = listener;
			mContinueRunning = true;
			mStartTime = -1;
			mCurrent = -1;
		}

		public void run() {

			/**
			 * Only set mStartTime if this is the first time we're starting,
			 * else actually calculate the Y delta
			 */
			if (mStartTime == -1) {
				mStartTime = System.currentTimeMillis();
			} else {

				/**
				 * We do do all calculations in long to reduce software float
				 * calculations. We use 1000 as it gives us good accuracy and
				 * small rounding errors
				 */
				long normalizedTime = (1000 * (System.currentTimeMillis() - mStartTime)) / mDuration;
				// Clamped to 0..1000 so a frame arriving after mDuration lands exactly on the
				// target instead of overshooting.
				normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

				// With the default DecelerateInterpolator, scrolling from -100 to 0 over 200 ms, a
				// frame at 100 ms gives normalizedTime 500 and interpolation 0.75. That makes
				// deltaY round(-100 * 0.75) = -75 and mCurrent -25.
				final int deltaY = Math.round((mScrollFrom - mScrollTo) * mInterpolator.getInterpolation(normalizedTime / 1000f));
				mCurrent = mScrollFrom - deltaY;
				// setHeaderScroll clamps the value, so an animation cannot move past
				// getMaximumPullScroll.
				setHeaderScroll(mCurrent);
			}

			// If we're not at the target Y, keep going...
			if (mContinueRunning && mScrollTo != mCurrent) {
				// Posts again through ViewCompat for the next frame until mCurrent equals the
				// target.
				ViewCompat.postOnAnimation(PullToWaveBase.this, this);
			} else {
				// The listener fires only on natural completion; a stopped run skips it, so an
				// animation replaced by a newer one or frozen by a touch never sets NORMAL.
				if (null != mListener && mContinueRunning) {
					mListener.onSmoothScrollFinished();
				}
			}
		}

		/**
		 * Clearing the flag also ends a run that is executing right now, because run checks
		 * mContinueRunning before reposting.
		 */
		public void stop() {
			mContinueRunning = false;
			removeCallbacks(this);
		}
	}

	/**
	 * Selects which edges may start a drag. The int values are what XML attributes and saved state
	 * store, and the two single-edge bits combine into BOTH (1 | 2 = 3).
	 */
	public static enum Mode {

		/**
		 * Disable wave behaviour
		 */
		DISABLED(0x0),

		WAVE_START(0x1),
		WAVE_END(0x2),

		/**
		 * Allow all wave behaviour
		 */
		BOTH(0x3);

		/**
		 * Maps an int to a specific mode. This is needed when saving state, or
		 * inflating the view from XML where the mode is given through a attr
		 * int.
		 * 
		 * @param modeInt
		 *            - int to map a Mode to
		 * @return Mode that modeInt maps to, or BOTH by default.
		 */
		static Mode mapIntToValue(final int modeInt) {
			// Unknown ints such as 7 fall through to BOTH, but 0 maps to DISABLED, which is what
			// onRestoreInstanceState reads when the key is absent.
			for (Mode value : Mode.values()) {
				if (modeInt == value.getIntValue()) {
					return value;
				}
			}

			// If not, return default
			return getDefault();
		}

		static Mode getDefault() {
			return BOTH;
		}

		private int mIntValue;

		// The modeInt values need to match those from attrs.xml
		Mode(int modeInt) {
			mIntValue = modeInt;
		}

		int getIntValue() {
			return mIntValue;
		}

		/**
		 * Both touch handlers check this first, so DISABLED makes them return false before any
		 * other work.
		 */
		boolean permitsPullToWave() {
			return this != DISABLED;
		}

		public boolean waveFromStart() {
			return this == WAVE_START || this == BOTH;
		}

		public boolean waveFromEnd() {
			return this == WAVE_END || this == BOTH;
		}

	}

	/**
	 * Driven by setState: PULL_TO_NORMAL on every drag move, WAVEING on release, NORMAL once the
	 * return animation finishes, and STOP when a touch freezes that animation.
	 */
	public static enum State {
		RESET(0x0), NORMAL(0x1), PULL_TO_NORMAL(0x2), STOP(0x3), WAVEING(0x4), MANUAL_WAVEING(0x5), OVERSCROLLING(0x6);

		/**
		 * Unknown ints map to RESET, which is also 0, the value onRestoreInstanceState gets when
		 * no state was saved.
		 */
		static State mapIntToValue(final int stateInt) {
			for (State value : State.values()) {
				if (stateInt == value.getIntValue()) {
					return value;
				}
			}

			// If not, return default
			return RESET;
		}

		private int mIntValue;

		State(int intValue) {
			mIntValue = intValue;
		}

		int getIntValue() {
			return mIntValue;
		}
	}

	public static enum Orientation {
		VERTICAL(0x1), HORIZONTAL(0x2);

		/**
		 * Unknown values fall back to VERTICAL, so a bad XML attribute still gives a working
		 * vertical layout.
		 */
		static Orientation mapIntToValue(final int stateInt) {
			for (Orientation value : Orientation.values()) {
				if (stateInt == value.getIntValue()) {
					return value;
				}
			}
			return VERTICAL;
		}

		private int mIntValue;

		Orientation(int intValue) {
			mIntValue = intValue;
		}

		int getIntValue() {
			return mIntValue;
		}
	}

	/**
	 * Drag distance is divided by this, and so is the view's size to get the scroll limit; a 70 px
	 * drag scrolls 20 px.
	 */
	private final float FRICTION = 3.5f;

	/**
	 * Default animation length in milliseconds, replaced by the WaveDuration XML attribute when
	 * present.
	 */
	private int SMOOTH_SCROLL_DURATION_MS = 200;

	/**
	 * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; both sides must use
	 * the same strings.
	 */
	final String STATE_STATE = "ptr_state";
	final String STATE_MODE = "ptr_mode";
	final String STATE_CURRENT_MODE = "ptr_current_mode";
	final String STATE_SCROLLING_REFRESHING_ENABLED = "ptr_disable_scrolling";
	final String STATE_SUPER = "ptr_super";

	/**
	 * Minimum movement in pixels along the drag axis before onInterceptTouchEvent starts a drag,
	 * taken from ViewConfiguration.
	 */
	private int mTouchSlop;
	private float mLastMotionX;
	private float mLastMotionY;
	/**
	 * Start point of the current drag; pullEvent measures from here, and resuming from STOP shifts
	 * it so the drag continues from the frozen scroll.
	 */
	private float mInitialMotionX;
	private float mInitialMotionY;
	private State mState;
	private Mode mWaveMode = Mode.BOTH;
	/**
	 * Edge of the drag in progress: equal to mWaveMode unless that is BOTH, in which case the drag
	 * direction picks WAVE_START or WAVE_END.
	 */
	private Mode mCurrentMode;

	private Orientation orientation = Orientation.VERTICAL;

	private T mWaveView;

	private WaveValueListener waveValueListener;

	/**
	 * FrameLayout holding mWaveView at full size; it is this layout's own child, added through
	 * super.addView.
	 */
	private FrameLayout mWaveViewWrapper;

	/**
	 * When true, a touch down during WAVEING or MANUAL_WAVEING stops the return animation and lets
	 * the user grab the view again.
	 */
	private boolean mScrollWhileWaveingEnable = true;

	private boolean mIsBeingDragged = false;

	private boolean mOverScrollEnabled = true;

	/**
	 * When true, dispatchTouchEvent re-enables parent interception before every event.
	 */
	protected boolean allowInterceptTouchEvent = false;

	private Interpolator mScrollAnimationInterpolator;
	/**
	 * Single animation instance reused by smoothScrollTo; starting a new scroll always stops the
	 * previous one first.
	 */
	private PullToWaveBase<T>.SmoothScrollRunnable mCurrentSmoothScrollRunnable;

	public PullToWaveBase(Context context) {
		super(context);
		// init calls the abstract createWaveView while this constructor runs, before any subclass
		// field initializers have executed.
		init(context, null);
	}

	public PullToWaveBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	@SuppressLint("NewApi")
	public PullToWaveBase(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public final boolean isPullToWaveOverScrollEnabled() {
		// Requires API 9 here, but isAndroidOverScrollEnabled returns false below API 16, so the
		// result is false there too. It is also false when the wave view's over-scroll mode is
		// OVER_SCROLL_NEVER.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && mOverScrollEnabled && isAndroidOverScrollEnabled(mWaveView);
	}

	public final T getWaveView() {
		return mWaveView;
	}

	public final Mode getMode() {
		return mWaveMode;
	}

	public final State getState() {
		return mState;
	}

	public void setWaveValueListener(WaveValueListener waveValueListener) {
		this.waveValueListener = waveValueListener;
	}

	/**
	 * A null argument keeps the current orientation but still reapplies the matching LinearLayout
	 * orientation.
	 */
	public void setWaveOrientation(Orientation newOrientation) {
		if (newOrientation != null) {
			orientation = newOrientation;
		}
		switch (getPullToWaneScrollDirection()) {
		case HORIZONTAL:
			setOrientation(HORIZONTAL);
			break;
		case VERTICAL:
			setOrientation(VERTICAL);
			break;
		default:
			break;
		}
	}

	/**
	 * Children added to this layout, including ones inflated from XML, go into the wave view
	 * instead; when the wave view is not a ViewGroup each of these five overloads throws.
	 */
	@Override
	public void addView(View child) {
		final T refreshableView = getWaveView();
		if (refreshableView instanceof ViewGroup) {
			((ViewGroup) refreshableView).addView(child);
		} else {
			throw new UnsupportedOperationException("mWaveView View is not a ViewGroup so can't addView");
		}
	}

	@Override
	public void addView(View child, int index) {
		final T refreshableView = getWaveView();
		if (refreshableView instanceof ViewGroup) {
			((ViewGroup) refreshableView).addView(child, index);
		} else {
			throw new UnsupportedOperationException("mWaveView View is not a ViewGroup so can't addView");
		}
	}

	@Override
	public void addView(View child, int width, int height) {
		final T refreshableView = getWaveView();
		if (refreshableView instanceof ViewGroup) {
			((ViewGroup) refreshableView).addView(child, width, height);
		} else {
			throw new UnsupportedOperationException("mWaveView View is not a ViewGroup so can't addView");
		}
	}

	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		final T refreshableView = getWaveView();
		if (refreshableView instanceof ViewGroup) {
			((ViewGroup) refreshableView).addView(child, params);
		} else {
			throw new UnsupportedOperationException("mWaveView View is not a ViewGroup so can't addView");
		}
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		final T refreshableView = getWaveView();
		if (refreshableView instanceof ViewGroup) {
			((ViewGroup) refreshableView).addView(child, index, params);
		} else {
			throw new UnsupportedOperationException("mWaveView View is not a ViewGroup so can't addView");
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		// Undoes any requestDisallowInterceptTouchEvent(true) a child made, so ancestors may
		// intercept again on each event.
		if (allowInterceptTouchEvent) {
			requestDisallowInterceptTouchEvent(false);
		}

		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {

		if (!isPullToWaveEnabled()) {
			return false;
		}

		final int action = event.getAction();

		// Up or cancel ends a pending drag here; the release of a drag already owned is handled in
		// onTouchEvent.
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			mIsBeingDragged = false;
			return false;
		}

		// Once dragging, every later event is intercepted and goes to onTouchEvent.
		if (action != MotionEvent.ACTION_DOWN && mIsBeingDragged) {
			return true;
		}

		// A touch down during the return animation freezes the view where it is. stop() suppresses
		// the NORMAL callback, STOP records the current scroll, and onTouchEvent then resumes the
		// drag from that point.
		if (action == MotionEvent.ACTION_DOWN && mScrollWhileWaveingEnable && isWaveing()) {
			if (null != mCurrentSmoothScrollRunnable) {
				mCurrentSmoothScrollRunnable.stop();
			}
			setState(State.STOP, getScrollValue());
			return true;
		}

		switch (action) {
		case MotionEvent.ACTION_MOVE: {

			final boolean readyForPull = isReadyForPull();
			final boolean stoping = isStoping();

			// mLastMotionX and mLastMotionY are not updated before a drag starts, so diff below is
			// the total movement since touch down rather than since the last event.
			if (readyForPull || stoping) {
				final float y = event.getY();
				final float x = event.getX();

				final float diff;
				final float oppositeDiff;
				final float absDiff;

				// We need to use the correct values, based on scroll
				// direction
				switch (getPullToWaneScrollDirection()) {
				case HORIZONTAL:
					diff = x - mLastMotionX;
					oppositeDiff = y - mLastMotionY;
					break;
				case VERTICAL:
				default:
					diff = y - mLastMotionY;
					oppositeDiff = x - mLastMotionX;
					break;
				}
				absDiff = Math.abs(diff);

				// The drag axis must beat both the slop and the other axis, so a mostly sideways
				// swipe in a vertical layout is left to the child.
				if (absDiff > mTouchSlop && absDiff > Math.abs(oppositeDiff)) {
					// A positive diff means the finger moves down or right, away from the start
					// edge. The start point is reset here, so the scroll begins at zero instead of
					// jumping by the slop.
					if (mWaveMode.waveFromStart() && diff >= 1f && isReadyForPullWaveStart()) {
						mLastMotionY = mInitialMotionY = y;
						mLastMotionX = mInitialMotionX = x;
						mIsBeingDragged = true;
						// With a single-edge mode, mCurrentMode keeps the value init gave it.
						if (mWaveMode == Mode.BOTH) {
							mCurrentMode = Mode.WAVE_START;
						}
					} else if (mWaveMode.waveFromEnd() && diff <= -1f && isReadyForPullWaveEnd()) {
						mLastMotionY = mInitialMotionY = y;
						mLastMotionX = mInitialMotionX = x;
						mIsBeingDragged = true;
						if (mWaveMode == Mode.BOTH) {
							mCurrentMode = Mode.WAVE_END;
						}
					}
				}
			}
			break;
		}

		case MotionEvent.ACTION_DOWN: {
			mLastMotionY = mInitialMotionY = event.getY();
			mLastMotionX = mInitialMotionX = event.getX();
			mIsBeingDragged = false;
			break;
		}
		}

		return mIsBeingDragged;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (!isPullToWaveEnabled()) {
			return false;
		}

		// A touch down that carries edge flags is not handled by this view.
		if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
			return false;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE: {

			// Only the last point is updated; pullEvent derives the scroll from the full distance
			// to the initial point.
			if (mIsBeingDragged) {
				mLastMotionY = event.getY();
				mLastMotionX = event.getX();

				pullEvent();
				return true;
			}
			break;
		}

		case MotionEvent.ACTION_DOWN: {
			// Returning true claims the gesture even before a drag starts, so the following moves
			// are delivered here.
			if (isReadyForPull() || isStoping()) {
				mLastMotionY = mInitialMotionY = event.getY();
				mLastMotionX = mInitialMotionX = event.getX();
				// Resuming from STOP: the finger has not moved yet, but the initial point is
				// pushed dd * FRICTION away, so the first pullEvent lands on the current scroll. For
				// example, dd = -20 gives initial = last - 70, and pullEvent gives -70 / 3.5 = -20
				// in WAVE_START. mCurrentMode keeps whatever it was before the stop.
				if (isStoping()) {// reset mInitialMotionY&mInitialMotionX
					mIsBeingDragged = true;
					final int dd = getScrollValue();
					switch (getPullToWaneScrollDirection()) {
					case HORIZONTAL:
						mInitialMotionX = mLastMotionX + dd * FRICTION;
						break;
					case VERTICAL:
					default:
						mInitialMotionY = mLastMotionY + dd * FRICTION;
						break;
					}
				}
				return true;
			}

			break;
		}

		// Release passes the current mode and scroll to WAVEING, which notifies the subclass and
		// then animates back to zero.
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP: {
			if (mIsBeingDragged) {
				mIsBeingDragged = false;

				setState(State.WAVEING, mCurrentMode, getScrollValue());
				return true;
			}
			return false;
		}
		}

		return false;
	}

	/**
	 * @param state
	 * @param params
	 *            - Optional arguments to be used based on the state passed in.
	 *            They are handed to the matching onWaveView* callback.
	 */
	public void setState(State state, Object... params) {
		// Each state expects its own params: PULL_TO_NORMAL and WAVEING take (Mode, Integer),
		// NORMAL and STOP take (Integer), and the rest need none. Wrong types or too few entries
		// fail the cast or the index.
		mState = state;

		switch (mState) {
		case RESET:
			mIsBeingDragged = false;
			onReset();
			break;
		case PULL_TO_NORMAL:
			onWaveViewDrag((Mode) params[0], (Integer) params[1]);
			break;
		case NORMAL:
			onWaveViewNormal((Integer) params[0]);
			break;
		case STOP:
			onWaveViewStop((Integer) params[0]);
			break;
		case WAVEING:
			// There is no break here, so WAVEING continues into MANUAL_WAVEING and both animate
			// back to zero through onReset after the callback.
			onWaveViewWaveing((Mode) params[0], (Integer) params[1]);// 不要brak,模拟触发下
		case MANUAL_WAVEING:
			onReset();
			break;
		case OVERSCROLLING:
			break;
		default:
			onReset();
			break;
		}
	}

	protected abstract void onWaveViewDrag(Mode currentMode, int scrollValue);

	protected abstract void onWaveViewNormal(int scrollValue);

	protected abstract void onWaveViewWaveing(Mode currentMode, int scrollValue);

	protected abstract void onWaveViewStop(int scrollValue);

	/**
	 * Called by {@link #init(Context, AttributeSet)} when it creates the
	 * WavedView.
	 * 
	 * @param context
	 * @param attrs
	 *            AttributeSet from wrapped class. Means that anything you
	 *            include in the XML layout declaration will be routed to the
	 *            created View
	 * @return Newly created WavedView Instance.
	 */
	protected abstract T createWaveView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullWaveEnd();

	protected abstract boolean isReadyForPullWaveStart();

	protected abstract Interpolator getScrollAnimationInterpolator();

	/**
	 * Only super.addView reaches this layout itself; the overridden addView methods would route
	 * the wrapper into the wave view. The MATCH_PARENT passed as index is -1, which appends.
	 */
	private void addRefreshableView(Context context, T waveView) {
		mWaveViewWrapper = new FrameLayout(context);
		mWaveViewWrapper.addView(waveView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		super.addView(mWaveViewWrapper, FrameLayout.LayoutParams.MATCH_PARENT, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * DISABLED never allows a pull, so the default branch returns false.
	 */
	private boolean isReadyForPull() {
		switch (mWaveMode) {
		case WAVE_START:
			return isReadyForPullWaveStart();
		case WAVE_END:
			return isReadyForPullWaveEnd();
		case BOTH:
			return isReadyForPullWaveEnd() || isReadyForPullWaveStart();
		default:
			return false;
		}
	}

	/**
	 * Smoothly scrolls the view back to its normal position, then moves into
	 * the {@link State#NORMAL} state.
	 */
	private void onReset() {
		// If the scroll is already 0, smoothScrollTo calls this listener at once, so NORMAL is set
		// synchronously.
		smoothScrollTo(0, new OnSmoothScrollFinishedListener() {
			public void onSmoothScrollFinished() {
				setState(State.NORMAL, getScrollValue());
			}
		});
	}

	/**
	 * Negative when pulled from the start edge and positive from the end, following the signs
	 * pullEvent produces.
	 */
	private int getScrollValue() {
		final int scrollValue;
		switch (getPullToWaneScrollDirection()) {
		case HORIZONTAL:
			scrollValue = getScrollX();
			break;
		case VERTICAL:
		default:
			scrollValue = getScrollY();
			break;
		}
		return scrollValue;
	}

	public boolean isPullToWaveEnabled() {
		return mWaveMode.permitsPullToWave();
	}

	private boolean isStoping() {
		return mState != null && mState.getIntValue() == State.STOP.getIntValue();
	}

	private boolean isWaveing() {
		return mState != null
				&& (mState.getIntValue() == State.WAVEING.getIntValue() || mState.getIntValue() == State.MANUAL_WAVEING.getIntValue());
	}

	/**
	 * @return The Maximum amount that the Wave View can be scrolled
	 */
	private int getMaximumPullScroll() {
		// For a vertical layout 700 px tall this is round(700 / 3.5) = 200, so setHeaderScroll
		// keeps the scroll within -200..200.
		switch (getPullToWaneScrollDirection()) {
		case HORIZONTAL:
			return Math.round(getWidth() / FRICTION);
		case VERTICAL:
		default:
			return Math.round(getHeight() / FRICTION);
		}
	}

	/**
	 * Smooth Scroll to position using animation at the default duration.
	 * 
	 * @param scrollValue
	 *            - Position to scroll to
	 */
	private void smoothScrollTo(int scrollValue) {
		// Starts from the current scroll with no delay and no listener.
		smoothScrollTo(scrollValue, getPullToRefreshScrollDuration(), 0, null);
	}

	/**
	 * Smooth Scroll to position using animation at the default duration.
	 * 
	 * @param scrollValue
	 *            - Position to scroll to
	 * @param listener
	 *            - Listener for scroll
	 */
	private void smoothScrollTo(int scrollValue, OnSmoothScrollFinishedListener listener) {
		smoothScrollTo(scrollValue, getPullToRefreshScrollDuration(), 0, listener);
	}

	/**
	 * Animates from an explicit start value rather than the current scroll; the public overload
	 * below always ends at 0.
	 */
	private void smoothScroll(int startscrollValue, int endscrollValue) {
		smoothScrollTo(startscrollValue, endscrollValue, getPullToRefreshScrollDuration(), 0, null);
	}

	public void smoothScroll(int startscrollValue) {
		smoothScroll(startscrollValue, 0);
	}

	private int getPullToRefreshScrollDuration() {
		return SMOOTH_SCROLL_DURATION_MS;
	}

	/**
	 * Smooth Scroll to position using animation
	 * 
	 * @param newScrollValue
	 *            - Position to scroll to
	 * @param duration
	 *            - Duration of animation in milliseconds
	 */
	private void smoothScrollTo(int newScrollValue, long duration, long delayMillis, OnSmoothScrollFinishedListener listener) {
		// The start value is whatever the view shows now, so an interrupted animation continues
		// from where it stopped.
		int oldScrollValue = getScrollValue();
		smoothScrollTo(oldScrollValue, newScrollValue, duration, delayMillis, listener);
	}

	private void smoothScrollTo(int fromY, int newScrollValue, long duration, long delayMillis, OnSmoothScrollFinishedListener listener) {
		// Stopping first removes any pending frame, so two animations never drive the scroll at
		// once.
		if (null != mCurrentSmoothScrollRunnable) {
			mCurrentSmoothScrollRunnable.stop();
		}

		// Equal start and target skip the animation entirely and call the listener directly.
		if (fromY != newScrollValue) {
			// Resolved once and cached; a null from the subclass falls back to
			// DecelerateInterpolator.
			if (null == mScrollAnimationInterpolator) {
				mScrollAnimationInterpolator = getScrollAnimationInterpolator();
				if (null == mScrollAnimationInterpolator) {
					// Default interpolator is a Decelerate Interpolator
					mScrollAnimationInterpolator = new DecelerateInterpolator();
				}
			}

			if (null == mCurrentSmoothScrollRunnable) {
				mCurrentSmoothScrollRunnable = new SmoothScrollRunnable(fromY, newScrollValue, duration, listener);
			} else {
				mCurrentSmoothScrollRunnable.reset(fromY, newScrollValue, duration, listener);
			}

			if (delayMillis > 0) {
				postDelayed(mCurrentSmoothScrollRunnable, delayMillis);
			} else {
				post(mCurrentSmoothScrollRunnable);
			}
		} else {
			if (null != listener) {
				listener.onSmoothScrollFinished();
			}
		}
	}

	/**
	 * Scrolls the view to the given value, clamped to the maximum pull scroll.
	 * 
	 * @param value
	 *            - Position to scroll to
	 */
	protected void setHeaderScroll(int value) {
		final int maximumPullScroll = getMaximumPullScroll();

		// Clamped symmetrically; with a limit of 200, 250 becomes 200 and -250 becomes -200.
		value = Math.min(maximumPullScroll, Math.max(-maximumPullScroll, value));
		switch (getPullToWaneScrollDirection()) {
		case HORIZONTAL:
			scrollTo(value, 0);
			break;
		case VERTICAL:
			scrollTo(0, value);
			break;
		default:
			break;
		}
	}

	/**
	 * Scrolls the view by the dragged distance divided by FRICTION and moves
	 * into the {@link State#PULL_TO_NORMAL} state.
	 */
	private void pullEvent() {
		final float initialMotionValue, lastMotionValue;

		switch (getPullToWaneScrollDirection()) {
		case HORIZONTAL:
			initialMotionValue = mInitialMotionX;
			lastMotionValue = mLastMotionX;
			break;
		case VERTICAL:
		default:
			initialMotionValue = mInitialMotionY;
			lastMotionValue = mLastMotionY;
			break;
		}
		int newScrollValue;
		// WAVE_START keeps only negative differences: initial 100 and last 170 give min(-70, 0) /
		// 3.5 = -20. WAVE_END keeps only positive ones: initial 300 and last 230 give 70 / 3.5 =
		// 20. Moving back past the start point clamps the result to 0.
		switch (mCurrentMode) {
		case WAVE_END:
			newScrollValue = Math.round(Math.max(initialMotionValue - lastMotionValue, 0) / FRICTION);
			break;
		case WAVE_START:
		default:
			newScrollValue = Math.round(Math.min(initialMotionValue - lastMotionValue, 0) / FRICTION);
			break;
		}

		setHeaderScroll(newScrollValue);
		// The callback receives newScrollValue before setHeaderScroll's clamp, so it can exceed
		// the actual scroll.
		setState(State.PULL_TO_NORMAL, mCurrentMode, newScrollValue);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Runs for drag moves and animation frames alike, since both reach the view through
		// scrollTo.
		super.onScrollChanged(l, t, oldl, oldt);

		switch (getPullToWaneScrollDirection()) {
		case HORIZONTAL:
			if (null != waveValueListener) {
				waveValueListener.onWaveValueChange(l);
			}
			break;
		case VERTICAL:
			if (null != waveValueListener) {
				waveValueListener.onWaveValueChange(t);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Reads the XML attributes, creates the Wave View and applies the layout
	 * orientation.
	 */
	@SuppressLint("Recycle")
	protected void init(Context context, AttributeSet attrs) {
		ViewConfiguration configuration = ViewConfiguration.get(context);
		mTouchSlop = configuration.getScaledTouchSlop();

		// Styleables from XML
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullWave);

		// Mode is read before createWaveView, so getMode already reflects the XML value when the
		// subclass builds its view.
		if (a.hasValue(R.styleable.PullWave_Mode)) {
			mWaveMode = Mode.mapIntToValue(a.getInteger(R.styleable.PullWave_Mode, 0));
		}

		// Create Wave View
		mWaveView = createWaveView(context, attrs);
		addRefreshableView(context, mWaveView);

		if (a.hasValue(R.styleable.PullWave_WaveOrientation)) {
			orientation = Orientation.mapIntToValue(a.getInteger(R.styleable.PullWave_WaveOrientation, Orientation.VERTICAL.getIntValue()));
		}
		// The LinearLayout orientation is applied only after the wrapper has been added, using the
		// XML value or the VERTICAL default.
		switch (getPullToWaneScrollDirection()) {
		case HORIZONTAL:
			setOrientation(LinearLayout.HORIZONTAL);
			break;
		case VERTICAL:
		default:
			setOrientation(LinearLayout.VERTICAL);
			break;
		}
		setGravity(Gravity.CENTER);
		if (a.hasValue(R.styleable.PullWave_ScrollingWhileWaveingEnabled)) {
			mScrollWhileWaveingEnable = a.getBoolean(R.styleable.PullWave_ScrollingWhileWaveingEnabled, false);
		}
		if (a.hasValue(R.styleable.PullWave_OverScrollEnabled)) {
			mOverScrollEnabled = a.getBoolean(R.styleable.PullWave_OverScrollEnabled, false);
		}
		if (a.hasValue(R.styleable.PullWave_WaveDuration)) {
			SMOOTH_SCROLL_DURATION_MS = a.getInt(R.styleable.PullWave_WaveDuration, SMOOTH_SCROLL_DURATION_MS);
		}
		a.recycle();
		// BOTH starts as WAVE_START until a drag picks an edge; any other mode, DISABLED included,
		// is copied as is.
		mCurrentMode = mWaveMode != Mode.BOTH ? mWaveMode : Mode.WAVE_START;
	}

	public Orientation getPullToWaneScrollDirection() {
		return orientation;
	}

	/**
	 * On API 16 and later this posts for the next animation frame; below it, the runnable waits
	 * about 16 ms.
	 */
	public static void postOnAnimation(View view, Runnable runnable) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			SDK16.postOnAnimation(view, runnable);
		} else {
			// Roughly one frame
			view.postDelayed(runnable, 16L);
		}
	}

	@SuppressLint("NewApi")
	public static boolean isAndroidOverScrollEnabled(View view) {
		// Always false below API 16, whatever the view's over-scroll mode.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && view.getOverScrollMode() != View.OVER_SCROLL_NEVER;
	}

	@Override
	protected final void onRestoreInstanceState(Parcelable state) {
		// Only Bundles written by onSaveInstanceState are read here; missing keys give 0 (DISABLED
		// mode, RESET state) and false.
		if (state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			mWaveMode = Mode.mapIntToValue(bundle.getInt(STATE_MODE, 0));
			mCurrentMode = Mode.mapIntToValue(bundle.getInt(STATE_CURRENT_MODE, 0));
			mScrollWhileWaveingEnable = bundle.getBoolean(STATE_SCROLLING_REFRESHING_ENABLED, false);
			super.onRestoreInstanceState(bundle.getParcelable(STATE_SUPER));

			State viewState = State.mapIntToValue(bundle.getInt(STATE_STATE, 0));
			// Only an interrupted return animation is replayed, as RESET, which scrolls to 0 and
			// ends in NORMAL.
			if (viewState == State.WAVEING || viewState == State.MANUAL_WAVEING) {
				setState(State.RESET);
			}
			return;
		}
		// Any other Parcelable goes to the superclass; an exception it throws is printed and
		// dropped.
		try {
			super.onRestoreInstanceState(state);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected final Parcelable onSaveInstanceState() {
		Bundle bundle = new Bundle();
		// Null fields are left out of the Bundle, and restore then reads 0 for them.
		if (null != mState) {
			bundle.putInt(STATE_STATE, mState.getIntValue());
		}
		if (null != mWaveMode) {
			bundle.putInt(STATE_MODE, mWaveMode.getIntValue());
		}
		if (null != mCurrentMode) {
			bundle.putInt(STATE_CURRENT_MODE, mCurrentMode.getIntValue());
		}
		bundle.putBoolean(STATE_SCROLLING_REFRESHING_ENABLED, mScrollWhileWaveingEnable);
		bundle.putParcelable(STATE_SUPER, super.onSaveInstanceState());
		return bundle;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	static class SDK16 {
		public static void postOnAnimation(View view, Runnable runnable) {
			view.postOnAnimation(runnable);
		}

		public static void setBackground(View view, Drawable d) {
			view.setBackground(d);
		}
	}

}
