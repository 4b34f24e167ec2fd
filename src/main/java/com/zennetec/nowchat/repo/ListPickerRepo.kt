package com.zennetec.nowchat.repo

import androidx.lifecycle.MutableLiveData
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.ui.models.Option

@NowChatScope
class ListPickerRepo{

    val selectedOptionsLiveData: MutableLiveData<List<Option<*>>> = MutableLiveData(emptyList())
    /**
     * Reading messageId before saveMessageId has run throws UninitializedPropertyAccessException.
     */
    lateinit var messageId: String
        private set

    /**
     * Matches by value against the currently published list, not the passed instance, so an Option
     * copy with a different selected flag still removes the stored entry.
     */
    private fun removeOption(currentSelectedOptionList: MutableList<Option<*>>, item: Option<*>) {
        selectedOptionsLiveData.value?.find { it.value == item.value }?.let { option ->
            currentSelectedOptionList.remove(option)
        }
    }
    fun clear() {
        // postValue applies later on the main thread, so reading the value right after clear()
        // still returns the old selection.
        selectedOptionsLiveData.postValue(emptyList())
    }
    fun listContains(option: Option<*>): Boolean {
        return selectedOptionsLiveData.value?.find { it.value == option.value } != null
    }
    /**
     * Options are de-duplicated by value; a deselected option that was never stored leaves the
     * list unchanged but is still posted.
     */
    fun optionSelected(option: Option<*>) {
        val currentSelectedOptionList = selectedOptionsLiveData.value?.toMutableList() ?: mutableListOf()
        if (!option.selected) {
            removeOption(currentSelectedOptionList, option)
        } else if (!listContains(option)) {
            currentSelectedOptionList.add(option)
        }
        // Because postValue is asynchronous, two quick calls off the main thread both read the
        // same starting list and the later post wins.
        selectedOptionsLiveData.postValue(currentSelectedOptionList)
    }

    fun saveMessageId(id : String){
        messageId = id
    }
}
