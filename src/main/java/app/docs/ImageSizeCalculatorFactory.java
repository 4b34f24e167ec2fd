/*
 * Dagger factory for ImageSizeCalculator: get reads a ScreenSizer from the stored provider and
 * passes it to newInstance, which calls the constructor, so each call yields a new calculator;
 * create only wraps the provider.
 */
package app.docs;

import javax.inject.Provider;

import display.ScreenSizer;

import dagger.internal.Factory;

public final class ImageSizeCalculatorFactory implements Factory<ImageSizeCalculator> {
    private final Provider<ScreenSizer> sizerProvider;

    public ImageSizeCalculatorFactory(Provider<ScreenSizer> sizerProvider) {
        this.sizerProvider = sizerProvider;
    }

    @Override
    public ImageSizeCalculator get() {
        return newInstance(sizerProvider.get());
    }

    public static ImageSizeCalculatorFactory create(Provider<ScreenSizer> sizerProvider) {
        return new ImageSizeCalculatorFactory(sizerProvider);
    }

    public static ImageSizeCalculator newInstance(ScreenSizer sizer) {
        return new ImageSizeCalculator(sizer);
    }
}
