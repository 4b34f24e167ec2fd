/*
 * A constraint layout that hosts an inflated progress-bar layout and shows a title, a numeric
 * subtitle and an indeterminate bar according to one progress value. The value comes from an XML
 * attribute (default -1) or from setProgress. initView hides everything and posts a delayed
 * update, after which updateProgressView picks what to show. Colors arrive through setColors,
 * either directly or via the themeColors binding adapter.
 */
package com.zennetec.nowviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import app.state.ThemeColors;
import app.ui.StyleableIds;
import app.ui.binding2.ProgressBarLayoutBinding;

public class ProgressView extends ConstraintLayout
{
    /**
     * -1 means no value; a negative value can only come from here or from the XML attribute, since
     * setProgress clamps.
     */
    private int progress = -1;
    long delayMillis = 1500L;
    private ProgressBarLayoutBinding binding;

    @BindingAdapter("themeColors")
    public static void setThemeColors(ProgressView progressView, ThemeColors themeColors) {
        progressView.applyThemeColors(themeColors);
    }

    public ProgressView(Context context) {
        super(context);
        initView(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        binding = ProgressBarLayoutBinding.inflate(LayoutInflater.from(getContext()));
        String contentDesc = String.format("progressBar: %s", View.generateViewId());
        binding.progressBar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        binding.progressBar.setContentDescription(contentDesc);
        if(attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.styleableAttrs, 0, 0);
            try {
                progress = ta.getInteger(StyleableIds.styleableIndex, -1);
            } finally {
                ta.recycle();
            }
        }
        setContentVisibility(GONE);
        addView(binding.getRoot());
        // Handler() binds to the looper of the constructing thread; after 1500 ms the current
        // progress is applied again, even if setProgress already ran.
        new Handler().postDelayed(this::onDelayElapsed, delayMillis);
    }

    private void onDelayElapsed() {
        updateProgressView();
    }

    private void updateProgressView() {
        // 0 shows only the bar; the title and subtitle keep their last visibility, which is GONE
        // after initView.
        if(progress == 0) {
            binding.progressBar.setVisibility(VISIBLE);
        } else if(progress > 0) {
            binding.subtitleText.setText(String.valueOf(progress));
            setContentVisibility(VISIBLE);
        } else {
            setContentVisibility(GONE);
        }
    }

    private void setContentVisibility(int visibility) {
        binding.subtitleText.setVisibility(visibility);
        binding.titleText.setVisibility(visibility);
        binding.progressBar.setVisibility(visibility);
    }

    public void setColors(int titleTextColor, int progressColor)
    {
        binding.progressBar.getIndeterminateDrawable().setTint(progressColor);
        binding.subtitleText.setTextColor(titleTextColor);
        binding.titleText.setTextColor(titleTextColor);
    }

    public void applyThemeColors(ThemeColors themeColors) {
        setColors(themeColors.getTitleTextColor(), themeColors.getProgressColor());
    }

    public void setProgress(int progress)
    {
        // Clamps to 0..100: 150 becomes 100 and -5 becomes 0, so a caller can never reach the
        // hide-all branch.
        if (progress < 0) progress = 0;

        this.progress = progress > 100 ? 100 : progress;

        updateProgressView();
    }
}
