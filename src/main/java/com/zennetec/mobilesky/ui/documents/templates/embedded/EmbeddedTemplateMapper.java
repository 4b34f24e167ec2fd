/*
 * Builds the ordered list of page models for a form screen's embedded templates. createModels
 * copies the entries and sorts them by ordinal. An entry carrying a template becomes a
 * StaticEmbeddedTemplateModel. An entry carrying only a redirection becomes a
 * DynamicEmbeddedTemplateModel, with its name and type taken from the document metadata that
 * findMetadata matches by document id. The contextId given goes unchanged into each dynamic model.
 */
package com.zennetec.mobilesky.ui.documents.templates.embedded;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Turns a form screen's embedded templates into pager models, ordered by their ordinal.
 */
public final class EmbeddedTemplateMapper {

    /**
     * Only static methods; the class is never instantiated.
     */
    private EmbeddedTemplateMapper() {
    }

    /**
     * A template that comes inline (or with its document) gives a static model; one that only
     * names a document through its redirection gives a dynamic model, typed and named from the
     * matching document metadata. Entries with neither are skipped.
     */
    public static List<BasicEmbeddedTemplateModel> createModels(List<EmbeddedTemplate> embeddedTemplates,
                                                                List<DocumentMetadata> documentMetadata,
                                                                String contextId) {
        List<BasicEmbeddedTemplateModel> models = new ArrayList<>();
        // A null input gives an empty, modifiable list rather than null.
        if (embeddedTemplates == null) {
            return models;
        }

        // The input is copied, so sorting does not reorder the caller's list.
        List<EmbeddedTemplate> sorted = new ArrayList<>(embeddedTemplates);
        // nullsLast moves null entries after all others, where the loop skips them.
        // Collections.sort is stable, so equal ordinals keep their input order. Example: ordinals
        // 2, null, 1 become 1, 2, null.
        Collections.sort(sorted, Comparator.nullsLast(Comparator.comparingInt(EmbeddedTemplate::getOrdinal)));

        for (EmbeddedTemplate embeddedTemplate : sorted) {
            if (embeddedTemplate == null) {
                continue;
            }
            TemplateModel template = embeddedTemplate.getTemplate();
            Redirection redirection = embeddedTemplate.getRedirection();
            // When an entry has both a template and a redirection, the template wins and the
            // redirection is ignored.
            if (template != null) {
                models.add(new StaticEmbeddedTemplateModel(embeddedTemplate.getId(), template,
                        embeddedTemplate.getAppScopeInfo()));
            } else if (redirection != null) {
                String documentId = redirection.getDestinationDocumentId();
                // Without matching metadata, the name is null and the type is UNKNOWN, so the page
                // is still added, with no name.
                DocumentMetadata metadata = findMetadata(documentMetadata, documentId);
                String documentName = metadata != null ? metadata.getName() : null;
                TemplateType type = metadata != null ? metadata.getTemplateType() : TemplateType.UNKNOWN;
                // The redirection's own title comes first. If it is null, the document name is
                // used, which may itself be null when no metadata matched.
                String title = redirection.getTitle() != null ? redirection.getTitle() : documentName;
                // The entry's ordinal is passed as the model's limit, and getParams receives the
                // metadata even when it is null.
                models.add(new DynamicEmbeddedTemplateModel(embeddedTemplate.getId(), documentName, title, type,
                        embeddedTemplate.getAppScopeInfo(), documentId, redirection.getRedirectedDocumentId(),
                        documentName, redirection.getRequestContext(), redirection.getParams(metadata),
                        embeddedTemplate.getOrdinal(), contextId));
            }
        }
        return models;
    }

    private static DocumentMetadata findMetadata(List<DocumentMetadata> documentMetadata, String documentId) {
        // A null list or a null id means no match.
        if (documentMetadata == null || documentId == null) {
            return null;
        }
        for (DocumentMetadata metadata : documentMetadata) {
            // The first entry with an equal id wins, and null entries are skipped.
            if (metadata != null && documentId.equals(metadata.getId())) {
                return metadata;
            }
        }
        return null;
    }
}
