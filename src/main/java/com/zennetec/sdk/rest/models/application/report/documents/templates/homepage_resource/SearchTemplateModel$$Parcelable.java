/*
 * Copies a SearchTemplateModel into an Android Parcel and rebuilds it from one, as a ParcelWrapper
 * that Android can pass between components. write first puts down an identity key and then every
 * field in a fixed order. It writes the model's own fields directly, base-class fields through
 * BaseTemplateModel$$PackageHelper accessors, and nested Redirections through
 * Redirection$$Parcelable with the same IdentityCollection. read pulls the same values back in
 * that same order. The parcel holds no field names, so a field added on one side must sit at the
 * same position on the other, or every later value is read from the wrong bytes.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.homepage_resource;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel$$PackageHelper;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel;
import com.zennetec.sdk.rest.models.events.Event;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;

import org.parceler.MapsUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.HashMap;

import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonMapSerializer;

public class SearchTemplateModel$$Parcelable
    implements Parcelable, ParcelWrapper<SearchTemplateModel>
{

    /**
     * The model being wrapped. It is set once by the constructor, which CREATOR also uses after a
     * read, and getParcel hands it out.
     */
    private SearchTemplateModel searchTemplateModel$$0;

    public SearchTemplateModel$$Parcelable(SearchTemplateModel searchTemplateModel$$2)
    {
        searchTemplateModel$$0 = searchTemplateModel$$2;
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Each top-level write starts a fresh IdentityCollection, so identity keys are shared only
     * among objects written inside this one model's tree.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        write(searchTemplateModel$$0, parcel, i, new IdentityCollection());
    }

    public static void write(SearchTemplateModel searchTemplateModel, Parcel parcel, int i, IdentityCollection parcelcontext)
    {
        // getKey returns -1 for an instance not yet written in this pass. Any other value is its
        // earlier key, and writing only that key lets read return the same object instead of
        // building a copy.
        int j = parcelcontext.getKey(searchTemplateModel);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            // put registers the instance and returns its new key. The key goes first so that read
            // can decide from it, before touching any field, whether to rebuild or reuse.
            parcel.writeInt(parcelcontext.put(searchTemplateModel));
            parcel.writeString(searchTemplateModel.footer);
            Redirection$$Parcelable.write(searchTemplateModel.searchRedirection, parcel, i, parcelcontext);
            parcel.writeString(searchTemplateModel.subtitle);
            // Each list is written as a length followed by its elements, with -1 standing for
            // null. read can then restore null rather than an empty list, and an empty list writes
            // just 0.
            if(searchTemplateModel.icons == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(searchTemplateModel.icons.size());
                java.util.Iterator iterator = searchTemplateModel.icons.iterator();
                while(iterator.hasNext()) 
                {
                    AlpNavigationModel alpnavigationmodel = (AlpNavigationModel)iterator.next();
                    // writeParcelable records each icon's class along with its contents, so
                    // readParcelable can find the right creator when reading.
                    parcel.writeParcelable(alpnavigationmodel, i);
                }
            }
            parcel.writeString(searchTemplateModel.searchFieldId);
            // buttons belongs to the base class and is reached only through the package helper,
            // which is called for the null check, the size and the iterator.
            if(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(searchTemplateModel) == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(searchTemplateModel).size());
                java.util.Iterator iterator1 = BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(searchTemplateModel).iterator();
                while(iterator1.hasNext()) 
                {
                    ActionButtonModel actionbuttonmodel = (ActionButtonModel)iterator1.next();
                    parcel.writeParcelable(actionbuttonmodel, i);
                }
            }
            if(searchTemplateModel.prefetchDocumentRedirections == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(searchTemplateModel.prefetchDocumentRedirections.size());
                java.util.Iterator iterator2 = searchTemplateModel.prefetchDocumentRedirections.iterator();
                while(iterator2.hasNext()) 
                {
                    Redirection redirection = (Redirection)iterator2.next();
                    // Redirections go through Redirection$$Parcelable with the shared
                    // parcelcontext instead of writeParcelable, so they take part in the same
                    // identity tracking as this model.
                    Redirection$$Parcelable.write(redirection, parcel, i, parcelcontext);
                }
            }
            // Booleans are stored as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$showFavorites(searchTemplateModel) ? 1 : 0);
            (new JsonMapSerializer()).toParcel(searchTemplateModel.parameterTemplates, parcel);
            // parameterTemplates was written just above by JsonMapSerializer.toParcel. On read,
            // fromParcel must consume exactly those bytes before name is read.
            parcel.writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$name(searchTemplateModel));
            if(searchTemplateModel.embeddedTemplateDocumentMetadata == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(searchTemplateModel.embeddedTemplateDocumentMetadata.size());
                java.util.Iterator iterator3 = searchTemplateModel.embeddedTemplateDocumentMetadata.iterator();
                while(iterator3.hasNext()) 
                {
                    DocumentMetadata documentmetadata = (DocumentMetadata)iterator3.next();
                    parcel.writeParcelable(documentmetadata, i);
                }
            }
            parcel.writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$hideFilters(searchTemplateModel) ? 1 : 0);
            parcel.writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$id(searchTemplateModel));
            parcel.writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$shouldRequestServerFilters(searchTemplateModel) ? 1 : 0);
            TemplateType templatetype = BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$type(searchTemplateModel);
            // The enum is stored by its constant name, or null when unset. read turns the name
            // back with Enum.valueOf, so renaming a TemplateType constant makes parcels written
            // with the old name fail to read.
            parcel.writeString(templatetype != null ? templatetype.name() : null);
            parcel.writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$title(searchTemplateModel));
            if(searchTemplateModel.events == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(searchTemplateModel.events.size());
                java.util.Map.Entry entry;
                // The for loop's update clause writes each value after the key written in the
                // body, which yields key, value pairs. For example, a one-entry map of k1 to e1
                // becomes 1, "k1", e1.
                for(java.util.Iterator iterator4 = searchTemplateModel.events.entrySet().iterator(); iterator4.hasNext(); parcel.writeParcelable((Parcelable)entry.getValue(), i))
                {
                    entry = (java.util.Map.Entry)iterator4.next();
                    parcel.writeString((String)entry.getKey());
                }

            }
        }
    }

    /**
     * Returns the wrapped model: either the one passed to the constructor or the one rebuilt by
     * CREATOR.
     */
    public SearchTemplateModel getParcel()
    {
        return searchTemplateModel$$0;
    }

    /**
     * Android looks up this static CREATOR to rebuild the wrapper. Each createFromParcel reads
     * with a fresh IdentityCollection, matching the fresh one that writeToParcel uses.
     */
    public static final Parcelable.Creator<SearchTemplateModel$$Parcelable> CREATOR = new Parcelable.Creator<SearchTemplateModel$$Parcelable>() {

        public SearchTemplateModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new SearchTemplateModel$$Parcelable(SearchTemplateModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public SearchTemplateModel$$Parcelable[] newArray(int i)
        {
            // Only allocates the array; its elements stay null.
            return new SearchTemplateModel$$Parcelable[i];
        }

    };

    /**
     * Mirrors write step for step. The leading int is either a key already in parcelcontext or a
     * new one. A known, finished key returns the stored instance. A key that is still only
     * reserved means this object is being asked for inside its own construction, which is rejected
     * with ParcelerRuntimeException.
     */
    public static SearchTemplateModel read(Parcel parcel, IdentityCollection parcelcontext)
    {
        int i = parcel.readInt();
        if(parcelcontext.containsKey(i))
        {
            if(parcelcontext.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (SearchTemplateModel)parcelcontext.get(i);
        } else
        {
            // A slot is reserved and the fresh instance stored before any field is read, so that
            // nested reads that come back to this object can find it in parcelcontext.
            int j = parcelcontext.reserve();
            // Requires a no-argument constructor on SearchTemplateModel; the fields are then
            // filled in directly.
            SearchTemplateModel searchtemplatemodel = new SearchTemplateModel();
            parcelcontext.put(j, searchtemplatemodel);
            searchtemplatemodel.footer = parcel.readString();
            searchtemplatemodel.searchRedirection = Redirection$$Parcelable.read(parcel, parcelcontext);
            searchtemplatemodel.subtitle = parcel.readString();
            int k = parcel.readInt();
            ArrayList arraylist;
            HashMap hashmap;
            // A negative count restores null, and 0 gives an empty list.
            if(k < 0)
                arraylist = null;
            else
                arraylist = new ArrayList(k);
            for(int l = 0; l < k; l++)
                arraylist.add(parcel.readParcelable(SearchTemplateModel$$Parcelable.class.getClassLoader()));

            searchtemplatemodel.icons = arraylist;
            searchtemplatemodel.searchFieldId = parcel.readString();
            int i1 = parcel.readInt();
            ArrayList arraylist1;
            if(i1 < 0)
                arraylist1 = null;
            else
                arraylist1 = new ArrayList(i1);
            for(int j1 = 0; j1 < i1; j1++)
                arraylist1.add(parcel.readParcelable(SearchTemplateModel$$Parcelable.class.getClassLoader()));

            // Base-class fields are set through the package helper in the same slot where write
            // read them.
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$buttons(searchtemplatemodel, arraylist1);
            int k1 = parcel.readInt();
            ArrayList arraylist2;
            if(k1 < 0)
                arraylist2 = null;
            else
                arraylist2 = new ArrayList(k1);
            for(int l1 = 0; l1 < k1; l1++)
                arraylist2.add(Redirection$$Parcelable.read(parcel, parcelcontext));

            searchtemplatemodel.prefetchDocumentRedirections = arraylist2;
            // Any stored value other than 1 reads as false.
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$showFavorites(searchtemplatemodel, parcel.readInt() == 1);
            searchtemplatemodel.parameterTemplates = (new JsonMapSerializer()).fromParcel(parcel);
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$name(searchtemplatemodel, parcel.readString());
            int i2 = parcel.readInt();
            ArrayList arraylist3;
            if(i2 < 0)
                arraylist3 = null;
            else
                arraylist3 = new ArrayList(i2);
            for(int j2 = 0; j2 < i2; j2++)
                arraylist3.add(parcel.readParcelable(SearchTemplateModel$$Parcelable.class.getClassLoader()));

            searchtemplatemodel.embeddedTemplateDocumentMetadata = arraylist3;
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$hideFilters(searchtemplatemodel, parcel.readInt() == 1);
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$id(searchtemplatemodel, parcel.readString());
            boolean flag;
            if(parcel.readInt() == 1)
                flag = true;
            else
                flag = false;
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$shouldRequestServerFilters(searchtemplatemodel, flag);
            String s = parcel.readString();
            TemplateType templatetype;
            if(s == null)
                templatetype = null;
            else
                templatetype = Enum.valueOf(TemplateType.class, s);
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$type(searchtemplatemodel, templatetype);
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$title(searchtemplatemodel, parcel.readString());
            int k2 = parcel.readInt();
            if(k2 < 0)
                hashmap = null;
            else
                hashmap = new HashMap(MapsUtil.initialHashMapCapacity(k2));
            for(int l2 = 0; l2 < k2; l2++)
            {
                String s1 = parcel.readString();
                Event event = (Event)parcel.readParcelable(SearchTemplateModel$$Parcelable.class.getClassLoader());
                hashmap.put(s1, event);
            }

            searchtemplatemodel.events = hashmap;
            // The finished instance is stored under the key read at the start, so later references
            // to that key in the same parcel return this object.
            parcelcontext.put(i, searchtemplatemodel);
            return searchtemplatemodel;
        }
    }

}
