/*
 * Supplies VelvirexPluginRegistry through the dependency graph. create stores nine typed plugin
 * providers, and each get() pulls one plugin from every provider and passes them, in constructor
 * order, to newInstance, which calls the registry's constructor. Nothing is cached between calls.
 * Adding or removing a plugin means changing the field list, the constructor, create, get and
 * newInstance together, and the registry constructor as well.
 */
package com.zennetec.velvirex;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds VelvirexPluginRegistry from nine plugin providers.
 */
public final class VelvirexPluginRegistry_Factory implements Factory<VelvirexPluginRegistry> {
  private final Provider<ViewLayoutVelvirexPlugin> viewLayoutVelvirexPluginProvider;

  private final Provider<CameraVelvirexPlugin> cameraVelvirexPluginProvider;

  private final Provider<DebugVelvirexPlugin> debugVelvirexPluginProvider;

  private final Provider<AttachmentVelvirexPlugin> attachmentVelvirexPluginProvider;

  private final Provider<NavigationVelvirexPlugin> navigationVelvirexPluginProvider;

  private final Provider<ModalVelvirexPlugin> modalVelvirexPluginProvider;

  private final Provider<MessageVelvirexPlugin> messageVelvirexPluginProvider;

  private final Provider<FlowControlVelvirexPlugin> flowControlVelvirexPluginProvider;

  private final Provider<NowAppVelvirexPlugin> nowAppVelvirexPluginProvider;

  public VelvirexPluginRegistry_Factory(
      Provider<ViewLayoutVelvirexPlugin> viewLayoutVelvirexPluginProvider,
      Provider<CameraVelvirexPlugin> cameraVelvirexPluginProvider,
      Provider<DebugVelvirexPlugin> debugVelvirexPluginProvider,
      Provider<AttachmentVelvirexPlugin> attachmentVelvirexPluginProvider,
      Provider<NavigationVelvirexPlugin> navigationVelvirexPluginProvider,
      Provider<ModalVelvirexPlugin> modalVelvirexPluginProvider,
      Provider<MessageVelvirexPlugin> messageVelvirexPluginProvider,
      Provider<FlowControlVelvirexPlugin> flowControlVelvirexPluginProvider,
      Provider<NowAppVelvirexPlugin> nowAppVelvirexPluginProvider) {
    // Providers are only stored here; no plugin is built until get() is called.
    this.viewLayoutVelvirexPluginProvider = viewLayoutVelvirexPluginProvider;
    this.cameraVelvirexPluginProvider = cameraVelvirexPluginProvider;
    this.debugVelvirexPluginProvider = debugVelvirexPluginProvider;
    this.attachmentVelvirexPluginProvider = attachmentVelvirexPluginProvider;
    this.navigationVelvirexPluginProvider = navigationVelvirexPluginProvider;
    this.modalVelvirexPluginProvider = modalVelvirexPluginProvider;
    this.messageVelvirexPluginProvider = messageVelvirexPluginProvider;
    this.flowControlVelvirexPluginProvider = flowControlVelvirexPluginProvider;
    this.nowAppVelvirexPluginProvider = nowAppVelvirexPluginProvider;
  }

  @Override
  public VelvirexPluginRegistry get() {
    // Each provider is invoked once per call, in parameter order: view layout, camera, debug,
    // attachment, navigation, modal, message, flow control and then the now-app plugin. Because
    // every parameter has a distinct type, passing them in the wrong position fails to compile
    // instead of wiring the wrong plugin.
    return newInstance(viewLayoutVelvirexPluginProvider.get(), cameraVelvirexPluginProvider.get(), debugVelvirexPluginProvider.get(), attachmentVelvirexPluginProvider.get(), navigationVelvirexPluginProvider.get(), modalVelvirexPluginProvider.get(), messageVelvirexPluginProvider.get(), flowControlVelvirexPluginProvider.get(), nowAppVelvirexPluginProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; it builds no plugins itself.
   */
  public static VelvirexPluginRegistry_Factory create(
      Provider<ViewLayoutVelvirexPlugin> viewLayoutVelvirexPluginProvider,
      Provider<CameraVelvirexPlugin> cameraVelvirexPluginProvider,
      Provider<DebugVelvirexPlugin> debugVelvirexPluginProvider,
      Provider<AttachmentVelvirexPlugin> attachmentVelvirexPluginProvider,
      Provider<NavigationVelvirexPlugin> navigationVelvirexPluginProvider,
      Provider<ModalVelvirexPlugin> modalVelvirexPluginProvider,
      Provider<MessageVelvirexPlugin> messageVelvirexPluginProvider,
      Provider<FlowControlVelvirexPlugin> flowControlVelvirexPluginProvider,
      Provider<NowAppVelvirexPlugin> nowAppVelvirexPluginProvider) {
    return new VelvirexPluginRegistry_Factory(viewLayoutVelvirexPluginProvider, cameraVelvirexPluginProvider, debugVelvirexPluginProvider, attachmentVelvirexPluginProvider, navigationVelvirexPluginProvider, modalVelvirexPluginProvider, messageVelvirexPluginProvider, flowControlVelvirexPluginProvider, nowAppVelvirexPluginProvider);
  }

  public static VelvirexPluginRegistry newInstance(ViewLayoutVelvirexPlugin viewLayoutPlugin,
      CameraVelvirexPlugin cameraPlugin, DebugVelvirexPlugin debugPlugin,
      AttachmentVelvirexPlugin attachmentPlugin, NavigationVelvirexPlugin navigationPlugin,
      ModalVelvirexPlugin modalVelvirexPlugin, MessageVelvirexPlugin messageVelvirexPlugin,
      FlowControlVelvirexPlugin flowControlVelvirexPlugin,
      NowAppVelvirexPlugin nowAppVelvirexPlugin) {
    // Navigation is the fifth argument here, although the registry adds it later. Since the
    // registry stores plugins in a HashSet, the order in which they are added has no effect on
    // lookups.
    return new VelvirexPluginRegistry(viewLayoutPlugin, cameraPlugin, debugPlugin, attachmentPlugin, navigationPlugin, modalVelvirexPlugin, messageVelvirexPlugin, flowControlVelvirexPlugin, nowAppVelvirexPlugin);
  }
}
