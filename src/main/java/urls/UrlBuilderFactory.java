package urls;

import android.net.Uri;

import app.core2.ServiceNowManager;
import com.zennetec.sdk.rest.models.general.UrlModel;

import javax.inject.Inject;

/** Builds addresses on the instance the session is signed in to. */
public class UrlBuilderFactory {

    private final ServiceNowManager session;

    @Inject
    public UrlBuilderFactory(ServiceNowManager session) {
        this.session = session;
    }

    /** A builder rooted at the current instance's address; an empty one before an instance is chosen. */
    public Uri.Builder createBuilder() {
        String root = session.getEnvironmentId();
        return root == null ? new Uri.Builder() : Uri.parse(root).buildUpon();
    }

    /**
     * The upload address of a record's attachments. No address format for it is named in this app (document
     * attachments get theirs from the server), so the model is empty: an upload to it fails and is reported.
     */
    public UrlModel createUploadUrl(Uri.Builder builder, String tableName, String recordId) {
        return new UrlModel(null);
    }
}
