package activitystream;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityItemTypeResolver;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollaborationChatMessagePostModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.NoteActivityModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.res.ViewIds;

/**
 * Rows of the activity stream card: for each group a header row (its title, view id group_header),
 * then each entry's title row, tinted with the entry colour, followed by the entry's activities.
 * An activity row shows its text by type and its author. Discussion rows open the discussion
 * through the listener given with the data.
 */
public class ActivityStreamAdapter extends RecyclerView.Adapter<ActivityStreamAdapter.RowHolder> {

    private static final int TYPE_GROUP_HEADER = -1;
    private static final int TYPE_ENTRY_TITLE = -2;

    private final ActivityItemTypeResolver typeResolver = new ActivityItemTypeResolver();
    /** Each row is a group section, an entry or an activity model. */
    private final List<Object> rows = new ArrayList<>();
    private CollabChatDiscussionListener discussionListener;
    private ScreenStack dynamicMenuConfig;
    private String currentUser;
    private boolean allowUserExtAttachments;

    @Inject
    public ActivityStreamAdapter() {
    }

    public void setDynamicMenuConfig(ScreenStack dynamicMenuConfig) {
        this.dynamicMenuConfig = dynamicMenuConfig;
    }

    public void setCurrentUser(String currentUser) {
        this.currentUser = currentUser;
    }

    public void setAllowUserExtAttachments(boolean allowUserExtAttachments) {
        this.allowUserExtAttachments = allowUserExtAttachments;
    }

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
        return typeResolver.resolveItemType((ActivityModel) row);
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_GROUP_HEADER || viewType == TYPE_ENTRY_TITLE
                ? android.R.layout.simple_list_item_1
                : android.R.layout.simple_list_item_2;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // The fragment's layout manager reports group headers as headings by this id.
        if (viewType == TYPE_GROUP_HEADER) view.setId(ViewIds.group_header);
        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        Object row = rows.get(position);
        holder.itemView.setOnClickListener(null);
        if (row instanceof ActivityStreamGroupList.ActivityStreamSection) {
            holder.title.setText(((ActivityStreamGroupList.ActivityStreamSection) row).getTitle());
        } else if (row instanceof ActivityStreamGroupList.ActivityStreamEntry) {
            ActivityStreamGroupList.ActivityStreamEntry entry = (ActivityStreamGroupList.ActivityStreamEntry) row;
            holder.title.setText(entry.getTitle3());
            holder.title.setTextColor(entry.getColorValue());
        } else {
            ActivityModel activity = (ActivityModel) row;
            holder.title.setText(getActivityText(activity));
            if (holder.subtitle != null) {
                holder.subtitle.setText(activity.getParticipant() != null ? activity.getParticipant().getTitle() : null);
            }
            if (activity instanceof CollabChatDiscussionModel && discussionListener != null) {
                holder.itemView.setOnClickListener(v -> discussionListener.onDiscussionSelected((CollabChatDiscussionModel) activity));
            }
        }
    }

    private static CharSequence getActivityText(ActivityModel activity) {
        if (activity instanceof NoteActivityModel) {
            return ((NoteActivityModel) activity).getValue();
        } else if (activity instanceof AttachmentActivityModel) {
            return ((AttachmentActivityModel) activity).getFileName();
        } else if (activity instanceof FieldChangesActivityModel) {
            List<String> lines = new ArrayList<>();
            for (FieldChangesActivityModel.FieldChange change : ((FieldChangesActivityModel) activity).getFieldChanges()) {
                lines.add(change.getTitle() + ": " + change.getDescription());
            }
            return TextUtils.join("\n", lines);
        } else if (activity instanceof CollabChatDiscussionModel) {
            return ((CollabChatDiscussionModel) activity).getDiscussionTitle();
        }
        CollaborationChatMessagePostModel post = activity.getCollabChatMessagePost();
        if (post != null && post.getMessagePayload() != null) {
            return post.getMessagePayload().getMessage();
        }
        return activity.getTitle();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        RowHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            subtitle = itemView.findViewById(android.R.id.text2);
        }
    }
}
