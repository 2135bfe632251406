package com.pritenix.pluginSdk.utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A looping pulse (scale up and back) on the ad buttons, staggered per button. Needs API 11
 * (property animation). pause stops it with the activity, resume restarts it.
 */
public final class AnimationHelper {

	private static final List animators = new ArrayList();

	/** Drops the animations of an earlier ad page. */
	public static void init() {
		pause();
		animators.clear();
	}

	public static void startButtonAnimation(View button1, View button2, View button3, View button4) {
		View[] buttons = { button1, button2, button3, button4 };
		for (int i = 0; i < buttons.length; i++) {
			ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(buttons[i],
					PropertyValuesHolder.ofFloat("scaleX", 1f, 0.94f),
					PropertyValuesHolder.ofFloat("scaleY", 1f, 0.94f));
			animator.setDuration(700);
			animator.setStartDelay(i * 175);
			animator.setRepeatCount(ValueAnimator.INFINITE);
			animator.setRepeatMode(ValueAnimator.REVERSE);
			animators.add(animator);
			animator.start();
		}
	}

	public static void pause() {
		for (int i = 0; i < animators.size(); i++)
			((ObjectAnimator) animators.get(i)).cancel();
	}

	public static void resume(Activity activity) {
		if (activity.isFinishing())
			return;
		for (int i = 0; i < animators.size(); i++) {
			ObjectAnimator animator = (ObjectAnimator) animators.get(i);
			if (!animator.isStarted())
				animator.start();
		}
	}
}
