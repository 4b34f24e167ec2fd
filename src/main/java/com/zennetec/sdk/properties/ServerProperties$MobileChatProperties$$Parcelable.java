/*
 * Converts a ServerProperties.MobileChatProperties to and from an Android Parcel. Its only field
 * is a list of ChatChannelConfiguration objects, which are Parcelable and written with the
 * Parcel's own writeParcelable. An IdentityCollection key comes first, so an instance repeated
 * under one context is written once. The list elements are not tracked in that context; each is
 * written in full. writeToParcel and CREATOR each open a new context.
 */
package com.zennetec.sdk.properties;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ServerProperties$MobileChatProperties$$Parcelable implements Parcelable, ParcelWrapper<ServerProperties.MobileChatProperties> {
    private ServerProperties.MobileChatProperties mobileChatProperties$$0;

    /**
     * Android finds this through the static name CREATOR, and each createFromParcel call starts a
     * fresh context.
     */
    public static final Parcelable.Creator<ServerProperties$MobileChatProperties$$Parcelable> CREATOR = new Parcelable.Creator<ServerProperties$MobileChatProperties$$Parcelable>() {
        @Override
        public ServerProperties$MobileChatProperties$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new ServerProperties$MobileChatProperties$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public ServerProperties$MobileChatProperties$$Parcelable[] newArray(int size) {
            return new ServerProperties$MobileChatProperties$$Parcelable[size];
        }
    };

    public ServerProperties$MobileChatProperties$$Parcelable(ServerProperties.MobileChatProperties mobileChatProperties$$2) {
        mobileChatProperties$$0 = mobileChatProperties$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(mobileChatProperties$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Writes the key, then, for an instance not yet in the context, the list as a count followed
     * by its elements.
     */
    public static void write(ServerProperties.MobileChatProperties mobileChatProperties$$1, Parcel parcel$$2, int flags, IdentityCollection parcelContext$$1) {
        int identity$$1 = parcelContext$$1.getKey(mobileChatProperties$$1);
        if (identity$$1 != -1) {
            parcel$$2.writeInt(identity$$1);
        } else {
            parcel$$2.writeInt(parcelContext$$1.put(mobileChatProperties$$1));
            List<ChatChannelConfiguration> channelConfigurations = mobileChatProperties$$1.channelConfigurations;
            // -1 marks a null list, which is distinct from an empty list that writes 0 and no
            // elements.
            if (channelConfigurations == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(channelConfigurations.size());
                for (ChatChannelConfiguration chatChannelConfiguration : mobileChatProperties$$1.channelConfigurations) {
                    // writeParcelable records each element's class name before its data so the
                    // read side can find that class's CREATOR; a null element is written as null.
                    parcel$$2.writeParcelable(chatChannelConfiguration, flags);
                }
            }
        }
    }

    /**
     * Mirrors write: a known key returns the earlier instance, a reserved key throws, and a new
     * object is registered before the list is read.
     */
    public static ServerProperties.MobileChatProperties read(Parcel parcel$$3, IdentityCollection parcelContext$$2) {
        int id$$1 = parcel$$3.readInt();
        if (parcelContext$$2.containsKey(id$$1)) {
            if (parcelContext$$2.isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ServerProperties.MobileChatProperties) parcelContext$$2.get(id$$1);
        }
        int reservation$$0 = parcelContext$$2.reserve();
        ServerProperties.MobileChatProperties mobileChatProperties$$3 = new ServerProperties.MobileChatProperties();
        parcelContext$$2.put(reservation$$0, mobileChatProperties$$3);
        int count$$1 = parcel$$3.readInt();
        ArrayList<ChatChannelConfiguration> list$$0;
        // A negative count restores a null list; otherwise, for example, a count of 3 reads three
        // elements, any of which may be null.
        if (count$$1 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<ChatChannelConfiguration>(count$$1);
            for (int i$$0 = 0; i$$0 < count$$1; i$$0++) {
                // Uses this wrapper's class loader to resolve the element classes named in the
                // parcel.
                ChatChannelConfiguration chatChannelConfiguration = parcel$$3.readParcelable(ServerProperties$MobileChatProperties$$Parcelable.class.getClassLoader());
                list$$0.add(chatChannelConfiguration);
            }
        }
        // Assigns the list even when it is null, replacing whatever the no-argument constructor
        // set.
        mobileChatProperties$$3.channelConfigurations = list$$0;
        parcelContext$$2.put(id$$1, mobileChatProperties$$3);
        return mobileChatProperties$$3;
    }

    /**
     * Returns the wrapped instance unchanged.
     */
    @Override
    public ServerProperties.MobileChatProperties getParcel() {
        return mobileChatProperties$$0;
    }
}
