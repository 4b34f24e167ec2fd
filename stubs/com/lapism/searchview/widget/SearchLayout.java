// Stand-in for Lapism SearchView's SearchLayout: a bar of logo, edit text and clear button built in code, with open/close and query listeners; only the members this app calls.
package com.lapism.searchview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class SearchLayout extends FrameLayout {

    public interface OnOpenCloseListener {
        void onOpen();

        void onClose();
    }

    /** Same shape as lapism 2.x Search.OnQueryTextListener: only submit reports consumption. */
    public interface OnQueryTextListener {
        void onQueryTextChange(CharSequence newText);

        boolean onQueryTextSubmit(CharSequence query);
    }

    protected final LinearLayout linearLayout;
    protected final ImageView logoView;
    protected final SearchEditText searchEditText;
    protected final ImageView clearView;
    private OnOpenCloseListener onOpenCloseListener;
    private OnQueryTextListener onQueryTextListener;
    private boolean open;

    public SearchLayout(Context context) {
        this(context, null);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        // XML attributes go only to FrameLayout here, while the library reads its own styled
        // attributes for the bar; this stub starts with the platform's search and clear icons
        // until the setters are called.
        super(context, attrs);
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        logoView = new ImageView(context);
        logoView.setImageResource(android.R.drawable.ic_menu_search);
        searchEditText = new SearchEditText(context);
        searchEditText.setSingleLine(true);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        clearView = new ImageView(context);
        clearView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearView.setVisibility(View.GONE);
        int icon = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        linearLayout.addView(logoView, new LinearLayout.LayoutParams(icon, icon));
        linearLayout.addView(searchEditText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        linearLayout.addView(clearView, new LinearLayout.LayoutParams(icon, icon));
        addView(linearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        clearView.setOnClickListener(v -> searchEditText.setText(null));
        searchEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                open();
            } else {
                close();
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                if (onQueryTextListener != null) {
                    onQueryTextListener.onQueryTextChange(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            setQuery(searchEditText.getText(), true);
            return true;
        });
    }

    public void setOnOpenCloseListener(OnOpenCloseListener listener) {
        onOpenCloseListener = listener;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        onQueryTextListener = listener;
    }

    public boolean isOpen() {
        return open;
    }

    public void open() {
        if (!open) {
            open = true;
            if (onOpenCloseListener != null) {
                onOpenCloseListener.onOpen();
            }
        }
    }

    public void close() {
        if (open) {
            open = false;
            searchEditText.clearFocus();
            if (onOpenCloseListener != null) {
                onOpenCloseListener.onClose();
            }
        }
    }

    /** Puts the query in the field; with submit, hands it to the query listener. */
    public void setQuery(CharSequence query, boolean submit) {
        if (query != searchEditText.getText()) {
            searchEditText.setText(query);
            if (query != null) {
                searchEditText.setSelection(searchEditText.length());
            }
        }
        if (submit && onQueryTextListener != null && !TextUtils.isEmpty(query)) {
            onQueryTextListener.onQueryTextSubmit(query.toString());
        }
    }

    public void setLogoIcon(Drawable drawable) {
        logoView.setImageDrawable(drawable);
    }

    public void setLogoColor(int color) {
        logoView.setColorFilter(color);
    }

    public void setLogoBackgroundColor(int color) {
        logoView.setBackgroundColor(color);
    }

    public void setClearIcon(Drawable drawable) {
        clearView.setImageDrawable(drawable);
    }

    public void setClearColor(int color) {
        clearView.setColorFilter(color);
    }

    public void setTextColor(int color) {
        searchEditText.setTextColor(color);
    }

    public void setHint(CharSequence hint) {
        searchEditText.setHint(hint);
    }

    public void setHintColor(int color) {
        searchEditText.setHintTextColor(color);
    }

    public void setTextSize(float sp) {
        searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /** Margins of the bar for where it sits: 5000 a toolbar, 5001 a small toolbar, 5002 a menu item. */
    public void setVersionMargins(int version) {
        int dp = version == 5000 ? 8 : version == 5001 ? 4 : 0;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        LayoutParams params = (LayoutParams) linearLayout.getLayoutParams();
        params.setMargins(px, px, px, px);
        linearLayout.setLayoutParams(params);
    }

    public void showSearchKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideSearchKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
    }
}
