/*
 * Hosts a document screen. newInstance packs the document id, the parameter list and a context
 * string into safe arguments, and onCreate reads them back to start a load through a
 * DocumentViewModel built from the injected factory. The factory field must be set before
 * onCreate, because ViewModelProvider is created with it there. The view is only the inflated
 * layout root, and template updates are observed with the fragment itself as lifecycle owner.
 */
package app.docviewer;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.databinding2.FrameBinding;
import app.res.ResourceIds2;
import app.safeargs.SafeArgsDaggerSupportFragment;

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.List;

public class DocumentFragment extends SafeArgsDaggerSupportFragment {
    /**
     * Package-private so that DocumentFragmentInjector in this package can assign it. It stays
     * null until injection runs.
     */
    ViewModelProvider.Factory viewModelFactory;
    private DocumentViewModel viewModel;

    private String getDocumentContext() {
        return getSafeArguments().getString("documentContext");
    }

    public String getDocumentId() {
        return getSafeArguments().getString("document_id");
    }

    public List<ParamValue<?>> getParams() {
        // The list travels as a single Parcelable that ParamValue.wrapParcelList builds in
        // newInstance, and unwrapParcelList turns it back into a list.
        Parcelable data = getSafeArguments().getParcelable("params");
        return ParamValue.unwrapParcelList(data);
    }

    private static void onTemplateReceived(TemplateModel templateModel) {

    }

    public static DocumentFragment newInstance(String documentId, List<ParamValue<?>> params, String documentContext) {
        DocumentFragment fragment = new DocumentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("document_id", documentId);
        bundle.putParcelable("params", ParamValue.wrapParcelList(params));
        bundle.putString("documentContext", documentContext);
        fragment.setSafeArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(DocumentViewModel.class);
        // No parameter data is passed and contextId is null, so loadDocument uses the document id
        // as context id. networkState false leaves the offline source unbound and the unavailable
        // flag false.
        viewModel.loadDocument(getDocumentId(), getParams(), null, getDocumentContext(), null, false);
        viewModel.getTemplateLiveData().observe(this, DocumentFragment::onTemplateReceived);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameBinding binding = DataBindingUtil.inflate(inflater,
                ResourceIds2.layout_document, container, false);
        return binding.getRoot();
    }
}
