/*
 * Walks a list of cells and sets each cell's fulfilled flag from that cell's own content, asking
 * the document repository whether a link or video URL is cached. Attachments are fulfilled when
 * they have at least one attachment, text cells with a link action when their click count is above
 * zero, videos when their play count is above zero, other media always, and checklists when the
 * list is empty or every item is checked. A cached URL first sets the click or play count to 1, so
 * cached content counts as opened. Cell types outside the switch keep their current flag.
 */
package app.cell;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel;
import com.zennetec.sdk.rest.models.general.Link;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextCell;

import java.util.List;

public class CellFulfillmentUpdater {
    private final DocumentRepository repository;

    CellFulfillmentUpdater(DocumentRepository repository) {
        this.repository = repository;
    }

    /**
     * A null list returns at once. Otherwise the cells are changed in place and nothing is
     * returned.
     */
    void updateFulfillment(List<Cell> cells) {
        if (cells == null) {
            return;
        }

        for (Cell cell : cells) {
            switch (cell.getType()) {
                case ATTACHMENT:
                    // Each case also checks the class, so a cell whose type tag does not match its
                    // class is left untouched.
                    if (cell instanceof AttachmentCell) {
                        AttachmentCell attachmentCell = (AttachmentCell) cell;
                        attachmentCell.setFulfilled(attachmentCell.getAttachments() != null && !attachmentCell.getAttachments().isEmpty());
                    }
                    break;
                case TEXT:
                    if (cell instanceof TextCell) {
                        TextCell textCell = (TextCell) cell;
                        ActionModel action = cell.getAction();
                        // Text cells without a link action keep whatever fulfilled value they
                        // already had.
                        if (action instanceof LinkActionModel) {
                            Link link = ((LinkActionModel) action).getLink();
                            if (link != null && link.getUrl() != null) {
                                if (repository.isUrlCached(link.getUrl())) {
                                    // The count is set to 1, not increased. A cached URL with
                                    // count 0 becomes 1 and is fulfilled. An uncached URL with
                                    // count 0 stays unfulfilled. A cached URL with count 3 drops
                                    // to 1 and is still fulfilled.
                                    textCell.setClickCount(1);
                                }
                            }
                            textCell.setFulfilled(textCell.getClickCount() > 0);
                        }
                    }
                    break;
                case MEDIA:
                case MEDIA_PDF:
                    if (cell instanceof MediaCell) {
                        MediaCell mediaCell = (MediaCell) cell;
                        // getMedia() must return a non-null model, because its type is read
                        // directly.
                        MediaModel mediaModel = mediaCell.getMedia();

                        if (mediaModel.getType() == MediaModel.Type.VIDEO) {
                            UrlModel urlModel = mediaModel.getUrl();
                            if (urlModel != null && repository.isUrlCached(urlModel)) {
                                mediaCell.setPlayCount(1);
                            }
                            mediaCell.setFulfilled(mediaCell.getPlayCount() > 0);
                        } else {
                            // Any media that is not a video is fulfilled as soon as it is seen,
                            // and this includes MEDIA_PDF cells.
                            mediaCell.setFulfilled(true);
                        }
                    }
                    break;
                case CHECKLIST:
                    if (cell instanceof ChecklistCell) {
                        ChecklistCell checklistCell = (ChecklistCell) cell;
                        // The item list must be non-null, because size() is called on it.
                        List<ChecklistCell.Item> items = checklistCell.getItems();
                        // An empty checklist counts as fulfilled; otherwise every item must be checked.
                        checklistCell.setFulfilled(items.size() == 0 || items.stream().allMatch(ChecklistCell.Item::isChecked));
                    }
                    break;
            }
        }
    }
}
