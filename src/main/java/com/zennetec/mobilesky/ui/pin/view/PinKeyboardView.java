/*
 * Numeric keypad widget that turns taps on ten digit keys and a backspace key into calls on a
 * Listener, such as BasePinViewModel. Construction first injects a LiveData of ThemeColors through
 * the app component. It then reads optional padding and text-size attributes, inflates the key
 * layout into itself, and wires each key's click and accessibility handling. When attached to a
 * window, it observes the theme data and recolors the digit keys.
 */
package com.zennetec.mobilesky.ui.pin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.zennetec.mobilesky.SkyNowApp;

import app.databinding2.TableFormBindingBase;

import res.LayoutIds;
import app.res.ResourceIds;
import res.StringIds;
import app.res.StyleableIds;
import app.res.ViewIds;

import app.state.ThemeColors;

public class PinKeyboardView extends TableLayout implements View.OnClickListener {

    /**
     * Set by the members injector during initViews; onAttachedToWindow relies on it being
     * non-null.
     */
    LiveData<ThemeColors> viewState;
    /**
     * May stay null, in which case key presses are dropped by the dispatch methods.
     */
    private Listener listener;

    /**
     * Generated binding for the inflated keypad layout. It is null until initViews inflates it, so
     * the key setters below must not run earlier.
     */
    private TableFormBindingBase binding;

    public interface Listener {
        void onDigit(char digit);
        void onDelete();
    }

    public PinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    /**
     * Forwards one digit character. The null check lets the keypad be used before setListener is
     * called.
     */
    private void dispatchDigit(char digit) {
        if (listener != null) {
            listener.onDigit(digit);
        }
    }

    private void dispatchBackspace() {
        if (listener != null) {
            listener.onDelete();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Injection runs first so viewState is present by the time the view is attached. The
     * application context must be a SkyNowApp or the cast fails.
     */
    private void initViews(Context context, AttributeSet attrs) {
        ((SkyNowApp) getContext()
                .getApplicationContext())
                .getAppComponent()
                .inject(this);

        // Zero means no size attribute was given. setKeyTextSize ignores values that are not
        // positive, so the layout's own text size stays in effect.
        float keyTextSize = 0;
        // Get global defaults for padding
        float keyPaddingLeft = getResources().getDimension(ResourceIds.pin_key_padding_horizontal);
        float keyPaddingRight = getResources().getDimension(ResourceIds.pin_key_padding_horizontal);
        float keyPaddingTop = getResources().getDimension(ResourceIds.pin_key_padding_vertical);
        float keyPaddingBottom = getResources().getDimension(ResourceIds.pin_key_padding_vertical);


        if (attrs != null) {
            // Only this view's styleable attributes are read, with no default style attribute or
            // resource.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                    attrs,
                    StyleableIds.PinKeyboardView,
                    0, 0
            );

            try {
                keyTextSize = typedArray.getDimension(StyleableIds.PinKeyboardView_keyTextSize, keyTextSize);
                keyPaddingLeft = typedArray.getDimension(StyleableIds.PinKeyboardView_keyPaddingLeft, keyPaddingLeft);
                keyPaddingRight = typedArray.getDimension(StyleableIds.PinKeyboardView_keyPaddingRight, keyPaddingRight);
                keyPaddingTop = typedArray.getDimension(StyleableIds.PinKeyboardView_keyPaddingTop, keyPaddingTop);
                keyPaddingBottom = typedArray.getDimension(StyleableIds.PinKeyboardView_keyPaddingBottom, keyPaddingBottom);
            } finally {
                // Recycling in finally releases the TypedArray even if reading an attribute
                // throws.
                typedArray.recycle();
            }
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates the keypad layout and attaches it as children of this TableLayout, keeping the
        // binding for direct access to each key.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.view_pin_keyboard, this, true);

        // Apply the defaults or custom values from attrs
        setKeyPadding(
                (int) keyPaddingLeft,
                (int) keyPaddingTop,
                (int) keyPaddingRight,
                (int) keyPaddingBottom
        );
        // Runs after the padding set just above. Those values were cast to int and so truncated,
        // e.g. 12.75 px becomes 12.
        setKeyTextSize(keyTextSize);

        // Each key gets its own method reference, so clicks reach dispatchDigit without going
        // through onClick and its ID comparison.
        binding.key0.setOnClickListener(this::onKey0Clicked);
        binding.key1.setOnClickListener(this::onKey1Clicked);
        binding.key2.setOnClickListener(this::onKey2Clicked);
        binding.key3.setOnClickListener(this::onKey3Clicked);
        binding.key4.setOnClickListener(this::onKey4Clicked);
        binding.key5.setOnClickListener(this::onKey5Clicked);
        binding.key6.setOnClickListener(this::onKey6Clicked);
        binding.key7.setOnClickListener(this::onKey7Clicked);
        binding.key8.setOnClickListener(this::onKey8Clicked);
        binding.key9.setOnClickListener(this::onKey9Clicked);
        binding.backspace.setOnClickListener(this::onBackspaceClicked);

        // Accessibility data is attached to all eleven keys, backspace included.
        setContentDescription(binding.key0);
        setContentDescription(binding.key1);
        setContentDescription(binding.key2);
        setContentDescription(binding.key3);
        setContentDescription(binding.key4);
        setContentDescription(binding.key5);
        setContentDescription(binding.key6);
        setContentDescription(binding.key7);
        setContentDescription(binding.key8);
        setContentDescription(binding.key9);
        setContentDescription(binding.backspace);
    }

    /**
     * Installs an accessibility delegate instead of a plain content description, so the spoken
     * text is built each time the node info is requested.
     */
    private void setContentDescription(View button) {
        ViewCompat.setAccessibilityDelegate(
                button,
                new AccessibilityDelegateCompat() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        // The role description is the simple class name, "Button", so each key is
                        // announced as a button.
                        info.setRoleDescription(Button.class.getSimpleName());
                        if (host instanceof TextView) {
                            // Text keys are announced by their current label, so a relabeled key
                            // is read correctly without any other change.
                            info.setText(((TextView) host).getText());
                        } else if (host instanceof ImageView) {
                            // An image key has no text of its own, so the pin_backspace string is
                            // read instead.
                            CharSequence deleteText = getResources().getString(StringIds.pin_backspace);
                            info.setText(deleteText);
                        }
                    }
                }
        );
    }

    /**
     * Applies one padding to every key, backspace included, overwriting what the layout set.
     */
    public void setKeyPadding(int left, int top, int right, int bottom) {
        binding.key0.setPadding(left, top, right, bottom);
        binding.key1.setPadding(left, top, right, bottom);
        binding.key2.setPadding(left, top, right, bottom);
        binding.key3.setPadding(left, top, right, bottom);
        binding.key4.setPadding(left, top, right, bottom);
        binding.key5.setPadding(left, top, right, bottom);
        binding.key6.setPadding(left, top, right, bottom);
        binding.key7.setPadding(left, top, right, bottom);
        binding.key8.setPadding(left, top, right, bottom);
        binding.key9.setPadding(left, top, right, bottom);
        binding.backspace.setPadding(left, top, right, bottom);
    }

    /**
     * Only the key text color is taken from the theme state.
     */
    private void applyViewState(ThemeColors state) {
        setTextColor(state.getKeyTextColor());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Observation is tied to the lifecycle owner found on the view tree, so updates follow
        // that owner's lifecycle.
        viewState.observe(ViewTreeLifecycleOwner.get(this), this::applyViewState);
    }

    @Override
    public void onClick(View v) {
        // Maps a view ID to the same digit the per-key methods send; IDs that match no key are
        // ignored.
        int key = v.getId();
        if (key == ViewIds.pin_key_0) {
            dispatchDigit('0');
        } else if (key == ViewIds.pin_key_1) {
            dispatchDigit('1');
        } else if (key == ViewIds.pin_key_2) {
            dispatchDigit('2');
        } else if (key == ViewIds.pin_key_3) {
            dispatchDigit('3');
        } else if (key == ViewIds.pin_key_4) {
            dispatchDigit('4');
        } else if (key == ViewIds.pin_key_5) {
            dispatchDigit('5');
        } else if (key == ViewIds.pin_key_6) {
            dispatchDigit('6');
        } else if (key == ViewIds.pin_key_7) {
            dispatchDigit('7');
        } else if (key == ViewIds.pin_key_8) {
            dispatchDigit('8');
        } else if (key == ViewIds.pin_key_9) {
            dispatchDigit('9');
        } else if (key == ViewIds.pin_key_backspace) {
            dispatchBackspace();
        }
    }

    /**
     * Per-key click handlers. Each ignores its View argument and sends a fixed character.
     */
    private void onKey0Clicked(View view) {
        dispatchDigit('0');
    }

    private void onKey1Clicked(View view) {
        dispatchDigit('1');
    }

    private void onKey2Clicked(View view) {
        dispatchDigit('2');
    }

    private void onKey3Clicked(View view) {
        dispatchDigit('3');
    }

    private void onKey4Clicked(View view) {
        dispatchDigit('4');
    }

    private void onKey5Clicked(View view) {
        dispatchDigit('5');
    }

    private void onKey6Clicked(View view) {
        dispatchDigit('6');
    }

    private void onKey7Clicked(View view) {
        dispatchDigit('7');
    }

    private void onKey8Clicked(View view) {
        dispatchDigit('8');
    }

    private void onKey9Clicked(View view) {
        dispatchDigit('9');
    }

    private void onBackspaceClicked(View view) {
        dispatchBackspace();
    }

    /**
     * Recolors only the ten digit keys; backspace keeps its own color.
     */
    public void setTextColor(int textColor) {
        binding.key0.setTextColor(textColor);
        binding.key1.setTextColor(textColor);
        binding.key2.setTextColor(textColor);
        binding.key3.setTextColor(textColor);
        binding.key4.setTextColor(textColor);
        binding.key5.setTextColor(textColor);
        binding.key6.setTextColor(textColor);
        binding.key7.setTextColor(textColor);
        binding.key8.setTextColor(textColor);
        binding.key9.setTextColor(textColor);
    }

    /**
     * The size is taken as raw pixels; zero or negative values leave every key unchanged.
     */
    public void setKeyTextSize(float keyTextSize) {
        if (keyTextSize > 0) {
            binding.key0.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize);
            binding.key1.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize);
            binding.key2.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize);
            binding.key3.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize);
            binding.key4.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize);
            binding.key5.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize);
            binding.key6.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize);
            binding.key7.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize);
            binding.key8.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize);
            binding.key9.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize);
        }
    }
}
