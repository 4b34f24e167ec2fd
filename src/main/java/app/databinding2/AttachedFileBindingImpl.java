/*
 * Binds one attached-file row. Its views get their content from an AttachedFile, their colors from
 * a ThemeColors item, and their frame and file-icon rendering from the file together with a
 * FileVault2 summary. Each setter stores its value, raises one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits, then updates only the views whose
 * inputs changed. The ParameterViewModel is never drawn; it is read only when the icon is clicked,
 * through the ClickListener built in the constructor.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import util.ViewAdapters;
import app.attachments.FileFormatterKt;
import app.ui.listeners.ClickListener;
import app.storage.FileVault2;

/**
 * Implementing ClickCallback lets the single ClickListener route icon clicks back to onItemClick
 * on this object.
 */
public class AttachedFileBindingImpl extends AttachmentItemBinding implements ClickListener.ClickCallback {

  /**
   * Both tables are null because this layout has no included layouts and no views found only by
   * id, so mapBindings locates every view through its binding tag.
   */
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Built once in the constructor with callback id 1, and attached to the icon only in the
   * constant-bindings pass.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  public AttachedFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a seven-slot array, indices 0 to 6, and the private constructor casts each
    // slot into the matching base-class view field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AttachedFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable field is watched, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (com.zennetec.sdk.ui.views.NowImageView) bindings[1]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
        );
    // Clearing the tags removes the binding markers that mapBindings used to find these views,
    // leaving the tags free for other uses.
    this.divider.setTag(null);
    this.container.setTag(null);
    this.frame.setTag(null);
    this.icon.setTag(null);
    this.image.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new ClickListener(this, 1);
    // The first full bind is scheduled only after mCallback4 exists, so the constant pass can
    // attach a non-null listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces every pending bit with the constant-bindings bit 0x10. Every mask tested
        // in executeBindings includes 0x10, so a full invalidate redraws all views.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the state before the first executeBindings has
        // run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Routes by variable id to the typed setter, and returns false for unknown ids. A value of the
    // wrong type makes the cast throw ClassCastException.
    if (10 == variableId) {
      setAttachedFile((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile) variable);
    }
    else if (177 == variableId) {
      setItem((app.state.ThemeColors) variable);
    }
    else if (50 == variableId) {
      setSummary((FileVault2) variable);
    }
    else if (192 == variableId) {
      setParameter((com.zennetec.mobilesky.parameter.ParameterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAttachedFile(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile AttachedFile) {
    this.mAttachedFile = AttachedFile;
    synchronized(this) {
      // Bit 0x1 drives the file name, the upload state, the size text, the frame and the file
      // icon.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setSummary(@Nullable FileVault2 Summary) {
    this.mSummary = Summary;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable app.state.ThemeColors Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }
  @Override
  public void setParameter(@Nullable com.zennetec.mobilesky.parameter.ParameterViewModel Parameter) {
    this.mParameter = Parameter;
    synchronized(this) {
      // No mask in executeBindings tests 0x8, so the rebind changes no view; the new value only
      // takes effect on the next click, because onItemClick reads mParameter directly.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(192);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and cleared under the lock, so a setter that runs while views are being
    // updated leaves fresh bits for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile attachedFile = mAttachedFile;
    app.state.ThemeColors item = mItem;
    java.lang.String attachedFileFileName = null;
    boolean attachedFileUploaded = false;
    boolean attachedFileUploadedInv = false;
    int itemDividerColor = 0;
    int itemDetailTextColor = 0;
    int itemIconTintColor = 0;
    int itemPrimaryColor = 0;
    FileVault2 summary = mSummary;
    long attachedFileFileSize = 0;

    if ((dirtyFlags & 0x11L) != 0) {



        // With a null file, the name stays null, the upload state stays false and the size stays
        // 0.
        if (attachedFile != null) {
            // read attachedFile.getFileName()
            attachedFileFileName = attachedFile.getFileName();
            // read attachedFile.isUploaded()
            attachedFileUploaded = attachedFile.isUploaded();
            // read attachedFile.getFileSize()
            attachedFileFileSize = attachedFile.getFileSize();
        }

    }
    // A null file yields true here, so the icon is shown.
    if ((dirtyFlags & 0x11L) != 0) {
        // read !attachedFile.isUploaded()
        attachedFileUploadedInv = !attachedFileUploaded;
    }
    if ((dirtyFlags & 0x12L) != 0) {



        // With a null item, all four colors stay 0, which as an ARGB int is fully transparent.
        if (item != null) {
            // read item.getDividerColor()
            itemDividerColor = item.getDividerColor();
            // read item.getDetailTextColor()
            itemDetailTextColor = item.getDetailTextColor();
            // read item.getIconTintColor()
            itemIconTintColor = item.getIconTintColor();
            // read item.getPrimaryColor()
            itemPrimaryColor = item.getPrimaryColor();
        }
    }
    if ((dirtyFlags & 0x12L) != 0) {

        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(itemDividerColor));



        this.title.setTextColor(itemPrimaryColor);




        this.subtitle.setTextColor(itemDetailTextColor);
            // api target 21
            if (getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemIconTintColor));
            }
    }
    // Example: after only setSummary, the dirty bits are 0x4. Since 0x4 & 0x15 is non-zero, the
    // frame and image rebind, while the 0x11 and 0x12 masks give zero, so the title, subtitle and
    // colors are left as they were.
    if ((dirtyFlags & 0x15L) != 0) {
            FileFormatterKt.bindModalAttachedFile(this.frame, attachedFile, summary);
            FileFormatterKt.bindModalFileIcon(this.image, attachedFile, summary);
    }
    // Runs only on the first bind or after invalidateAll, so the listener is not reattached on
    // every change.
    if ((dirtyFlags & 0x10L) != 0) {
            this.icon.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0x11L) != 0) {
            // The icon is visible only while the file is not uploaded.
            ViewAdapters.setVisible(this.icon, attachedFileUploadedInv);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, attachedFileFileName);
            FileFormatterKt.bindModalFileSizeText(this.subtitle, attachedFileFileSize);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
    // localize variables for thread safety
    // attachedFile
    com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile attachedFile = mAttachedFile;
    // parameter != null
    boolean parameterJavaLangObjectNull = false;
    // parameter
    com.zennetec.mobilesky.parameter.ParameterViewModel parameter = mParameter;





    // The file and parameter are read once into locals. With no parameter the click does nothing;
    // otherwise the file, possibly null, is handed to onAttachedFileClick. The callback id and
    // view arguments are ignored.
    parameterJavaLangObjectNull = (parameter) != (null);
    if (parameterJavaLangObjectNull) {




        parameter.onAttachedFileClick(attachedFile);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): attachedFile
      flag 1 (0x2L): item
      flag 2 (0x4L): summary
      flag 3 (0x8L): parameter
      flag 4 (0x10L): constant bindings
    flag mapping end*/
}
