package app.di.debug

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TextPairBinding2

/**
 * Row of the recorded REST calls list; the adapter binds the call into [binding].
 */
class RestCallViewHolder(val binding: TextPairBinding2) : RecyclerView.ViewHolder(binding.root)
