package app.di.debug

import androidx.recyclerview.widget.RecyclerView
import databinding.TextPairBinding

/**
 * Row of the recorded REST calls list; the adapter binds the call into [binding].
 */
class RestCallViewHolder(val binding: TextPairBinding) : RecyclerView.ViewHolder(binding.root)
