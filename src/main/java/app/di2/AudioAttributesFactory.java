/*
 * Supplies Android AudioAttributes to Dagger from AppModule.createAudioAttributes, which takes no
 * inputs. The result is null-checked and nothing is cached, so each get() calls the module again.
 */
package app.di2;

import android.media.AudioAttributes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class provides an {@link AudioAttributes} instance.
 *
 * @see AppModule#provideAudioAttributes()
 */
public final class AudioAttributesFactory implements Factory<AudioAttributes>
{
    private final AppModule module;

    public AudioAttributesFactory(AppModule module)
    {
        this.module = module;
    }

    public static AudioAttributesFactory create(AppModule module)
    {
        return new AudioAttributesFactory(module);
    }

    public static AudioAttributes provideAudioAttributes(AppModule module)
    {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNull(module.createAudioAttributes());
    }

    @Override
    public AudioAttributes get()
    {
        return provideAudioAttributes(module);
    }
}
