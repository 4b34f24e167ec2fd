/*
 * Flattens a BackgroundColorSGVModel into an Android Parcel and rebuilds it from one, so the model
 * can pass through Parcelable-based APIs. writeToParcel and CREATOR.createFromParcel each start a
 * fresh ParcelContext and hand off to the companion's write and read, which share that context
 * with the nested Margin$$Parcelable calls. write and read must handle the same values in the same
 * order: an instance index, then color, cellId, opacity and the remaining view fields. The context
 * maps instances to indices, so a model met twice in one parcel is written once and read back as
 * the same object.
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
open class `BackgroundColorSGVModel$$Parcelable` (
	private val model: BackgroundColorSGVModel,
): Parcelable, ParcelWrapper<BackgroundColorSGVModel> {

	override fun getParcel(): BackgroundColorSGVModel = model

	companion object {
		@JvmField
        val CREATOR: Parcelable.Creator<`BackgroundColorSGVModel$$Parcelable`> = object : Parcelable.Creator<`BackgroundColorSGVModel$$Parcelable`> {

			override fun createFromParcel(parcel: Parcel): `BackgroundColorSGVModel$$Parcelable` {
				return `BackgroundColorSGVModel$$Parcelable`(read(parcel, ParcelContext()))
			}

			override fun newArray(size: Int): Array<`BackgroundColorSGVModel$$Parcelable`?> {
				return arrayOfNulls(size)
			}
		}

		@JvmStatic
		fun read(parcel: Parcel, context: ParcelContext): BackgroundColorSGVModel {
			var model: BackgroundColorSGVModel? = null
		    // The leading int is the writer's index for this instance: a known index means the
		    // object was already read, and a new one means its fields follow.
		    val idx = parcel.readInt()
		    // A known index refers to an instance already read from this parcel
		    if (context.containsKey(idx)) {
			    // A reserved slot means this instance is still being built, so the parcel points
			    // back to an unfinished object and reading cannot continue.
			    if (context.isReserved(idx)) {
				    throw org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
			    }

			    return context.get(idx) as BackgroundColorSGVModel
		    }

		    // Registers the new object before its fields are read, so a nested read that points
		    // back to it finds this instance rather than a reserved slot.
		    val absIdx = context.reserve()
		    model = BackgroundColorSGVModel()
		    context.put(absIdx, model)
		    FieldInjector.setField(BackgroundColorSGVModel::class.java, model, "color", parcel.readString())
		    FieldInjector.setField(BackgroundColorSGVModel::class.java, model, "cellId", parcel.readString())
		    var opacity_nonNull0: Double? = null
		    // Opacity carries a presence flag: the writer sends -1 for null, or 1 followed by the
		    // double, so any flag of 0 or more means a double comes next.
		    var opacity_isNonNull: Int = parcel.readInt()
		    if (opacity_isNonNull >= 0) {
		        opacity_nonNull0 = parcel.readDouble()
		    }
		    FieldInjector.setField(BackgroundColorSGVModel::class.java, model, "opacity", opacity_nonNull0)
		    // The cast throws if the parcel held a null string here; borderColor, type and
		    // backgrounColor all expect a non-null string.
		    model.borderColor = parcel.readString() as String
		    // Margin reads from the same context, so an instance shared by several models stays
		    // shared after reading.
		    model.margin = `Margin$$Parcelable`.read(parcel, context)
		    model.borderWidth = parcel.readInt()
		    model.width = parcel.readDouble()
		    model.id = parcel.readString()
		    model.type = parcel.readString() as String
		    model.backgrounColor = parcel.readString() as String
		    model.cornerRadius = parcel.readInt()
		    model.height = parcel.readDouble()
		    model.isHidden = parcel.readInt() == 1
		    // Maps the writer's index to this object, so later entries that carry idx resolve to
		    // it.
		    context.put(idx, model)
		    return model
		}
		
		@JvmStatic
		fun write(model: BackgroundColorSGVModel, parcel: Parcel, flags: Int, context: ParcelContext) {
		    // getKey gives -1 for an instance not yet in this context; writing the same model
		    // twice sends its index and fields the first time and only that index the second time.
		    val idx = context.getKey(model)
		    if (idx != -1) {
		        parcel.writeInt(idx)
		    } else {
		        parcel.writeInt(context.put(model))
		        parcel.writeString(FieldInjector.getField(String::class.java, BackgroundColorSGVModel::class.java, model, "color"))
		        parcel.writeString(FieldInjector.getField(String::class.java, BackgroundColorSGVModel::class.java, model, "cellId"))
		        val opacity_nonNull0: Double? = FieldInjector.getField(Double::class.java, BackgroundColorSGVModel::class.java, model, "opacity")
		        // Null opacity is sent as -1 with no double; 0.5 is sent as 1 and then 0.5.
		        if (opacity_nonNull0 == null) {
		            parcel.writeInt(-1)
		        } else {
		            parcel.writeInt(1)
		            parcel.writeDouble(opacity_nonNull0)
		        }
		        parcel.writeString(model.borderColor)
		        `Margin$$Parcelable`.write(model.margin, parcel, flags, context)
		        parcel.writeInt(model.borderWidth)
		        parcel.writeDouble(model.width)
		        parcel.writeString(model.id)
		        parcel.writeString(model.type)
		        parcel.writeString(model.backgrounColor)
		        parcel.writeInt(model.cornerRadius)
		        parcel.writeDouble(model.height)
		        // Booleans are sent as 1 or 0, and read treats only 1 as true.
		        parcel.writeInt((if(model.isHidden) 1 else 0))
		    }
		}
	}

	override fun describeContents(): Int {
		return 0
	}
	
	/**
	 * Each top-level write starts with an empty context, so instance sharing is tracked only
	 * within one parcel call.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		write(model, parcel, flags, ParcelContext())
	}	
}
