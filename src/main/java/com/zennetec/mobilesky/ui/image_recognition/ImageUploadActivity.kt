/*
 * Captures a photo with the camera, sends a half-size copy to a label-detection service, and
 * returns the label the user taps to the caller under the "label" extra. On a fresh start,
 * onCreate either calls takePicture or requests camera permission, and a granted result for
 * request 654 also calls takePicture. The camera writes into a temp file whose path is kept in
 * currentPhotoPath, and onActivityResult decodes that file, shows it, and runs detectLabels. The
 * view model's search-active flag drives the processing overlay, and detectLabels clears it on
 * either outcome. LabelChipsFragment calls back to retake, to finish with result 123, or to return
 * a chosen label.
 */
package com.zennetec.mobilesky.ui.image_recognition

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.ImageUtils
import com.zennetec.mobilesky.utils.NetworkHelper

import app.ui.Severity
import app.state.ThemeColors
import app.permission.PermissionGroups
import app.permission.PermissionHelper2
import app.di8.GoogleVisionService
import app.di8.PhotoSearchViewModel
import app.ui2.LabelChipsFragment
import app.ui2.PinLockActivity
import app.upload2.Result2
import res.R
import app.databinding2.ThemedScreenBinding

import kotlinx.coroutines.launch

import timber.log.Timber

import java.io.File
import java.io.IOException
import java.util.Date

import javax.inject.Inject

internal class ImageUploadActivity: PinLockActivity(), LabelChipsFragment.ChipListener {

	@Inject
	lateinit var googleVisionService: GoogleVisionService

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory
	private lateinit var viewModel: PhotoSearchViewModel

	@Inject
	lateinit var permissionHelper: PermissionHelper2

	@Inject
	lateinit var networkHelper: NetworkHelper

	@Inject
	lateinit var themeColorsLiveData: LiveData<ThemeColors>

	/**
	 * Set before the camera is launched and read when its result returns, so it is saved in
	 * onSaveInstanceState and restored in onCreate to survive recreation while the camera app is
	 * open.
	 */
	private lateinit var currentPhotoPath: String

	private lateinit var binding: ThemedScreenBinding

	/**
	 * One fragment instance, with this activity as its listener, is reused for every retake;
	 * onPrimaryClick removes it before a new capture, and showResultFragment puts it back.
	 */
	private val resultFragment = LabelChipsFragment.FACTORY(this)

	private fun createImageFile(): File? {
		return try {
			// createTempFile adds its own unique part to the prefix, so names do not collide; on
			// failure this returns null, and dispatchTakePictureIntent then does nothing beyond
			// the toast.
			File.createTempFile("image_${Date().time}", ".jpg", cacheDir)
		} catch (e: IOException) {
			Toast.makeText(this, "Can't create image file", Toast.LENGTH_SHORT).show()
			null
		}
	}
	private fun detectLabels(bitmap: Bitmap) {
		lifecycleScope.launch {
			// Runs in lifecycleScope, so the call is cancelled if the activity is destroyed; both
			// branches clear the search-active flag, which hides the processing overlay.
			when (val success = googleVisionService.detectObjects(bitmap)) {
				is Result2.Success -> {
					resultFragment.setLabels(success.value)
					showResultFragment()
					viewModel.setSearchActive(false)
				}
				is Result2.Failure -> {
					Timber.e(success.throwable, "Error processing image")
					viewModel.setSearchActive(false)
					onLabelsEmpty()
				}
			}
		}
	}

	private fun dispatchTakePictureIntent() {
		val photoFile = createImageFile()
		if (photoFile != null) {
			currentPhotoPath = photoFile.absolutePath
			// The content URI lets the camera app write the full-size image into this app's cache
			// directory.
			val photoURI = FileProvider.getUriForFile(
				this,
				"${packageName}.fileprovider",
				photoFile
			)
			Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
				@Suppress("DEPRECATION")
				startActivityForResult(takePictureIntent, 0)
			}
		}
	}

	// Returns a copy of the bitmap at half its width and height
	@Suppress("SameParameterValue")
	private fun scaleBitmap(bitmap: Bitmap): Bitmap {
		val width = bitmap.width
		val height = bitmap.height
		val matrix = Matrix().apply {
			// Example: a 4000x3000 photo yields a 2000x1500 copy for label detection.
			postScale(0.5f, 0.5f)
		}
		return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
	}

	private fun initViewModel() {
		viewModel = ViewModelProvider(this, viewModelFactory).get(PhotoSearchViewModel::class.java)
	}

	private fun hasCamera(): Boolean {
		return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
	}

	private fun observeViewModel() {
		viewModel.getSearchActive().observe(this, ::toggleProcessingImage)
	}

	private fun requestCameraPermission() {
		// Code 654 is the value onRequestPermissionsResult checks before starting a capture.
		permissionHelper.requestPermissions(
			requestCode = 654,
			activity = this,
			permissionsRationale = getString(R.string.find_object),
			permissions = PermissionGroups.cameraPermissions()
		)
	}

	private fun showResultFragment() {
		supportFragmentManager.beginTransaction()
			.setCustomAnimations(R.anim.primary, R.anim.secondary)
			.replace(R.id.container, resultFragment).commit()
	}

	private fun takePicture() {
		if (hasCamera()) {
			try {
				dispatchTakePictureIntent()
			} catch (e: Exception) {
				Timber.e(e)
				Toast.makeText(applicationContext, "Error taking picture", Toast.LENGTH_SHORT).show()
			}
		} else {
			Toast.makeText(applicationContext, "No camera available", Toast.LENGTH_SHORT).show()
		}
	}

	private fun toggleProcessingImage(value: Boolean) {
		// Shows the overlay while detection runs and removes it from layout afterwards.
		binding.rootLayout.visibility = if (value) View.VISIBLE else View.GONE
	}

	override fun onSecondaryClick() {
		// 123 is a custom result code, distinct from RESULT_OK and RESULT_CANCELED.
		setResult(123, Intent())
		finish()
	}

	override fun onPrimaryClick() {
		supportFragmentManager.beginTransaction().remove(resultFragment).commit()
		takePicture()
	}

	override fun onLabelsEmpty() {
		val message = resources.getString(R.string.error_no_tags)
		CustomSnackbar.create(
			message = if (!networkHelper.isConnected(applicationContext)) resources.getString(R.string.no_connection) else message,
			severity = Severity.ERROR,
			themeColors = themeColorsLiveData.value
		).setActionText2(resources.getString(R.string.btn_ok)) {}.showOn(binding.coordinatorLayout)
	}

	@Deprecated("Deprecated in Java")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Any non-OK result, such as the user backing out of the camera, cancels and closes this
		// screen.
		if (resultCode == RESULT_OK) {
			if (requestCode == 0) {
				// The full bitmap is displayed, while only the half-size copy goes to detection.
				val bitmap = ImageUtils.decodeOriented(currentPhotoPath)!!
				val scaledBitmap = scaleBitmap(bitmap)
				binding.imageView.setImageBitmap(bitmap)
				binding.backButton.setOnClickListener { finish() }
				viewModel.setSearchActive(true)
				detectLabels(scaledBitmap)
			}
		} else {
			setResult(RESULT_CANCELED)
			finish()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// On a fresh start with permission already granted, capture starts at once. Otherwise the
		// prompt is shown only on a fresh start, because after recreation the earlier request's
		// result still arrives in onRequestPermissionsResult.
		savedInstanceState?.getString("current_photo_path")?.let { currentPhotoPath = it }
		if (savedInstanceState == null && permissionHelper.checkPermissions(PermissionGroups.cameraPermissions())) {
			takePicture()
		} else if (savedInstanceState == null) {
			requestCameraPermission()
		}
		binding = DataBindingUtil.setContentView(this, R.layout.themed_screen)
		themeColorsLiveData.observe(this) {
			binding.setScreenState(it)
			binding.backButton.drawable.setTint(it.primaryColor)
			binding.progressBar.indeterminateDrawable.setTint(it.primaryColor)
		}
		initViewModel()
		observeViewModel()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// The path exists only once a capture has started, so saving is skipped before that.
		if (::currentPhotoPath.isInitialized) outState.putString("current_photo_path", currentPhotoPath)
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// A denied request leaves the screen open without starting a capture.
		if (requestCode == 654 && permissionHelper.checkPermissions(PermissionGroups.cameraPermissions()))
			takePicture()
	}

	override fun onChipSelected(text: String) {
		// Returns the tapped label text to the caller and closes.
		setResult(Activity.RESULT_OK, Intent().apply { putExtra("label", text) })
		finish()
	}

}
