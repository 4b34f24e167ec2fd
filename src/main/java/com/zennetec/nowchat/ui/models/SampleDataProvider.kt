/*
 * Builds fixed demo data for a sectioned conversation list, taking no input and keeping no state
 * between calls. Each call constructs new Section and Conversation objects inside fresh mutable
 * lists, so a caller may add, remove or reorder entries without altering what the next call
 * returns.
 */
package com.zennetec.nowchat.ui.models

/**
 * A singleton with no fields, so getSections can be called without creating an instance.
 */
object SampleDataProvider {
    /**
     * Returns three sections in the fixed order Active, Updates, Closed, with isPinned true only
     * on Updates.
     */
    fun getSections(): MutableList<Section> {
        // Only text is passed to each Conversation, so any other fields take their defaults. Texts
        // repeat within a section and nothing removes duplicates, so code that keys rows by text
        // will see clashes. Active holds five entries and Closed four, while Updates holds several
        // times more than both combined.
        return mutableListOf(
            Section(
                title = "Active", subTitle = "Ongoing chats you can interact with", isPinned = false, conversations = mutableListOf(
            Conversation(text = "What’s the vacation policy"),
            Conversation(text = "How do I access Concur"),
            Conversation(text = "Enter Your 2025 Goals"),
            Conversation(text = "What’s the vacation policy"),
            Conversation(text = "How do I access Concur"),
                )
            ),
            Section(
                title = "Updates", subTitle = "Important updates and reminders", isPinned = true,conversations = mutableListOf(
            Conversation(text = "What’s the vacation policy"),
            Conversation(text = "How do I access Concur"),
            Conversation(text = "Enter Your 2025 Goals"),
            Conversation(text = "What’s the vacation policy"),
            Conversation(text = "How do I access Concur"),
            Conversation(text = "Enter Your 2025 Goals"),
            Conversation(text = "What’s the vacation policy"),
            Conversation(text = "How do I access Concur"),
            Conversation(text = "Enter Your 2025 Goals"),
            Conversation(text = "What’s the vacation policy"),
            Conversation(text = "How do I access Concur"),
            Conversation(text = "Enter Your 2025 Goals"),
            Conversation(text = "What’s the vacation policy"),
            Conversation(text = "How do I access Concur"),
            Conversation(text = "Enter Your 2025 Goals"),
            Conversation(text = "What’s the vacation policy"),
            Conversation(text = "How do I access Concur"),
            Conversation(text = "Enter Your 2025 Goals"),
            Conversation(text = "What’s the vacation policy"),
            Conversation(text = "How do I access Concur"),
            Conversation(text = "Enter Your 2025 Goals"),
            Conversation(text = "What’s the vacation policy"),
            Conversation(text = "How do I access Concur"),
            Conversation(text = "Enter Your 2025 Goals"),
            Conversation(text = "What’s the vacation policy"),
            Conversation(text = "How do I access Concur"),
            Conversation(text = "Enter Your 2025 Goals"),
            Conversation(text = "What’s the vacation policy"),
            Conversation(text = "How do I access Concur"),
            Conversation(text = "Enter Your 2025 Goals"),
            Conversation(text = "What’s the vacation policy"),
            Conversation(text = "How do I access Concur"),
            Conversation(text = "Enter Your 2025 Goals"),
            Conversation(text = "How do I access Concur"),
                )
             ),
             Section(
            title = "Closed", subTitle = "Read-only chats ended or older", isPinned = false,conversations = mutableListOf(
            Conversation(text = "What’s the vacation policy"),
            Conversation(text = "How do I access Concur"),
            Conversation(text = "Enter Your 2025 Goals"),
            Conversation(text = "How do I access Concur"),
                )
            )
         )
    }
}
