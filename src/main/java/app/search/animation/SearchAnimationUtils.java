/*
 * Shows and hides search views with animation: two alpha fades that toggle visibility, and two
 * circular reveals on the search card. circularShow and circularHide use the same centre and
 * radius maths. Show makes the card visible and reports onOpen at the start, then focuses the text
 * field at the end. Hide clears focus at the start, then hides the card and the search view and
 * reports onClose at the end.
 */
package app.search.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.cardview.widget.CardView;

import com.lapism.searchview.widget.SearchEditText;
import com.lapism.searchview.widget.SearchView;

import searchwidget.R;
import com.lapism.searchview.widget.SearchLayout.OnOpenCloseListener;

public class SearchAnimationUtils {

    /**
     * An alpha animation only changes how the view is drawn, so the view is set to GONE when it
     * ends; otherwise it would reappear at full opacity.
     */
    public static void fadeOut(final View view, long duration) {
        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeOut.setDuration(duration);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.startAnimation(fadeOut);
    }

    /**
     * Visibility is switched on as the animation starts, because a GONE view draws nothing and the
     * fade would not be seen.
     */
    public static void fadeIn(final View view, long duration) {
        Animation fadein = new AlphaAnimation(0.0f, 1.0f);
        fadein.setInterpolator(new AccelerateDecelerateInterpolator());
        fadein.setDuration(duration);
        fadein.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.startAnimation(fadein);
    }

    private static boolean isRtl(Context context) {
        int layoutDirection = context.getResources().getConfiguration().getLayoutDirection();
        return (layoutDirection == View.LAYOUT_DIRECTION_RTL);
    }

    /**
     * Shrinks the card's circle from radius to 0 around (x, y). A non-positive x means the default
     * centre is used. In left-to-right layouts that centre sits margin_end pixels in from the
     * card's right edge; in right-to-left layouts it sits margin_end pixels from the left. y is
     * always half the height dimension.
     */
    public static void circularHide(
            final Context context,
            final CardView cardView,
            int x,
            final long duration,
            final SearchEditText searchEditText,
            final SearchView searchView,
            final OnOpenCloseListener listener) {

        if (x <= 0) {
            x = context.getResources().getDimensionPixelSize(R.dimen.margin_end);
            if (!isRtl(context)) {
                x = cardView.getWidth() - x;
            }
        }
        int y = context.getResources().getDimensionPixelSize(R.dimen.height) / 2;

        // Without a usable centre the method returns without animating, hiding anything or calling
        // the listener. For example, a card whose width equals margin_end gives x = 0.
        if (x == 0 || y == 0) {
            return;
        }

        // If no window manager is returned, size stays (0, 0), so width - x is negative and the
        // radius falls back to hypot(x, y).
        Point size = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            display.getSize(size);
        }
        int width = size.x;
        // The radius reaches the farther horizontal display edge. With width 1080, x 1000 and y
        // 28: max(1000, 80) is 1000, and hypot(1000, 28) is about 1000.4.
        float radius = (float) Math.hypot(Math.max(x, (width - x)), y);

        Animator circularReveal = ViewAnimationUtils.createCircularReveal(cardView, x, y, radius, 0);
        circularReveal.setInterpolator(new AccelerateDecelerateInterpolator());
        circularReveal.setDuration(duration);
        circularReveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                searchEditText.clearFocus();
            }

            // The card and the whole search view are set GONE only after the circle has closed, so
            // they stay on screen during the shrink; onClose runs last.
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                cardView.setVisibility(View.GONE);
                searchView.setVisibility(View.GONE);

                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        circularReveal.start();
    }

    /**
     * Mirror of circularHide with the same x, y and radius rules, growing the circle from 0 to
     * radius. The same early return applies when x or y ends up 0, which leaves the card as it was
     * and skips onOpen.
     */
    public static void circularShow(
            final Context context,
            final CardView cardView,
            int x,
            final long duration,
            final SearchEditText searchEditText,
            final OnOpenCloseListener listener) {

        if (x <= 0) {
            x = context.getResources().getDimensionPixelSize(R.dimen.margin_end);
            if (!isRtl(context)) {
                x = cardView.getWidth() - x;
            }
        }
        int y = context.getResources().getDimensionPixelSize(R.dimen.height) / 2;

        if (x == 0 || y == 0) {
            return;
        }

        Point size = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            display.getSize(size);
        }
        int width = size.x;
        float radius = (float) Math.hypot(Math.max(x, (width - x)), y);

        Animator circularReveal = ViewAnimationUtils.createCircularReveal(cardView, x, y, 0, radius);
        circularReveal.setInterpolator(new AccelerateDecelerateInterpolator());
        circularReveal.setDuration(duration);
        circularReveal.addListener(new AnimatorListenerAdapter() {
            // The card must be visible before the reveal can draw anything. onOpen fires at this
            // moment, not when the reveal completes.
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                cardView.setVisibility(View.VISIBLE);

                if (listener != null) {
                    listener.onOpen();
                }
            }

            // Focus is requested only once the reveal has finished, so the field is fully shown
            // when it takes focus.
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                searchEditText.requestFocus();
            }
        });
        circularReveal.start();
    }
}
