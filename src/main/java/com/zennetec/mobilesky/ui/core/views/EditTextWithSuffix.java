package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.zennetec.sdk.mam.ui.views.EditText;

/**
 * Edit text that draws a fixed suffix (for example the instance domain) right after the typed
 * text. The suffix is only drawn while the strategy accepts the current text.
 */
public class EditTextWithSuffix extends EditText {

  /** Decides from the current text whether the suffix is shown. */
  public interface Strategy {
    boolean showSuffix(String text);
  }

  private final Paint suffixPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private String suffix = "";
  @Nullable
  private Strategy strategy;

  public EditTextWithSuffix(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    suffixPaint.setColor(getCurrentHintTextColor());
  }

  public void setSuffix(@Nullable String suffix) {
    this.suffix = suffix == null ? "" : suffix;
    invalidate();
  }

  public void setSuffixColor(int color) {
    suffixPaint.setColor(color);
    invalidate();
  }

  public void setStrategy(@Nullable Strategy strategy) {
    this.strategy = strategy;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    Editable editable = getText();
    String text = editable == null ? "" : editable.toString();
    if (suffix.isEmpty() || text.isEmpty() || (strategy != null && !strategy.showSuffix(text))) {
      return;
    }
    // The suffix uses the text's own size and typeface so it reads as part of the value.
    Paint textPaint = getPaint();
    suffixPaint.setTextSize(textPaint.getTextSize());
    suffixPaint.setTypeface(textPaint.getTypeface());
    float x = getCompoundPaddingLeft() + textPaint.measureText(text);
    canvas.drawText(suffix, x, getBaseline(), suffixPaint);
  }
}
