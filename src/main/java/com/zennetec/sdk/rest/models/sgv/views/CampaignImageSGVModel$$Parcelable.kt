/*
 * Writes a CampaignImageSGVModel into an Android Parcel and reads it back for Parcelable-based
 * transfer. writeToParcel and CREATOR.createFromParcel each create a fresh ParcelContext and
 * delegate to the companion's write and read, which pass that context on to Margin$$Parcelable.
 * The two methods must stay in step: instance index, display theme, display type, parallax,
 * subtitle cell id, focus flag, title cell id, cell id, then the remaining view fields. Private
 * and read-only properties are read and set through FieldInjector by their string names, so
 * renaming a property also means changing its string here.
 */
package com.zennetec.sdk.rest.models.sgv.views

import android.os.Parcel
import android.os.Parcelable

import com.zennetec.sdk.rest.models.sgv.params.`Margin$$Parcelable`

import org.parceler.IdentityCollection as ParcelContext
import org.parceler.InjectionUtil as FieldInjector
import org.parceler.ParcelWrapper

/**
 * Wraps one model instance; getParcel returns that same instance.
 */
open class `CampaignImageSGVModel$$Parcelable` (
	private val model: CampaignImageSGVModel,
): Parcelable, ParcelWrapper<CampaignImageSGVModel> {

	override fun getParcel(): CampaignImageSGVModel = model

	companion object {
		@JvmField
        val CREATOR: Parcelable.Creator<`CampaignImageSGVModel$$Parcelable`> = object : Parcelable.Creator<`CampaignImageSGVModel$$Parcelable`> {

			override fun createFromParcel(parcel: Parcel): `CampaignImageSGVModel$$Parcelable` {
				return `CampaignImageSGVModel$$Parcelable`(read(parcel, ParcelContext()))
			}

			override fun newArray(size: Int): Array<`CampaignImageSGVModel$$Parcelable`?> {
				return arrayOfNulls(size)
			}
		}

		@JvmStatic
		fun read(parcel: Parcel, context: ParcelContext): CampaignImageSGVModel {
			var model: CampaignImageSGVModel? = null
		    // A known index refers to an object already read from this parcel; an unknown one
		    // means the fields follow.
		    val idx = parcel.readInt()
		    // A known index refers to an instance already read from this parcel
		    if (context.containsKey(idx)) {
			    // A reserved index is still under construction, so a reference back to it cannot
			    // be resolved.
			    if (context.isReserved(idx)) {
				    throw org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
			    }

			    return context.get(idx) as CampaignImageSGVModel
		    }

		    // Reserving the slot and storing the empty object first lets nested reads that refer
		    // back to it get this instance.
		    val absIdx = context.reserve()
		    // The no-argument call works because every constructor parameter has a default; those
		    // defaults are then overwritten field by field.
		    model = CampaignImageSGVModel()
		    context.put(absIdx, model)
		    var displayTheme = parcel.readString()
		    // Enums travel as their constant names; a null string stays null, and an unknown name
		    // makes valueOf throw IllegalArgumentException.
		    val displayTheme_converted: CampaignImageSGVModel.DisplayTheme? = displayTheme?.let { CampaignImageSGVModel.DisplayTheme.valueOf(it) }
		    // setField writes the property by name even though it is a val, replacing the
		    // constructor default.
		    FieldInjector.setField(CampaignImageSGVModel::class.java, model, "displayTheme", displayTheme_converted)
		    var displayType = parcel.readString()
		    val displayType_converted: CampaignImageSGVModel.DisplayType? = displayType?.let { CampaignImageSGVModel.DisplayType.valueOf(it) }
		    FieldInjector.setField(CampaignImageSGVModel::class.java, model, "displayType", displayType_converted)
		    // Booleans arrive as ints, and only 1 counts as true.
		    FieldInjector.setField(CampaignImageSGVModel::class.java, model, "parallax", (parcel.readInt() == 1))
		    FieldInjector.setField(CampaignImageSGVModel::class.java, model, "subtitleCellId", parcel.readString())
		    FieldInjector.setField(CampaignImageSGVModel::class.java, model, "isFocusOnFaces", (parcel.readInt() == 1))
		    FieldInjector.setField(CampaignImageSGVModel::class.java, model, "titleCellId", parcel.readString())
		    FieldInjector.setField(CampaignImageSGVModel::class.java, model, "cellId", parcel.readString())
		    // The cast throws if a null string was written; borderColor, type and backgrounColor
		    // expect non-null values.
		    model.borderColor = parcel.readString() as String
		    model.margin = `Margin$$Parcelable`.read(parcel, context)
		    model.borderWidth = parcel.readInt()
		    model.width = parcel.readDouble()
		    model.id = parcel.readString()
		    model.type = parcel.readString() as String
		    model.backgrounColor = parcel.readString() as String
		    model.cornerRadius = parcel.readInt()
		    model.height = parcel.readDouble()
		    model.isHidden = parcel.readInt() == 1
		    // Maps the writer's index to this object for later references in the same parcel.
		    context.put(idx, model)
		    return model
		}
		
		@JvmStatic
		fun write(model: CampaignImageSGVModel, parcel: Parcel, flags: Int, context: ParcelContext) {
		    // -1 means this context has not seen the instance yet; a second write of the same
		    // model in one context sends only its index.
		    val idx = context.getKey(model)
		    if (idx != -1) {
		        parcel.writeInt(idx)
		    } else {
		        parcel.writeInt(context.put(model))
		        // Enums are written by name, or as a null string when the field is null.
		        var displayTheme: CampaignImageSGVModel.DisplayTheme? = FieldInjector.getField(CampaignImageSGVModel.DisplayTheme::class.java, CampaignImageSGVModel::class.java, model, "displayTheme")
		        parcel.writeString(displayTheme?.name)
		        var displayType: CampaignImageSGVModel.DisplayType? = FieldInjector.getField(CampaignImageSGVModel.DisplayType::class.java, CampaignImageSGVModel::class.java, model, "displayType")
		        parcel.writeString(displayType?.name)
		        // java.lang.Boolean.TYPE asks for the primitive boolean; true is sent as 1 and
		        // false as 0.
		        parcel.writeInt((if(FieldInjector.getField(java.lang.Boolean.TYPE, CampaignImageSGVModel::class.java, model, "parallax")) 1 else 0))
		        parcel.writeString(FieldInjector.getField(String::class.java, CampaignImageSGVModel::class.java, model, "subtitleCellId"))
		        parcel.writeInt((if(FieldInjector.getField(java.lang.Boolean.TYPE, CampaignImageSGVModel::class.java, model, "isFocusOnFaces")) 1 else 0))
		        parcel.writeString(FieldInjector.getField(String::class.java, CampaignImageSGVModel::class.java, model, "titleCellId"))
		        parcel.writeString(FieldInjector.getField(String::class.java, CampaignImageSGVModel::class.java, model, "cellId"))
		        parcel.writeString(model.borderColor)
		        `Margin$$Parcelable`.write(model.margin, parcel, flags, context)
		        parcel.writeInt(model.borderWidth)
		        parcel.writeDouble(model.width)
		        parcel.writeString(model.id)
		        parcel.writeString(model.type)
		        parcel.writeString(model.backgrounColor)
		        parcel.writeInt(model.cornerRadius)
		        parcel.writeDouble(model.height)
		        parcel.writeInt((if(model.isHidden) 1 else 0))
		    }
		}
	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	override fun describeContents(): Int {
		return 0
	}
	
	/**
	 * A fresh context per top-level write limits instance sharing to one parcel call.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		write(model, parcel, flags, ParcelContext())
	}	
}
