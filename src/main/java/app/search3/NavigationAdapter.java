/*
 * Shows navigation models in a RecyclerView and appends one footer row after them, so the list
 * always has one more position than the submitted data. getItemCount, getItemViewType and getItem
 * all treat the last position as the footer (view type 1). onCreateViewHolder inflates a title
 * binding for that row, and onBindViewHolder fills it from the footerText field. Taps on regular
 * rows go to the optional consumer given to setItemClickListener, and createSpanSizeLookup lets a
 * grid give the footer a whole row.
 */
package app.search3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.NavigationItemBinding;
import app.databinding2.StringTitleBinding;

import com.zennetec.mobilesky.utils.BindingViewHolder;
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel;

import logging.Logger2;

import R2.ResourceIds2;

import io.reactivex.functions.Consumer;

public class NavigationAdapter extends ListAdapter<AlpNavigationModel, RecyclerView.ViewHolder>
{
    public static class ItemViewHolder extends BindingViewHolder<NavigationItemBinding>
    {
        public ItemViewHolder(NavigationItemBinding binding)
        {
            super(binding);
        }

        public void bind(AlpNavigationModel item)
        {
            binding.setNavigationModel(item);
        }
    }

    public static class FooterViewHolder extends BindingViewHolder<StringTitleBinding>
    {
        public FooterViewHolder(StringTitleBinding binding)
        {
            super(binding);
        }

        public void bind(String footerText)
        {
            binding.setTitle(footerText);
        }
    }

    /**
     * Rows are matched by id, and an old row whose id is null never matches, so DiffUtil treats it
     * as removed and reinserted rather than changed. Contents are compared with equals, so an
     * equal model under the same id is not rebound.
     */
    private static final DiffUtil.ItemCallback<AlpNavigationModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<AlpNavigationModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull AlpNavigationModel oldItem, @NonNull AlpNavigationModel newItem)
        {
            return oldItem.getId() != null && oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull AlpNavigationModel oldItem, @NonNull AlpNavigationModel newItem)
        {
            return oldItem != null && oldItem.equals(newItem);
        }
    };

    private Consumer<AlpNavigationModel> clickListener;
    private String footerText;

    protected NavigationAdapter()
    {
        super(DIFF_CALLBACK);
    }

    /**
     * Exceptions thrown by the consumer are caught and passed to Logger2.f, so they do not
     * propagate out of the view's click handling.
     */
    private void onItemClicked(@NonNull AlpNavigationModel item, View v)
    {
        if (clickListener != null)
        {
            try
            {
                clickListener.accept(item);
            }
            catch (Exception e)
            {
                Logger2.f(e);
            }
        }
    }

    /**
     * Returns null for the footer position. Example: with 3 submitted items getItemCount is 4, so
     * positions 0 to 2 return items and position 3 returns null.
     */
    @Override
    protected AlpNavigationModel getItem(int position)
    {
        if (position < getItemCount() - 1)
        {
            return super.getItem(position);
        }
        else
        {
            return null;
        }
    }

    /**
     * Example with columns 3 and 4 items: positions 0 to 2 fill the first row and position 3 sits
     * alone in the second. The footer at position 4 needs all 3 spans, so it starts a row of its
     * own.
     */
    public GridLayoutManager.SpanSizeLookup createSpanSizeLookup(int columns)
    {
        return new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position)
            {
                if (getItemViewType(position) == 1)
                {
                    return columns;
                }
                else
                {
                    return 1;
                }
            }
        };
    }

    public void setFooterText(String footerText)
    {
        // Rebinds only the footer row, and only when the text differs. While the stored text is
        // null, every call triggers the rebind, even a call with null.
        if (this.footerText == null || !this.footerText.equals(footerText))
        {
            this.footerText = footerText;

            notifyItemChanged(getItemCount() - 1);
        }
    }

    public void setItemClickListener(Consumer<AlpNavigationModel> clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount()
    {
        // The added 1 is the footer, so an empty or null submitted list still gives a count of 1
        // and shows the footer row.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position)
    {
        if (position == getItemCount() - 1)
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        final AlpNavigationModel item = getItem(position);

        if (holder instanceof ItemViewHolder)
        {
            ((ItemViewHolder) holder).bind(item);

            // The listener is set again on every bind, so the lambda captures the item this
            // recycled view shows now.
            holder.itemView.setOnClickListener(v -> onItemClicked(item, v));
        }
        else if (holder instanceof FooterViewHolder)
        {
            ((FooterViewHolder) holder).bind(footerText);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // View type 1 from getItemViewType gets the footer layout, and any other type gets a
        // navigation item layout.
        if (viewType == 1)
        {
            StringTitleBinding binding = DataBindingUtil.inflate(inflater, ResourceIds2.searchFooterItem, parent, false);
            return new FooterViewHolder(binding);
        }
        else
        {
            NavigationItemBinding binding = DataBindingUtil.inflate(inflater, ResourceIds2.searchNavigationItem, parent, false);
            return new ItemViewHolder(binding);
        }
    }
}
