/*
 * Binds one CardModel onto a map card layout. setCard, or setVariable with id 111, stores the
 * model, marks it dirty and requests a rebind. executeBindings then copies the model's texts, tag
 * colors and offline state into the views. The setters, invalidateAll and executeBindings share a
 * single dirty-bit field, guarded by synchronizing on the binding. executeBindings reads and
 * clears that field in one step, so a change made during a pass sets a fresh bit and schedules
 * another pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import res.Colors;
import res.Dimens;
import app.res.Ids;
import app.res.Strings;
import util.ViewAdapters;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.CardModel;

public class CardItemBinding5 extends MapCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression; each id is paired with its slot in the
     * array filled by mapBindings, here slots 9 to 11 of 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(Ids.menu_button, 9);
        sViewsWithIds.put(Ids.header_frame, 10);
        sViewsWithIds.put(Ids.footer_devider, 11);
    }

    // Bit flags marking which variables changed since the last bind
    private long mDirtyFlags = -1L;

    /**
     * Bit 0x1 marks the card as changed, and notifyPropertyChanged(111) uses the same id that
     * setVariable accepts, so observers and the generic setter agree on which property this is.
     */
    public void setCard(@Nullable CardModel card) {
        this.mCard = card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }


    public CardItemBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a 12-slot array, one entry per
        // bound or id-bearing view, which the private constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CardItemBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Each index must match the slot chosen by mapBindings and sViewsWithIds; for example
        // index 9 is the RelativeLayout registered under Ids.menu_button above.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (CornerOfflineCloudView) bindings[8]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (CardView) bindings[1]
                , (ConstraintLayout) bindings[10]
                , (RelativeLayout) bindings[9]
                , (View) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Clears the view tags that mapBindings read to place each view in the array.
        cardHeader.setTag(null);
        offlineCloud.setTag(null);
        imageMain.setTag(null);
        imageBadge.setTag(null);
        cardDetail.setTag(null);
        metaText.setTag(null);
        subtitleText.setTag(null);
        footerText.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the views show the initial state, with a null card until
        // setCard is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full refresh; executeBindings tests dirtyFlags & 3, so
            // overwriting a pending 0x1 loses nothing and everything is redrawn as a card change
            // would be.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction, because the flags start at -1, and whenever a setter
            // or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 111 is known; any other id returns false so the caller can tell this
        // layout has no such variable.
        if (111 == variableId) {
            setCard((CardModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        @Nullable CardModel card = this.mCard;
        // Either bit 0x1 (card set) or bit 0x2 (invalidateAll) leads to a full recompute.
        long cardFlags = dirtyFlags & 3L;
        int cardBackgroundColor = 0;
        String title = null;
        String info = null;
        int tagTextColor;
        String tag;
        String subTitle;
        float cardDetailDimension;
        String imageBadgeDescription;
        String imageMainDescription;
        int tagBackgroundColor;
        boolean isModifiedOffline;
        if (cardFlags != 0L) {
            isModifiedOffline = false;
            // With a null card the texts stay null, colors stay 0 and isModifiedOffline stays
            // false, so the card draws in its default online look.
            if (card != null) {
                subTitle = card.getSubTitle();
                tag = card.getTag();
                info = card.getInfo();
                tagTextColor = card.getTagTextColor();
                isModifiedOffline = card.isModifiedOffline();
                title = card.getTitle();
                tagBackgroundColor = card.getTagBackgroundColor();
            } else {
                tagBackgroundColor = 0;
                tagTextColor = 0;
                subTitle = null;
                tag = null;
            }
            if (cardFlags != 0L) {
                dirtyFlags |= isModifiedOffline ? 40L : 20L;
            }
            // Offline edits switch the detail dimension and header background: isModifiedOffline
            // true picks card_detail_offline and card_offline_background, false picks
            // card_detail_default and plain white.
            cardDetailDimension = cardDetail.getResources().getDimension(isModifiedOffline ? Dimens.card_detail_offline : Dimens.card_detail_default);
            cardBackgroundColor = isModifiedOffline ? ViewDataBinding.getColorFromResource(cardHeader, Colors.card_offline_background)
                    : ViewDataBinding.getColorFromResource(cardHeader, android.R.color.white);
            // Both image descriptions are format strings filled in with the card title.
            imageMainDescription = imageMain.getResources().getString(Strings.card_image_main_description, title);
            imageBadgeDescription = imageBadge.getResources().getString(Strings.card_image_badge_description, title);
        } else {
            cardDetailDimension = 0.0F;
            isModifiedOffline = false;
            tagBackgroundColor = 0;
            tagTextColor = 0;
            imageMainDescription = null;
            imageBadgeDescription = null;
            subTitle = null;
            tag = null;
        }
        if ((dirtyFlags & 3L) != 0L) {
            cardHeader.setCardBackgroundColor(cardBackgroundColor);
            ViewAdapters.setVisible(offlineCloud, isModifiedOffline);
            ViewAdapters.setDimension(cardDetail, cardDetailDimension);
            TextViewBindingAdapter.setText(metaText, info);
            TextViewBindingAdapter.setText(subtitleText, subTitle);
            TextViewBindingAdapter.setText(footerText, tag);
            footerText.setTextColor(tagTextColor);
            TextViewBindingAdapter.setText(titleText, title);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                imageMain.setContentDescription(imageMainDescription);
                imageBadge.setContentDescription(imageBadgeDescription);
            }
            // setBackgroundTintList exists only from API 21, and the tag background color reaches
            // the footer text as a tint rather than a background drawable.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                footerText.setBackgroundTintList(Converters.convertColorToColorStateList(tagBackgroundColor));
            }
        }
    }
}
