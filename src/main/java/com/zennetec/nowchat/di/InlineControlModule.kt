/*
 * Registers the chat's inline UI controls and item transformers with Dagger as two map
 * multibindings, so other code can inject a whole set and look entries up by key instead of naming
 * each class. Controls are bound as InlineControl and keyed by their own class through
 * InlineUIControlModuleKey, while transformers are bound as ItemTransformer and keyed by a
 * MessageType value through InlineViewModelTransformerKey. Every method is an abstract Binds
 * declaration, so Dagger generates the wiring at compile time and none of these bodies ever run.
 * Each parameter type must itself be injectable in the component for the graph to compile.
 */
package com.zennetec.nowchat.di

import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.ui.controls.LoadingIndicatorControl
import com.zennetec.nowchat.ui.controls.inline.AllTopicsButtonControl
import com.zennetec.nowchat.ui.controls.inline.ClientMessageInlineControl
import com.zennetec.nowchat.ui.controls.inline.DatePickerControl
import com.zennetec.nowchat.ui.controls.inline.DateTimePickerControl
import com.zennetec.nowchat.ui.controls.inline.EmptyInlineControl
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl
import com.zennetec.nowchat.ui.controls.inline.GeolocationCustomControl
import com.zennetec.nowchat.ui.controls.inline.ImageOutputControl
import com.zennetec.nowchat.ui.controls.inline.ImageResponseControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.LinkInlineControl
import com.zennetec.nowchat.ui.controls.inline.LlmTypingIndicatorControl
import com.zennetec.nowchat.ui.controls.inline.MoreMultipartInlineControl
import com.zennetec.nowchat.ui.controls.inline.MultiLinkInlineControl
import com.zennetec.nowchat.ui.controls.inline.PromotedTopicsButtonControl
import com.zennetec.nowchat.ui.controls.inline.SeparatorControl
import com.zennetec.nowchat.ui.controls.inline.ServerMessageInlineControl
import com.zennetec.nowchat.ui.controls.inline.SkipQuestionButtonControl
import com.zennetec.nowchat.ui.controls.inline.SystemActionMessageControl
import com.zennetec.nowchat.ui.controls.inline.TableOutputControl
import com.zennetec.nowchat.ui.controls.inline.TimePickerControl
import com.zennetec.nowchat.ui.controls.inline.TypingIndicatorControl
import com.zennetec.nowchat.ui.controls.inline.UnreadDividerControl
import com.zennetec.nowchat.ui.controls.inline.WaitingForAgentControl
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineCardControl
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineControl
import com.zennetec.nowchat.ui.controls.inline.imageCarousel.PictureCarouselInlineControl
import com.zennetec.nowchat.ui.controls.inline.location.GeoMapCustomControl
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardCarouselInlineControl
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardControl
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedResponseInlineControl
import com.zennetec.nowchat.ui.viewmodeltransformers.BooleanTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.CustomTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.DateTimeTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.FileUploadTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.HtmlTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.ImageOutputTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.ItemTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.LinkTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.ListPickerTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.MultiLinkTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.MultiPartTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputCardTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputTextTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.SeparatorTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.StreamingResponseTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemActionMessageTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemErrorTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.TableOutputTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.TopicPickerTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.UnfurlingCardTransformer
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Abstract because Binds methods carry no body; Dagger reads each method's annotations at compile
 * time and uses the parameter's own binding as the map value. Adding a control or transformer
 * means adding one more method whose key is not already used, because a repeated key in the same
 * map fails the build.
 */
@Module
abstract class InlineControlModule {
    /**
     * The key is the concrete class itself, so the entry for ClientMessageInlineControl is found
     * by looking up that class, while the value is exposed only through the InlineControl type.
     */
    @InlineUIControlModuleKey(ClientMessageInlineControl::class)
    @Binds
    @IntoMap
    abstract fun bindClientMessageInlineControl(clientMessageInlineControl: ClientMessageInlineControl): InlineControl

    @InlineUIControlModuleKey(ServerMessageInlineControl::class)
    @Binds
    @IntoMap
    abstract fun bindServerMessageInlineControl(serverMessageInlineControl: ServerMessageInlineControl): InlineControl

    /**
     * The two typing indicators share the InlineControl value type but have distinct class keys,
     * so registering one never replaces the other.
     */
    @InlineUIControlModuleKey(TypingIndicatorControl::class)
    @Binds
    @IntoMap
    abstract fun bindTypingIndicatorInlineControl(typingIndicatorControl: TypingIndicatorControl): InlineControl

    @InlineUIControlModuleKey(LlmTypingIndicatorControl::class)
    @Binds
    @IntoMap
    abstract fun bindLlmTypingIndicatorInlineControl(typingIndicatorControl: LlmTypingIndicatorControl): InlineControl

    /**
     * LoadingIndicatorControl is imported from ui.controls rather than ui.controls.inline, yet it
     * joins the same map, because only the return type and the key annotation decide which map an
     * entry belongs to.
     */
    @InlineUIControlModuleKey(LoadingIndicatorControl::class)
    @Binds
    @IntoMap
    abstract fun bindLoadingIndicatorInlineControl(loadingIndicatorControl: LoadingIndicatorControl): InlineControl

    /**
     * Transformer bindings are interleaved with control bindings but land in a separate map, since
     * both the value type (ItemTransformer) and the key type (MessageType) differ, so the order of
     * methods in this class does not mix the two maps.
     */
    @InlineViewModelTransformerKey(MessageType.BOOLEAN_CONTROL_MESSAGE)
    @Binds
    @IntoMap
    abstract fun bindBooleanTransformer(booleanTransformer: BooleanTransformer): ItemTransformer

    /**
     * CUSTOM_CONTROL_MESSAGE resolves to CustomTransformer in the transformer map, while the
     * custom controls further down, such as GeolocationCustomControl, are separate class-keyed
     * entries in the control map.
     */
    @InlineViewModelTransformerKey(MessageType.CUSTOM_CONTROL_MESSAGE)
    @Binds
    @IntoMap
    abstract fun bindCustomTransformer(customTransformer: CustomTransformer): ItemTransformer

    @InlineUIControlModuleKey(SystemActionMessageControl::class)
    @Binds
    @IntoMap
    abstract fun bindSystemActionMessageControl(systemActionMessageControl: SystemActionMessageControl): InlineControl

    /**
     * The three picker controls each get an entry of their own, while on the transformer side the
     * three picker message types all resolve to the one DateTimeTransformer type, as the bindings
     * for those keys show.
     */
    @InlineUIControlModuleKey(DateTimePickerControl::class)
    @Binds
    @IntoMap
    abstract fun bindDateTimePickerControl(dateTimePickerControl: DateTimePickerControl): InlineControl

    @InlineUIControlModuleKey(DatePickerControl::class)
    @Binds
    @IntoMap
    abstract fun bindDatePickerControl(dateTPickerControl: DatePickerControl): InlineControl

    @InlineUIControlModuleKey(TimePickerControl::class)
    @Binds
    @IntoMap
    abstract fun bindTimePickerControl(timePickerControl: TimePickerControl): InlineControl

    /**
     * Dagger ignores the method name; only the key annotation and the parameter type decide the
     * entry, so this method places FileUploadControl under the FileUploadControl class key.
     */
    @InlineUIControlModuleKey(FileUploadControl::class)
    @Binds
    @IntoMap
    abstract fun bindImageInputControl(fileUploadControl: FileUploadControl): InlineControl

    @InlineUIControlModuleKey(ImageOutputControl::class)
    @Binds
    @IntoMap
    abstract fun bindImageOutputControl(imageOutputControl: ImageOutputControl): InlineControl

    @InlineUIControlModuleKey(ImageResponseControl::class)
    @Binds
    @IntoMap
    abstract fun bindImageResponseControl(imageResponseControl: ImageResponseControl): InlineControl

    @InlineUIControlModuleKey(TableOutputControl::class)
    @Binds
    @IntoMap
    abstract fun bindTableOutputControl(tableOutputControl: TableOutputControl): InlineControl

    @InlineUIControlModuleKey(OutputCardControl::class)
    @Binds
    @IntoMap
    abstract fun bindOutputCardInlineControl(outputCardControl: OutputCardControl): InlineControl

    /**
     * OutputHtmlInlineControl and OutputHtmlInlineCardControl are distinct classes and so need
     * distinct keys; the next method reuses this parameter name, which is harmless because Binds
     * parameter names carry no meaning.
     */
    @InlineUIControlModuleKey(OutputHtmlInlineControl::class)
    @Binds
    @IntoMap
    abstract fun bindOutputHtmlInlineControl(outputHtmlInlineControl: OutputHtmlInlineControl): InlineControl

    @InlineUIControlModuleKey(OutputHtmlInlineCardControl::class)
    @Binds
    @IntoMap
    abstract fun bindOutputHtmlInlineCardControl(outputHtmlInlineControl: OutputHtmlInlineCardControl): InlineControl

    /**
     * SeparatorControl is keyed by its class here, while the SEPARATOR message type has its own
     * entry in the transformer map further down.
     */
    @InlineUIControlModuleKey(SeparatorControl::class)
    @Binds
    @IntoMap
    abstract fun bindDividerInlineControl(dividerInlineControl: SeparatorControl): InlineControl

    @InlineUIControlModuleKey(EmptyInlineControl::class)
    @Binds
    @IntoMap
    abstract fun bindEmptyInlineControl(dividerInlineControl: EmptyInlineControl): InlineControl

    @InlineUIControlModuleKey(UnreadDividerControl::class)
    @Binds
    @IntoMap
    abstract fun bindUnreadDividerInlineControl(unreadDividerInlineControl: UnreadDividerControl): InlineControl

    @InlineUIControlModuleKey(LinkInlineControl::class)
    @Binds
    @IntoMap
    abstract fun bindLinkInlineControl(linkInlineControl: LinkInlineControl): InlineControl

    @InlineUIControlModuleKey(MoreMultipartInlineControl::class)
    @Binds
    @IntoMap
    abstract fun bindMoreMultipartInlineControl(moreMultipartInlineControl: MoreMultipartInlineControl): InlineControl

    @InlineUIControlModuleKey(MultiLinkInlineControl::class)
    @Binds
    @IntoMap
    abstract fun bindMultiLinkInlineControl(linkInlineControl: MultiLinkInlineControl): InlineControl

    @InlineUIControlModuleKey(CardCarouselInlineControl::class)
    @Binds
    @IntoMap
    abstract fun bindCardCarouselInlineControl(cardCarouselInlineControl: CardCarouselInlineControl): InlineControl

    @InlineUIControlModuleKey(PictureCarouselInlineControl::class)
    @Binds
    @IntoMap
    abstract fun bindPictureCarouselInlineControl(pictureCarouselInlineControl: PictureCarouselInlineControl): InlineControl

    @InlineUIControlModuleKey(AllTopicsButtonControl::class)
    @Binds
    @IntoMap
    abstract fun bindTopicSelectionMessageControl(topicSelectionMessageControl: AllTopicsButtonControl): InlineControl

    @InlineUIControlModuleKey(PromotedTopicsButtonControl::class)
    @Binds
    @IntoMap
    abstract fun bindPromotedTopicsButtonControl(promotedTopicsButtonControl: PromotedTopicsButtonControl): InlineControl

    @InlineUIControlModuleKey(WaitingForAgentControl::class)
    @Binds
    @IntoMap
    abstract fun bindWaitingForAgentInlineControl(waitingForAgentControl: WaitingForAgentControl): InlineControl

    /**
     * From here the transformer map is keyed by MessageType values; a MessageType with no binding
     * in this class has no entry, so a Kotlin map lookup for it returns null rather than a default
     * transformer.
     */
    @InlineViewModelTransformerKey(MessageType.SYSTEM_ERROR_CONTROL_MESSAGE)
    @Binds
    @IntoMap
    abstract fun bindSystemError(systemError: SystemErrorTransformer): ItemTransformer

    @InlineViewModelTransformerKey(MessageType.INPUT_TEXT_CONTROL_MESSAGE)
    @Binds
    @IntoMap
    abstract fun bindTextInput(textInputTransformer: TextInputTransformer): ItemTransformer

    @InlineViewModelTransformerKey(MessageType.OUTPUT_TEXT_CONTROL_MESSAGE)
    @Binds
    @IntoMap
    abstract fun bindOutputTextControl(outputText: OutputTextTransformer): ItemTransformer

    @InlineViewModelTransformerKey(MessageType.STREAMING_MESSAGE)
    @Binds
    @IntoMap
    abstract fun bindStreamingResponseMessage(outputText: StreamingResponseTransformer): ItemTransformer

    @InlineViewModelTransformerKey(MessageType.SYSTEM)
    @Binds
    @IntoMap
    abstract fun bindSystemActionMessage(transformer: SystemActionMessageTransformer): ItemTransformer

    @InlineViewModelTransformerKey(MessageType.LIST_PICKER_CONTROL_MESSAGE)
    @Binds
    @IntoMap
    abstract fun bindSingleListPicker(singleListPicker: ListPickerTransformer): ItemTransformer

    /**
     * DateTimeTransformer is bound under three keys here and in the next two methods; Dagger
     * allows one implementation to appear as several map values, and whether the three entries
     * share an instance depends on how DateTimeTransformer itself is scoped.
     */
    @InlineViewModelTransformerKey(MessageType.DATE_TIME_PICKER_CONTROL_MESSAGE)
    @Binds
    @IntoMap
    abstract fun bindDateTimePicker(dateTime: DateTimeTransformer): ItemTransformer

    @InlineViewModelTransformerKey(MessageType.DATE_PICKER_CONTROL_MESSAGE)
    @Binds
    @IntoMap
    abstract fun bindDatePicker(dateTime: DateTimeTransformer): ItemTransformer

    @InlineViewModelTransformerKey(MessageType.TIME_PICKER_CONTROL_MESSAGE)
    @Binds
    @IntoMap
    abstract fun bindTimePicker(dateTime: DateTimeTransformer): ItemTransformer

    @InlineViewModelTransformerKey(MessageType.FILE_UPLOAD_CONTROL_MESSAGE)
    @Binds
    @IntoMap
    abstract fun bindFileUpload(fileUpload: FileUploadTransformer): ItemTransformer

    @InlineViewModelTransformerKey(MessageType.IMAGE_OUTPUT_CONTROL_MESSAGE)
    @Binds
    @IntoMap
    abstract fun bindImageOutput(imageOutput: ImageOutputTransformer): ItemTransformer

    @InlineViewModelTransformerKey(MessageType.OUTPUT_TABLE_CONTROL_MESSAGE)
    @Binds
    @IntoMap
    abstract fun bindOutputTableControl(transformer: TableOutputTransformer): ItemTransformer

    @InlineViewModelTransformerKey(MessageType.OUTPUT_CARD_CONTROL_MESSAGE)
    @Binds
    @IntoMap
    abstract fun bindOutputCardControl(transformer: OutputCardTransformer): ItemTransformer

    @InlineViewModelTransformerKey(MessageType.OUTPUT_HTML_CONTROL_MESSAGE)
    @Binds
    @IntoMap
    abstract fun bindHtml(html: HtmlTransformer): ItemTransformer

    @InlineViewModelTransformerKey(MessageType.SEPARATOR)
    @Binds
    @IntoMap
    abstract fun bindSeparatorActionMessage(transformer: SeparatorTransformer): ItemTransformer

    @InlineViewModelTransformerKey(MessageType.LINK_CONTROL_MESSAGE)
    @Binds
    @IntoMap
    abstract fun bindLink(link: LinkTransformer): ItemTransformer

    @InlineViewModelTransformerKey(MessageType.MULTI_PART_CONTROL_MESSAGE)
    @Binds
    @IntoMap
    abstract fun bindMultiPart(multiPart: MultiPartTransformer): ItemTransformer

    /**
     * The key, not the method name, fixes which message type this transformer serves:
     * GROUPED_PARTS_OUTPUT_CONTROL_MESSAGE maps to MultiLinkTransformer.
     */
    @InlineViewModelTransformerKey(MessageType.GROUPED_PARTS_OUTPUT_CONTROL_MESSAGE)
    @Binds
    @IntoMap
    abstract fun bindMultiLink(link: MultiLinkTransformer): ItemTransformer

    @InlineViewModelTransformerKey(MessageType.OUTPUT_UNFURLING_CARD_CONTROL_MESSAGE)
    @Binds
    @IntoMap
    abstract fun bindOutputUnfurlingCard(unfurlingOutput: UnfurlingCardTransformer): ItemTransformer

    @InlineViewModelTransformerKey(MessageType.TOPIC_PICKER_MESSAGE)
    @Binds
    @IntoMap
    abstract fun bindTopicPicker(topicPickerTransformer: TopicPickerTransformer): ItemTransformer

    /**
     * The geolocation and map controls sit in the same class-keyed map as all other controls;
     * nothing in this map ties them to the CUSTOM_CONTROL_MESSAGE transformer, so any such link is
     * made by the code that reads both maps.
     */
    @InlineUIControlModuleKey(GeolocationCustomControl::class)
    @Binds
    @IntoMap
    abstract fun bindGeolocationCustomControl(geolocationCustomControl: GeolocationCustomControl): InlineControl

    @InlineUIControlModuleKey(GeoMapCustomControl::class)
    @Binds
    @IntoMap
    abstract fun bindGeoMapCustomControl(geoMapCustomControl: GeoMapCustomControl): InlineControl

    @InlineUIControlModuleKey(SynthesizedResponseInlineControl::class)
    @Binds
    @IntoMap
    abstract fun bindSynthesizedResponseControl(synthesizedResponseInlineControl: SynthesizedResponseInlineControl): InlineControl

    /**
     * Position in this class affects no lookup by key, so new bindings can be appended here as
     * long as their keys stay unique.
     */
    @InlineUIControlModuleKey(SkipQuestionButtonControl::class)
    @Binds
    @IntoMap
    abstract fun bindSkipQuestionButtonControl(skipQuestionButtonControl: SkipQuestionButtonControl): InlineControl

}
