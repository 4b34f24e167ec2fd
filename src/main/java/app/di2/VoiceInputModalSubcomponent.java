/*
 * Declares the Dagger Android injector for VoiceInputModalActivity; its nested Builder creates it.
 */
package app.di2;

import com.zennetec.voice.VoiceInputModalActivity;

import dagger.android.AndroidInjector;

public interface VoiceInputModalSubcomponent extends AndroidInjector<VoiceInputModalActivity>
{
    public interface Builder extends AndroidInjector.Factory<VoiceInputModalActivity> { }
}
