/*
 * Supplies the fragments of a document's template pager from a list of embedded template models.
 * setModels replaces the list, first removing embedded document fragments from the fragment
 * manager, then notifies the pager. Because getItemPosition answers POSITION_NONE, every page is
 * dropped through destroyItem, which removes rather than detaches its fragment, and is rebuilt
 * through getItem and createFragment. createFragment chooses the fragment class from the model's
 * static or dynamic kind and its template type, feeding in the edit-mode and master-detail flags
 * set beforehand and the constructor's identifiers wherever a factory method takes them.
 */
package app.docs;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import app.attachment.WebPageFragment;
import app.cell.DocumentTemplateFragment;
import app.injection3.ItemSectionsFragment;
import app.listtemplate.TemplateListFragment;
import app.ui.redirections.RedirectionsFragment;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import javax.inject.Provider;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment;
import com.zennetec.mobilesky.ui.documents.templates.embedded.BasicEmbeddedTemplateModel;
import com.zennetec.mobilesky.ui.documents.templates.embedded.DynamicEmbeddedTemplateModel;
import com.zennetec.mobilesky.ui.documents.templates.embedded.EmbeddedTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.embedded.StaticEmbeddedTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.itemsections.ItemSectionsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.RedirectionsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.url_template.UrlTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for template pages visible in the document.
 * Each page's fragment is created from its embedded template model.
 */
public class TemplatePagerAdapter extends FragmentPagerAdapter {
    private final String documentId;
    /**
     * The adapter passes this same list to each fragment factory that takes parameters and never
     * changes it.
     */
    private final List<? extends ParamValue<?>> paramValues;
    private final String parentId;
    private final String sourceId;
    private final String pageId;
    private final String scopeId;
    /**
     * Passed to every fragment built for a handled template type except static URL pages, which
     * take the pair callback instead.
     */
    private final BaseTemplateModel.TemplateListener templateListener;

    /**
     * Package-visible and not final, so it can change after construction; fragments built later
     * receive the new value, while dynamic LIST pages use the model's own context id instead.
     */
    String contextId;
    /**
     * The adapter's own list: setModels clears it and adds the caller's elements, so later changes
     * to the caller's list do not reach the pager.
     */
    private final List<BasicEmbeddedTemplateModel> models = new ArrayList<>();
    /**
     * Read only when LIST or MASTER_DETAILS fragments are created, so a change takes effect only
     * for pages built afterwards.
     */
    private boolean masterDetail;
    /**
     * Read when CELLS fragments are created; setEditMode also updates header visibility on
     * DocumentTemplateFragments that already exist.
     */
    private boolean editMode;
    /**
     * Handed only to WebPageFragment for static URL pages.
     */
    private PageCallback pair;
    /**
     * Resolved each time a dynamic model's fragment is created, so the server property is read
     * fresh for every such page.
     */
    Provider<ServerPropertiesPreferences> apiVersionProvider;

    TemplatePagerAdapter(final FragmentManager fm,
                         final String documentId,
                         final List<? extends ParamValue<?>> paramValues,
                         final String parentId,
                         final String sourceId,
                         final String pageId,
                         final String scopeId,
                         final BaseTemplateModel.TemplateListener templateListener,
                         final String contextId, PageCallback pair,
                         Provider<ServerPropertiesPreferences> apiVersionProvider) {
        super(fm);
        // The field is declared at the end of the class; it lets removeStaleFragments, destroyItem
        // and setEditMode reach the manager given here.
        this.fragmentManager = fm;
        this.documentId = documentId;
        this.paramValues = paramValues;
        this.parentId = parentId;
        this.sourceId = sourceId;
        this.pageId = pageId;
        this.scopeId = scopeId;
        this.templateListener = templateListener;
        this.contextId = contextId;
        this.pair = pair;
        this.apiVersionProvider = apiVersionProvider;
    }

    /**
     * Removes every embedded app.document.DocumentFragment the manager holds, in one transaction.
     * Fragments of other types are kept.
     */
    private void removeStaleFragments() {
        final FragmentManager fragmentManager = this.fragmentManager;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (final Fragment fragment : fragmentManager.getFragments()) {
            if (!(fragment instanceof app.document.DocumentFragment)) {
                continue;
            }

            final app.document.DocumentFragment<?> documentFragment = (app.document.DocumentFragment<?>) fragment;
            // Non-embedded document fragments stay, even though they are the same class.
            if (documentFragment.isEmbedded()) {
                transaction.remove(fragment);
                fragmentManager.getFragments().remove(fragment);
            }
        }

        // commitAllowingStateLoss schedules the transaction instead of running it at once, and
        // does not throw if the activity state has already been saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Creates the fragment for the given template model depending on its type.
     */
    private Fragment createFragment(BasicEmbeddedTemplateModel model) {
        // Static models carry their full template object, which is cast to the class matching the
        // template type; dynamic models carry only a template id.
        if (model instanceof StaticEmbeddedTemplateModel) {
            final StaticEmbeddedTemplateModel staticModel = (StaticEmbeddedTemplateModel) model;

            switch (model.getTemplateType()) {
                case CELLS:
                    return DocumentTemplateFragment.newStaticInstance((CellsTemplateModel) staticModel.getTemplate(),
                            documentId, paramValues, parentId, pageId, editMode, templateListener, contextId);
                case ACTIVITY_STREAM:
                    return ActivityStreamFragment.newTemplateInstance((ActivityStreamTemplateModel) staticModel.getTemplate(), documentId, pageId, templateListener, contextId);
                case REDIRECTIONS:
                    return RedirectionsFragment.newStaticInstance((RedirectionsTemplateModel) staticModel.getTemplate(), documentId, templateListener, contextId);
                case ITEM_SECTIONS:
                    return ItemSectionsFragment.newStaticInstance((ItemSectionsTemplateModel) staticModel.getTemplate(), documentId, paramValues, parentId, pageId, templateListener, contextId);
                case LIST:
                case MASTER_DETAILS:
                    final ListTemplateModel listTemplateModel = (ListTemplateModel) staticModel.getTemplate();
                    // A list template with no id of its own falls back to the document id.
                    return TemplateListFragment.newInstance(listTemplateModel.getId() == null ? documentId : listTemplateModel.getId(), paramValues, parentId, pageId, masterDetail, -1, templateListener, listTemplateModel, contextId);
                case URL:
                    final UrlTemplateModel urlModel = (UrlTemplateModel) staticModel.getTemplate();

                    // URL pages get none of the document identifiers or the template listener;
                    // they are built from the URL model's own url, id, title and favorite flag,
                    // plus the pair callback.
                    return WebPageFragment.createWithArgs(urlModel.getUrl(), urlModel.getId(), urlModel.getTitle(), false, false, true, urlModel.shouldShowFavorite(), null, null, pair);
            }
        } else if (model instanceof DynamicEmbeddedTemplateModel) {
            final DynamicEmbeddedTemplateModel dynamicEmbeddedTemplateModel = (DynamicEmbeddedTemplateModel) model;

            String modelTemplateId;
            // When isSecurityAllowDeviceWithoutPin returns true the alternate template id is used,
            // otherwise the regular one; either may be null.
            if(apiVersionProvider.get().isSecurityAllowDeviceWithoutPin()){
                modelTemplateId = dynamicEmbeddedTemplateModel.getAlternateTemplateId();
            } else {
                modelTemplateId = dynamicEmbeddedTemplateModel.getTemplateId();
            }

            // With no id to load, an empty EmbeddedTemplateFragment is returned so the page still
            // gets a fragment.
            if (modelTemplateId == null) {
                return new EmbeddedTemplateFragment();
            }

            // Dynamic fragments take their parent id from the model rather than from the adapter's
            // parentId field.
            switch (model.getTemplateType()) {
                case CELLS:
                    return DocumentTemplateFragment.newEmbeddedInstance(modelTemplateId, documentId, paramValues, dynamicEmbeddedTemplateModel.getParentId(), pageId, scopeId, editMode, templateListener, contextId);
                case ACTIVITY_STREAM:
                    return ActivityStreamFragment.newInstance(modelTemplateId, dynamicEmbeddedTemplateModel.getActivityStreamSource(), documentId, paramValues, dynamicEmbeddedTemplateModel.getParentId(), pageId, templateListener, contextId);
                case REDIRECTIONS:
                    return RedirectionsFragment.newEmbeddedInstance(modelTemplateId, paramValues, dynamicEmbeddedTemplateModel.getParentId(), documentId, templateListener, contextId);
                case ITEM_SECTIONS:
                    return ItemSectionsFragment.newInstance(modelTemplateId, paramValues, documentId, dynamicEmbeddedTemplateModel.getParentId(), pageId, scopeId, templateListener, contextId);
                case LIST:
                case MASTER_DETAILS:
                    // Unlike the other dynamic pages, the list page takes its limit and context id
                    // from the model instead of the adapter's contextId.
                    return TemplateListFragment.newInstanceWithoutTemplate(modelTemplateId, paramValues, dynamicEmbeddedTemplateModel.getParentId(), pageId, masterDetail, dynamicEmbeddedTemplateModel.getLimit(), templateListener, dynamicEmbeddedTemplateModel.getContextId());
            }
        }

        // Reached for any model that is neither static nor dynamic, and for any template type
        // without a case above, such as URL for a dynamic model.
        return new EmbeddedTemplateFragment();
    }

    /**
     * Gets the template model at the given position.
     *
     * @return template model, or null if there is none at that position
     */
    public BasicEmbeddedTemplateModel getModel(final int position) {
        // A position past the end yields null instead of an exception, unlike getItem and
        // getPageTitle, which index the list directly.
        if (models.size() <= position) {
            return null;
        }

        return models.get(position);
    }

    /**
     * Sets the list of template models.
     */
    void setModels(final List<BasicEmbeddedTemplateModel> models) {
        // Remove embedded document fragments left from the previous models
        removeStaleFragments();

        // Replacing the contents in place keeps the same list object, so getCount and getItem see
        // the new models as soon as notifyDataSetChanged runs.
        this.models.clear();
        this.models.addAll(models);

        // Triggers getItemPosition for each page; POSITION_NONE makes the pager destroy and
        // recreate them all from the new list.
        this.notifyDataSetChanged();
    }

    /**
     * Removes fragment instances which are no longer needed.
     */
    @Override
    public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object object) {
        final Fragment fragment = (Fragment) object;

        final FragmentManager fragmentManager = this.fragmentManager;
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment);
        // FragmentPagerAdapter's default would only detach the fragment and later find it again by
        // tag; removing it and committing at once makes the next instantiateItem for this position
        // call getItem and build a new fragment from the current model.
        transaction.commitNowAllowingStateLoss();
    }

    void setMasterDetail(final boolean masterDetail) {
        this.masterDetail = masterDetail;
    }

    void setEditMode(final boolean editMode) {
        // The flag only affects CELLS fragments created afterwards; the loop below updates the
        // ones already in the manager.
        this.editMode = editMode;

        for (final Fragment fragment : this.fragmentManager.getFragments()) {
            if (fragment instanceof DocumentTemplateFragment) {
                final DocumentTemplateFragment documentTemplateFragment = (DocumentTemplateFragment) fragment;

                documentTemplateFragment.setHeaderVisible(editMode);
            }
        }
    }

    @Override
    public int getItemPosition(@NonNull final Object object) {
        return POSITION_NONE; // Makes the pager recreate every page on notifyDataSetChanged
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Fragment getItem(final int position) {
        // Called by the pager only when it finds no existing fragment for the position; each call
        // builds a new fragment.
        return createFragment(models.get(position));
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        BasicEmbeddedTemplateModel model = models.get(position);
        // A null entry in the list gives an empty title.
        return model != null ? model.getTitle() : "";
    }

    /**
     * Declared last but assigned in the constructor before any method can use it.
     */
    private final FragmentManager fragmentManager;
}
