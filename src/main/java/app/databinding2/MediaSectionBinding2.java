/*
 * Binds a media section layout to three inputs: a section model, theme colors and an expanded
 * flag. Each setter stores its value, sets its own bit in pendingFlags (model 0x1, theme 0x2,
 * expanded 0x4), notifies its property id and requests a rebind, while invalidateAll sets 0x8.
 * executeBindings takes and clears the flags under the lock and derives the extra bits 0x10 to
 * 0x80 from whether the model is empty. It then updates only the views whose inputs changed: text
 * colors from the theme, the subtitle text from the model title, and the visibility of the
 * subtitle, content layout and icon from emptiness and expansion.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.res.R;
import util.ViewAdapters;

import com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel;

public class MediaSectionBinding2 extends MediaSectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 through 11 are reached by id; slots 0 to 5 are the bound views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.holder, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.player, 8);
        sViewsWithIds.put(R.id.photo, 9);
        sViewsWithIds.put(R.id.buttons, 10);
        sViewsWithIds.put(R.id.link, 11);
    }

    /**
     * The ConstraintLayout from slot 1, kept for executeBindings, which shows it only while the
     * model is non-empty and the section is collapsed.
     */
    private final ConstraintLayout rootLayout;
    private long pendingFlags = -1L;

    public MediaSectionBinding2(DataBindingComponent bindingComponent, View root) {
        // The count 12 sizes the bindings array for slots 0 through 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MediaSectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0
                , (com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout) bindings[6]
                , (com.zennetec.sdk.ui.views.NowImageView) bindings[9]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[11]
                , (android.widget.FrameLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.ProgressBar) bindings[7]
                , (com.zennetec.sdk.ui.videoplayer.SuperVideoView) bindings[8]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[10]
        );
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        this.icon.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every input mask in executeBindings (0xd, 0x9, 0xa, 0xc), so a
                // full invalidation recomputes everything; it is also the only bit that makes the
                // caption selectable.
                pendingFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 106, 177 and 124 select model, theme and expanded; any other id returns false, and a
        // value of the wrong type fails its cast with ClassCastException.
        if (106 == variableId) {
            setModel((AlpMediaSectionModel) variable);
        }
        else if (177 == variableId) {
            setTheme((app.state.ThemeColors) variable);
        }
        else if (124 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(AlpMediaSectionModel Model) {
        this.model = Model;
        synchronized(this) {
            // Each setter ORs in its own bit, so several changes made before one rebind are all
            // applied in that pass.
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setTheme(app.state.ThemeColors Theme) {
        this.theme = Theme;
        synchronized(this) {
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setExpanded(java.lang.Boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            pendingFlags |= 0x4L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps a setter that runs during the
            // rebind from being lost; its bit is left for the next pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        AlpMediaSectionModel modelModel = model;
        app.state.ThemeColors themeTheme = theme;
        java.lang.Boolean expanded = this.expanded;
        java.lang.String modelTitle = null;
        java.lang.String subtitleAndroidStringSubtitle = null;
        boolean modelIsEmpty = false;
        boolean modelNotEmpty = false;

        // 0xd is model 0x1, expanded 0x4 and full 0x8, because emptiness and expansion both feed
        // visibility; a null model leaves modelIsEmpty false, so it is treated as non-empty.
        if ((dirtyFlags & 0xdL) != 0) {
                if (modelModel != null) {
                    modelIsEmpty = modelModel.isEmpty();
                }
            // This test repeats the outer mask and so always holds here; an empty model adds 0x20
            // and a non-empty one 0x10, and the next block adds 0x80 for non-empty or 0x40 for
            // empty.
            if((dirtyFlags & 0xdL) != 0) {
                if(modelIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            modelNotEmpty = !modelIsEmpty;
            if((dirtyFlags & 0xdL) != 0) {
                if(modelNotEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // The title and subtitle text depend only on the model or a full rebind, so a change
            // to expanded alone leaves the text as it is.
            if ((dirtyFlags & 0x9L) != 0) {
                if (modelModel != null) {
                    modelTitle = modelModel.getTitle();
                }
                // Formats the R.string.subtitle resource with the title as its only argument,
                // which is null when the model is null.
                subtitleAndroidStringSubtitle = String.format(subtitle.getResources().getString(R.string.subtitle), modelTitle);
            }
        }

        int themeCaption = 0;
        int themeTitle = 0;
        int themeSubtitle = 0;
        // 0xa is theme 0x2 plus full 0x8; a null theme leaves all three colors at 0.
        if ((dirtyFlags & 0xaL) != 0) {
                if (themeTheme != null) {
                    themeCaption = themeTheme.getPrimaryTextColor();
                    themeTitle = themeTheme.getTitleTextColor();
                    themeSubtitle = themeTheme.getSubtitleTextColor();
                }
        }

        boolean expandedUnboxed = false;
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null Boolean into false, so a missing expanded value counts as
            // collapsed.
            expandedUnboxed = ViewDataBinding.safeUnbox(expanded);
        }
        boolean notExpanded = false;
        // Whenever the 0xd block runs, it sets either 0x20 or 0x80, so notExpanded is computed
        // exactly when the visibility below needs it.
        if ((dirtyFlags & 0xa0L) != 0) {
            expandedUnboxed = ViewDataBinding.safeUnbox(expanded);
            notExpanded = !expandedUnboxed;
        }

        // the subtitle shows for an empty model, the content layout otherwise, both only while collapsed
        boolean subtitleVisible = false;
        boolean contentVisible = false;
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: a null model counts as non-empty, and a null expanded unboxes to false, so
            // the content layout shows and the subtitle hides.
            subtitleVisible = modelIsEmpty ? notExpanded : false;
            contentVisible = modelNotEmpty ? notExpanded : false;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.title.setTextColor(themeTitle);
            this.subtitle.setTextColor(themeSubtitle);
            this.caption.setTextColor(themeCaption);
        }
        // The subtitle text follows the 0x9 mask, while its visibility follows 0xd, so expanding
        // changes only whether it shows.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleAndroidStringSubtitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewAdapters.setVisible(this.subtitle, subtitleVisible);
            ViewAdapters.setVisible(this.rootLayout, contentVisible);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The icon is visible exactly when expanded is true; null counts as false.
            ViewAdapters.setVisible(this.icon, expandedUnboxed);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // 0x8 comes only from invalidateAll, so the caption is made selectable on full
            // invalidations and not after ordinary setter changes.
            ViewAdapters.setTextSelectable(this.caption, true);
        }
    }
}
