/*
 * Flattens the grouped activity stream into a single row list and serves it to a RecyclerView.
 * setActivityStreamData fills that list and stores the discussion listener. getItemViewType turns
 * each row into a view type, and onCreateViewHolder turns that type into a layout.
 * onBindViewHolder fills the row, telling section and entry rows apart by the row's class and
 * activity rows by the binding class their layout produced. The current user, the
 * external-attachment flag and the link screen stack are read only at bind time, and setting them
 * does not rebind rows already on screen.
 */
package activitystream;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityItemTypeResolver;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollaborationChatMessagePostModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.NoteActivityModel;
import com.zennetec.sdk.rest.models.general.UserModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.core2.ServiceNowManager;
import app.databinding2.ActivityItemBindingImpl;
import app.databinding2.AttachmentActivityBinding;
import app.databinding2.DownloadFileActivityBinding;
import app.databinding2.NoteActivityBinding;
import app.res.ViewIds;
import app.state.ThemeColors;

/**
 * Rows of the activity stream card, each through its own row binding: for each group a header row
 * (its title, view id group_header), then each entry's title row, tinted with the entry colour and
 * carrying its author, followed by the entry's activities: a note in the note row, an image
 * attachment in the image row, another attachment in the file row, and the other kinds in the
 * activity row. An attachment opens on a tap unless the signed-in user is external and the
 * instance keeps attachments from external users; a chat message the current user sent sits at
 * the end side; links in a note open through the link span factory, in the menu's screen stack.
 * Discussion rows open the discussion through the listener given with the data.
 */
public class ActivityStreamAdapter extends RecyclerView.Adapter<ActivityStreamAdapter.RowHolder> {

    /**
     * onBindViewHolder casts section and entry bindings to the activity item binding, so these two
     * types must reach the plain item layout in the final else of onCreateViewHolder.
     */
    private static final int TYPE_GROUP_HEADER = -1;
    private static final int TYPE_ENTRY_TITLE = -2;

    private final ActivityItemTypeResolver typeResolver = new ActivityItemTypeResolver();
    private final LiveData<ThemeColors> themeColors;
    private final LinkSpanFactory linkSpanFactory;
    /** Each row is a group section, an entry or an activity model. */
    private final List<Object> rows = new ArrayList<>();
    /**
     * Replaced on each setActivityStreamData call; while it is null, discussion rows take no tap.
     */
    private CollabChatDiscussionListener discussionListener;
    /**
     * Compared with a chat post's sender to place the user's own messages at the end side; while
     * it is null, every message sits at the start side.
     */
    private String currentUser;
    /**
     * Defaults to false, so an external user cannot open attachments until this is set to true.
     */
    private boolean allowUserExtAttachments;

    @Inject
    public ActivityStreamAdapter(LiveData<ThemeColors> themeColors, LinkSpanFactory linkSpanFactory) {
        this.themeColors = themeColors;
        this.linkSpanFactory = linkSpanFactory;
    }

    /** Links in notes open in this screen stack. */
    public void setDynamicMenuConfig(ScreenStack dynamicMenuConfig) {
        linkSpanFactory.setMenu(dynamicMenuConfig);
    }

    public void setCurrentUser(String currentUser) {
        this.currentUser = currentUser;
    }

    public void setAllowUserExtAttachments(boolean allowUserExtAttachments) {
        this.allowUserExtAttachments = allowUserExtAttachments;
    }

    /**
     * Rebuilds the rows in order: each section, then for each of its entries the entry followed by
     * its activity models. For example, one section whose entries hold one and two activities
     * gives six rows: section, entry, activity, entry, activity, activity.
     */
    public void setActivityStreamData(ActivityStreamGroupList groupList,
                                      CollabChatDiscussionListener discussionListener) {
        this.discussionListener = discussionListener;
        rows.clear();
        for (ActivityStreamGroupList.ActivityStreamSection section : groupList.getGroups()) {
            rows.add(section);
            for (ActivityStreamGroupList.ActivityStreamEntry entry : section.getEntries()) {
                rows.add(entry);
                rows.addAll(entry.getActivityModels());
            }
        }
        // The whole list is replaced at once, so every row is rebound rather than changed item by
        // item.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object row = rows.get(position);
        if (row instanceof ActivityStreamGroupList.ActivityStreamSection) return TYPE_GROUP_HEADER;
        if (row instanceof ActivityStreamGroupList.ActivityStreamEntry) return TYPE_ENTRY_TITLE;
        // A row that is neither a section nor an entry came from getActivityModels, so it is cast
        // to an activity model and the resolver gives its type.
        return typeResolver.resolveItemType((ActivityModel) row);
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        if (viewType == ActivityItemType.ItemNote.getValue()) {
            layout = R.layout.activity_stream_note;
        } else if (viewType == ActivityItemType.ItemAttachmentImage.getValue()) {
            layout = R.layout.activity_stream_image;
        } else if (viewType == ActivityItemType.ItemAttachmentVideo.getValue()
                || viewType == ActivityItemType.ItemAttachmentOther.getValue()) {
            // Video attachments and other attachments share the file row; only an image attachment
            // gets the image row.
            layout = R.layout.activity_stream_file;
        } else {
            layout = R.layout.activity_stream_item;
        }
        // attachToParent is false because the RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false);
        // The fragment's layout manager reports group headers as headings by this id.
        if (viewType == TYPE_GROUP_HEADER) binding.getRoot().setId(ViewIds.group_header);
        return new RowHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof ActivityStreamGroupList.ActivityStreamSection) {
            // Sections were inflated with the plain item layout, so their binding is that layout's
            // binding.
            ActivityItemBindingImpl binding = (ActivityItemBindingImpl) holder.binding;
            binding.setViewState(themeColors);
            // A section has no activity behind it, so only its title shows and the author line
            // stays hidden.
            binding.setActivity(null);
            binding.title.setText(((ActivityStreamGroupList.ActivityStreamSection) row).getTitle());
            binding.subtitle.setVisibility(View.GONE);
        } else if (row instanceof ActivityStreamGroupList.ActivityStreamEntry) {
            ActivityStreamGroupList.ActivityStreamEntry entry = (ActivityStreamGroupList.ActivityStreamEntry) row;
            // An entry shows the data and author of its first activity. An entry with no
            // activities binds null, which bindAuthor turns into a hidden subtitle.
            ActivityModel first = entry.getActivityModels().isEmpty() ? null : entry.getActivityModels().get(0);
            ActivityItemBindingImpl binding = (ActivityItemBindingImpl) holder.binding;
            binding.setViewState(themeColors);
            binding.setActivity(first);
            // Applies the binding's pending expressions now, before the title and colour below are
            // set by hand, so no binding pass comes after those two values.
            binding.executePendingBindings();
            binding.title.setText(entry.getTitle3());
            // The entry's own colour where the instance gives one; else the theme's title colour stays (the light
            // grey fallback is the badge's, and no text reads in it).
            if (entry.hasColor()) binding.title.setTextColor(entry.getColorValue());
            bindAuthor(binding.subtitle, first);
        } else if (holder.binding instanceof NoteActivityBinding) {
            NoteActivityBinding binding = (NoteActivityBinding) holder.binding;
            binding.setViewModelLiveData(themeColors);
            binding.setNote((NoteActivityModel) row);
            binding.title.setText(linkified(((NoteActivityModel) row).getValue()));
            // The movement method lets taps reach the clickable spans that linkified put on the
            // note.
            binding.title.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (holder.binding instanceof AttachmentActivityBinding) {
            AttachmentActivityModel attachment = (AttachmentActivityModel) row;
            AttachmentActivityBinding binding = (AttachmentActivityBinding) holder.binding;
            binding.setViewModelLiveData(themeColors);
            binding.setAttachment(attachment);
            binding.imageView.setContentDescription(attachment.getFileName());
            // A disabled view takes no clicks, so the listener below runs only when
            // canOpenAttachments allows it. The flag is set again on each bind because holders are
            // reused.
            binding.imageView.setEnabled(canOpenAttachments());
            // Every attachment in this row opens in the media preview with the image media type.
            binding.imageView.setOnClickListener(view -> PreviewMediaActivity.start(view.getContext(),
                    attachment.getUrl(), PreviewMediaActivity.MediaType.IMAGE));
        } else if (holder.binding instanceof DownloadFileActivityBinding) {
            AttachmentActivityModel attachment = (AttachmentActivityModel) row;
            DownloadFileActivityBinding binding = (DownloadFileActivityBinding) holder.binding;
            binding.setAttachmentLiveData(themeColors);
            binding.setAttachmentActivityModel(attachment);
            // The file view gets the theme colours as they stand at bind time; a later change
            // reaches it only on the next bind.
            binding.downloadFileView.bind(attachment.getUrl(), attachment.getFileName(), attachment.getFileSize(),
                    attachment.getContentType(), themeColors.getValue());
            binding.downloadFileView.setEnabled(canOpenAttachments());
        } else {
            ActivityModel activity = (ActivityModel) row;
            ActivityItemBindingImpl binding = (ActivityItemBindingImpl) holder.binding;
            binding.setViewState(themeColors);
            binding.setActivity(activity);
            binding.title.setText(getActivityText(activity));
            bindAuthor(binding.subtitle, activity);
            CollaborationChatMessagePostModel post = activity.getCollabChatMessagePost();
            // For example, a post whose sender equals currentUser puts the header at END. No post,
            // no current user or a different sender puts it at START.
            boolean sentByCurrentUser = post != null && currentUser != null && currentUser.equals(post.getSender());
            binding.header.setGravity(sentByCurrentUser ? Gravity.END : Gravity.START);
            // Holders are reused between activity rows, so a discussion listener left from an
            // earlier row is cleared before one is set again.
            holder.itemView.setOnClickListener(null);
            if (activity instanceof CollabChatDiscussionModel && discussionListener != null) {
                holder.itemView.setOnClickListener(v -> discussionListener.onDiscussionSelected((CollabChatDiscussionModel) activity));
            }
        }
        // Runs pending bindings now, so the row's views hold the new data when this call returns
        // rather than on a later frame.
        holder.binding.executePendingBindings();
    }

    /**
     * The signed-in user opens attachments unless they are external and the instance keeps
     * attachments from external users.
     */
    private boolean canOpenAttachments() {
        UserModel user = ServiceNowManager.getInstance().getCurrentUser();
        // With no signed-in user, opening is allowed. A user who is not external can always open
        // attachments, while an external user can open them only when allowUserExtAttachments is
        // true.
        return user == null || !user.isUserExt() || allowUserExtAttachments;
    }

    /** The note with its web and mail links opening through the link span factory. */
    private CharSequence linkified(String text) {
        // A null note becomes empty text, so Linkify and the span loop find no links in it.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Linkify.addLinks(spannable, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        // getSpans returns an array, so removing spans while looping over it does not disturb the
        // loop. Each link span is replaced by the factory's span over the same start and end.
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            spannable.setSpan(linkSpanFactory.createClickableSpan(span), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    private static void bindAuthor(TextView subtitle, ActivityModel activity) {
        // The author is the participant's title. A null activity or participant gives null, which
        // clears the text and hides the subtitle.
        String author = activity != null && activity.getParticipant() != null ? activity.getParticipant().getTitle() : null;
        subtitle.setText(author);
        subtitle.setVisibility(author == null ? View.GONE : View.VISIBLE);
    }

    private static CharSequence getActivityText(ActivityModel activity) {
        if (activity instanceof FieldChangesActivityModel) {
            // Each field change becomes one line of title, colon and description. For example,
            // changes A to x and B to y give the two lines "A: x" and "B: y", and no changes give
            // empty text.
            List<String> lines = new ArrayList<>();
            for (FieldChangesActivityModel.FieldChange change : ((FieldChangesActivityModel) activity).getFieldChanges()) {
                lines.add(change.getTitle() + ": " + change.getDescription());
            }
            return TextUtils.join("\n", lines);
        } else if (activity instanceof CollabChatDiscussionModel) {
            return ((CollabChatDiscussionModel) activity).getDiscussionTitle();
        }
        // Any other activity shows its chat post's message when it has a post with a payload, and
        // its own title otherwise.
        CollaborationChatMessagePostModel post = activity.getCollabChatMessagePost();
        if (post != null && post.getMessagePayload() != null) {
            return post.getMessagePayload().getMessage();
        }
        return activity.getTitle();
    }

    /**
     * Keeps the binding so onBindViewHolder can check its class and cast it to the layout's
     * binding type.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        RowHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
