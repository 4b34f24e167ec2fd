/*
 * Switches the mock list to card rows by overriding only view-holder creation: each row inflates
 * the card layout through data binding and renders into its card view with the MATCH_BOTH layout
 * type and no analytics provider.
 */
package app.mockui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding2.MaterialCardBinding2;
import app.res.ResourceIds2;

import com.zennetec.sdk.ui.sgv.views.SGVViewFactory;

public class CardMockAdapter extends MockListAdapter {

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MaterialCardBinding2 binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                ResourceIds2.item_mock_card,
                parent,
                false);

        return new CardViewHolder(binding.getRoot(), binding.cardView, SGVViewFactory.LayoutParamType.MATCH_BOTH, null);
    }


}
