/*
 * Wraps the upload address from UrlBuilderFactory for a table and record into an attachment, and
 * that attachment into an attachment action model.
 */
package urls;

import android.net.Uri;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModelFactory;
import com.zennetec.sdk.rest.models.general.AttachmentFactory;

import javax.inject.Inject;

/** Makes the add-attachment action of a record from its upload address. */
public class AttachmentUrlFactory {

    private final UrlBuilderFactory urlBuilderFactory;

    @Inject
    public AttachmentUrlFactory(UrlBuilderFactory urlBuilderFactory) {
        this.urlBuilderFactory = urlBuilderFactory;
    }

    /**
     * createUploadUrl as shown ignores its three arguments and yields a UrlModel built with null,
     * so the resulting action carries no upload address. Fresh model factories are made on every
     * call.
     */
    public AttachmentActionModel createAttachmentAction(Uri.Builder builder, String tableName, String recordId) {
        return new AttachmentActionModelFactory().attachmentActionModel(
                new AttachmentFactory().attachmentWithUploadUrl(urlBuilderFactory.createUploadUrl(builder, tableName, recordId)));
    }
}
