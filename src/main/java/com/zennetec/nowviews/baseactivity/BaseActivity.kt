package com.zennetec.nowviews.baseactivity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the shared-views activities (barcode, QR scan, video, chat). Each subclass fills its own
 * injected fields before super.onCreate, so this base does no injection of its own.
 */
abstract class BaseActivity : AppCompatActivity()
