/*
 * Binds a collaboration chat discussion card from three inputs: a LiveData of ThemeColors, an
 * expanded flag and a discussion model. Together they drive the member avatar images and their
 * visibility, the chat button's state, and the card's text and background colors. Each setter
 * stores its value, sets its bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears the flags under a lock and updates only the views whose inputs changed. The LiveData
 * is observed as local field 0, so a new value emitted there marks bit 0 through onFieldChange
 * without any setter call.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.CollaborationChatMemberModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel;
import com.zennetec.sdk.ui.views.NowImageView;

import java.util.List;

import app.binding.BindingAdapters;
import res.DrawableIds;
import res.ViewIds;

public class CollabChatDiscussionBinding2 extends CollabChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two views are located by view id rather than by a binding tag and land in slots 12
        // and 13 of the bindings array that the private constructor casts from.
        sViewsWithIds.put(ViewIds.avatarContainer, 12);
        sViewsWithIds.put(ViewIds.discussionLabel, 13);
    }
    @NonNull
    private final CardView rootCard;

    // bits 0-2: viewModelLiveData, expanded, discussion; bit 3: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Maps the 14 views of the inflated layout into an array, slot 0 being the root card, and
     * hands it to the private constructor.
     */
    public CollabChatDiscussionBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));

    }

    private CollabChatDiscussionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because one observable, the theme LiveData, is tracked in
        // slot 0. The array slots are cast to the view types the base class expects, so the layout
        // must place matching views at those indices.
        super(bindingComponent, root, 1
                , (NowImageView) bindings[4]
                , (NowImageView) bindings[5]
                , (NowImageView) bindings[6]
                , (NowImageView) bindings[7]
                , (NowImageView) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[12]
                , (AppCompatButton) bindings[11]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[3]        );
        // Clears the tag on each tag-located view after the super call has stored the views in
        // their fields.
        this.avatarView.setTag(null);
        this.shareIcon.setTag(null);
        this.replyIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.bookmarkIcon.setTag(null);
        this.subtitleView.setTag(null);
        this.timeView.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.replyButton.setTag(null);
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-rebind bit 8, so the first
        // executeBindings sets every view once.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, counts as pending; the flags drop to 0
            // only when executeBindings takes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 8 alone already selects every branch in
            // executeBindings: each mask tested there includes it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a generic variable id to its typed setter. An unknown id returns false and
        // changes nothing, while a wrong value type for a known id fails at the cast.
        if (177 == variableId) {
            setViewModelLiveData((LiveData<app.state.ThemeColors>) variable);

        } else if (88 == variableId) {
            setExpanded((Boolean) variable);

        } else if (26 == variableId) {
            setDiscussion((CollabChatDiscussionModel) variable);

        } else {
            variableSet = false;

        }
        return variableSet;
    }

    @Override
    public void setViewModelLiveData(@Nullable LiveData<app.state.ThemeColors> ViewModelLiveData) {
        // Registers the observer for local field 0 before storing the field, so later emissions
        // from this LiveData reach onFieldChange.
        updateLiveDataRegistration(0, ViewModelLiveData);
        this.viewModelLiveData = ViewModelLiveData;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setDiscussion(@Nullable CollabChatDiscussionModel Discussion) {
        this.discussion = Discussion;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, and it maps to the theme LiveData registered in
        // setViewModelLiveData.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((LiveData<app.state.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(LiveData<app.state.ThemeColors> ViewModelLiveData, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0 and returns true, reporting that a rebind is needed; any other
            // field id returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter called during binding sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<app.state.ThemeColors> viewModelLiveData = this.viewModelLiveData;
        Boolean expanded = this.expanded;
        CollabChatDiscussionModel Discussion = discussion;
        int viewModelCardBackgroundColor;
        CollaborationChatMemberModel member4;
        int member3Visibility;
        int member4Visibility;
        int member2Visibility;
        int moreMembersVisibility;
        int member1Visibility;
        int viewModelSecondaryTextColor;
        CollaborationChatMemberModel member0;
        CollaborationChatMemberModel member3;
        CollaborationChatMemberModel member2;
        CollaborationChatMemberModel member1;
        int member0Visibility;
        int chatButtonVisibility;
        app.state.ThemeColors viewModel;
        int viewModelPrimaryTextColor;
        int viewModelAccentColor;
        // Mask 0xd covers the theme LiveData, the discussion and full rebind, because the member
        // images need both the members list and the current theme value.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModelLiveData != null) {
                viewModel = viewModelLiveData.getValue();
            } else {
                viewModel = null;
            }
            List<CollaborationChatMemberModel> discussionMembers;
            if (Discussion != null) {
                discussionMembers = Discussion.getCollaborationChatMembersModel();
            } else {
                discussionMembers = null;
            }
            // Colors are read only when the theme or a full rebind is dirty and a ThemeColors
            // value is present; otherwise each stays 0.
            if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                viewModelCardBackgroundColor = viewModel.getCardBackgroundColor();
                viewModelPrimaryTextColor = viewModel.getPrimaryTextColor();
                viewModelSecondaryTextColor = viewModel.getSecondaryTextColor();
                viewModelAccentColor = viewModel.getAccentColor();
            } else {
                viewModelCardBackgroundColor = 0;
                viewModelPrimaryTextColor = 0;
                viewModelSecondaryTextColor = 0;
                viewModelAccentColor = 0;
            }
            // Takes the first five members by index; getFromList yields null for an index past the
            // end of the list.
            if (discussionMembers != null) {
                member4 = getFromList(discussionMembers, 4);
                member0 = getFromList(discussionMembers, 0);
                member3 = getFromList(discussionMembers, 3);
                member2 = getFromList(discussionMembers, 2);
                member1 = getFromList(discussionMembers, 1);
            } else {
                member4 = null;
                member0 = null;
                member3 = null;
                member2 = null;
                member1 = null;
            }
            // Visibility depends only on the member count, so it is recomputed on a discussion or
            // full pass. A null list counts as size 0, which hides all six views.
            if ((dirtyFlags & 0xcL) != 0) {
                int membersSize;
                if (discussionMembers != null) {
                    membersSize = discussionMembers.size();
                } else {
                    membersSize = 0;
                }
                // Each slot shows when the list is longer than its index, and more than five
                // members also shows nameView. Example: with 3 members, avatarView, shareIcon and
                // replyIcon are visible, while moreIcon, bookmarkIcon and nameView are gone.
                boolean hasMember0 = membersSize > 0;
                boolean hasMember3 = membersSize > 3;
                boolean hasMember4 = membersSize > 4;
                boolean hasMember2 = membersSize > 2;
                boolean hasMoreMembers = membersSize > 5;
                boolean hasMember1 = membersSize > 1;
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= hasMember0 ? 8192L : 4096L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= hasMember3 ? 128L : 64L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= hasMember4 ? 32L : 16L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= hasMember2 ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= hasMoreMembers ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= hasMember1 ? 32768L : 16384L;
                }
                member0Visibility = hasMember0 ? View.VISIBLE : View.GONE;
                member3Visibility = hasMember3 ? View.VISIBLE : View.GONE;
                member4Visibility = hasMember4 ? View.VISIBLE : View.GONE;
                member2Visibility = hasMember2 ? View.VISIBLE : View.GONE;
                moreMembersVisibility = hasMoreMembers ? View.VISIBLE : View.GONE;
                member1Visibility = hasMember1 ? View.VISIBLE : View.GONE;
            } else {
                member4Visibility = 0;
                moreMembersVisibility = 0;
                member1Visibility = 0;
                member2Visibility = 0;
                member3Visibility = 0;
                member0Visibility = 0;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // The chat button is shown only when a discussion is set and its collab chat URL
                // is non-null.
                boolean hasChatUrl = (Discussion != null ? Discussion.getCollabChatUrl() : null) != null;
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= hasChatUrl ? 512L : 256L;
                }
                chatButtonVisibility = hasChatUrl ? View.VISIBLE : View.GONE;
            } else {
                chatButtonVisibility = 0;
            }
        } else {
            member1 = null;
            member4Visibility = 0;
            member4 = null;
            member0 = null;
            moreMembersVisibility = 0;
            member1Visibility = 0;
            viewModelCardBackgroundColor = 0;
            member2Visibility = 0;
            member3Visibility = 0;
            member3 = null;
            viewModel = null;
            member2 = null;
            viewModelPrimaryTextColor = 0;
            viewModelSecondaryTextColor = 0;
            viewModelAccentColor = 0;
            member0Visibility = 0;
            chatButtonVisibility = 0;
        }
        // the chat button is only usable while the discussion is collapsed
        boolean chatButtonEnabled;
        float chatButtonAlpha;
        // safeUnbox turns a null expanded into false, so an unset flag leaves the button enabled
        // at alpha 1.0. A true value disables it and drops alpha to 0.25.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean notExpanded = !ViewDataBinding.safeUnbox(expanded);
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= notExpanded ? 524288L : 262144L;
            }
            chatButtonEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(notExpanded));
            chatButtonAlpha = notExpanded ? 1.0f : 0.25f;
        } else {
            chatButtonAlpha = 0.0f;
            chatButtonEnabled = false;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Members 0 to 4 go in order onto avatarView, shareIcon, replyIcon, moreIcon and
            // bookmarkIcon, and the more-members state goes onto nameView.
            this.avatarView.setVisibility(member0Visibility);
            this.shareIcon.setVisibility(member1Visibility);
            this.replyIcon.setVisibility(member2Visibility);
            this.moreIcon.setVisibility(member3Visibility);
            this.bookmarkIcon.setVisibility(member4Visibility);
            this.replyButton.setVisibility(chatButtonVisibility);
            this.nameView.setVisibility(moreMembersVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Image bindings rerun when either the members or the theme change, because
            // bindChatMemberImage receives both.
            BindingAdapters.bindChatMemberImage(this.avatarView, member0, viewModel);
            BindingAdapters.bindChatMemberImage(this.shareIcon, member1, viewModel);
            BindingAdapters.bindChatMemberImage(this.replyIcon, member2, viewModel);
            BindingAdapters.bindChatMemberImage(this.moreIcon, member3, viewModel);
            BindingAdapters.bindChatMemberImage(this.bookmarkIcon, member4, viewModel);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // With no ThemeColors, the texts and the rootLayout background all receive color 0.
            this.subtitleView.setTextColor(viewModelPrimaryTextColor);
            this.timeView.setTextColor(viewModelPrimaryTextColor);
            this.replyButton.setTextColor(viewModelAccentColor);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(viewModelCardBackgroundColor));
            this.nameView.setTextColor(viewModelAccentColor);
            this.dateView.setTextColor(viewModelSecondaryTextColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.replyButton.setEnabled(chatButtonEnabled);
            // View.setAlpha exists from API 11, so alpha is set only at or above that level; the
            // enabled state is set regardless.
            if (getBuildSdkInt() >= 11) {
                this.replyButton.setAlpha(chatButtonAlpha);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            View chatButton = this.replyButton;
            // The button background is a fixed drawable that depends on no variable, so it is set
            // only on a full rebind.
            ViewBindingAdapter.setBackground(chatButton, AppCompatResources.getDrawable(chatButton.getContext(), DrawableIds.chatButtonBackground));
        }
    }

}
