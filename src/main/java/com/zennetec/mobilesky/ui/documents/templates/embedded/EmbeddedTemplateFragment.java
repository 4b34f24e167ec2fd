package com.zennetec.mobilesky.ui.documents.templates.embedded;

import androidx.fragment.app.Fragment;

/**
 * The empty page shown for an embedded template that cannot be shown (no id, unknown type).
 */
public class EmbeddedTemplateFragment extends Fragment {
}
