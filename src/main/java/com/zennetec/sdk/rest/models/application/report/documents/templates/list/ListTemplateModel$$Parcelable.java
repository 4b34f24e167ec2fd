/*
 * Moves a ListTemplateModel through an Android Parcel as a ParcelWrapper. It writes the
 * list-specific fields first (showSingleGroupTitle, header group, footer, item views, groups) and
 * then the fields of the template base classes. write and read walk the same fields in the same
 * order, so position alone tells read what each value is. Nested SGVGroup, Footer and Redirection
 * values go through their own wrapper statics with the shared IdentityCollection. Item views and
 * groups go through converters from SGVTemplateModel, and the parameter map goes through
 * JsonMapSerializer.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.Footer$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel$$PackageHelper;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.events.Event;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;

import org.parceler.MapsUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

import app.upload2.JsonMapSerializer;

public class ListTemplateModel$$Parcelable
    implements Parcelable, ParcelWrapper<ListTemplateModel>
{

    /**
     * The wrapped model, set by the constructor and returned by getParcel.
     */
    private ListTemplateModel listTemplateModel$$0;

    public ListTemplateModel$$Parcelable(ListTemplateModel listTemplateModel$$2)
    {
        listTemplateModel$$0 = listTemplateModel$$2;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A new IdentityCollection per top-level write keeps identity keys local to this one
        // parcel operation.
        write(listTemplateModel$$0, parcel, i, new IdentityCollection());
    }

    public static void write(ListTemplateModel listTemplateModel, Parcel parcel, int i, IdentityCollection parcelcontext)
    {
        // -1 means this instance has not been written yet in this pass. Any other key means it was
        // written earlier, so only the key is emitted and read will hand back that same object.
        int j = parcelcontext.getKey(listTemplateModel);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            // Registers the instance and writes its fresh key ahead of every field, because read
            // decides from that first int whether to rebuild or reuse.
            parcel.writeInt(parcelcontext.put(listTemplateModel));
            // The flag comes first among the fields, as 1 or 0, and read takes it from the very
            // first int after the key.
            parcel.writeInt(listTemplateModel.showSingleGroupTitle ? 1 : 0);
            // headerGroup and footer receive the same parcelcontext, so objects inside them are
            // matched by identity with the rest of this write.
            SGVGroup$$Parcelable.write(listTemplateModel.headerGroup, parcel, i, parcelcontext);
            Footer$$Parcelable.write(listTemplateModel.footer, parcel, i, parcelcontext);
            (new SGVTemplateModel.ItemViewListConverter()).toParcel(listTemplateModel.itemViews, parcel);
            (new SGVTemplateModel.GroupListConverter<com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup<com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem>>()).toParcel(listTemplateModel.groups, parcel);
            // The helper getter is called for the null check, the size and the iterator. A null
            // list is written as -1 so read can tell null from empty.
            if(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(listTemplateModel) == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(listTemplateModel).size());
                java.util.Iterator iterator = BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(listTemplateModel).iterator();
                while(iterator.hasNext()) 
                {
                    ActionButtonModel actionbuttonmodel = (ActionButtonModel)iterator.next();
                    parcel.writeParcelable(actionbuttonmodel, i);
                }
            }
            if(listTemplateModel.prefetchDocumentRedirections == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(listTemplateModel.prefetchDocumentRedirections.size());
                java.util.Iterator iterator1 = listTemplateModel.prefetchDocumentRedirections.iterator();
                while(iterator1.hasNext()) 
                {
                    Redirection redirection = (Redirection)iterator1.next();
                    // Each Redirection is written through its wrapper with the shared context, in
                    // list order, and read rebuilds them in that order.
                    Redirection$$Parcelable.write(redirection, parcel, i, parcelcontext);
                }
            }
            parcel.writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$showFavorites(listTemplateModel) ? 1 : 0);
            (new JsonMapSerializer()).toParcel(listTemplateModel.parameterTemplates, parcel);
            parcel.writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$name(listTemplateModel));
            if(listTemplateModel.embeddedTemplateDocumentMetadata == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(listTemplateModel.embeddedTemplateDocumentMetadata.size());
                java.util.Iterator iterator2 = listTemplateModel.embeddedTemplateDocumentMetadata.iterator();
                while(iterator2.hasNext()) 
                {
                    DocumentMetadata documentmetadata = (DocumentMetadata)iterator2.next();
                    parcel.writeParcelable(documentmetadata, i);
                }
            }
            // Booleans are stored as 1 or 0; on read only 1 becomes true.
            parcel.writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$hideFilters(listTemplateModel) ? 1 : 0);
            parcel.writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$id(listTemplateModel));
            parcel.writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$shouldRequestServerFilters(listTemplateModel) ? 1 : 0);
            TemplateType templatetype = BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$type(listTemplateModel);
            // The TemplateType is stored by name, with null kept as a null string.
            parcel.writeString(templatetype != null ? templatetype.name() : null);
            parcel.writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$title(listTemplateModel));
            if(listTemplateModel.events == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(listTemplateModel.events.size());
                java.util.Map.Entry entry;
                // The update clause writes each event value right after the key written in the
                // loop body. With two entries the parcel holds 2, key1, value1, key2, value2, in
                // the map's iteration order.
                for(java.util.Iterator iterator3 = listTemplateModel.events.entrySet().iterator(); iterator3.hasNext(); parcel.writeParcelable((Parcelable)entry.getValue(), i))
                {
                    entry = (java.util.Map.Entry)iterator3.next();
                    parcel.writeString((String)entry.getKey());
                }

            }
        }
    }

    /**
     * Returns the model given to the constructor, or the one rebuilt when CREATOR read the parcel.
     */
    public ListTemplateModel getParcel()
    {
        return listTemplateModel$$0;
    }

    /**
     * CREATOR is the static field Android uses to rebuild this wrapper, and it reads with a fresh
     * IdentityCollection.
     */
    public static final Parcelable.Creator<ListTemplateModel$$Parcelable> CREATOR = new Parcelable.Creator<ListTemplateModel$$Parcelable>() {

        public ListTemplateModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ListTemplateModel$$Parcelable(ListTemplateModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ListTemplateModel$$Parcelable[] newArray(int i)
        {
            return new ListTemplateModel$$Parcelable[i];
        }

    };

    /**
     * Reads the leading key first. A finished key returns the stored instance, while a key that is
     * only reserved signals a loop back into an object still being built and throws
     * ParcelerRuntimeException.
     */
    public static ListTemplateModel read(Parcel parcel, IdentityCollection parcelcontext)
    {
        int i = parcel.readInt();
        if(parcelcontext.containsKey(i))
        {
            if(parcelcontext.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ListTemplateModel)parcelcontext.get(i);
        } else
        {
            // The new instance goes into its reserved slot before fields are read, so nested reads
            // that point back to it can find it.
            int j = parcelcontext.reserve();
            ListTemplateModel listtemplatemodel = new ListTemplateModel();
            parcelcontext.put(j, listtemplatemodel);
            // Must stay the first field read, matching the write order.
            listtemplatemodel.showSingleGroupTitle = parcel.readInt() == 1;
            listtemplatemodel.headerGroup = SGVGroup$$Parcelable.read(parcel, parcelcontext);
            listtemplatemodel.footer = Footer$$Parcelable.read(parcel, parcelcontext);
            // The converter result is cast to a raw List. fromParcel must read back exactly what
            // ItemViewListConverter.toParcel wrote, before the groups are read.
            listtemplatemodel.itemViews = (List)(new SGVTemplateModel.ItemViewListConverter()).fromParcel(parcel);
            listtemplatemodel.groups = (new SGVTemplateModel.GroupListConverter<com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup<com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem>>()).fromParcel(parcel);
            int k = parcel.readInt();
            ArrayList arraylist;
            HashMap hashmap;
            // A negative count restores null, and 0 gives an empty list.
            if(k < 0)
                arraylist = null;
            else
                arraylist = new ArrayList(k);
            for(int l = 0; l < k; l++)
                arraylist.add(parcel.readParcelable(ListTemplateModel$$Parcelable.class.getClassLoader()));

            // buttons lives in the base class, so it is set through the package helper.
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$buttons(listtemplatemodel, arraylist);
            int i1 = parcel.readInt();
            ArrayList arraylist1;
            if(i1 < 0)
                arraylist1 = null;
            else
                arraylist1 = new ArrayList(i1);
            for(int j1 = 0; j1 < i1; j1++)
                arraylist1.add(Redirection$$Parcelable.read(parcel, parcelcontext));

            listtemplatemodel.prefetchDocumentRedirections = arraylist1;
            // showFavorites is true only if the stored int is 1.
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$showFavorites(listtemplatemodel, parcel.readInt() == 1);
            listtemplatemodel.parameterTemplates = (new JsonMapSerializer()).fromParcel(parcel);
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$name(listtemplatemodel, parcel.readString());
            int k1 = parcel.readInt();
            ArrayList arraylist2;
            if(k1 < 0)
                arraylist2 = null;
            else
                arraylist2 = new ArrayList(k1);
            for(int l1 = 0; l1 < k1; l1++)
                arraylist2.add(parcel.readParcelable(ListTemplateModel$$Parcelable.class.getClassLoader()));

            listtemplatemodel.embeddedTemplateDocumentMetadata = arraylist2;
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$hideFilters(listtemplatemodel, parcel.readInt() == 1);
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$id(listtemplatemodel, parcel.readString());
            boolean flag;
            if(parcel.readInt() == 1)
                flag = true;
            else
                flag = false;
            // As in write, only 1 maps to true.
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$shouldRequestServerFilters(listtemplatemodel, flag);
            String s = parcel.readString();
            TemplateType templatetype;
            if(s == null)
                templatetype = null;
            else
                templatetype = Enum.valueOf(TemplateType.class, s);
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$type(listtemplatemodel, templatetype);
            BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$title(listtemplatemodel, parcel.readString());
            int i2 = parcel.readInt();
            if(i2 < 0)
                hashmap = null;
            else
                hashmap = new HashMap(MapsUtil.initialHashMapCapacity(i2));
            for(int j2 = 0; j2 < i2; j2++)
            {
                String s1 = parcel.readString();
                Event event = (Event)parcel.readParcelable(ListTemplateModel$$Parcelable.class.getClassLoader());
                // Keys come from a map on the write side, so each key appears once here.
                hashmap.put(s1, event);
            }

            listtemplatemodel.events = hashmap;
            // Storing the instance under the key read at the start lets later references to that
            // key in this parcel resolve to it.
            parcelcontext.put(i, listtemplatemodel);
            return listtemplatemodel;
        }
    }

}
