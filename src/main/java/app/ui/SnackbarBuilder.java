/*
 * Builds and shows Material snackbars with themed colors, margins, text styling and optional
 * actions. Callers get a builder from a static factory, chain setters, then call show, which runs
 * createSnackbar. createSnackbar applies the app-supplied display length, resolves the message,
 * creates the snackbar and applies the colors, text style, overflow-dependent action, margins,
 * callback and accessibility announcement in turn. Colors come from ThemeColors when present,
 * otherwise from ChatThemeColors, otherwise from color resources. The show call itself is posted
 * to the main looper.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Layout;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import logging.Logger2;
import app.resources.IdResources;
import app.state.ThemeColors;
import app.util.KeyboardUtils2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Builder pattern for snackbars - allows text or resources, different types, colors, margins and actions
 * Allows chaining and customization of snackbar parameters
 */
public class SnackbarBuilder {

    /**
     * Despite its name, this holds a string resource id for the message; resolveText uses it
     * whenever it is not -1. It stays -1 in the text constructors, so their text is shown.
     */
    protected int duration = -1;
    /**
     * This value is passed to Snackbar.make as the display length. The text constructor at 490
     * leaves it at 0, which equals BaseTransientBottomBar.LENGTH_LONG.
     */
    protected int actionTextColor;
    protected CharSequence text;
    protected Severity type;
    private ThemeColors theme;
    /**
     * -1 leaves the text view's own line limit in place; applyTextStyle applies only values
     * greater than zero.
     */
    protected int maxLines = -1;
    protected Snackbar.Callback shownCallback;
    /**
     * Pixel margins. These and insetMargins are mutually exclusive: each setter clears the other,
     * so the last call wins.
     */
    protected Rect contentMargins;
    /**
     * Holds dimension resource ids, not pixels; applyMargins resolves each side through
     * getDimensionPixelSize.
     */
    protected Rect insetMargins;
    /**
     * Set by setDefaultAction. Used only when the message text ends up ellipsized.
     */
    private ActionConfig actionCallback;

    /**
     * Set by setActionResource or setActionText. Used when the text fits, and as the fallback when
     * it overflows and no overflow action was set.
     */
    private ActionConfig defaultActionCallback;

    /**
     * Chat theme colors, consulted only when theme is null.
     */
    private ChatThemeColors themeColors;

    protected SnackbarBuilder(CharSequence text, Severity type, final ThemeColors theme) {
        this.text = text;
        this.type = type;
        this.theme = theme;
        applyDefaults();
    }

    /**
     * The int argument is stored in duration and later treated as a message resource id by
     * resolveText.
     */
    protected SnackbarBuilder(int duration, Severity type, final ThemeColors theme) {
        this.duration = duration;
        this.type = type;
        this.theme = theme;
        applyDefaults();
    }

    protected SnackbarBuilder(CharSequence text, int actionText, Severity type, final ThemeColors theme) {
        this.text = text;
        this.actionTextColor = actionText;
        this.type = type;
        this.theme = theme;
        applyDefaults();
    }

    protected SnackbarBuilder(int duration, int actionText, Severity type, final ThemeColors theme) {
        this.duration = duration;
        this.actionTextColor = actionText;
        this.type = type;
        this.theme = theme;
        applyDefaults();
    }

    /**
     * Leaves theme null, so applyColors and applyTextStyle fall back to these chat colors.
     */
    protected SnackbarBuilder(int duration, int actionText, Severity type, final ChatThemeColors themeColors) {
        this.duration = duration;
        this.actionTextColor = actionText;
        this.type = type;
        this.themeColors = themeColors;
        applyDefaults();
    }

    private void applyAnnouncement(final Snackbar snackbar) {
        final AtomicBoolean announced = new AtomicBoolean(false);
        // No announcement is made in automation runs or when the snackbar view is not a ViewGroup.
        if (snackbar.getView() instanceof ViewGroup &&
                !AccessibilityHelper.Companion.isAutomationRun(snackbar.getContext())) {
            // announce the snackbar once, after its first layout;
            snackbar.getView().getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            announceOnce(announced, snackbar);
                            // Removing the listener after the first callback keeps later layouts
                            // of the same view from triggering more work.
                            snackbar.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
            );
        }
    }

    private void applyDurationFromApp(final Context context) {
        // Use the snackbar duration provided by the application, if any;
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            // The app override applies only when the view's context is an Activity whose
            // Application implements ColorProvider.
            final Application application = activity.getApplication();

            if (application instanceof ColorProvider) {
                final ColorProvider app = (ColorProvider) application;
                final int snackbarDuration = app.getColor();
                Logger2.debug(
                        "snackbarDuration = %d",
                        snackbarDuration
                );

                // An indefinite snackbar keeps its length. Any other value is replaced by the
                // app's value, for example LENGTH_LONG (0) becomes whatever ColorProvider.getColor
                // returns.
                if (actionTextColor != BaseTransientBottomBar.LENGTH_INDEFINITE) {
                    actionTextColor = snackbarDuration;
                }
            }
        }
    }

    private void applyEllipsisHandling(final Snackbar snackbar) {
        // Both lookups assume the standard Material snackbar layout. The action button's
        // appearance is styled here, not in applyTextStyle.
        final TextView snackbarTextView = snackbar.getView().findViewById(IdResources.snackbarText);
        TextView button = snackbar.getView().findViewById(IdResources.snackbarAction);
        button.setTextAppearance(StyleIds.styleRes2);

        snackbarTextView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    private void limitLines(TextView snackbarTextView, boolean[] hasEllipsis) {
                        // remove layout listener
                        snackbarTextView.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        // Reads a flag that onGlobalLayout sets after posting this runnable; the
                        // array lets the lambda see that later write.
                        if (hasEllipsis[0]) {
                            // limit text to be 5 lines
                            snackbarTextView.setMaxLines(5);
                        }
                    }

                    private static void dispatchAction(ActionConfig action, Snackbar snackbar, View view) {
                        // dispatch action callback for this event;
                        if (action.actionCallback != null) {
                            action.actionCallback.onAction(snackbar);
                        }
                    }

                    @Override
                    public void onGlobalLayout() {
                        final boolean[] hasEllipsis = { false };
                        snackbarTextView.postDelayed(() -> limitLines(snackbarTextView, hasEllipsis), 20);

                        // an ellipsized last line means that the text is overflowing;
                        // the long text action is used then, if there is one
                        if (!hasEllipsis(snackbarTextView)) {
                            // Text that fits gets the default action only. With neither action
                            // configured, no action button is added.
                            if (defaultActionCallback != null) {
                                setActionFromConfig(defaultActionCallback);
                            }
                        } else {
                            hasEllipsis[0] = true;
                            if (actionCallback != null) {
                                setActionFromConfig(actionCallback);
                            } else if (defaultActionCallback != null) {
                                setActionFromConfig(defaultActionCallback);
                            }
                        }
                    }

                    private boolean hasEllipsis(TextView textView) {
                        Layout layout = textView.getLayout();
                        if (layout != null) {
                            final int lines = layout.getLineCount();
                            if (lines > 0) {
                                // Only the last line is checked. For example, three lines with the
                                // last one truncated give a count above zero, which counts as
                                // overflow.
                                int ellipsisCount = layout.getEllipsisCount(lines - 1);
                                if (ellipsisCount > 0) {
                                    return true;
                                }
                            }
                        }
                        return false;
                    }

                    private void setActionFromConfig(ActionConfig action) {
                        // Uses the resource id when it is not -1, otherwise the literal action
                        // text.
                        CharSequence actionText = resolveText(
                                snackbar.getContext(),
                                action.actionText,
                                action.actionResId
                        );

                        snackbar.setAction(actionText, view -> dispatchAction(action, snackbar, view));
                    }
                }
        );
    }

    private Snackbar createSnackbar(View view) {
        Context context = view.getContext();

        // Applying the duration from the app configuration to be used for snackbars
        applyDurationFromApp(context);

        //  Prepare message text (handle HTML or plain text)
        CharSequence _text = Html.fromHtml(String.valueOf(text), Html.FROM_HTML_MODE_LEGACY);
        CharSequence resolvedText = resolveText(
                context,
                _text,
                duration
        );

        Snackbar snackbar = Snackbar.make(view, resolvedText, actionTextColor);

        // Colors are set before text styling, and the action is picked only after layout through
        // the listener registered in applyEllipsisHandling.
        applyColors(snackbar);
        applyTextStyle(snackbar);
        applyEllipsisHandling(snackbar);
        applyMargins(snackbar);
        applyShownCallback(snackbar);
        applyAnnouncement(snackbar);

        return snackbar;
    }

    private int getDimensionPixelSize(Context context, int id) {
        try {
            // getDimension returns pixels as a float, and the cast truncates: 12.75 becomes 12. A
            // missing id, such as the -1 top inset from applyDefaults, throws NotFoundException
            // and gives 0.
            return (int) context.getResources().getDimension(id);
        } catch (Resources.NotFoundException e) {
            // ignore, dimension not defined
            return 0;
        }
    }

    private static void announceOnce(final AtomicBoolean announced, final Snackbar snackbar) {
        // Guards against repeat calls for the same snackbar; the flag is created per snackbar in
        // applyAnnouncement.
        if (announced.get()) {
            // prevent multiple announcements
            return;
        }

        final View snackbarView = snackbar.getView();
        AccessibilityHelper.Companion.announceView(snackbarView);
        announced.set(true);
    }

    /**
     * Create a themed snackbar builder starting from a resource value
     * @param resId resource value
     * @param type snackbar type
     * @param theme current theme
     * @return builder
     */
    public static SnackbarBuilder createFromResources(int resId, int actionText, Severity type, ThemeColors theme) {
        // The actionText argument ends up in actionTextColor, which createSnackbar passes to
        // Snackbar.make as the display length.
        return new SnackbarBuilder(resId, actionText, type, theme);
    }

    /**
     * Same as createFromResources, but the colors come from the chat theme.
     */
    public static SnackbarBuilder createFromTheme(int resId, int actionText, Severity type, ChatThemeColors themeColors) {
        return new SnackbarBuilder(resId, actionText, type, themeColors);
    }

    /**
     * Create a themed snackbar builder starting from a string
     * @param text message
     * @param type snackbar type
     * @param theme current theme
     * @return builder
     */
    public static SnackbarBuilder createFromText(String text, int actionText, Severity type, final ThemeColors theme) {
        // Uses the text constructor, so duration stays -1 and the given string is shown after HTML
        // parsing.
        return new SnackbarBuilder(text, actionText, type, theme);
    }

    /**
     * Set shown callback
     * @param cb callback to be invoked when the snackbar is shown
     * @return builder
     */
    public SnackbarBuilder setShownCallback(Snackbar.Callback cb) {
        shownCallback = cb;
        return this;
    }


    /**
     * Set the action button used when the message text is ellipsized;
     * the callback is dispatched when the action button is clicked;
     * @param actionText action button text resource
     */
    public SnackbarBuilder setDefaultAction(int actionText, final SnackbarCallback actionCallback) {
        this.actionCallback = new ActionConfig(actionText, actionCallback);
        return this;
    }

    /**
     * Set snackbar margins in pixels
     * @param l left margin
     * @param t top margin
     * @param r right margin
     * @param b bottom margin
     * @return builder
     */
    public SnackbarBuilder setMargins2(int l, int t, int r, int b) {
        // Clears insetMargins, so the default inset margins from applyDefaults are dropped.
        contentMargins = new Rect(l, t, r, b);
        insetMargins = null;
        return this;
    }

    /**
     * Set snackbar margins referencing dimension resources
     * @param l left margin
     * @param t top margin
     * @param r right margin
     * @param b bottom margin
     * @return builder
     */
    public SnackbarBuilder setInsetMargins(int l, int t, int r, int b) {
        contentMargins = null;
        // Clears contentMargins. The arguments are dimension resource ids; a value of -1 resolves
        // to a 0 px margin.
        insetMargins = new Rect(l, t, r, b);
        return this;
    }

    /**
     * Set max lines for snackbar
     * @param maxLines max lines
     * @return builder
     */
    public SnackbarBuilder setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    /**
     * Show snackbar on the specified view
     * @param view root view. Must not be null!
     */
    public Snackbar show(View view) {
        // With a null view, the error is logged and null is returned, so callers must handle a
        // null result.
        if (view != null) {
            final Snackbar snackbar = createSnackbar(view);
            Logger2.debug("Showing snackbar for %d", snackbar.getDuration());

            // Posting to the main looper lets callers on any thread use this. The returned
            // snackbar is not yet visible when show returns.
            new Handler(Looper.getMainLooper()).post(
                    snackbar::show
            );

            return snackbar;
        }
        Logger2.error(new IllegalStateException("Snackbar can't be shown in NULL View"));

        return null;
    }

    /**
     * Themed colors for Snackbar
     * @param snackbar reference
     */
    void applyColors(final Snackbar snackbar) {
        // Using the defaults to provide colors to the snackbar
        int textColor = ContextCompat.getColor(snackbar.getContext(), ColorIds.colorRes2);
        int bgColor = ContextCompat.getColor(snackbar.getContext(), ColorIds.colorRes1);

        // overriding the default colors from the theme;
        if (theme != null) {
            // With a theme, the type's colors always win; getTypeColors never returns null.
            Pair<Integer, Integer> typeColors = getTypeColors();
            textColor = typeColors.first;
            bgColor = typeColors.second;
        } else if (themeColors != null) {
            Pair<Integer, Integer> typeColors = getThemeColors();
            // A null pair, returned for non-error types or unparsable colors, keeps the resource
            // defaults.
            if (typeColors != null) {
                textColor = typeColors.first;
                bgColor = typeColors.second;
            }
        }

        // Apply themed colors for background
        GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(snackbar.getContext(), DrawableIds.drawableRes10).mutate();
        // The border is 1 dp, rounded to pixels, drawn in the text color. A themed error snackbar
        // therefore gets an error-colored outline.
        shape.setStroke(KeyboardUtils2.dpToPxRounded(1f, snackbar.getContext().getResources()), textColor);
        shape.setColor(bgColor);

        snackbar.getView().setBackground(shape);
    }

    /**
     * Apply shown callback on the snack bar
     * @param snackbar reference
     */
    void applyShownCallback(final Snackbar snackbar) {
        if (shownCallback != null) {
            snackbar.addCallback(shownCallback);
        }
    }

    /**
     * Apply margins on the snack bar
     * @param snackbar reference
     */
    void applyMargins(final Snackbar snackbar) {
        if (contentMargins != null) {
            ((ViewGroup.MarginLayoutParams) snackbar.getView().getLayoutParams()).setMargins(contentMargins.left, contentMargins.top, contentMargins.right, contentMargins.bottom);
        } else if (insetMargins != null) {
            int l = getDimensionPixelSize(snackbar.getContext(), insetMargins.left);
            int t = getDimensionPixelSize(snackbar.getContext(), insetMargins.top);
            int r = getDimensionPixelSize(snackbar.getContext(), insetMargins.right);
            int b = getDimensionPixelSize(snackbar.getContext(), insetMargins.bottom);
            ((ViewGroup.MarginLayoutParams) snackbar.getView().getLayoutParams()).setMargins(l, t, r, b);
        }
    }

    void applyTextStyle(final Snackbar snackbar) {
        final TextView snackbarTextView = snackbar.getView().findViewById(IdResources.snackbarText);
        final View snackbarActionButtonView = snackbar.getView().findViewById(IdResources.snackbarAction);

        // tagging the content for automation frameworks;
        final View snackbarMessageContainer = (View) snackbarTextView.getParent();
        final View snackbarRootContainer = (View) snackbarMessageContainer.getParent();
        final Context context = snackbar.getContext();
        // Fixed content descriptions are set only in automation runs, so regular accessibility
        // users keep the default descriptions.
        if (AccessibilityHelper.Companion.isAutomationRun(context)) {
            snackbarRootContainer.setContentDescription("prompt-message-root");
            snackbarTextView.setContentDescription(context.getString(StringIds.stringRes8));
            snackbarMessageContainer.setContentDescription("prompt-message-tv-root");
            snackbarActionButtonView.setContentDescription("prompt-message-action-button");
        }

        // default text color;
        int textColor = ContextCompat.getColor(snackbar.getContext(), ColorIds.colorRes5);

        // if there is a theme, override the default color;
        if (theme != null) {
            // The same color goes to the message and to the action button below.
            textColor = theme.getSnackbarTextColor();
        }
        else if (themeColors != null) {
            try {
                // An unparsable chat color string throws IllegalArgumentException and leaves the
                // resource default in place.
                textColor = Color.parseColor(themeColors.getTextPrimary());
            } catch (IllegalArgumentException ignore) {}
        }

        snackbarTextView.setTextColor(textColor);
        snackbar.setActionTextColor(textColor);

        // setting max lines applicable sometimes
        if (maxLines > 0) {
            snackbarTextView.setMaxLines(maxLines);
        }

        // appling the themed text appearance for the snackbar text;
        snackbarTextView.setTextAppearance(StyleIds.styleRes3);
    }

    Pair<Integer, Integer> getThemeColors() {
        int textColor;
        int bgColor;

        // Only ERROR snackbars get chat colors; every other type logs a warning and returns null.
        if (type == Severity.ERROR) {
            try {
                textColor = Color.parseColor(themeColors.getAlertCritical3());
                bgColor = Color.parseColor(themeColors.getAlertCritical0());
            } catch (IllegalArgumentException ignore) {
                return null;
            }
        } else {
            Logger2.warn("snowchat doesn't have the colors to theme a " + type + "snackbar, not theming");
            return null;
        }

        return new Pair<>(
                textColor,
                bgColor
        );
    }

    Pair<Integer, Integer> getTypeColors() {
        // The first pair element is the stroke and text color; the second is the background. Types
        // other than ERROR, SUCCESS and WARNING keep the defaults.
        int textColor = theme.getDefaultStrokeColor();
        int bgColor = theme.getDefaultBackgroundColor();

        if (type == Severity.ERROR) {
            textColor =  theme.getErrorStrokeColor();
            bgColor = theme.getErrorBackgroundColor();
        } else if (type == Severity.SUCCESS) {
                textColor =  theme.getSuccessStrokeColor();
                bgColor = theme.getSuccessBackgroundColor();
        } else if (type == Severity.WARNING) {
                textColor =  theme.getWarningStrokeColor();
                bgColor = theme.getWarningBackgroundColor();
        }

        return new Pair<>(
                textColor,
                bgColor
        );
    }

    public Severity getType() { return type; }

    public CharSequence getText() { return text; }

    CharSequence resolveText(Context context, CharSequence message, int resId) {
        // -1 is the "no resource" marker. For example, resId -1 with message "Saved" returns
        // "Saved"; any other id returns that string resource.
        return (resId != -1) ? context.getString(resId) : message;
    }

    public int getDuration() {
        return duration;
    }

    public ThemeColors getTheme() {
        return theme;
    }

    void applyDefaults() {
        // Every constructor calls this, so each builder starts with inset margins: spacingRes2 on
        // the left, right and bottom, and 0 px on top because -1 does not resolve to a dimension.
        setInsetMargins(
                SpacingIds.spacingRes2,
                -1,
                SpacingIds.spacingRes2,
                SpacingIds.spacingRes2
        );
    }

    /**
     * Overwrites any earlier setActionText call, since both store into defaultActionCallback.
     */
    public SnackbarBuilder setActionResource(int action, final SnackbarCallback actionCallback) {
        this.defaultActionCallback = new ActionConfig(action, actionCallback);
        return this;
    }

    public SnackbarBuilder setActionText(String action, final SnackbarCallback actionCallback) {
        this.defaultActionCallback = new ActionConfig(action, actionCallback);
        return this;
    }

    public interface SnackbarCallback {
        void onAction(final Snackbar snackbar);
    }

    /**
     * A non-static inner class, so each config keeps a reference to its builder. actionResId stays
     * -1 for the text constructor, which makes resolveText use actionText.
     */
    public class ActionConfig {

        String actionText;
        SnackbarCallback actionCallback;
        int actionResId = -1;

        public ActionConfig(int actionResId, final SnackbarCallback actionCallback) {
            this.actionResId = actionResId;
            this.actionCallback = actionCallback;
        }

        public ActionConfig(String actionText, final SnackbarCallback actionCallback) {
            this.actionText = actionText;
            this.actionCallback = actionCallback;
        }
    }
}
