package typefaces

import android.graphics.Typeface

/** A font request's outcome: code 0 with its [typeface], or a failure code. */
class FontResult(val resultCode: Int, val typeface: Typeface?)
