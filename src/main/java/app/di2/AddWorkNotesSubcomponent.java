/*
 * Declares the Dagger Android injector for AddWorkNotesActivity, with a nested Builder that acts
 * as its AndroidInjector factory.
 */
package app.di2;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.input.AddWorkNotesActivity;

import dagger.android.AndroidInjector;

public interface AddWorkNotesSubcomponent extends AndroidInjector<AddWorkNotesActivity>
{
    public interface Builder extends AndroidInjector.Factory<AddWorkNotesActivity> { }
}
