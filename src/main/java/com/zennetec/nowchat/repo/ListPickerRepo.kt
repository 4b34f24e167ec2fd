package com.zennetec.nowchat.repo

import androidx.lifecycle.MutableLiveData
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.ui.models.Option

@NowChatScope
class ListPickerRepo{

    private var currentOptions: List<Option<*>> = emptyList()

    /**
     * Every post or set, also one made through ListPickerViewModel.selectedOptionsList once it
     * holds this LiveData, records the list as the current selection first, so optionSelected
     * builds on the latest selection even before the main thread applies the post.
     */
    val selectedOptionsLiveData: MutableLiveData<List<Option<*>>> =
        object : MutableLiveData<List<Option<*>>>(emptyList()) {
            override fun postValue(value: List<Option<*>>?) {
                synchronized(this@ListPickerRepo) {
                    currentOptions = value.orEmpty()
                    super.postValue(value)
                }
            }

            override fun setValue(value: List<Option<*>>?) {
                synchronized(this@ListPickerRepo) {
                    currentOptions = value.orEmpty()
                }
                super.setValue(value)
            }
        }
    /**
     * Reading messageId before saveMessageId has run throws UninitializedPropertyAccessException.
     */
    lateinit var messageId: String
        private set

    /**
     * Matches by value against the current selection, not the passed instance, so an Option
     * copy with a different selected flag still removes the stored entry.
     */
    private fun removeOption(currentSelectedOptionList: MutableList<Option<*>>, item: Option<*>) {
        currentSelectedOptionList.find { it.value == item.value }?.let { option ->
            currentSelectedOptionList.remove(option)
        }
    }
    fun clear() {
        // postValue applies later on the main thread, so reading the value right after clear()
        // still returns the old selection; optionSelected already builds on the cleared one.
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
        synchronized(this) {
            val currentSelectedOptionList = currentOptions.toMutableList()
            if (!option.selected) {
                removeOption(currentSelectedOptionList, option)
            } else if (currentSelectedOptionList.find { it.value == option.value } == null) {
                currentSelectedOptionList.add(option)
            }
            // postValue is asynchronous, so each call builds on the locally tracked selection
            // (recorded by the post below) rather than the last applied value.
            selectedOptionsLiveData.postValue(currentSelectedOptionList)
        }
    }

    fun saveMessageId(id : String){
        messageId = id
    }
}
