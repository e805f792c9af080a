// Stand-in for Firebase's KTX entry object, the receiver of the per-product extensions.
package com.google.firebase.ktx

object Firebase
